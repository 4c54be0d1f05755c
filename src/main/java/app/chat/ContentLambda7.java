/*
 * Replays a UiComponentsKt.CodeCopyPanel call with the captured title, subtitle, hint, icon
 * modifier, flags and enabled state whenever it is invoked with a composer.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final String title;

    public final String subtitle;

    public final String hint;

    public final f1.r_2 icon;

    public final int flags;

    public final boolean enabled;

    /**
     * Although a field is named flags, it is extra, with bit 0 forced on, that goes through
     * t0.b_2.E; flags reaches the panel as an ordinary argument.
     */
    public final int extra;

    public ContentLambda7(String title, String subtitle, String hint, f1.r_2 icon, int flags, boolean enabled, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.icon = icon;
        this.flags = flags;
        this.enabled = enabled;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).intValue();
        int i = t0.b_2.E(extra | 1);
        UiComponentsKt.CodeCopyPanel(title, subtitle, hint, icon, flags, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
