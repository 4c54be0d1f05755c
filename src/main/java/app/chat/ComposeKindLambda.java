/*
 * A two-argument function object that renders one FileRef2 by kind: 0 draws a file row, 1 a
 * thumbnail, and any other kind a file card. Both arguments are cast before the switch, so a wrong
 * argument type fails before anything is drawn.
 */
package app.chat;

public final class ComposeKindLambda implements q5.e_2 {
    public final int kind;
    public final FileRef2 owner;

    public ComposeKindLambda(FileRef2 fileRef2, int defaults, int kind) {
        this.kind = kind;
        this.owner = fileRef2;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        int kind = this.kind;
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass E(9), while the default passes E(1).
                ApprovalContent.renderFileRow(this.owner, composer, t0.b_2.E(9));
                break;
            case 1:
                ApprovalContent.renderThumbnail(this.owner, composer, t0.b_2.E(9));
                break;
            default:
                MessageRenderer.renderFileCard(this.owner, composer, t0.b_2.E(1));
                break;
        }
        return c5.o_2.a;
    }
}
