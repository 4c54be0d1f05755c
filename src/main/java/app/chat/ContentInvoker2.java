/*
 * When invoked with a composer and a second argument, draws either an agent avatar (kind 0) or a
 * file badge (kind 1) from the stored target, modifier, radius and flags.
 */
package app.chat;

public final class ContentInvoker2 implements q5.e_2 {
    public final int kind;
    public final Object target;
    public final float radius;
    public final f1.r_2 modifier;
    public final int flags;

    /**
     * Builds kind 1, where target holds the string passed as str.
     */
    public ContentInvoker2(float f, int i, f1.r_2 modifier, String str) {
        this.kind = 1;
        this.target = str;
        this.radius = f;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                obj2.getClass();
                // The flags go through t0.b_2.E with bit 0 set, and the second argument is only
                // null-checked.
                // AgentViews.agentAvatar (the agent's avatar) is in neither the first commit nor the build: kind 0 draws nothing.
                // AgentViews.agentAvatar((AgentInfo) this.target, this.modifier, this.radius, (t0.r_2) obj, t0.b_2.E(this.flags | 1));
                break;
            default:
                obj2.getClass();
                FileTypes.FileTypeBadge(this.radius, t0.b_2.E(this.flags | 1), this.modifier, (String) this.target, (t0.r_2) obj);
                break;
        }
        return c5.o_2.a;
    }

    public ContentInvoker2(AgentInfo agent, f1.r_2 modifier, float f, int i) {
        this.kind = 0;
        this.target = agent;
        this.modifier = modifier;
        this.radius = f;
        this.flags = i;
    }
}
