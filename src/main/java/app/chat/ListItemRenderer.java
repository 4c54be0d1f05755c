/*
 * Item callback for a list of PDF pages. Each call draws the page at the given index with
 * AppUtils.PdfPageItem, sized from the sizeProvider value times scale.
 */
package app.chat;

public final class ListItemRenderer implements q5.g_2 {
    public final PdfPageRenderer state;
    public final int scale;
    public final t0.a1_2 sizeProvider;

    public ListItemRenderer(PdfPageRenderer pdfPageRenderer, int scale, t0.a1_2 sizeProvider) {
        this.state = pdfPageRenderer;
        this.scale = scale;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        x.c_2 itemScope = (x.c_2) obj;
        int intValue = (Integer) obj2;
        t0.r_2 composer = (t0.r_2) obj3;
        int intValue2 = (Integer) obj4;
        r5.k_2.f(itemScope, "$this$items");
        if ((intValue2 & 48) == 0) {
            // If bits 16 and 32 are both clear, 32 is added when composer.d(index) is true and 16
            // otherwise.
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        if (composer.R(intValue2 & 1, (intValue2 & 145) != 144)) {
            float g = this.sizeProvider.g();
            float f = this.scale;
            // The size is truncated to int before a.a_2.o with 1 and 4096. For example, 300.6
            // times 2 is 601.2, which is passed as 601.
            AppUtils.PdfPageItem(this.state, intValue, a.a_2.o((int) (g * f), 1, 4096), composer, intValue2 & 112);
            return c5.o_2.a;
        }
        composer.U();
        return c5.o_2.a;
    }
}
