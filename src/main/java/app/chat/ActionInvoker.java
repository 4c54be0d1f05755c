/*
 * Two-argument callback that calls one of three composable functions again with a captured
 * modifier, scope and flag values; kind picks the target. The first argument is cast to the
 * composer, and the second is unboxed but otherwise unused.
 */
package app.chat;

import c5.Unit;
import q5.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final int $$changed;
    public final int $$default;
    public final f1.r_2 modifier;
    public final b1.d_2 scope;

    public ActionInvoker(f1.r_2 modifier, b1.d_2 scope, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.scope = scope;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This constructor takes its arguments in a different order from the other one, always sets
     * kind to 1 and ignores its trailing int.
     */
    public ActionInvoker(int changed, int defaults, f1.r_2 modifier, b1.d_2 scope, int i) {
        this.kind = 1;
        this.$$changed = changed;
        this.$$default = defaults;
        this.modifier = modifier;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into the changed flags before t0.b_2.E sets their lowest bit for the
                // recalled function.
                int flags = t0.b_2.E(this.$$changed | 1);
                ApprovalContent.PaddedColumn(this.modifier, this.scope, composer, flags, this.$$default);
                return Unit.a;
            case 1:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Number) obj2).intValue();
                // Kind 1 passes the fixed value 3073 to t0.b_2.E instead of deriving flags from
                // the captured changed value.
                UiComponents.renderSection(this.$$changed, this.$$default, this.modifier, this.scope, composer2, t0.b_2.E(3073));
                return Unit.a;
            default:
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Number) obj2).intValue();
                int flags2 = t0.b_2.E(this.$$changed | 1);
                o0.y0_2.b(this.modifier, this.scope, composer3, flags2, this.$$default);
                return Unit.a;
        }
    }
}
