// Bridges for the glass/backdrop library (io.github.kyant0:backdrop 1.0.0, package com.kyant.backdrop,
// R8's package b5): members whose shape R8 changed or that the served version reaches only through
// its public API, each doing the library's own work.
package r8;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;

import com.kyant.backdrop.BackdropEffectScope;
import com.kyant.backdrop.effects.RenderEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Glass {
    private Glass() {
    }

    /**
     * Stands in for ColorFilterKt's private static VibrantColorFilter (R8's b5.i_2.a), which the
     * app reads where R8 inlined vibrancy(): the library's own filter, read by reflection, as the
     * Compose ColorFilter the app's files hold it as (colorFilter(scope, it) unwraps it again).
     */
    public static androidx.compose.ui.graphics.ColorFilter vibrantColorFilter() {
        android.graphics.ColorFilter filter = (android.graphics.ColorFilter) Fields.getStatic(
                "com.kyant.backdrop.effects.ColorFilterKt", "VibrantColorFilter");
        return androidx.compose.ui.graphics.AndroidColorFilter_androidKt.asComposeColorFilter(filter);
    }

    /**
     * Stands in for BackdropEffectScope.runtimeShaderEffect(key, shaderString, block) (R8's
     * b5.i_2.f; the app's lambdas name their receiver "$this$runtimeShaderEffect"), which the served
     * 1.0.0 lacks: on API 33 and above, takes the scope's cached RuntimeShader for key
     * (obtainRuntimeShader), lets block set its uniforms, and chains it as a runtime-shader
     * RenderEffect on the shader's "content" input onto the scope's effect (RenderEffectKt.effect),
     * the way the library's own lens effect applies its shader.
     */
    public static void runtimeShaderEffect(BackdropEffectScope scope, String key, String shaderString,
            Function1<? super RuntimeShader, Unit> block) {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        RuntimeShader shader = scope.obtainRuntimeShader(key, shaderString);
        block.invoke(shader);
        RenderEffectKt.effect(scope, RenderEffect.createRuntimeShaderEffect(shader, "content"));
    }

    /**
     * R8's b5.i_2.b(scope, mask): colorControls with the glass tint's values folded in (brightness
     * 0.2, contrast 1, saturation 1.5) and its $default mask kept, so the light glass (mask 2)
     * brightens and the dark glass (mask 3) keeps the default brightness 0; both saturate.
     */
    public static void colorControls(BackdropEffectScope scope, int mask) {
        com.kyant.backdrop.effects.ColorFilterKt.colorControls(scope, (mask & 1) != 0 ? 0f : 0.2f, 1f, (mask & 4) != 0 ? 1f : 1.5f);
    }
}
