/*
 * Fills a semantics node from text and selected, with kind choosing which properties are set;
 * every branch returns c5.o_2.a.
 */
package app.chat;

/**
 * Ações usadas por nós semânticos ao configurar descrições de acessibilidade.
 */
public final class SemanticsAction implements q5.c_2 {
    public final int kind;
    public final String text;
    public final boolean selected;

    public SemanticsAction(final String text, boolean selected, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
    }

    @Override
    public final Object j(Object value) {
        n2.l_2 $this$semantics = (n2.l_2) value;
        switch (kind) {
            // This branch always sets both values: a prefixed text through c and one of two state
            // labels through g, each chosen by selected.
            case 0: {
                r5.k_2.f($this$semantics, "$this$semantics");
                boolean selected = this.selected;
                n2.w_2.c($this$semantics, (selected ? "不删除 " : "选中删除 ") + this.text);
                n2.w_2.g($this$semantics, selected ? "已选中" : "未选中");
                return c5.o_2.a;
            }
            // Kinds 1 and 2 always set the text through c and add their own label through g only
            // when selected.
            case 1: {
                r5.k_2.f($this$semantics, "$this$semantics");
                n2.w_2.c($this$semantics, this.text);
                if (this.selected) {
                    n2.w_2.g($this$semantics, "计划模式");
                }

                return c5.o_2.a;
            }
            case 2: {
                r5.k_2.f($this$semantics, "$this$semantics");
                n2.w_2.c($this$semantics, this.text);
                if (this.selected) {
                    n2.w_2.g($this$semantics, "提交中");
                }

                return c5.o_2.a;
            }
            // Calls d first; the text, with a fixed suffix, reaches c only when selected, so an
            // unselected node gets no text from this branch.
            default: {
                r5.k_2.f($this$semantics, "$this$semantics");
                n2.w_2.d($this$semantics);
                if (this.selected) {
                    n2.w_2.c($this$semantics, this.text.concat("，打开处理"));
                }

                return c5.o_2.a;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor, with selected and text taken in swapped
     * order.
     */
    public SemanticsAction(boolean selected, String text, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.text = text;
    }
}
