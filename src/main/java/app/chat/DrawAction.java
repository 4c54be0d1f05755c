/*
 * Draws one of several shapes in a fixed color, or sets a semantics property, as picked by kind.
 * Sizes come from e() as two floats packed in a long, and lengths pass through w before use.
 */
package app.chat;

import android.graphics.DashPathEffect;

public final class DrawAction implements q5.c_2 {
    public final int kind;
    public final long color;

    public DrawAction(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object j(Object value) {
        int kind = this.kind;
        c5.o_2 unit = c5.o_2.a;
        switch (kind) {
            case 0: {
                o1.d_2 $this$drawBehind = (o1.d_2) value;
                r5.k_2.f($this$drawBehind, "$this$drawBehind");
                float stroke = $this$drawBehind.w(1);
                // Insetting by half the stroke keeps the whole outline inside the bounds; for
                // example, if w(1) gives 2 and e() holds 100 by 40, the rectangle starts at (1, 1)
                // with size 98 by 38.
                float half = stroke / 2;
                // Offsets e tamanhos são empacotados como dois floats num long (x nos 32 bits altos).
                long topLeft = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
                float width = Float.intBitsToFloat((int) ($this$drawBehind.e() >> 32)) - stroke;
                float height = Float.intBitsToFloat((int) ($this$drawBehind.e() & 0xffffffffL)) - stroke;
                long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                float radius = $this$drawBehind.w(14);
                // The same radius, w(14), is used on both axes.
                long corner = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
                // DashPathEffect treats the intervals as alternating on and off lengths, here w(4)
                // drawn and w(3) skipped, starting at phase 0.
                float[] intervals = {$this$drawBehind.w(4), $this$drawBehind.w(3)};
                DashPathEffect dash = new DashPathEffect(intervals, 0.0F);
                m1.j_2 pathEffect = new m1.j_2(dash);
                o1.h_2 style = new o1.h_2(stroke, 0.0F, 0, 0, pathEffect, 14);
                o1.d_2.W($this$drawBehind, this.color, topLeft, size, corner, style, 224);
                return unit;
            }
            case 1: {
                o1.d_2 $this$remember = (o1.d_2) value;
                r5.k_2.f($this$remember, "$this$remember");
                // Only the color differs from j0's defaults, and both points are passed as 0L.
                o1.d_2.j0($this$remember, this.color, 0L, 0L, 0.0F, null, 126);
                return unit;
            }
            case 2: {
                o1.d_2 $this$Canvas = (o1.d_2) value;
                r5.k_2.f($this$Canvas, "$this$Canvas");
                float width = Float.intBitsToFloat((int) ($this$Canvas.e() >> 32));
                float height = Float.intBitsToFloat((int) ($this$Canvas.e() & 0xffffffffL));
                // Every point is a fraction of the canvas; for a 100 by 100 canvas, p1 is (2, 12)
                // and p2 is (70, 63).
                long p1 = (long) Float.floatToRawIntBits(0.02F * width) << 32
                        | Float.floatToRawIntBits(0.12F * height) & 0xffffffffL;
                long p2 = (long) Float.floatToRawIntBits(0.7F * width) << 32
                        | Float.floatToRawIntBits(0.63F * height) & 0xffffffffL;
                float strokeDp = 3;
                float strokePx = $this$Canvas.w(strokeDp);
                o1.h_2 style = new o1.h_2(strokePx, 0.0F, 0, 0, null, 30);
                long color = this.color;
                o1.d_2.j0($this$Canvas, color, p1, p2, 0.0F, style, 104);
                // The stem keeps x at 0.36 of the width, for example 36 for width 100, and runs
                // from 0.75 to 0.9 of the height, which is 75 to 90.
                float stemX = 0.36F * width;
                long stemXBits = Float.floatToRawIntBits(stemX);
                long stemTop = Float.floatToRawIntBits(0.75F * height) & 0xffffffffL | stemXBits << 32;
                float bottom = height * 0.9F;
                long stemXBits1 = Float.floatToRawIntBits(stemX);
                o1.d_2.o0($this$Canvas, color, stemTop, Float.floatToRawIntBits(bottom) & 0xffffffffL | stemXBits1 << 32, $this$Canvas.w(strokeDp), 0, 496);
                // The base shares the stem's bottom y and spans 0.19 to 0.53 of the width, which
                // is 19 to 53 for width 100.
                long baseStartX = Float.floatToRawIntBits(0.19F * width);
                long baseStart = Float.floatToRawIntBits(bottom) & 0xffffffffL | baseStartX << 32;
                long baseEndX = Float.floatToRawIntBits(0.53F * width);
                o1.d_2.o0($this$Canvas, color, baseStart, Float.floatToRawIntBits(bottom) & 0xffffffffL | baseEndX << 32, $this$Canvas.w(strokeDp), 0, 496);
                // For the same 100 by 100 canvas, p3 is (78, 38) and p4 is (20, 52), and they are
                // used with stroke w(3).
                long p3 = (long) Float.floatToRawIntBits(0.78F * width) << 32
                        | Float.floatToRawIntBits(0.38F * height) & 0xffffffffL;
                long p4 = (long) Float.floatToRawIntBits(width * 0.2F) << 32
                        | Float.floatToRawIntBits(height * 0.52F) & 0xffffffffL;
                float strokePx1 = $this$Canvas.w(strokeDp);
                o1.d_2.j0($this$Canvas, color, p3, p4, 0.0F, new o1.h_2(strokePx1, 0.0F, 0, 0, null, 30), 104);
                return unit;
            }
            case 3: {
                j1.c_2 $this$onDrawWithContent = (j1.c_2) value;
                // The radius is half the width of d.e(), for example 24 for a width of 48; unlike
                // the other cases, this branch returns the result of a rather than c5.o_2.a.
                float radiusPx = Float.intBitsToFloat((int) ($this$onDrawWithContent.d.e() >> 32)) / 2.0F;
                m1.f_2 outline = o0.y0_2.q($this$onDrawWithContent, radiusPx);
                long color = this.color;
                m1.n_2 colorFilter = new m1.n_2(5, color);
                return $this$onDrawWithContent.a(new d0.d_2(radiusPx, outline, colorFilter, 0));
            }
            default: {
                n2.l_2 $this$semantics = (n2.l_2) value;
                n2.x_2 key = o0.o0_2.c;
                o0.m0_2 anchor = o0.m0_2.Middle;
                d0.l0_2 handle = d0.l0_2.Cursor;
                long color = this.color;
                // Stores, under key o0.o0_2.c, a value holding the Cursor handle, the color, the
                // Middle anchor and true.
                $this$semantics.e(key, new o0.n0_2(handle, color, anchor, true));
                return unit;
            }
        }
    }
}
