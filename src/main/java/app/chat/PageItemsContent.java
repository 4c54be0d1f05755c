/*
 * The content of a PDF preview's page list (ContentLambda8, kind 1): one item per page of the
 * document, each drawn by ListItemRenderer at pageWidth times the current zoom.
 */
package app.chat;

public final class PageItemsContent implements q5.c_2 {
    public final int pageWidth;
    public final int kind;
    public final PdfPageRenderer pageRenderer;
    public final t0.a1_2 zoom;

    public PageItemsContent(int pageWidth, int kind, PdfPageRenderer pageRenderer, t0.a1_2 zoom) {
        this.pageWidth = pageWidth;
        this.kind = kind;
        this.pageRenderer = pageRenderer;
        this.zoom = zoom;
    }

    @Override
    public final Object j(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        r5.k_2.f(scope, "$this$LazyColumn");
        scope.items(this.pageRenderer.pageCount, null, x.o_2.d, new ListItemRenderer(this.pageRenderer, this.pageWidth, this.zoom));
        return c5.o_2.a;
    }
}
