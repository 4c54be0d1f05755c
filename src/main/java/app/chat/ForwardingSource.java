/*
 * Adapter that passes X calls through to the wrapped l6.t_2 and reports that object's i and h
 * fields through s and t.
 */
package app.chat;

public final class ForwardingSource extends j4.v_2 {
    public final l6.t_2 delegate;

    public ForwardingSource(l6.t_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void X(a7.r_2 sink) {
        this.delegate.X(sink);
    }

    @Override
    public final long s() {
        return this.delegate.i;
    }

    @Override
    public final l6.o_2 t() {
        return this.delegate.h;
    }
}
