/*
 * Written (the first commit's ImagePreviewContent builds it; no file held it): the picture
 * viewer's zoom layer. The layer is scaled by scale on both axes and moved by the packed offset,
 * its x kept within ±maxOffsetX and its y within ±maxOffsetY (half the size the scale adds).
 */
package app.chat;

import c5.Unit;
import q5.Function1;

public final class GraphicsLayerTransform implements Function1 {
    public final float scale;
    public final float maxOffsetX;
    public final float maxOffsetY;
    public final long offset;

    public GraphicsLayerTransform(float scale, float maxOffsetX, float maxOffsetY, long offset) {
        this.scale = scale;
        this.maxOffsetX = maxOffsetX;
        this.maxOffsetY = maxOffsetY;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object $this$graphicsLayer) {
        m1.n0_2 layer = (m1.n0_2) $this$graphicsLayer;
        layer.i(this.scale);
        layer.l(this.scale);
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        layer.r(a.a_2.n(Float.intBitsToFloat((int) (this.offset >> 32)), -this.maxOffsetX, this.maxOffsetX));
        layer.t(a.a_2.n(Float.intBitsToFloat((int) this.offset), -this.maxOffsetY, this.maxOffsetY));
        return Unit.INSTANCE;
    }
}
