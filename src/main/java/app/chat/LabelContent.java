/*
 * Stores a size, modifier and text, and when f runs with a composer passes them to
 * FileTypes.FileTypeBadge together with change bits from t0.b_2.E(1).
 */
package app.chat;

public final class LabelContent implements q5.e_2 {
    public final String text;
    public final f1.r_2 modifier;
    public final float size;

    public LabelContent(float size, int i, f1.r_2 modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.size = size;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = t0.b_2.E(1);
        FileTypes.FileTypeBadge(this.size, changed, this.modifier, this.text, composer);
        return c5.o_2.a;
    }
}
