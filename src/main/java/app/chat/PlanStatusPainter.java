/*
 * Draws a round status marker for one plan step, with the shape chosen from the status string.
 * "completed" gives a filled circle with a check stroke, "in_progress" gives a ring with an inner
 * dot, and any other value gives a dashed ring in pendingColor. Colours for the first two come
 * from the palette, and every length is passed through drawScope.w.
 */
package app.chat;

import android.graphics.DashPathEffect;

public final class PlanStatusPainter implements q5.c_2 {
    public final String status;
    public final PairingNavigator palette;
    public final long pendingColor;

    public PlanStatusPainter(String status, PairingNavigator palette, long pendingColor) {
        this.status = status;
        this.palette = palette;
        this.pendingColor = pendingColor;
    }

    @Override
    public final Object j(Object obj) {
        o1.d_2 drawScope = (o1.d_2) obj;
        r5.k_2.f(drawScope, "$this$Canvas");
        // radius is half of minSide, so each circle is sized to that side.
        float minSide = l1.e_2.b(drawScope.e());
        long pendingColor = this.pendingColor;
        float radius = minSide / 2;
        // status must be non-null because equals is called on it. Matching is exact and
        // case-sensitive, so any other value falls through to the dashed style.
        boolean completed = this.status.equals("completed");
        PairingNavigator palette = this.palette;
        if (completed) {
            // Filled circle with a check mark.
            o1.d_2.C(drawScope, palette.successColor, radius, 0L, null, 124);
            float strokeWidth = drawScope.w((float) 1.8d);
            m1.i_2 path = m1.l_2.a();
            // drawScope.e() packs the width float bits in the high 32 bits and the height in the
            // low 32. The check passes through 30%/52%, 45%/67% and 72%/36% of them, for example
            // (7.2, 12.48), (10.8, 16.08) and (17.28, 8.64) on a 24×24 area.
            path.a.moveTo(Float.intBitsToFloat((int) (drawScope.e() >> 32)) * 0.3f, Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) * 0.52f);
            path.c(Float.intBitsToFloat((int) (drawScope.e() >> 32)) * 0.45f, Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) * 0.67f);
            path.c(Float.intBitsToFloat((int) (drawScope.e() >> 32)) * 0.72f, Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) * 0.36f);
            o1.d_2.q0(drawScope, path, m1.u_2.c, new o1.h_2(strokeWidth, 0.0f, 1, 1, null, 18), 52);
        } else if (this.status.equals("in_progress")) {
            // Outlined ring with a smaller filled dot inside.
            o1.d_2.C(drawScope, palette.accentColor, radius - drawScope.w((float) 0.75d), 0L, new o1.h_2(drawScope.w(1.5f), 0.0f, 0, 0, null, 30), 108);
            o1.d_2.C(drawScope, palette.accentColor, radius - drawScope.w(3), 0L, null, 124);
        } else {
            // Dashed outline for steps that have not started.
            float inset = drawScope.w((float) 0.75d);
            float dashStroke = drawScope.w(1.5f);
            // The dash pattern alternates 2.5 drawn and 2 skipped, both scaled by drawScope.w,
            // starting at phase 0.
            float[] intervals = {drawScope.w((float) 2.5d), drawScope.w(2)};
            DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
            m1.j_2 pathEffect = new m1.j_2(dashPathEffect);
            o1.d_2.C(drawScope, pendingColor, radius - inset, 0L, new o1.h_2(dashStroke, 0.0f, 0, 0, pathEffect, 14), 108);
        }
        return c5.o_2.a;
    }
}
