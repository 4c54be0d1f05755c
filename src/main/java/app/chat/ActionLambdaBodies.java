/*
 * Argument-free callbacks that capture nothing, chosen by kind. Kind 18 is the tap on the
 * hand-off notice row (LambdaBodies kind 2): the notice only informs, so a tap leaves everything
 * as it is. LambdaBodies keeps one instance in the composition, so the row gets the same callback
 * on every recomposition. Kind 6 is the demo sign-in's onConnect (ActionRunner case 13): the demo
 * account is not remembered, so a connect there has nothing to record.
 */
package app.chat;

public final class ActionLambdaBodies implements q5.a_2 {
    public final int kind;

    public ActionLambdaBodies(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 6:
            case 18:
            default:
                // The notice stays as shown; dismissing it is left to the hand-off that shows it.
                return c5.o_2.a;
        }
    }
}
