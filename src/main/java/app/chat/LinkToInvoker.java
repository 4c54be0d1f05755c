/*
 * Adapts MessageRenderer.appendChildren to a one-argument callback: j casts its argument to q2.d_2
 * and hands it to appendChildren, together with the source, the colors and the three lists
 * captured at construction.
 */
package app.chat;

import java.util.List;

public final class LinkToInvoker implements q5.c_2 {
    public final i7.o_2 source;
    public final MdInkColors target;
    public final List first;
    public final List second;
    public final List third;
    public final int kind;

    /**
     * The lists are kept as references, so later changes made through those same objects show up
     * in each call of j.
     */
    public LinkToInvoker(i7.o_2 source, MdInkColors target, List first, List second, List third, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object j(Object value) {
        // Every kind, 0 to 3 and any other, runs the same steps, so kind does not change the
        // outcome.
        switch (kind) {
            case 0: {
                MdInkColors mdInkColors = this.target;
                List list1 = this.first;
                List list2 = this.second;
                List list3 = this.third;
                // A value that is not a q2.d_2 fails here with ClassCastException before anything
                // is appended.
                q2.d_2 $this$linkTo = (q2.d_2) value;
                r5.k_2.f($this$linkTo, "$this$linkTo");
                // The lists go in constructor order: first, second, third.
                MessageRenderer.appendChildren($this$linkTo, this.source, mdInkColors, list1, list2, list3);
                break;
            }
            case 1: {
                MdInkColors mdInkColors = this.target;
                List list1 = this.first;
                List list2 = this.second;
                List list3 = this.third;
                q2.d_2 $this$linkTo = (q2.d_2) value;
                r5.k_2.f($this$linkTo, "$this$linkTo");
                MessageRenderer.appendChildren($this$linkTo, this.source, mdInkColors, list1, list2, list3);
                break;
            }
            case 2: {
                MdInkColors mdInkColors = this.target;
                List list1 = this.first;
                List list2 = this.second;
                List list3 = this.third;
                q2.d_2 $this$linkTo = (q2.d_2) value;
                r5.k_2.f($this$linkTo, "$this$linkTo");
                MessageRenderer.appendChildren($this$linkTo, this.source, mdInkColors, list1, list2, list3);
                break;
            }
            case 3:
            default: {
                MdInkColors mdInkColors = this.target;
                List list1 = this.first;
                List list2 = this.second;
                List list3 = this.third;
                q2.d_2 $this$linkTo = (q2.d_2) value;
                r5.k_2.f($this$linkTo, "$this$linkTo");
                MessageRenderer.appendChildren($this$linkTo, this.source, mdInkColors, list1, list2, list3);
            }
        }

        // Returns c5.o_2.a whatever kind held.
        return c5.o_2.a;
    }
}
