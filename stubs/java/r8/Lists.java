/*
 * Bridges for the compose foundation tail of stubs/r8map.txt ("# foundation tail"): private members
 * of foundation's clickable and focusable nodes, the suspend lambda AbstractClickableNode.onFocusChange
 * launches (R8 merged it into p.e_2 with a kind), and the { null } content type default of
 * LazyListScope.items. Each stand-in does its work through the real library class: the private
 * method, the library's own lambda class or its singleton, reached by reflection (r8.Fields).
 */
package r8;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.FocusedBoundsObserverNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Lists {
    private Lists() {
    }

    /** AbstractClickableNode.initializeIndicationAndInteractionSourceIfNeeded() (private; p.g_2.W0). */
    public static void initializeIndication(AbstractClickableNode node) {
        Fields.invoke(AbstractClickableNode.class, "initializeIndicationAndInteractionSourceIfNeeded",
                new Class<?>[0], node);
    }

    /** AbstractClickableNode.onCancelKeyInput() (protected, overridden by the node's class; p.g_2.X0). */
    public static void cancelKeyInput(AbstractClickableNode node) {
        Fields.invoke(AbstractClickableNode.class, "onCancelKeyInput", new Class<?>[0], node);
    }

    /**
     * R8's merged suspend lambda class p.e_2 (node, press, completion, kind): kind 0 is
     * AbstractClickableNode$onFocusChange$1$1, which emits PressInteraction.Cancel(press) to the
     * node's interactionSource; the library's own lambda class is built here.
     */
    @SuppressWarnings("rawtypes")
    public static Function2 focusCancelLambda(AbstractClickableNode node, PressInteraction.Press press,
            Continuation completion, int kind) {
        Input.kind("p.e_2", kind, 0);
        return (Function2) Fields.construct(
                Fields.owner("androidx.compose.foundation.AbstractClickableNode$onFocusChange$1$1"),
                new Class<?>[] {AbstractClickableNode.class, PressInteraction.Press.class, Continuation.class},
                node, press, completion);
    }

    /** FocusableNode.getFocusedBoundsObserver() (private; p.e0_2.S0). */
    public static FocusedBoundsObserverNode focusedBoundsObserver(FocusableNode node) {
        return (FocusedBoundsObserverNode) Fields.invoke(FocusableNode.class, "getFocusedBoundsObserver",
                new Class<?>[0], node);
    }

    /** FocusableNode.emitWithFallback(interactionSource, interaction) (private; p.e0_2.R0). */
    public static void emitWithFallback(FocusableNode node, MutableInteractionSource source,
            Interaction interaction) {
        Fields.invoke(FocusableNode.class, "emitWithFallback",
                new Class<?>[] {MutableInteractionSource.class, Interaction.class}, node, source, interaction);
    }

    /** LazyListScope.items' default contentType { null }: the singleton LazyListScope$items$1 (x.o_2.d). */
    @SuppressWarnings("rawtypes")
    public static Function1 itemsDefaultContentType() {
        return (Function1) Fields.getStatic("androidx.compose.foundation.lazy.LazyListScope$items$1", "INSTANCE");
    }

    /** The intervals of LazyColumn's content scope (a LazyListIntervalContent), lists.LazyScope.intervals. */
    public static androidx.compose.foundation.lazy.layout.MutableIntervalList<androidx.compose.foundation.lazy.LazyListInterval> intervals(
            androidx.compose.foundation.lazy.LazyListScope scope) {
        return ((androidx.compose.foundation.lazy.LazyListIntervalContent) scope).getIntervals();
    }

    /**
     * R8's r.d2_2 (node, x, y, completion): ScrollableNode's semantics scrollBy suspend lambda
     * (ScrollableNode$setScrollSemanticsActions$1$1), built as the library's own class.
     */
    @SuppressWarnings("rawtypes")
    public static Function2 scrollByLambda(androidx.compose.foundation.gestures.ScrollableNode node, float x, float y,
            Continuation completion) {
        return (Function2) Fields.construct(
                Fields.owner("androidx.compose.foundation.gestures.ScrollableNode$setScrollSemanticsActions$1$1"),
                new Class<?>[] {androidx.compose.foundation.gestures.ScrollableNode.class, float.class, float.class,
                        Continuation.class},
                node, x, y, completion);
    }

    /**
     * R8's r.p0_2: DragGestureNode's pointer input block (DragGestureNode$initializePointerInputNode$1$1
     * over the pointer input scope, the node and its five drag callbacks), built as the library's own
     * class.
     */
    @SuppressWarnings("rawtypes")
    public static Function2 dragPointerInputBlock(androidx.compose.ui.input.pointer.PointerInputScope scope,
            androidx.compose.foundation.gestures.DragGestureNode node, kotlin.jvm.functions.Function3 onDragStart,
            Function1 onDragEnd, kotlin.jvm.functions.Function0 onDragCancel,
            kotlin.jvm.functions.Function0 shouldAwaitTouchSlop, Function2 onDrag, Continuation completion) {
        return (Function2) Fields.construct(
                Fields.owner("androidx.compose.foundation.gestures.DragGestureNode$initializePointerInputNode$1$1"),
                new Class<?>[] {androidx.compose.ui.input.pointer.PointerInputScope.class,
                        androidx.compose.foundation.gestures.DragGestureNode.class, kotlin.jvm.functions.Function3.class,
                        Function1.class, kotlin.jvm.functions.Function0.class, kotlin.jvm.functions.Function0.class,
                        Function2.class, Continuation.class},
                scope, node, onDragStart, onDragEnd, onDragCancel, shouldAwaitTouchSlop, onDrag, completion);
    }

    /** ContentInViewNode.isMaxVisible(rect, size) (private; r.v_2.Q0). */
    public static boolean isMaxVisible(androidx.compose.foundation.gestures.ContentInViewNode node,
            androidx.compose.ui.geometry.Rect rect, long size) {
        return (Boolean) Fields.invoke(androidx.compose.foundation.gestures.ContentInViewNode.class, "isMaxVisible-O0kMr_c",
                new Class<?>[] {androidx.compose.ui.geometry.Rect.class, long.class}, node, rect, size);
    }

    /** ContentInViewNode.relocationOffset(rect, size), a packed Offset (private; r.v_2.S0). */
    public static long relocationOffset(androidx.compose.foundation.gestures.ContentInViewNode node,
            androidx.compose.ui.geometry.Rect rect, long size) {
        return (Long) Fields.invoke(androidx.compose.foundation.gestures.ContentInViewNode.class, "relocationOffset-BMxPBkI",
                new Class<?>[] {androidx.compose.ui.geometry.Rect.class, long.class}, node, rect, size);
    }

    /**
     * AnchoredDraggableKt.computeTarget (private): the anchor an anchored drag settles on from the
     * current offset and velocity (androidx.compose.foundation.gestures.a_2.b).
     */
    @SuppressWarnings("rawtypes")
    public static Object computeTarget(androidx.compose.foundation.gestures.DraggableAnchors anchors, float offset,
            float velocity, Function1 positionalThreshold, kotlin.jvm.functions.Function0 velocityThreshold) {
        return Fields.invoke(androidx.compose.foundation.gestures.AnchoredDraggableKt.class, "computeTarget",
                new Class<?>[] {androidx.compose.foundation.gestures.DraggableAnchors.class, float.class, float.class,
                        Function1.class, kotlin.jvm.functions.Function0.class},
                null, anchors, offset, velocity, positionalThreshold, velocityThreshold);
    }
}
