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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Motion {
    private Motion() {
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
        try {
            Method m = TransitionKt.class.getDeclaredMethod("UpdateInitialAndTargetValues", Transition.class,
                    Transition.TransitionAnimationState.class, Object.class, Object.class,
                    FiniteAnimationSpec.class, Composer.class, int.class);
            m.setAccessible(true);
            m.invoke(null, transition, animation, initialValue, targetValue, animationSpec, composer, changed);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** AnchoredDraggableState's private setter of currentValue, called as it is by reflection. */
    public static void setCurrentValue(androidx.compose.foundation.gestures.AnchoredDraggableState state, Object value) {
        invoke(androidx.compose.foundation.gestures.AnchoredDraggableState.class, "setCurrentValue",
                new Class<?>[] {Object.class}, state, value);
    }

    /** new DefaultDraggableAnchors(keys, positions): the package's (non-public) DraggableAnchors. */
    public static androidx.compose.foundation.gestures.DraggableAnchors draggableAnchors(java.util.List keys, float[] positions) {
        try {
            java.lang.reflect.Constructor<?> c = Class.forName("androidx.compose.foundation.gestures.DefaultDraggableAnchors")
                    .getDeclaredConstructor(java.util.List.class, float[].class);
            c.setAccessible(true);
            return (androidx.compose.foundation.gestures.DraggableAnchors) c.newInstance(keys, positions);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** new DraggableAnchorsConfig(): R8's constructor of it takes its merged class's kind (0). */
    public static androidx.compose.foundation.gestures.DraggableAnchorsConfig anchorsConfig(int kind) {
        return new androidx.compose.foundation.gestures.DraggableAnchorsConfig();
    }

    static Object invoke(Class<?> owner, String name, Class<?>[] types, Object receiver, Object... args) {
        try {
            Method m = owner.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
