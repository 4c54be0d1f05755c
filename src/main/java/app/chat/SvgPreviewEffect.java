/*
 * Suspend lambda that may switch a visibility state on. When enabled is true and the format's view
 * is "svg", it sets visible to true if the state is currently false and threshold is above 2.0. It
 * never sets the state back to false, and it finishes without suspending.
 */
package app.chat;

public final class SvgPreviewEffect extends i5.SuspendLambda implements q5.Function2 {
    public final boolean enabled;
    public final FileRef2 format;
    public final float threshold;
    public final t0.w0_2 visible;

    public SvgPreviewEffect(boolean enabled, FileRef2 format, float threshold, t0.w0_2 visible, g5.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.format = format;
        this.threshold = threshold;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        b6.CoroutineScope coroutineScope = (b6.CoroutineScope) scope;
        // invoke builds a fresh copy through p that carries the same four fields. It runs that
        // copy's body once with c5.Unit.a and returns c5.Unit.a whatever the body does.
        SvgPreviewEffect effect = (SvgPreviewEffect) p((g5.Continuation) completion, coroutineScope);
        c5.Unit unit = c5.Unit.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final g5.Continuation p(g5.Continuation continuation, Object scope) {
        float threshold = this.threshold;
        t0.w0_2 visible = this.visible;
        return new SvgPreviewEffect(this.enabled, this.format, threshold, visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t6.d_2.O(result);
        if (this.enabled && r5.Intrinsics.b(this.format.view, "svg")) {
            t0.w0_2 mutableState = this.visible;
            // The threshold test is strict, so exactly 2.0 leaves the state unchanged while 2.5
            // sets it. The state's value must be a Boolean, or the cast fails.
            if (!((Boolean) mutableState.getValue()).booleanValue() && this.threshold > 2.0f) {
                mutableState.setValue(Boolean.TRUE);
            }
        }
        return c5.Unit.a;
    }
}
