/*
 * Captures the arguments of a showPageSheet call so the same sheet can be drawn again when the
 * composer restarts this group; phase only selects one of two identical branches.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function2;
import t0.Composer;

// 重组时以相同参数再次调用 SheetComponents.showPageSheet。
public final class ContentInvoker implements Function2 {

    public ContentInvoker(String title, Function0 onClick, String detail, PanelStyle model, b1.d_2 content, int modifierFlags, int layoutFlags, int phase) {
        this.phase = phase;
        this.title = title;
        this.onClick = onClick;
        this.detail = detail;
        this.model = model;
        this.content = content;
        this.modifierFlags = modifierFlags;
        // layoutFlags is forwarded unchanged as the last showPageSheet argument, unlike
        // modifierFlags.
        this.layoutFlags = layoutFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.phase) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is OR-ed into the saved modifier flags before updateChangedFlags, so the
                // repeated call always carries that bit on top of the original flags; the
                // composer's own int argument is unused.
                int composerFlags = t0.b_2.updateChangedFlags(this.modifierFlags | 1);
                SheetComponents.showPageSheet(this.title, this.onClick, this.detail, this.model, this.content, composer, composerFlags, this.layoutFlags);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int composerFlags2 = t0.b_2.updateChangedFlags(this.modifierFlags | 1);
                SheetComponents.showPageSheet(this.title, this.onClick, this.detail, this.model, this.content, composer2, composerFlags2, this.layoutFlags);
                return Unit.INSTANCE;
        }
    }

    public final int phase;

    public final String title;

    public final Function0 onClick;

    public final String detail;

    public final PanelStyle model;

    public final b1.d_2 content;

    public final int modifierFlags;

    public final int layoutFlags;
}
