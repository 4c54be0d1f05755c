/*
 * Each call to a returns t0.b_2.u applied to the boolean fixed at construction.
 */
package app.chat;

public final class BooleanProvider implements q5.a_2 {
    public final boolean value;

    public BooleanProvider(boolean value) {
        this.value = value;
    }

    @Override
    public final Object a() {
        return t0.b_2.u(this.value);
    }
}
