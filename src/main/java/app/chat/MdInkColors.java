/*
 * Holds three packed color values with value equality: equals compares each pair through m1.u_2.c,
 * hashCode folds the three longs with factor 31, and toString formats each one through m1.u_2.i.
 */
package app.chat;

public final class MdInkColors {
    public final long link;
    public final long code;
    public final long muted;

    public MdInkColors(long link, long code, long muted) {
        this.link = link;
        this.code = code;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MdInkColors)) {
            return false;
        }
        MdInkColors other = (MdInkColors) obj;
        return m1.u_2.c(this.link, other.link) && m1.u_2.c(this.code, other.code)
                && m1.u_2.c(this.muted, other.muted);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.muted) + a1.c_2.c(Long.hashCode(this.link) * 31, 31, this.code);
    }

    @Override
    public final String toString() {
        String link = m1.u_2.i(this.link);
        String code = m1.u_2.i(this.code);
        String muted = m1.u_2.i(this.muted);
        return a1.c_2.n(a1.c_2.p("MdInk(link=", link, ", code=", code, ", muted="), muted, ")");
    }
}
