/*
 * Sets a RuntimeShader's size, fade and tint uniforms from the captured values; on API levels
 * below 33 it changes nothing.
 */
package app.chat;

import android.graphics.RuntimeShader;
import android.os.Build;

public final class ShaderSetup implements q5.c_2 {
    public final b5.f_2 size;
    public final float fade;
    public final long tint;

    public ShaderSetup(b5.f_2 size, float f, long j) {
        this.size = size;
        this.fade = f;
        this.tint = j;
    }

    @Override
    public final Object j(Object obj) {
        RuntimeShader runtimeShader = (RuntimeShader) obj;
        r5.k_2.f(runtimeShader, "$this$runtimeShaderEffect");
        if (Build.VERSION.SDK_INT >= 33) {
            b5.f_2 size = this.size;
            // size.f packs two floats as raw bits: the high 32 bits give the first component and
            // the low 32 bits the second.
            runtimeShader.setFloatUniform("size", Float.intBitsToFloat((int) (size.f >> 32)),
                    Float.intBitsToFloat((int) (size.f & 0xffffffffL)));
            runtimeShader.setFloatUniform("fade", this.fade);
            runtimeShader.setColorUniform("tint", m1.m0_2.z(this.tint));
            // Fixed at 0.82, whatever values the constructor received.
            runtimeShader.setFloatUniform("tintIntensity", 0.82f);
        }
        return c5.o_2.a;
    }
}
