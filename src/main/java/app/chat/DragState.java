/*
 * Holds drag state: the scope, whether drag is enabled, the threshold, an offset starting at 0
 * with 0.001 precision, a position starting from l1.b_2(0L), and a progress value starting at 0.
 */
package app.chat;

public final class DragState {
    public static final n.s0_2 springSpec;
    public final b6.w_2 scope;
    public final boolean enabled;
    public final float threshold;
    public final n.b_2 offset;
    public final t0.e1_2 position;
    public final t0.a1_2 progress;

    static {
        Float visibilityThreshold = 0.001F;
        // springSpec is built once from 0.5, 300 and 0.001 and shared by every instance.
        springSpec = new n.s0_2(0.5F, 300.0F, visibilityThreshold);
    }

    public DragState(b6.w_2 coroutineScope, boolean enabled, float threshold) {
        r5.k_2.f(coroutineScope, "scope");
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.threshold = threshold;
        this.offset = new n.b_2(Float.valueOf(0.0F), n.c_2.j, Float.valueOf(0.001F), 8);
        this.position = t0.b_2.u(new l1.b_2(0L));
        this.progress = new t0.a1_2(0.0F);
    }
}
