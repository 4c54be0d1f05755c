/*
 * Restarts PairingScreensKt.showOnboardingSteps (selector 8) with its four callbacks and changed
 * value.
 */
package app.chat;

/**
 * Each call of f re-runs showOnboardingSteps with the four callbacks fixed at construction, passed
 * in the order first, second, third, fourth.
 */
public final class FourCallbackRestarter implements q5.e_2 {
    public final q5.a_2 first;
    public final q5.a_2 second;
    public final q5.a_2 third;
    public final q5.a_2 fourth;
    public final int changed;
    public final int selector;

    public FourCallbackRestarter(q5.a_2 first, q5.a_2 second, q5.a_2 third, q5.a_2 fourth, int changed, int selector) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.selector = selector;
    }

    /**
     * The composer comes in as the first argument; the second must be an Integer, since it is
     * unboxed, though its value is never read.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit, so 0 goes in as 1 and 4 as 5.
        PairingScreensKt.showOnboardingSteps(this.first, this.second, this.third, this.fourth, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
