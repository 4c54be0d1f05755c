/*
 * Replays one UiComponentsKt.SearchField call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1).
 * kind is the call site inside SearchField that stored it; every kind replays the same call.
 */
package app.chat;

public final class SearchFieldRestart implements q5.e_2 {
    public final ConfigHolder holder;
    public final String value;
    public final q5.c_2 onValueChange;
    public final int changed;
    public final int kind;

    public SearchFieldRestart(ConfigHolder holder, String value, q5.c_2 onValueChange, int changed, int kind) {
        this.holder = holder;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        UiComponentsKt.SearchField(this.holder, this.value, this.onValueChange, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
