/*
 * The tap on an attachment's preview image: hands the preview's key (its local image file) to the
 * row's callback, which opens the enlarged view. The kind the labeled item passes is 0.
 */
package app.chat;

public final class PreviewClickLambda implements q5.a_2 {
    public final q5.c_2 onValueChange;
    public final String valueKey;
    public final int kind;

    public PreviewClickLambda(q5.c_2 onValueChange, String valueKey, int kind) {
        this.onValueChange = onValueChange;
        this.valueKey = valueKey;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.onValueChange.j(this.valueKey);
        return c5.o_2.a;
    }
}
