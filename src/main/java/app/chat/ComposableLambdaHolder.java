/*
 * A composable body over one content lambda, chosen by kind. Kinds 1 and 2 are the overlay of a
 * glass layer (GlassKt): they draw the content unless the composer lets the group be skipped.
 * Kind 4 replays SheetComponents.glassSheetHost with the same content and flags when the composer
 * restarts that group.
 */
package app.chat;

public final class ComposableLambdaHolder implements q5.e_2 {
    public final int kind;
    public final b1.d_2 content;
    public final int changed;

    /** The restart of glassSheetHost: content and the call's flags, kind 4. */
    public ComposableLambdaHolder(b1.d_2 content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    /** An overlay body: the content drawn under the local its caller provides; the byte is unused. */
    public ComposableLambdaHolder(b1.d_2 content, int kind, byte unused) {
        this.kind = kind;
        this.content = content;
        this.changed = 0;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int flags = (Integer) obj2;
        switch (this.kind) {
            case 1:
            case 2:
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    this.content.f(composer, 0);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            default:
                SheetComponents.glassSheetHost(this.content, composer, t0.b_2.E(this.changed | 1));
                return c5.o_2.a;
        }
    }
}
