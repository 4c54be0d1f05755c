/*
 * Returns a Boolean from the captured x.s_2: kind 0 gives listState.i.b(), any other kind gives
 * the negation of listState.d().
 */
package app.chat;

public final class EnabledCondition implements q5.a_2 {
    public final int kind;
    public final x.s_2 listState;

    public EnabledCondition(x.s_2 listState, int i) {
        this.kind = i;
        this.listState = listState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.listState.i.b());
            default:
                return Boolean.valueOf(!this.listState.d());
        }
    }
}
