/*
 * Replays one FileTypes.FileTypeBadge call with the captured size, modifier and file name when the
 * composition restarts it: changed is passed as E(changed | 1).
 */
package app.chat;

public final class FileTypeBadgeRestart implements q5.e_2 {
    public final float size;
    public final int changed;
    public final f1.r_2 modifier;
    public final String name;

    public FileTypeBadgeRestart(float size, int changed, f1.r_2 modifier, String name) {
        this.size = size;
        this.changed = changed;
        this.modifier = modifier;
        this.name = name;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        FileTypes.FileTypeBadge(this.size, t0.b_2.E(this.changed | 1), this.modifier, this.name, composer);
        return c5.o_2.a;
    }
}
