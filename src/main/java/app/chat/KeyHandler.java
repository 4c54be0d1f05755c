/*
 * One-argument handlers, chosen by branch, for key events, layout coordinates, matrices, a
 * finishing callback, and a boolean flag, each working on the single stored target. The key
 * branches return whether they consumed the event; the other branches return c5.o_2.a. target is
 * mutable and is cast to the type its branch expects.
 */
package app.chat;

import android.view.KeyEvent;

public final class KeyHandler implements q5.c_2 {
    public final int branch;
    public Object target;

    /**
     * The no-argument form selects the default branch with a null target, which that branch allows
     * for.
     */
    public KeyHandler() {
        this.branch = 5;
    }

    @Override
    public final Object j(Object arg) {
        switch (this.branch) {
            case 0:
                {
                    KeyEvent androidKeyEvent = ((x1.b_2) arg).a;
                    r5.k_2.f(androidKeyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                    boolean handled;
                    // The key counts only when x1.c_2.C reports type 2, the code matches x1.a_2.k,
                    // and Ctrl is held; only then is the target action run and the event consumed.
                    if (x1.c_2.C(androidKeyEvent) == 2 && x1.a_2.a(x1.c_2.a(androidKeyEvent.getKeyCode()), x1.a_2.k)
                            && androidKeyEvent.isCtrlPressed()) {
                        ((q5.a_2) this.target).a();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    d2.w_2 coordinates = (d2.w_2) arg;
                    d0.b2_2 layoutResult = ((d0.y0_2) this.target).d();
                    // When d() yields no layout result, the coordinates are dropped.
                    if (layoutResult != null) {
                        layoutResult.c = coordinates;
                    }
                    return c5.o_2.a;
                }
            case 2:
                {
                    float[] matrix = ((m1.g0_2) arg).a;
                    d2.w_2 node = (d2.w_2) this.target;
                    // The matrix is filled from the node only when node.L() holds; otherwise it is
                    // left unchanged.
                    if (node.L()) {
                        d2.n1_2.h(node).A(node, matrix);
                    }
                    return c5.o_2.a;
                }
            case 3:
                {
                    // The cause is ignored: the continuation is resumed with c5.o_2.a whether or
                    // not a throwable is passed.
                    Throwable cause = (Throwable) arg;
                    b6.h_2 continuation = (b6.h_2) this.target;
                    c5.o_2 unit = c5.o_2.a;
                    continuation.i(unit);
                    return unit;
                }
            case 4:
                {
                    KeyEvent androidKeyEvent = ((x1.b_2) arg).a;
                    boolean handled;
                    // Only an event that d0.u0_2.a_3 maps to COPY runs the target's c() and is
                    // reported as handled.
                    if (d0.u0_2.a_3.a(androidKeyEvent) == d0.q0_2.COPY) {
                        ((o0.w0_2) this.target).c();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    boolean booleanValue = (Boolean) arg;
                    z1.x_2 inputState = (z1.x_2) this.target;
                    // A null target is skipped, so the no-argument constructor's instance accepts
                    // values without failing.
                    if (inputState != null) {
                        inputState.c = booleanValue;
                    }
                    return c5.o_2.a;
                }
        }
    }

    public KeyHandler(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }
}
