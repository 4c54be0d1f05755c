/*
 * Bridges for Compose animation members that the app's files call under R8's names where no
 * real member has the shape (see stubs/r8map.txt, group "compose animation, gestures,
 * interaction, lazy lists and pager"): a companion converter read as a static field, and a
 * private composable of TransitionKt that R8 let the app's restart lambda call directly.
 * Each does the real member's work through the real library code.
 */
package r8;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

public final class Motion {
    private Motion() {
    }

    /**
     * AnimationSpecKt.infiniteRepeatable(animation, RepeatMode.Restart) with the start offset left
     * at its default (mask 4), as R8 called it with the constant repeat mode folded away; built as
     * InfiniteRepeatableSpec(animation, RepeatMode.Restart), which is what that call returns.
     */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec infiniteRestart(androidx.compose.animation.core.TweenSpec animation, int mask) {
        // The two-argument constructor (start offset at its default) is hidden from Java callers.
        try {
            return androidx.compose.animation.core.InfiniteRepeatableSpec.class
                    .getConstructor(androidx.compose.animation.core.DurationBasedAnimationSpec.class, androidx.compose.animation.core.RepeatMode.class)
                    .newInstance(animation, androidx.compose.animation.core.RepeatMode.Restart);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** VectorConvertersKt's DpToVector: Dp.VectorConverter. */
    public static TwoWayConverter dpConverter() {
        return VectorConvertersKt.getVectorConverter(Dp.Companion);
    }

    /**
     * TransitionKt's private composable Transition.UpdateInitialAndTargetValues(animation,
     * initialValue, targetValue, animationSpec): called here as it is, by reflection.
     */
    public static void updateInitialAndTargetValues(Transition transition,
            Transition.TransitionAnimationState animation, Object initialValue, Object targetValue,
            FiniteAnimationSpec animationSpec, Composer composer, int changed) {
        Fields.invoke(TransitionKt.class, "UpdateInitialAndTargetValues", new Class<?>[] {Transition.class,
            Transition.TransitionAnimationState.class, Object.class, Object.class, FiniteAnimationSpec.class,
            Composer.class, int.class}, null, transition, animation, initialValue, targetValue, animationSpec, composer,
                changed);
    }

    /** AnchoredDraggableState's private setter of currentValue, called as it is by reflection. */
    public static void setCurrentValue(androidx.compose.foundation.gestures.AnchoredDraggableState state, Object value) {
        Fields.invoke(androidx.compose.foundation.gestures.AnchoredDraggableState.class, "setCurrentValue",
                new Class<?>[] {Object.class}, state, value);
    }

    /** new DefaultDraggableAnchors(keys, positions): the package's (non-public) DraggableAnchors. */
    public static androidx.compose.foundation.gestures.DraggableAnchors draggableAnchors(java.util.List keys, float[] positions) {
        return (androidx.compose.foundation.gestures.DraggableAnchors) Fields.construct(
                Fields.owner("androidx.compose.foundation.gestures.DefaultDraggableAnchors"),
                new Class<?>[] {java.util.List.class, float[].class}, keys, positions);
    }

    /** new DraggableAnchorsConfig(): R8's constructor of it takes its merged class's kind (0). */
    public static androidx.compose.foundation.gestures.DraggableAnchorsConfig anchorsConfig(int kind) {
        return new androidx.compose.foundation.gestures.DraggableAnchorsConfig();
    }

    /**
     * Stands in for Recomposer's private deriveStateLocked(), which the Recomposer's snapshot apply
     * observer (merged into the app's LambdaBodies) calls while it holds stateLock: called as it
     * is, by reflection; it answers the work continuation to resume, or null.
     */
    public static kotlinx.coroutines.CancellableContinuation deriveStateLocked(androidx.compose.runtime.Recomposer recomposer) {
        return (kotlinx.coroutines.CancellableContinuation) Fields.invoke(androidx.compose.runtime.Recomposer.class,
                "deriveStateLocked", new Class<?>[0], recomposer);
    }

    /**
     * R8's merged lambda class n.y0_2 (kind, nextFunction), of which the app builds kind 20 alone:
     * generateSequence(nextFunction)'s next-value lambda (SequencesKt__SequencesKt
     * .generateSequence$lambda$5: the previous value, checked non-null, is ignored and
     * nextFunction() is answered), run as the library's own lambda.
     */
    @SuppressWarnings("rawtypes")
    public static final class GenerateSequenceNext implements kotlin.jvm.functions.Function1 {
        private final kotlin.jvm.functions.Function0 nextFunction;

        public GenerateSequenceNext(int kind, kotlin.jvm.functions.Function0 nextFunction) {
            Input.kind("n.y0_2", kind, 20);
            this.nextFunction = nextFunction;
        }

        @Override
        public Object invoke(Object previous) {
            return Input.callStatic("kotlin.sequences.SequencesKt__SequencesKt", "generateSequence$lambda$5$SequencesKt__SequencesKt",
                    new Class<?>[] {kotlin.jvm.functions.Function0.class, Object.class}, nextFunction, previous);
        }
    }
}
