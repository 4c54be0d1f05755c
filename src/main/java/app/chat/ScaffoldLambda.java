/*
 * Replays an AppComposables.ComputerCard call with a fixed set of captured arguments whenever it
 * is invoked with a composer, and returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final Computer owner;

    public final boolean enabled;

    public final boolean invoke;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onDismiss;

    /**
     * The trailing int parameter is accepted but never stored, so every replay behaves the same
     * whatever a caller passes there.
     */
    public ScaffoldLambda(Computer owner, boolean enabled, boolean invoke, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int i) {
        this.owner = owner;
        this.enabled = enabled;
        this.invoke = invoke;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).intValue();
        // Unlike the other replay wrappers, this passes on the constant 1 run through t0.b_2.E
        // rather than a captured flag set.
        int i = t0.b_2.E(1);
        AppComposables.ComputerCard(owner, enabled, invoke, onClick, onLongClick, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
