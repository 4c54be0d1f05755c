/*
 * Renders one content block by calling ControlParser.ContentBlock with the captured text, json,
 * flag and modifier, plus the composer passed as the first argument. Every mode value takes this
 * same path.
 */
package app.chat;

import org.json.JSONObject;

public final class ContentBlockRenderer implements q5.Function2 {
    public final int mode;
    public final String text;
    public final JSONObject json;
    public final boolean flag;
    public final f1.r_2 modifier;

    public ContentBlockRenderer(String text, JSONObject json, boolean flag, f1.r_2 modifier, int
            changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.json = json;
        this.flag = flag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
            default:
                t0.r_2 $composer = (t0.r_2) p1;
                ((Integer) p2).getClass();
                ControlParser.ContentBlock(this.text, this.json, this.flag, this.modifier, $composer, t0.b_2.E(0xC01));
                break;
        }
        return c5.Unit.a;
    }
}
