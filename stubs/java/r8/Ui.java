/*
 * Bridges for Compose UI members whose shape R8 changed in the app's files (see
 * stubs/r8map.txt): arguments reordered, companion objects read as static fields, private
 * fields. Each does the real member's work through the public API.
 */
package r8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Ui {
    private Ui() {
    }

    /**
     * PaddingKt.padding(Modifier, top = dp) as R8 specialised it for its one caller (the pairing
     * screen's sliding notice card): the Modifier companion and the zero sides folded in. The real
     * member has a mangled name, so it is called by reflection.
     */
    public static Modifier paddingTop(float top) {
        try {
            return (Modifier) androidx.compose.foundation.layout.PaddingKt.class
                    .getMethod("padding-qDBjuR0", Modifier.class, float.class, float.class, float.class, float.class)
                    .invoke(null, Modifier.Companion, 0.0F, top, 0.0F, 0.0F);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Modifier.Companion modifier() {
        return Modifier.Companion;
    }

    /** materializeModifier with R8's argument order: modifier, composer. */
    public static Modifier materializeModifier(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Function0 constructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2 setCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2 setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2 setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2 setResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape circleShape() {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    }

    /** SemanticsPropertiesKt's private delegated properties, which the property keys take. */
    public static kotlin.reflect.KProperty[] semanticsProperties() {
        return (kotlin.reflect.KProperty[]) Fields.getStatic("androidx.compose.ui.semantics.SemanticsPropertiesKt",
                "$$delegatedProperties");
    }

    /** BoxScope.align as R8 trimmed it: no Modifier receiver, so it starts from the empty one. */
    public static Modifier align(androidx.compose.foundation.layout.BoxScope scope,
            androidx.compose.ui.Alignment alignment) {
        return scope.align(Modifier.Companion, alignment);
    }

    /** BoxScope.matchParentSize as R8 trimmed it: no Modifier receiver. */
    public static Modifier matchParentSize(androidx.compose.foundation.layout.BoxScope scope) {
        return scope.matchParentSize(Modifier.Companion);
    }

    /** RowScope.weight as R8 trimmed it: no Modifier receiver, filling the space. */
    public static Modifier weight(androidx.compose.foundation.layout.RowScope scope, float weight) {
        return scope.weight(Modifier.Companion, weight, true);
    }

    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    public static androidx.compose.animation.core.TwoWayConverter floatConverter() {
        return androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(
                kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
    }

    public static androidx.compose.foundation.layout.WindowInsetsHolder windowInsets(Composer composer) {
        return androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composer, 0);
    }

    /** WindowInsetsHolder's private map of the holders per view, which the app reads. */
    public static java.util.WeakHashMap insetsViewMap() {
        return (java.util.WeakHashMap) Fields.getStatic("androidx.compose.foundation.layout.WindowInsetsHolder", "viewMap");
    }

    /**
     * createTransitionAnimation as R8 left it, without its label (a constant): the transition's
     * animation of a value from initial to target with spec, in the converter's vector space.
     */
    public static androidx.compose.animation.core.Transition.TransitionAnimationState createTransitionAnimation(
            androidx.compose.animation.core.Transition transition, Object initial, Object target,
            androidx.compose.animation.core.FiniteAnimationSpec spec, androidx.compose.animation.core.TwoWayConverter converter,
            Composer composer, int changed) {
        return (androidx.compose.animation.core.Transition.TransitionAnimationState) androidx.compose.animation.core.TransitionKt
                .createTransitionAnimation(transition, initial, target, spec, converter, "ValueAnimation", composer, changed);
    }

    /**
     * Stands in for the node draw scope's canvasDrawScope field (read as "canvasScope" in the app's
     * files): a LayoutNodeDrawScope's CanvasDrawScope, to which it delegates all DrawScope calls; a
     * scope that is not a node draw scope is its own canvas scope.
     */
    public static androidx.compose.ui.graphics.drawscope.DrawScope canvasScope(
            androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        if (scope instanceof androidx.compose.ui.node.LayoutNodeDrawScope) {
            return ((androidx.compose.ui.node.LayoutNodeDrawScope) scope).getCanvasDrawScope();
        }
        return scope;
    }

    /**
     * Stands in for ContentDrawScope.drawContent called on a node's draw scope typed as DrawScope in
     * the app's files: the scope handed to a draw-with-content block is a ContentDrawScope.
     */
    public static void drawContent(androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) scope).drawContent();
    }

    /** Stands in for RowScopeInstance read as a static field of RowScope: the scope Row gives its content. */
    public static androidx.compose.foundation.layout.RowScope rowScope() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    }

    /**
     * Stands in for ColumnMeasurePolicy's private horizontalAlignment, read from the policy that
     * DispatchLambda casts to ColumnMeasurePolicy (Column's placement aligns children without their
     * own alignment by it).
     */
    public static androidx.compose.ui.Alignment.Horizontal columnHorizontalAlignment(
            androidx.compose.foundation.layout.ColumnMeasurePolicy policy) {
        return (androidx.compose.ui.Alignment.Horizontal) Fields.get(
                policy,
                "androidx.compose.foundation.layout.ColumnMeasurePolicy", "horizontalAlignment");
    }

    /**
     * Stands in for LazyItemScope.animateItem as R8 left it, without its Modifier receiver and with
     * all three animation specs defaulted: the item's default fade and placement animations.
     */
    public static Modifier animateItem(androidx.compose.foundation.lazy.LazyItemScope scope) {
        // animateItem$default is synthetic (javac does not see it): called by reflection, mask 7
        // defaulting fadeInSpec, placementSpec and fadeOutSpec
        Class<?> spec = androidx.compose.animation.core.FiniteAnimationSpec.class;
        return (Modifier) Fields.invoke(androidx.compose.foundation.lazy.LazyItemScope.class, "animateItem$default",
                new Class<?>[] {androidx.compose.foundation.lazy.LazyItemScope.class, Modifier.class, spec, spec, spec,
                        int.class, Object.class},
                null, scope, Modifier.Companion, null, null, null, 7, null);
    }

    /*
     * Stands in for o0.r_2.f(packageName, widgetType): R8's API outline of
     * new TextClassificationContext.Builder(packageName, widgetType) in
     * TextClassifierHelperMethods.createTextClassificationSession (API 26 class).
     */
    public static android.view.textclassifier.TextClassificationContext.Builder textClassificationContextBuilder(
            String packageName, String widgetType) {
        return new android.view.textclassifier.TextClassificationContext.Builder(packageName, widgetType);
    }

    /*
     * Stands in for new j0.d_2(node, position): TextContextMenuGestureNode's private
     * ClickTextContextMenuDataProvider(localClickOffset), built by tryShowContextMenu with the node
     * as its outer instance (the class and its constructor are not public: by reflection).
     */
    public static androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider clickTextContextMenuDataProvider(
            androidx.compose.ui.node.CompositionLocalConsumerModifierNode node, long localClickOffset) {
        String pkg = "androidx.compose.foundation.text.contextmenu.modifier.";
        return (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider) Fields.construct(
                Fields.owner(pkg + "TextContextMenuGestureNode$ClickTextContextMenuDataProvider"),
                new Class<?>[] {Fields.owner(pkg + "TextContextMenuGestureNode"), long.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class},
                node, localClickOffset, null);
    }

    /*
     * Stands in for androidx.compose.foundation.gestures.a_2.c(inputs, block): AnchoredDraggableKt's
     * private suspend restartable(inputs, block), which R8 moved into the merged holder (by
     * reflection: it is private).
     */
    @SuppressWarnings("rawtypes")
    public static Object restartable(Function0 inputs, Function2 block, kotlin.coroutines.Continuation continuation) {
        return Fields.invoke(androidx.compose.foundation.gestures.AnchoredDraggableKt.class, "restartable",
                new Class<?>[] {Function0.class, Function2.class, kotlin.coroutines.Continuation.class},
                null, inputs, block, continuation);
    }

    /**
     * R8's merged lambda class r.j_2 (state, kind): kind 3 is the inputs lambda of
     * AnchoredDraggableState.anchoredDrag(targetValue, ...) (AnchoredDraggableState$anchoredDrag$4,
     * invokeSuspend$lambda$0: anchors to targetValue, a Pair, read by restartable).
     */
    @SuppressWarnings("rawtypes")
    public static final class AnchorsAndTarget implements Function0 {
        private final Object state;

        public AnchorsAndTarget(Object state, int kind) {
            Input.kind("r.j_2", kind, 3);
            this.state = state;
        }

        @Override
        public Object invoke() {
            return Input.callStatic("androidx.compose.foundation.gestures.AnchoredDraggableState$anchoredDrag$4",
                    "invokeSuspend$lambda$0", new Class<?>[] {androidx.compose.foundation.gestures.AnchoredDraggableState.class},
                    state);
        }
    }

    /**
     * R8's merged suspend lambda class r.k_2 (block, state, completion, kind): kind 1 is
     * AnchoredDraggableState$anchoredDrag$4$2, restartable's block: for the latest (anchors,
     * target) pair it runs block(anchoredDragScope, anchors, target).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class AnchoredDragBlock implements Function2 {
        private final Object block;
        private final Object state;

        public AnchoredDragBlock(Object block, Object state, kotlin.coroutines.Continuation completion, int kind) {
            Input.kind("r.k_2", kind, 1);
            this.block = block;
            this.state = state;
        }

        @Override
        public Object invoke(Object latest, Object continuation) {
            return ((Function2) Input.create("androidx.compose.foundation.gestures.AnchoredDraggableState$anchoredDrag$4$2",
                    block, state)).invoke(latest, continuation);
        }
    }

    /**
     * R8's merged lambda class r.h_2 (kind, node, scope): kind 0 is the ScrollScope that
     * AnchoredDraggableNode.fling builds over its AnchoredDragScope
     * (AnchoredDraggableNode$fling$2$scrollScope$1: scrollBy drags the state by the delta, with
     * the node's direction, and answers the delta consumed). Built by reflection (its
     * constructor is not public) and used through its ScrollScope.
     */
    public static final class FlingScrollScope implements androidx.compose.foundation.gestures.ScrollScope {
        private final androidx.compose.foundation.gestures.ScrollScope scope;

        public FlingScrollScope(int kind, Object node, androidx.compose.foundation.gestures.AnchoredDragScope dragScope) {
            Input.kind("r.h_2", kind, 0);
            this.scope = (androidx.compose.foundation.gestures.ScrollScope) Fields.construct(
                    Fields.owner("androidx.compose.foundation.gestures.AnchoredDraggableNode$fling$2$scrollScope$1"),
                    new Class<?>[] {Fields.owner("androidx.compose.foundation.gestures.AnchoredDraggableNode"),
                        androidx.compose.foundation.gestures.AnchoredDragScope.class},
                    node, dragScope);
        }

        @Override
        public float scrollBy(float pixels) {
            return scope.scrollBy(pixels);
        }
    }
}
