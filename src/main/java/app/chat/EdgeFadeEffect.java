/*
 * Builds edge-fade drawing for a given colour and fade length, selected by kind. Kinds 0 and 2
 * register runtime shaders: 0 fades content out over the last fade pixels at the bottom, and 2
 * fades it in from the top. Kinds 1 and 3 paint vertical gradients behind content. Any other kind
 * draws a horizontal line with a stroke width derived from fade.
 */
package app.chat;

public final class EdgeFadeEffect implements q5.c_2 {

    public final int kind;

    public final long color;

    public final float fade;

    public EdgeFadeEffect(float fade, int kind, long color) {
        this.kind = kind;
        this.fade = fade;
        this.color = color;
    }

    @Override
    public final Object j(Object obj) {
        Object unit;
        int kind = this.kind;
        float fade = this.fade;
        long color = this.color;
        switch (kind) {
            case 0:
                b5.f_2 shaderScope = (b5.f_2) obj;
                r5.k_2.f(shaderScope, "$this$remember");
                // Both shader kinds pass b5.i_2.a a value from shaderScope.d scaled by a constant,
                // 8 here and 6 in kind 2, before registering the shader.
                b5.i_2.a(shaderScope, shaderScope.d * 8.0f);
                // alpha stays 1 until size.y - fade and eases to 0 at size.y. tintIntensity then
                // blends between that faded content and the tint.
                b5.i_2.f(shaderScope, "ScrollEdge", "\nuniform shader content;\nuniform float2 size;\nuniform float fade;\nlayout(color) uniform half4 tint;\nuniform float tintIntensity;\n\nhalf4 main(float2 coord) {\n    float alpha = smoothstep(size.y, size.y - fade, coord.y);\n    return mix(content.eval(coord) * alpha, tint * alpha, tintIntensity);\n}", new ShaderSetup(shaderScope, fade, color));
                unit = c5.o_2.a;
                break;
            case 1:
                o1.d_2 drawScope = (o1.d_2) obj;
                r5.k_2.f(drawScope, "$this$drawBehind");
                // The low 32 bits of e() hold the height as a float. fadeStart is (height - fade)
                // / height, clamped to [0, 1]. Height 400 and fade 100 give 0.75, so the 0.96
                // stops hold to 75% and reach the 0.0 stop at the bottom. A fade larger than the
                // height clamps to 0.
                float fadeStart = a.a_2.n((Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) - fade) / Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)), 0.0f, 1.0f);
                o1.d_2.m0(drawScope, j3.g_2.m(new c5.g_2[]{new c5.g_2(Float.valueOf(0.0f), new m1.u_2(m1.u_2.b(0.96f, color))), new c5.g_2(Float.valueOf(fadeStart), new m1.u_2(m1.u_2.b(0.96f, color))), new c5.g_2(Float.valueOf(1.0f), new m1.u_2(m1.u_2.b(0.0f, color)))}), 0L, 0L, 0.0f, null, 0, 126);
                unit = c5.o_2.a;
                break;
            case 2:
                b5.f_2 shaderScope2 = (b5.f_2) obj;
                r5.k_2.f(shaderScope2, "$this$remember");
                b5.i_2.a(shaderScope2, shaderScope2.d * 6.0f);
                // Here alpha rises from 0 at the top to 1 at coord.y = fade.
                b5.i_2.f(shaderScope2, "BottomEdge", "\nuniform shader content;\nuniform float fade;\nlayout(color) uniform half4 tint;\nuniform float tintIntensity;\n\nhalf4 main(float2 coord) {\n    float alpha = smoothstep(0.0, fade, coord.y);\n    return mix(content.eval(coord) * alpha, tint * alpha, tintIntensity);\n}", new TintedFadeShader(fade, color));
                unit = c5.o_2.a;
                break;
            case 3:
                o1.d_2 drawScope2 = (o1.d_2) obj;
                r5.k_2.f(drawScope2, "$this$drawBehind");
                // Mirror of kind 1: the 0.0 stop sits at the top and the 0.6 value is reached at
                // fade / height, e.g. 100 / 400 = 0.25. The value then stays at 0.6 to the end.
                o1.d_2.m0(drawScope2, j3.g_2.m(new c5.g_2[]{new c5.g_2(Float.valueOf(0.0f), new m1.u_2(m1.u_2.b(0.0f, color))), new c5.g_2(Float.valueOf(a.a_2.n(fade / Float.intBitsToFloat((int) (drawScope2.e() & 4294967295L)), 0.0f, 1.0f)), new m1.u_2(m1.u_2.b(0.6f, color))), new c5.g_2(Float.valueOf(1.0f), new m1.u_2(m1.u_2.b(0.6f, color)))}), 0L, 0L, 0.0f, null, 0, 126);
                unit = c5.o_2.a;
                break;
            default:
                o1.d_2 drawScope3 = (o1.d_2) obj;
                unit = c5.o_2.a;
                float strokeWidth = drawScope3.w(fade);
                // Line across the full width, centred in the stroke's height
                long start = (((long) Float.floatToRawIntBits(drawScope3.w(fade) / 2)) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
                // Offsets pack their first coordinate in the high 32 bits and the second in the
                // low 32. The end point takes its first coordinate from the high half of e().
                long end = (((long) Float.floatToRawIntBits(drawScope3.w(fade) / 2)) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope3.e() >> 32)))) << 32);
                o1.d_2.o0(drawScope3, color, start, end, strokeWidth, 0, 496);
                break;
        }
        return unit;
    }
}
