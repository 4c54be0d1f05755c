/*
 * Configures a graphics layer on each call. The animation's current value is passed to two layer
 * setters. The x and y halves of a packed offset are each given bounds from the matching maximum
 * before being passed to two more setters.
 */
package app.chat;

import c5.Unit;
import q5.Function1;

public final class ShakeGraphicsLayer implements Function1 {
    public final float maxOffsetX;
    public final float maxOffsetY;
    public final t0.a1_2 shakeAnimation;
    public final t0.w0_2 offsetState;

    public ShakeGraphicsLayer(float maxOffsetX, float maxOffsetY, t0.a1_2 shakeAnimation,
            t0.w0_2 offsetState) {
        this.maxOffsetX = maxOffsetX;
        this.maxOffsetY = maxOffsetY;
        this.shakeAnimation = shakeAnimation;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object $this$graphicsLayer) {
        m1.n0_2 $this$graphicsLayer2 = (m1.n0_2) $this$graphicsLayer;

        float scale = shakeAnimation.g();
        $this$graphicsLayer2.i(scale);
        $this$graphicsLayer2.l(shakeAnimation.g());
        t0.l2_2 offset = offsetState;
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        float offsetX = Float.intBitsToFloat((int) (((l1.b_2) offset.getValue()).a >> 32));
        $this$graphicsLayer2.r(a.a_2.n(offsetX, -maxOffsetX, maxOffsetX));
        // The low 32 bits are reinterpreted as float bits, not converted numerically. The bounds
        // are symmetric, from -maxOffsetY to maxOffsetY.
        float offsetY = Float.intBitsToFloat((int) (((l1.b_2) offset.getValue()).a & 0xFFFFFFFFL));
        $this$graphicsLayer2.t(a.a_2.n(offsetY, -maxOffsetY, maxOffsetY));
        return Unit.INSTANCE;
    }
}
