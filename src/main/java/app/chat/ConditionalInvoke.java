/*
 * No-argument callback that calls callback.j(null) unless state.busy is true at the moment of the
 * call. Both selector branches are identical, so switching_field never changes what happens.
 */
package app.chat;

public final class ConditionalInvoke implements q5.a_2 {
    public final int switching_field;
    public final ReaderState state;
    public final q5.c_2 callback;

    public ConditionalInvoke(ReaderState readerState, q5.c_2 function1, int i) {
        this.switching_field = i;
        this.state = readerState;
        this.callback = function1;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0:
                if (!this.state.busy) {
                    this.callback.j(null);
                }
                break;
            default:
                if (!this.state.busy) {
                    this.callback.j(null);
                }
                break;
        }
        return c5.o_2.a;
    }
}
