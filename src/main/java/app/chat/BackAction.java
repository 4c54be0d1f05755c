/*
 * The back handler of the onboarding flow (PairingScreensKt.showOnboardingSteps, kind 10): back on
 * a later page goes to the page before; back on the first page closes the flow.
 */
package app.chat;

public final class BackAction implements q5.a_2 {
    public final int kind;
    public final q5.a_2 close;
    public final t0.b1_2 page;

    public BackAction(int kind, q5.a_2 close, t0.b1_2 page) {
        this.kind = kind;
        this.close = close;
        this.page = page;
    }

    @Override
    public final Object a() {
        int current = this.page.g();
        if (current > 0) {
            this.page.h(current - 1);
        } else {
            this.close.a();
        }
        return c5.o_2.a;
    }
}
