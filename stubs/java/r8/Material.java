/*
 * Bridges for Compose members (material3, ui.graphics, ui.node, ui.layout) whose shape R8 changed
 * in the app's files (see stubs/r8map.txt, group "compose material3, tokens, layout and ui nodes"). Each does the real member's work through the library's public API.
 */
package r8;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

public final class Material {
    private Material() {
    }

    /**
     * Stands in for ReusableGraphicsLayerScope's graphicsDensity field, which the files read on the
     * layer scope (R8 strengthened GraphicsLayerScope to its only implementation). The scope is
     * itself a Density whose density and fontScale are graphicsDensity's, so it serves as that
     * Density.
     */
    public static Density layerDensity(GraphicsLayerScope scope) {
        return scope;
    }

    /**
     * Stands in for rememberDrawerState(DrawerValue.Closed) as R8 left it: the constant initial
     * value (Closed, which R8 also folded into the state's saver lambda), the default
     * confirmStateChange (mask 2) and the changed flags (6: a static enum) were removed.
     */
    public static DrawerState rememberDrawerState(Composer composer) {
        return NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2);
    }

    /**
     * Stands in for SliderKt's private composable SliderImpl(modifier, state, enabled,
     * interactionSource, thumb, track), which R8 let the restart lambda of SliderImpl (merged into
     * the app's ChoiceLambda) call directly: called as it is, by reflection.
     */
    public static void sliderImpl(androidx.compose.ui.Modifier modifier, androidx.compose.material3.SliderState state,
            boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function3 thumb, kotlin.jvm.functions.Function3 track, Composer composer, int changed) {
        Fields.invoke(androidx.compose.material3.SliderKt.class, "SliderImpl", new Class<?>[] {
            androidx.compose.ui.Modifier.class, androidx.compose.material3.SliderState.class, boolean.class,
            androidx.compose.foundation.interaction.MutableInteractionSource.class, kotlin.jvm.functions.Function3.class,
            kotlin.jvm.functions.Function3.class, Composer.class, int.class}, null, modifier, state, enabled,
                interactionSource, thumb, track, composer, changed);
    }

    /**
     * Stands in for SwitchKt's private composable SwitchImpl(modifier, checked, enabled, colors,
     * thumbContent, interactionSource, thumbShape) as R8 left it for its restart lambda (merged into
     * the app's ButtonRowContent, variant 1): thumbContent, null at every Switch call, was removed.
     * Called with null in its place, by reflection.
     */
    public static void switchImpl(androidx.compose.ui.Modifier modifier, boolean checked, boolean enabled,
            androidx.compose.material3.SwitchColors colors, androidx.compose.foundation.interaction.InteractionSource interactionSource,
            androidx.compose.ui.graphics.Shape thumbShape, Composer composer, int changed) {
        Fields.invoke(androidx.compose.material3.SwitchKt.class, "SwitchImpl", new Class<?>[] {
            androidx.compose.ui.Modifier.class, boolean.class, boolean.class, androidx.compose.material3.SwitchColors.class,
            kotlin.jvm.functions.Function2.class, androidx.compose.foundation.interaction.InteractionSource.class,
            androidx.compose.ui.graphics.Shape.class, Composer.class, int.class}, null, modifier, checked, enabled,
                colors, null, interactionSource, thumbShape, composer, changed);
    }

    /**
     * R8's merged lambda class q0.q2_2 (sliderState, kind): SliderKt's Function1 lambdas over a
     * SliderState, each the library's own:
     * 1 - sliderSemantics' setProgress action (SliderKt.sliderSemantics$lambda$52$lambda$51: the
     *     target value coerced into the range and snapped to the nearest step; when it differs
     *     from the value, onValueChange (else setValue) gets it, then onValueChangeFinished; true
     *     when changed);
     * 2 - sliderTapModifier's onTap for detectTapGestures (SliderKt$sliderTapModifier$1
     *     .invoke$lambda$0: dispatchRawDelta(0f), then the state's gestureEndAction).
     */
    @SuppressWarnings("rawtypes")
    public static final class SliderLambda implements kotlin.jvm.functions.Function1 {
        private final androidx.compose.material3.SliderState state;
        private final int kind;

        public SliderLambda(androidx.compose.material3.SliderState state, int kind) {
            Input.kind("q0.q2_2", kind, 1, 2);
            this.state = state;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object arg) {
            if (kind == 1) {
                return Input.callStatic("androidx.compose.material3.SliderKt", "sliderSemantics$lambda$52$lambda$51",
                        new Class<?>[] {androidx.compose.material3.SliderState.class, float.class}, state,
                        ((Number) arg).floatValue());
            }
            return Input.callStatic("androidx.compose.material3.SliderKt$sliderTapModifier$1", "invoke$lambda$0",
                    new Class<?>[] {androidx.compose.material3.SliderState.class, androidx.compose.ui.geometry.Offset.class},
                    state, arg);
        }
    }

    /**
     * q0.v2_2 (sliderState, completion): sliderTapModifier's onPress suspend lambda for
     * detectTapGestures (SliderKt$sliderTapModifier$1$1: the press moves the thumb to the pressed
     * position and waits for the release), run as the library's own lambda.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class SliderTapPress implements kotlin.jvm.functions.Function3 {
        private final androidx.compose.material3.SliderState state;

        public SliderTapPress(androidx.compose.material3.SliderState state, kotlin.coroutines.Continuation completion) {
            this.state = state;
        }

        @Override
        public Object invoke(Object scope, Object offset, Object continuation) {
            return ((kotlin.jvm.functions.Function3) Input.create("androidx.compose.material3.SliderKt$sliderTapModifier$1$1", state))
                    .invoke(scope, offset, continuation);
        }
    }
}
