/*
 * The back action of the app root while the soft keyboard is up (AppRootLambda): the first back
 * press only hides the keyboard.
 */
package app.chat;

public final class KeyboardHideAction implements q5.a_2 {
    public final g2.n2_2 keyboard;

    public KeyboardHideAction(g2.n2_2 keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final Object a() {
        // The root may run before a keyboard controller exists; then there is nothing to hide.
        if (this.keyboard != null) {
            this.keyboard.b();
        }
        return c5.o_2.a;
    }
}
