/*
 * Callback with two uses, picked by mode. Mode 0 draws a radial gradient over the draw scope whose
 * strength follows the view model's offset and whose centre follows its position. Any other mode
 * copies a value from its argument into the view model's progress.
 */
package app.chat;

import java.util.List;

public final class ScrollHighlightMapper implements q5.c_2 {
    public final int mode;
    public final DragState state;

    public ScrollHighlightMapper(DragState sessionViewModel, int i) {
        this.mode = i;
        this.state = sessionViewModel;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0:
                o1.d_2 drawScope = (o1.d_2) obj;
                r5.k_2.f(drawScope, "<this>");

                DragState viewModel = this.state;
                float floatValue = ((Number) viewModel.offset.d()).floatValue();
                // At an offset of 0.01 or less nothing is drawn, so a zero offset leaves the scope
                // unchanged.
                if (floatValue > 0.01f) {
                    // The start colour's first argument grows with the offset: an offset of 0.5
                    // passes 0.065 along with m1.u_2.c.
                    long startColor = m1.u_2.b(floatValue * 0.13f, m1.u_2.c);
                    m1.u_2 start = new m1.u_2(startColor);
                    long endColor = m1.u_2.f;
                    List colors = t6.l_2.G(new m1.u_2[] {start, new m1.u_2(endColor)});
                    long center = ((l1.b_2) viewModel.position.getValue()).a;
                    // Packed size: width in the high 32 bits, height in the low 32 bits
                    long size = drawScope.e();
                    // Clearing the sign bit of each float's bits gives its absolute value. The
                    // larger dimension is then used, so a 500 by 800 area gets a radius of 800 ×
                    // 0.8 = 640.
                    float radius = Float.intBitsToFloat((int) ((size >> 32) & 2147483647L));
                    float height = Float.intBitsToFloat((int) (size & 2147483647L));
                    if (radius <= height) {
                        radius = height;
                    }

                    o1.d_2.m0(drawScope, new m1.k0_2(colors, center, radius * 0.8f), 0L, 0L, 0.0f, null, 0, 126);
                }
                return c5.o_2.a;
            default:
                // Only the low 32 bits of a are read, as an int, and then widened to a float.
                float progress = (int) (((c3.l_2) obj).a & 4294967295L);
                this.state.progress.h(progress);
                return c5.o_2.a;
        }
    }
}
