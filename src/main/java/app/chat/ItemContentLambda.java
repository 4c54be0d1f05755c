/*
 * The content of a chat-list card over one ListEntry (kind 2, the new chat's hand-off card that
 * ComposeLambda2 mode 2 puts in a SectionCard): the entry's key as the card's line and, when its
 * content type is a text, that text as a caption under it.
 */
package app.chat;

public final class ItemContentLambda implements q5.f_2 {
    public final int kind;
    public final ListEntry entry;

    public ItemContentLambda(int kind, ListEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        t0.r_2 composer = (t0.r_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            q0.l3_2.b(String.valueOf(this.entry.key), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            Object type = this.entry.contentType;
            if (type instanceof String && !((String) type).trim().isEmpty()) {
                q0.l3_2.b((String) type, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((q0.o3_2) composer.j(q0.p3_2.a)).f, composer, 0, 0, 131070);
            }
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
