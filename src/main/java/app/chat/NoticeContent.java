/*
 * The content of the onboarding's sliding notice card (PairingScreensKt.showSlideInNotice, kind 0):
 * PairingNoticeKt.NoticeCard over the phase holder that PulseAnimation advances.
 */
package app.chat;

public final class NoticeContent implements q5.e_2 {
    public final t0.b1_2 phase;
    public final int kind;

    public NoticeContent(t0.b1_2 phase, int kind) {
        this.phase = phase;
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            PairingNoticeKt.NoticeCard(this.phase, composer, 0);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
