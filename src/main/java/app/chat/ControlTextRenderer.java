/*
 * Draw callback that forwards its text and color to ControlParser.render. It passes flags with bit
 * 0 forced on through t0.b_2.E, so flags 4 becomes 5. The Integer argument's value is ignored.
 */
package app.chat;

import c5.Unit;
import q5.Function2;

public final class ControlTextRenderer implements Function2 {
    public final String text;
    public final long color;
    public final int flags;

    public ControlTextRenderer(String str, long j, int i) {
        this.text = str;
        this.color = j;
        this.flags = i;
    }

    @Override // q5.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).getClass();
        ControlParser.NoteLine(this.text, this.color, composer, t0.b_2.E(this.flags | 1));
        return Unit.a;
    }
}
