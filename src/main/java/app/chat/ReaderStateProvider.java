/*
 * Supplies a value chosen by kind, wrapped with t0.b_2.u. Kind 0 gives rememberedLogin, 1 gives
 * searchQuery, and any other number gives query.
 */
package app.chat;

import q5.Function0;

public final class ReaderStateProvider implements Function0 {
    public final ReaderState state;
    public final int kind;

    public ReaderStateProvider(ReaderState readerState, int i) {
        this.kind = i;
        this.state = readerState;
    }

    @Override // q5.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return t0.b_2.u(this.state.rememberedLogin);
            case 1:
                return t0.b_2.u(this.state.searchQuery);
            default:
                return t0.b_2.u(this.state.query);
        }
    }
}
