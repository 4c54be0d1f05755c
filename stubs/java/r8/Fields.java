/*
 * Private fields of library classes that the app's files read and write directly (R8 let code the
 * libraries' own lambdas hold, such as the composer's reader or a snapshot observer's lock, into
 * the app's classes). The mapping sends those reads and writes here (TARGET ~NAME in
 * stubs/r8map.txt): each reaches the real field by reflection.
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
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m.invoke(object);
            } catch (NoSuchMethodException e) {
                // on to the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            }
        }
        throw new NoSuchMethodError(object.getClass().getName() + "." + name);
    }
}
