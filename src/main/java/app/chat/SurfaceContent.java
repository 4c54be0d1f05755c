/*
 * Delays a call to ChatScreens.RenderSurface with the captured content, fontSize and maxLines
 * until a composer is supplied. The Integer argument is only unboxed, and its value is ignored.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public final AgentContent content;
    public final int fontSize;
    public final int maxLines;
    public final int changed;

    public SurfaceContent(AgentContent content, int fontSize, int maxLines, int changed) {
        this.content = content;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit before the value goes through t0.b_2.E, and the result
        // becomes RenderSurface's flags argument.
        int flags = t0.b_2.E(changed | 1);
        ChatScreens.RenderSurface(content, fontSize, maxLines, composer, flags);
        return Unit.INSTANCE;
    }
}
