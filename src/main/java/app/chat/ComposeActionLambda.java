/*
 * Packs a ClaudeUsage as a two-argument function that draws it through AppUtils.showClaudeUsage.
 * The composer is passed in as the first argument.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final ClaudeUsage owner;

    /**
     * The middle argument is ignored. kind is stored, but both switch branches do the same thing.
     */
    public ComposeActionLambda(ClaudeUsage usage, int unused, int kind) {
        this.kind = kind;
        this.owner = usage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int changed = t0.b_2.E(9);
                AppUtils.showClaudeUsage(this.owner, composer, changed);
                return Unit.INSTANCE;
            default:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = t0.b_2.E(9);
                AppUtils.showClaudeUsage(this.owner, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
