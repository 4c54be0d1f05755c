/*
 * Captures every argument of TextFormat.render and passes the same values on each call with a
 * composer. The caller's int is only checked for non-null. minLines with bit 0 set, run through
 * t0.b_2.E, becomes the changed argument, and maxLines is passed last.
 */
package app.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldRender implements Function2 {
    public final String label;
    public final f1.r_2 textStyle;
    public final boolean enabled;
    public final f1.r_2 placeholderStyle;
    public final List leadingItems;
    public final List trailingItems;
    public final long startTime;
    public final long endTime;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;

    public TextFieldRender(String label, f1.r_2 textStyle, boolean enabled, f1.r_2 placeholderStyle, long startTime, long endTime, boolean singleLine, List leadingItems, List trailingItems, int minLines, int maxLines) {
        this.label = label;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.placeholderStyle = placeholderStyle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.singleLine = singleLine;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        t0.r_2 composer = (t0.r_2) o1;
        ((Integer) o2).getClass();
        // For example, minLines 2 reaches t0.b_2.E as 3, and minLines itself is not passed to
        // render separately.
        int changed = t0.b_2.E(minLines | 1);
        MessageRenderer.renderMarkdown(label, textStyle, enabled, placeholderStyle, startTime, this.endTime, singleLine, leadingItems, trailingItems, composer, changed, maxLines);
        return Unit.INSTANCE;
    }
}
