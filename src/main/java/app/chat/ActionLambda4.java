/*
 * Replays one of three composable calls, chosen by variant, each taking one captured target, a
 * float scale and the composer. Variant 0 renders a spacer from a modifier, variant 1 a glass
 * shadow, and any other value a glass backdrop. The target's runtime type must match the variant,
 * or the cast in that branch throws.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda4 implements Function2 {
    public final int variant;
    public final Object target;

    public final float scale;

    /**
     * Forwarded with bit 0 set in every branch; for example, flags 4 becomes 5 before t0.b_2.E.
     */
    public final int flags;

    public ActionLambda4(Object target, float scale, int flags, int variant) {
        this.variant = variant;
        this.target = target;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                f1.r_2 modifier = (f1.r_2) target;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                int i = t0.b_2.E(flags | 1);
                GlassKt.EdgeGradient(modifier, scale, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                b5.a_2 shadow = (b5.a_2) target;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                int i = t0.b_2.E(flags | 1);
                GlassKt.TopEdge(shadow, scale, composer, i);
                return Unit.INSTANCE;
            }
            // Any variant above 1 lands here, so the target must be a b5.r_2.
            default: {
                b5.r_2 backdrop = (b5.r_2) target;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                int i = t0.b_2.E(flags | 1);
                GlassKt.BottomEdge(backdrop, scale, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
