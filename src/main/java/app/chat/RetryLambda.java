/*
 * Holds every argument of one UiComponentsKt.IconActionButton call so it can be replayed through a
 * two-argument callback. f casts its first argument to t0.r_2 and unboxes the second, which throws
 * if that is null or not an Integer. Mode is passed through t0.b_2.E with its lowest bit set.
 */
package app.chat;

public final class RetryLambda implements q5.e_2 {
    public final t1.f_2 session;
    public final String token;
    public final q5.a_2 onDone;
    public final f1.r_2 repository;
    public final CornerStyle source;
    public final boolean enabled;
    public final long timeout;
    public final long offset;
    public final int mode;
    public final String label;
    public final int count;

    public RetryLambda(t1.f_2 session, String token, q5.a_2 onDone, f1.r_2 repository, CornerStyle source, boolean enabled, long timeout, String label, long offset, int mode, int count) {
        this.session = session;
        this.token = token;
        this.onDone = onDone;
        this.repository = repository;
        this.source = source;
        this.enabled = enabled;
        this.timeout = timeout;
        this.label = label;
        this.offset = offset;
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        int changed = t0.b_2.E(this.mode | 1);
        boolean enabled = this.enabled;
        long timeout = this.timeout;
        // The constructor takes label before offset, and the call passes them in that same order
        // after timeout. Count comes last, after the composer and the changed value.
        UiComponentsKt.IconActionButton(this.session, this.token, this.onDone, this.repository, this.source, enabled, timeout, this.label, this.offset, composer, changed, this.count);
        return c5.o_2.a;
    }
}
