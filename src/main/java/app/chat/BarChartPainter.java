/*
 * Draws a strip of rounded bars from the values in controller.undoStack, packed against the right
 * edge, then fills the space to their left with short flat dashes. Each invoke reads the list
 * again, so the drawing follows the stack at every redraw. The width and height come from the high
 * and low float halves of drawScope.e().
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BarChartPainter implements Function1 {
    public final VoiceInputController controller;
    public final long barColor;
    public final float pillAlpha;

    public BarChartPainter(VoiceInputController controller, long barColor, float pillAlpha) {
        this.controller = controller;
        this.barColor = barColor;
        this.pillAlpha = pillAlpha;
    }

    @Override
    public final Object invoke(Object receiver) {
        o1.d_2 drawScope = (o1.d_2) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float step = drawScope.w(5);
        float minBarDp = 3;
        float barWidth = drawScope.w(minBarDp);
        // Keep only the newest levels that fit into the width, one bar per step, right-aligned
        List levels = d5.n_2.C0((int) (Float.intBitsToFloat((int) (drawScope.e() >> 32)) / step), controller.undoStack);
        // Starting at width minus levels.size() * step makes the last bar end at the right edge.
        // For example, width 100 and step 5 allow 20 bars, and 8 levels start at x = 60 and fill
        // 60 to 95.
        float x = Float.intBitsToFloat((int) (drawScope.e() >> 32)) - levels.size() * step;
        Iterator iterator = levels.iterator();
        while (iterator.hasNext()) {
            float level = ((Number) iterator.next()).floatValue();
            // The floor w(minBarDp) is the same value used as barWidth, so a zero level still
            // shows. A level of 0.5 fills half the height.
            float barHeight = Math.max(drawScope.w(minBarDp), Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) * level);
            // The factor passed with barColor runs from 0.35 at level 0 to 1.0 from level 0.625
            // up, then is scaled by pillAlpha. Level 0.25 gives 0.4 * 0.65 + 0.35 = 0.61.
            long color = m1.u_2.b((Math.min(1.0F, level * 1.6F) * 0.65F + 0.35F) * pillAlpha, barColor);
            // Half of the unused height goes above the bar, which centres it vertically.
            float top = (Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) - barHeight) / 2;
            // Offsets and sizes are packed as two floats: high 32 bits x/width, low 32 bits y/height
            long topLeft = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            long size = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
            float radius = drawScope.w((float) 1.5);
            o1.d_2.W(drawScope, color, topLeft, size,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 240);
            x += step;
        }
        // Fill the space left of the bars with dim flat dashes
        for (float dashX = Float.intBitsToFloat((int) (drawScope.e() >> 32)) - levels.size() * step - step; dashX >= 0.0F; dashX -= step) {
            // Dashes start one step left of the first bar and repeat leftward while x stays at or
            // above 0. With bars from x = 60 and step 5, they sit at 55, 50, ... 0, twelve in all.
            long color = m1.u_2.b(0.25F * pillAlpha, barColor);
            float height = Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL));
            float dashDp = 2;
            float top = height / dashDp - drawScope.w(1);
            float dashHeight = drawScope.w(dashDp);
            o1.d_2.j0(drawScope, color, (long) Float.floatToRawIntBits(dashX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(dashHeight) & 0xffffffffL, 0.0F, null,
                    120);
        }
        return Unit.INSTANCE;
    }
}
