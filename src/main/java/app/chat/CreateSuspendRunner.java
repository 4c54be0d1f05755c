/*
 * j builds a new instance on the given continuation and runs its s with c5.o_2.a at once. s passes
 * its input to t6.d_2.O and returns c5.o_2.a.
 */
package app.chat;

public final class CreateSuspendRunner extends i5.j_2 implements q5.c_2 {

    public CreateSuspendRunner(int i, g5.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object j(Object obj) {
        g5.c_2 continuation = (g5.c_2) obj;
        CreateSuspendRunner createSuspendRunner = new CreateSuspendRunner(1, continuation);
        c5.o_2 unit = c5.o_2.a;
        createSuspendRunner.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        t6.d_2.O(obj);
        return c5.o_2.a;
    }
}
