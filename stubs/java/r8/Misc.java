// Bridges for the rare roots long tail (issue 6): library members that R8 made static, or that
// live in non-public library classes (reached by reflection), each doing the library's own work.
package r8;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Misc {
    private Misc() {
    }

    private static Method method(Class<?> owner, String name, Class<?>... args) throws ReflectiveOperationException {
        Method m = owner.getDeclaredMethod(name, args);
        m.setAccessible(true);
        return m;
    }

    private static RuntimeException rethrow(ReflectiveOperationException e) {
        Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }

    private static final String WHEEL_DELTA =
            "androidx.compose.foundation.gestures.MouseWheelScrollingLogic$MouseWheelScrollDelta";

    /**
     * MouseWheelScrollingLogic.sumOrNull(channel), which R8 made static: takes every delta waiting
     * in the channel (tryReceive until it yields nothing) and adds them up with
     * MouseWheelScrollDelta.plus; null when the channel held none.
     */
    public static Object wheelSumOrNull(kotlinx.coroutines.channels.Channel<?> channel) {
        try {
            Method tryReceive = kotlinx.coroutines.channels.ReceiveChannel.class.getMethod("tryReceive-PtdJZtk");
            Method getOrNull = kotlinx.coroutines.channels.ChannelResult.class.getMethod("getOrNull-impl", Object.class);
            Object sum = null;
            while (true) {
                Object next = getOrNull.invoke(null, tryReceive.invoke(channel));
                if (next == null) {
                    return sum;
                }
                sum = sum == null ? next : wheelDeltaPlus(sum, next);
            }
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** MouseWheelScrollDelta.plus(other) (the class is not public). */
    public static Object wheelDeltaPlus(Object delta, Object other) {
        try {
            Class<?> c = Class.forName(WHEEL_DELTA);
            return method(c, "plus", c).invoke(delta, other);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /**
     * The onDragCancel and shouldAwaitTouchSlop lambdas that DragGestureNode.initializePointerInputNode
     * passes to the drag detector, which R8 merged into one class with a kind: 0 sends
     * DragEvent.DragCancelled to the node's channel (when it has one), 1 answers
     * !startDragImmediately().
     */
    public static kotlin.jvm.functions.Function0<Object> dragNodeLambda(
            androidx.compose.foundation.gestures.DragGestureNode node, int kind) {
        switch (kind) {
            case 0:
                return () -> {
                    try {
                        Field f = androidx.compose.foundation.gestures.DragGestureNode.class.getDeclaredField("channel");
                        f.setAccessible(true);
                        Object channel = f.get(node);
                        if (channel != null) {
                            kotlinx.coroutines.channels.SendChannel.class.getMethod("trySend-JP2dKIU", Object.class)
                                    .invoke(channel, androidx.compose.foundation.gestures.DragEvent.DragCancelled.INSTANCE);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw rethrow(e);
                    }
                    return kotlin.Unit.INSTANCE;
                };
            case 1:
                return () -> !node.startDragImmediately();
            default:
                throw new IllegalArgumentException("drag node lambda kind " + kind);
        }
    }

    /**
     * The ScrollingLogic that owns a NestedScrollScope: R8 typed the scope as ScrollingLogic's
     * nestedScrollScope object (the only implementation) and read its outer this$0.
     */
    public static androidx.compose.foundation.gestures.ScrollingLogic scrollingLogicOf(
            androidx.compose.foundation.gestures.NestedScrollScope scope) {
        try {
            Field f = scope.getClass().getDeclaredField("this$0");
            f.setAccessible(true);
            return (androidx.compose.foundation.gestures.ScrollingLogic) f.get(scope);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** new HttpUrl.Builder(), the only kind (2) of R8's merged builder class the app creates. */
    public static okhttp3.HttpUrl.Builder httpUrlBuilder(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("url builder kind " + kind);
        }
        return new okhttp3.HttpUrl.Builder();
    }

    /** Room's Pool.dump(builder) (the class is not public): appends the pool's state. */
    public static void roomPoolDump(Object pool, StringBuilder builder) {
        try {
            method(Class.forName("androidx.room.coroutines.Pool"), "dump", StringBuilder.class).invoke(pool, builder);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }
}
