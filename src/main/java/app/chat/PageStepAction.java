/*
 * The onboarding flow's next button (PairingScreensKt.showOnboardingSteps, kind 0): moves the page
 * holder on to the next page.
 */
package app.chat;

public final class PageStepAction implements q5.a_2 {
    public final t0.b1_2 page;
    public final int kind;

    public PageStepAction(t0.b1_2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.page.h(this.page.g() + 1);
        return c5.o_2.a;
    }
}
