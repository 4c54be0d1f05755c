/*
 * Private fields of library classes that the app's files read and write directly (R8 let code the
 * libraries' own lambdas hold, such as the composer's reader or a snapshot observer's lock, into
 * the app's classes). The mapping sends those reads and writes here (TARGET ~NAME in
 * stubs/r8map.txt): each reaches the real field by reflection. The bridges reach the libraries'
 * non-public methods and constructors through invoke and construct here.
 */
package r8;

import java.lang.reflect.Field;

public final class Fields {
    private Fields() {
    }

    /** The field NAME of the object's class or a superclass, or OWNER's static field NAME. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // on to the superclass
            }
        }
        throw new NoSuchFieldError(type.getName() + "." + name);
    }

    static Class<?> owner(String owner) {
        try {
            return Class.forName(owner, false, Fields.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(owner);
        }
    }

    public static Object get(Object object, String owner, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void set(Object object, Object value, String owner, String name) {
        try {
            field(object.getClass(), name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static Object getStatic(String owner, String name) {
        try {
            return field(owner(owner), name).get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setStatic(Object value, String owner, String name) {
        try {
            field(owner(owner), name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** The object's private method NAME that takes no arguments, called. */
    public static Object call(Object object, String name) {
        return invoke(object.getClass(), name, new Class<?>[0], object);
    }

    /**
     * The method NAME taking TYPES of OWNER or a superclass, called on the receiver (null for a
     * static method) even where it is not public; what it throws is thrown on.
     */
    public static Object invoke(Class<?> owner, String name, Class<?>[] types, Object receiver, Object... args) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            java.lang.reflect.Method m;
            try {
                m = c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                continue; // on to the superclass
            }
            m.setAccessible(true);
            try {
                return m.invoke(receiver, args);
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw rethrow(e);
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    /** TYPE's constructor taking TYPES, called even where it (or TYPE) is not public. */
    public static Object construct(Class<?> type, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor(types);
            c.setAccessible(true);
            return c.newInstance(args);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(type.getName() + ".<init>");
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /** What a reflected call threw: unchecked throwables as they are, checked ones wrapped. */
    static RuntimeException rethrow(java.lang.reflect.InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException r) {
            return r;
        }
        if (cause instanceof Error error) {
            throw error;
        }
        return new IllegalStateException(cause);
    }
}
