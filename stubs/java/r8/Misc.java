// Bridges for the rare roots long tail: library members that R8 made static, or that
// live in non-public library classes (reached by reflection), each doing the library's own work.
package r8;

public final class Misc {
    private Misc() {
    }

    private static final String WHEEL_DELTA =
            "androidx.compose.foundation.gestures.MouseWheelScrollingLogic$MouseWheelScrollDelta";

    /**
     * MouseWheelScrollingLogic.sumOrNull(channel), which R8 made static: takes every delta waiting
     * in the channel (tryReceive until it yields nothing) and adds them up with
     * MouseWheelScrollDelta.plus; null when the channel held none.
     */
    public static Object wheelSumOrNull(kotlinx.coroutines.channels.Channel<?> channel) {
        Object sum = null;
        while (true) {
            Object result = Fields.invoke(kotlinx.coroutines.channels.ReceiveChannel.class, "tryReceive-PtdJZtk",
                    new Class<?>[0], channel);
            Object next = Fields.invoke(kotlinx.coroutines.channels.ChannelResult.class, "getOrNull-impl",
                    new Class<?>[] {Object.class}, null, result);
            if (next == null) {
                return sum;
            }
            sum = sum == null ? next : wheelDeltaPlus(sum, next);
        }
    }

    /** MouseWheelScrollDelta.plus(other) (the class is not public). */
    public static Object wheelDeltaPlus(Object delta, Object other) {
        Class<?> c = Fields.owner(WHEEL_DELTA);
        return Fields.invoke(c, "plus", new Class<?>[] {c}, delta, other);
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
                    Object channel = Fields.get(node, null, "channel");
                    if (channel != null) {
                        Fields.invoke(kotlinx.coroutines.channels.SendChannel.class, "trySend-JP2dKIU",
                                new Class<?>[] {Object.class}, channel,
                                androidx.compose.foundation.gestures.DragEvent.DragCancelled.INSTANCE);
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
        return (androidx.compose.foundation.gestures.ScrollingLogic) Fields.get(scope, null, "this$0");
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
        Fields.invoke(Fields.owner("androidx.room.coroutines.Pool"), "dump", new Class<?>[] {StringBuilder.class}, pool,
                builder);
    }
}
