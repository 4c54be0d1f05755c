/*
 * Draws an optional message and a retry button. The message appears only when it is non-empty. The
 * button appears only when canRetry is true and either loading is true or there is no ErrorInfo
 * and the pending holder is not busy; it is enabled only while the pending holder is not busy.
 * Pressing it runs a remembered RetryAction built from the stored callback and holders.
 */
package app;

public final class RetryContent implements q5.e_2 {
    public final String message;
    public final boolean canRetry;
    public final b6.w_2 retryOwner;
    public final q5.f_2 onRetry;
    public final t0.w0_2 loading;
    public final t0.w0_2 error;
    public final t0.w0_2 pending;
    public final t0.w0_2 visible;

    public RetryContent(String message, boolean canRetry, b6.w_2 retryOwner, q5.f_2 onRetry, t0.w0_2 loading, t0.w0_2 error, t0.w0_2 pending, t0.w0_2 visible) {
        this.message = message;
        this.canRetry = canRetry;
        this.retryOwner = retryOwner;
        this.onRetry = onRetry;
        this.loading = loading;
        this.error = error;
        this.pending = pending;
        this.visible = visible;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        t0.r_2 composer = (t0.r_2) obj;
        // When composer.R declines, composer.U skips everything. The second argument is false only
        // when the low two flag bits equal 2.
        if (!composer.R(intValue & 1, (intValue & 3) != 2)) {
            composer.U();
            return c5.o_2.a;
        }
        if (this.message.length() > 0) {
            composer.a0(886797946);
            UiComponentsKt.SectionText(this.message, null, 0L, composer, 0, 6);
        } else {
            composer.a0(1718583992);
        }
        composer.p(false);
        if (!this.canRetry) {
            composer.a0(1718583992);
            composer.p(false);
            return c5.o_2.a;
        }
        boolean isLoading = ((Boolean) this.loading.getValue()).booleanValue();
        t0.w0_2 errorMsg = this.error;
        t0.w0_2 pendingOp = this.pending;
        // Loading alone is enough to show the button, even while an ErrorInfo is held.
        if (isLoading || (((ErrorInfo) errorMsg.getValue()) == null && !ChatScreenKt.isBusy(pendingOp))) {
            composer.a0(1721017957);
            // The RetryAction is rebuilt only when canRetry, retryOwner or onRetry change, or on
            // first use while the slot holds t0.n_2.a.
            boolean withAlpha = composer.g(this.canRetry) | composer.h(this.retryOwner) | composer.h(this.onRetry);
            Object callback = composer.O();
            if (withAlpha || callback == t0.n_2.a) {
                callback = new RetryAction(this.onRetry, errorMsg, this.canRetry, this.retryOwner, pendingOp, this.visible, this.loading);
                composer.k0(callback);
            }
            UiComponentsKt.LabelButton("重新读取", (q5.a_2) callback, null, null, !ChatScreenKt.isBusy(pendingOp), null, 0.0f, null, composer, 6, 236);
        } else {
            composer.a0(1718583992);
        }
        composer.p(false);
        return c5.o_2.a;
    }
}
