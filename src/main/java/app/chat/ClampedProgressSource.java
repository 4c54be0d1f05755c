/*
 * A zero-argument action chosen by kind; kind 0 (the generic question card's 提交,
 * QuestionCardContent3) runs the captured action.
 */
package app.chat;

public final class ClampedProgressSource implements q5.a_2 {
    public final int kind;
    public final q5.a_2 action;

    public ClampedProgressSource(int kind, q5.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object a() {
        this.action.a();
        return c5.o_2.a;
    }
}
