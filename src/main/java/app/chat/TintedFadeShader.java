/*
 * Sets the uniforms of a RuntimeShader from a captured fade value and tint colour when the shader
 * effect is applied. On API 33 and above it writes fade, the tint as an ARGB int and a fixed tint
 * intensity of 0.35. Below that level it changes nothing and only returns Unit.
 */
package app.chat;

import android.graphics.RuntimeShader;
import android.os.Build;
import functions.Function1;
import graphics.ColorKt;
import intrinsics.Intrinsics;
import kotlin.Unit;

public final class TintedFadeShader implements Function1 {
   public final float fade;
   public final long tintColor;

   public TintedFadeShader(float fade, long tintColor) {
      this.fade = fade;
      this.tintColor = tintColor;
   }

   @Override
   public final Object invoke(Object value) {
      RuntimeShader shader = (RuntimeShader)value;
      Intrinsics.checkNotNullParameter(shader, "$this$runtimeShaderEffect");
      if (Build.VERSION.SDK_INT >= 33) {
         shader.setFloatUniform("fade", this.fade);
         shader.setColorUniform("tint", ColorKt.toArgb(this.tintColor));
         shader.setFloatUniform("tintIntensity", 0.35F);
      }

      return Unit.INSTANCE;
   }
}
