/*
 * Draws a ring as two arcs: a full circle in the track color, then an arc from the top whose sweep
 * is 3.6 degrees per progress unit, colored by the active flag. Both arcs are inset by half the
 * stroke width so the stroke stays inside the canvas; progress 25, for example, sweeps 90 degrees.
 */
package app.chat;

import c5.Unit;
import q5.Function1;
import r5.Intrinsics;

public final class ProgressRingDraw implements Function1 {
    public final boolean active;
    public final int progress;
    public final PairingNavigator style;

    public ProgressRingDraw(PairingNavigator pairingNavigator, boolean z, int i) {
        this.style = pairingNavigator;
        this.active = z;
        this.progress = i;
    }

    @Override
    public final Object invoke(Object obj) {
        o1.d_2 drawScope = (o1.d_2) obj;
        Intrinsics.f(drawScope, "$this$Canvas");
        float strokeWidth = drawScope.w(3);
        float half = strokeWidth / 2;
        // Offsets and sizes are two floats packed into one long
        long topLeft = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
        float width = Float.intBitsToFloat((int) (drawScope.e() >> 32)) - strokeWidth;
        // The canvas size is read from drawScope.e() with the same packing and shrunk by one full
        // stroke width, half on each side.
        float height = Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) - strokeWidth;
        long arcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        PairingNavigator pairingNavigator = this.style;
        drawScope.B(pairingNavigator.trackColor, 0.0f, 360.0f, topLeft, arcSize, new o1.h_2(strokeWidth, 0.0f, 0, 0, null, 30));
        // Starting at -90 degrees puts the arc's start at the top; progress 100 gives a full
        // 360-degree sweep.
        drawScope.B(this.active ? pairingNavigator.activeColor : pairingNavigator.inactiveColor, -90.0f, 3.6f * this.progress, topLeft, arcSize, new o1.h_2(strokeWidth, 0.0f, 0, 0, null, 30));
        return Unit.a;
    }
}
