/*
 * Replays one LabelButton call with the ten captured values. changed is passed as E(changed | 1),
 * so its low bit is always set, and defaults is passed unchanged as the last argument. The
 * composer comes from obj, and obj2 is read but not used.
 */
package app.chat;

public final class StyledTextContent implements q5.e_2 {
    public final String text;
    public final q5.a_2 onClick;
    public final f1.r_2 modifier;
    public final ButtonStyle style;
    public final boolean enabled;
    public final t1.f_2 shape;
    public final float size;
    public final String description;
    /**
     * Flag bits captured from the outer call. They are combined with 1 before E each time f runs.
     */
    public final int changed;
    public final int defaults;

    public StyledTextContent(String str, q5.a_2 function0, f1.r_2 modifier, ButtonStyle buttonStyle, boolean z, t1.f_2 shape, float f2, String str2, int i, int i7) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.style = buttonStyle;
        this.enabled = z;
        this.shape = shape;
        this.size = f2;
        this.description = str2;
        this.changed = i;
        this.defaults = i7;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        UiComponentsKt.LabelButton(this.text, this.onClick, this.modifier, this.style, this.enabled, this.shape, this.size, this.description, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
