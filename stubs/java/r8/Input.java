/*
 * Bridges for the compose lazy layout, pointer input and foundation long tail of stubs/r8map.txt:
 * classes that R8 merged from several library lambdas (the app creates them with a
 * kind number) and members of non-public library classes. Each stand-in does, for the kinds the
 * app creates, exactly what the library's own lambda does, by calling that lambda (or the private
 * function it calls) on the real library classes; an unknown kind is refused.
 */
package r8;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class Input {
    private Input() {
    }

    /**
     * PinnedHandle.release() of the lazy layout's pinnable item (y.h0_2: LazyLayoutPinnableItem,
     * which is both the PinnableContainer and the handle its pin() returns).
     */
    public static void release(PinnableContainer item) {
        ((PinnableContainer.PinnedHandle) item).release();
    }

    /**
     * Modifier.Node.getCoroutineScope() of TextContextMenuGestureNode (j0.e_2, not public: the
     * files reach it as the CompositionLocalConsumerModifierNode it is); its node is itself.
     */
    public static CoroutineScope coroutineScope(CompositionLocalConsumerModifierNode node) {
        return node.getNode().getCoroutineScope();
    }

    /** The library's suspend lambda class LAMBDA over the captured values, with no completion yet. */
    static Object create(String lambda, Object... captured) {
        for (Constructor<?> k : Fields.owner(lambda).getDeclaredConstructors()) {
            if (k.getParameterCount() == captured.length + 1) { // (captured..., Continuation)
                Object[] args = java.util.Arrays.copyOf(captured, captured.length + 1);
                return Fields.construct(k.getDeclaringClass(), k.getParameterTypes(), args);
            }
        }
        throw new NoSuchMethodError(lambda + ".<init>(captured, Continuation)");
    }

    static Object callStatic(String owner, String name, Class<?>[] types, Object... args) {
        return Fields.invoke(Fields.owner(owner), name, types, null, args);
    }

    /** Refuses a kind of R8's merged lambda class SHORT that its stand-in does not run. */
    static void kind(String shortName, int kind, int... known) {
        for (int k : known) {
            if (k == kind) {
                return;
            }
        }
        throw new IllegalArgumentException(shortName + " lambda " + kind + " is not identified");
    }

    /**
     * R8's merged lambda class z.k_2 (pagerState, scope, kind): the four accessibility paging
     * actions of Modifier.pagerSemantics (PagerKt.pagerSemantics$lambda$8$lambda$4..7):
     * 0 - pageUp, 2 - pageLeft: performBackwardPaging(state, scope);
     * 1 - pageDown, 3 - pageRight: performForwardPaging(state, scope)
     * (each: when the pager can scroll that way, launch animateTo{Previous,Next}Page in the scope
     * and answer true; else false).
     */
    @SuppressWarnings("rawtypes")
    public static final class PagerPaging implements Function0 {
        private final Object state;
        private final Object scope;
        private final int kind;

        public PagerPaging(Object state, Object scope, int kind) {
            kind("z.k_2", kind, 0, 1, 2, 3);
            this.state = state;
            this.scope = scope;
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            String name = kind % 2 == 0 ? "pagerSemantics$performBackwardPaging" : "pagerSemantics$performForwardPaging";
            return callStatic("androidx.compose.foundation.pager.PagerKt", name,
                    new Class<?>[] {PagerState.class, CoroutineScope.class}, (PagerState) state, (CoroutineScope) scope);
        }
    }

    /**
     * R8's merged suspend lambda class h0.b_2 (captured, completion, kind): blocks that pointer
     * input handlers run over the pointer scope, each the library's own lambda:
     * 0 - onRightClickDown's awaitEachGesture block (RightClickGesturesKt$onRightClickDown$2, over
     *     the onDown callback: TextContextMenuGestureNode's tryShowContextMenu reference);
     * 1 - updateSelectionTouchMode's awaitPointerEventScope block
     *     (SelectionGesturesKt$updateSelectionTouchMode$1$1, over updateTouchMode);
     * 2 - AndroidEdgeEffectOverscrollEffect's pointer input awaitEachGesture block
     *     (AndroidEdgeEffectOverscrollEffect$pointerInputNode$1$1, over the effect).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class GestureBlock implements Function2 {
        private static final String[] LAMBDAS = {
            "androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt$onRightClickDown$2",
            "androidx.compose.foundation.text.selection.SelectionGesturesKt$updateSelectionTouchMode$1$1",
            "androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect$pointerInputNode$1$1",
        };
        private final Object captured;
        private final int kind;

        public GestureBlock(Object captured, Continuation completion, int kind) {
            if (kind < 0 || kind >= LAMBDAS.length) {
                throw new IllegalArgumentException("h0.b_2 lambda " + kind + " is not identified");
            }
            this.captured = captured;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((Function2) create(LAMBDAS[kind], captured)).invoke(scope, continuation);
        }
    }

    /**
     * R8's merged lambda class p.x_2 (node, kind): CombinedClickableNode's tap callbacks for
     * detectTapGestures (CombinedClickableNode$createPointerInputNodeIfNeeded$1):
     * 0 - onLongPress (invoke$lambda$1: onLongClick, then the long-press haptic when enabled);
     * 1 - onTap (invoke$lambda$2: onClick when the node is enabled).
     */
    @SuppressWarnings("rawtypes")
    public static final class ClickGesture implements Function1 {
        private final Object node;
        private final int kind;

        public ClickGesture(Object node, int kind) {
            kind("p.x_2", kind, 0, 1);
            this.node = node;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object offset) {
            Class<?> node = Fields.owner("androidx.compose.foundation.CombinedClickableNode");
            return callStatic("androidx.compose.foundation.CombinedClickableNode$createPointerInputNodeIfNeeded$1",
                    kind == 0 ? "invoke$lambda$1" : "invoke$lambda$2",
                    new Class<?>[] {node, androidx.compose.ui.geometry.Offset.class}, this.node, offset);
        }
    }

    /**
     * p.y_2 (node, completion): CombinedClickableNode's onPress suspend lambda for
     * detectTapGestures (CombinedClickableNode$createPointerInputNodeIfNeeded$1$3: the press
     * interaction handling).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class PressGesture implements Function3 {
        private final Object node;

        public PressGesture(Object node, Continuation completion) {
            this.node = node;
        }

        @Override
        public Object invoke(Object scope, Object offset, Object continuation) {
            return ((Function3) create("androidx.compose.foundation.CombinedClickableNode$createPointerInputNodeIfNeeded$1$3", node))
                    .invoke(scope, offset, continuation);
        }
    }

    /**
     * R8's merged suspend lambda class l0.a_2 (node, completion, kind): kind 0 is
     * StylusHandwritingNode's awaitEachGesture block
     * (StylusHandwritingNode$suspendingPointerInputModifierNode$1$1, over the node l0.b_2);
     * (mouse observer, clicks counter, drag observer, completion) is selectionGestureInput's
     * (SelectionGesturesKt$selectionGestureInput$1$1, GesturePointerHandler kind 3).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class HandwritingGesture implements Function2 {
        private final String lambda;
        private final Object[] captured;

        public HandwritingGesture(Object node, Continuation completion, int kind) {
            kind("l0.a_2", kind, 0);
            this.lambda = "androidx.compose.foundation.text.handwriting.StylusHandwritingNode$suspendingPointerInputModifierNode$1$1";
            this.captured = new Object[] {node};
        }

        public HandwritingGesture(Object mouseObserver, Object clicksCounter, Object dragObserver, Continuation completion) {
            this.lambda = "androidx.compose.foundation.text.selection.SelectionGesturesKt$selectionGestureInput$1$1";
            this.captured = new Object[] {mouseObserver, clicksCounter, dragObserver};
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((Function2) create(lambda, captured)).invoke(scope, continuation);
        }
    }

    /**
     * R8's merged suspend lambda class l4.n_2 (pointerScope, state, completion, kind): kind 22 is
     * the pager's dragDirectionDetector coroutineScope block
     * (LazyLayoutPagerKt$dragDirectionDetector$1$1, over the pointer scope and the PagerState).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class PagerDragDirection implements Function2 {
        private final Object pointerScope;
        private final Object state;

        public PagerDragDirection(Object pointerScope, Object state, Continuation completion, int kind) {
            kind("l4.n_2", kind, 22);
            this.pointerScope = pointerScope;
            this.state = state;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((Function2) create("androidx.compose.foundation.pager.LazyLayoutPagerKt$dragDirectionDetector$1$1", pointerScope, state))
                    .invoke(scope, continuation);
        }
    }

    /*
     * Stands in for LegacyPlatformTextInputServiceAdapter.i() as R8 left it: the private
     * getStylusHandwritingTrigger() of AndroidLegacyPlatformTextInputServiceAdapter (the only
     * subclass, which R8 merged into the abstract one). It returns backingStylusHandwritingTrigger,
     * creating the MutableSharedFlow on first use when stylus handwriting is supported, else null.
     */
    public static kotlinx.coroutines.flow.MutableSharedFlow<?> stylusHandwritingTrigger(
            androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter adapter) {
        return (kotlinx.coroutines.flow.MutableSharedFlow<?>) Fields.invoke(
                androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter.class,
                "getStylusHandwritingTrigger", new Class<?>[0], adapter);
    }
}
