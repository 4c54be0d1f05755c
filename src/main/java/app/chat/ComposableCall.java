/*
 * Defers a call to one of three composables until it is invoked with a composer and flags. Kind 0
 * forwards to AppUtils.destinationAction, kind 1 to q0.b2_2.b and any other kind to q0.w2_2.c. The
 * constructors pack each target's arguments into shared untyped fields, and invoke casts them back
 * per kind. Every call passes the flags with their low bit set through t0.b_2.E.
 */
package app.chat;

public final class ComposableCall implements q5.Function2 {
    public final int kind;
    public final Object owner;
    public final Object ownerState;
    public final boolean enabled;
    public final Object label;
    public final Object icon;
    public final Object action;
    public final q5.Function3 onClick;
    public final int flags;

    /**
     * Takes kind explicitly. Kind 1 expects label to hold a Function0 and owner a Modifier, the
     * layout the last constructor sets up.
     */
    public ComposableCall(Object obj, Object obj2, boolean enabled, Object obj3, Object obj4, b1.d_2 action, b1.d_2 onClick, int i, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.ownerState = obj2;
        this.enabled = enabled;
        this.label = obj3;
        this.icon = obj4;
        this.action = action;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // AppUtils.destinationAction (the voice destination's action) is in neither the first commit nor the build: kind 0 draws nothing.
                // AppUtils.destinationAction((ChatViewModel) this.owner, (VoiceDestination) this.ownerState, this.enabled, (q5.Function0) this.label, (q5.Function1) this.icon, (b1.d_2) this.action, (b1.d_2) this.onClick, (t0.r_2) obj, t0.b_2.E(this.flags | 1));
                break;
            case 1:
                ((Integer) obj2).getClass();
                q0.b2_2.b((q5.Function0) this.label, (f1.Modifier) this.owner, this.enabled, (m1.q0_2) this.ownerState, (q0.m_2) this.icon, null, (v.x0_2) this.action, this.onClick, (t0.r_2) obj, t0.b_2.E(this.flags | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                q0.w2_2.c((q0.y2_2) this.owner, (f1.Modifier) this.ownerState, this.enabled, (q0.h2) this.label, (t.k_2) this.icon, (b1.d_2) this.action, (b1.d_2) this.onClick, (t0.r_2) obj, t0.b_2.E(this.flags | 1));
                break;
        }
        return c5.Unit.a;
    }

    /**
     * The q0.b2_2 argument is not stored, and invoke passes null in its place.
     */
    public ComposableCall(q5.Function0 function0, f1.Modifier modifier, boolean enabled, m1.q0_2 shape, q0.m_2 colors, q0.b2_2 unused, v.x0_2 padding, q5.Function3 callback, int i) {
        this.kind = 1;
        this.label = function0;
        this.owner = modifier;
        this.enabled = enabled;
        this.ownerState = shape;
        this.icon = colors;
        this.action = padding;
        this.onClick = callback;
        this.flags = i;
    }
}
