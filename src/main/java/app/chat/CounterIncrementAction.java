/*
 * Adds one to the counter each time a is called, reading it with g and writing it with h; kind 0
 * and any other kind take the same path, and the result is always c5.o_2.a.
 */
package app.chat;

/**
 * Incrementa um contador mutável quando um callback é acionado.
 */
public final class CounterIncrementAction implements q5.a_2 {
    public final int kind;
    public final t0.b1_2 counter;

    public CounterIncrementAction(t0.b1_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                this.counter.h(counter.g() + 1);
                break;
            }
            default: {
                this.counter.h(counter.g() + 1);
                break;
            }
        }

        return c5.o_2.a;
    }
}
