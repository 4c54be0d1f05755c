/*
 * Re-invokes ChatScreenKt.ChatPanel with the stored owner, shape, elevation, color, enabled flag
 * and content whenever f is called with a composer. The incoming int is unboxed but ignored; the
 * flags passed on are always t0.b_2.E(196609), and the constructor's flags argument is never
 * stored.
 */
package app;

import app.chat.PanelStyle;

public final class ChatPanelRestart implements q5.e_2 {
    public final MenuEntry owner;
    public final PanelStyle shape;
    public final float elevation;
    public final long color;
    public final boolean enabled;
    public final q5.e_2 content;

    public ChatPanelRestart(MenuEntry owner, PanelStyle shape, float elevation, long color, boolean enabled, q5.e_2 content, int flags) {
        this.owner = owner;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = t0.b_2.E(196609);
        ChatScreenKt.ChatPanel(this.owner, this.shape, this.elevation, this.color, this.enabled, this.content, composer, updatedFlags);
        return c5.o_2.a;
    }
}
