/*
 * Reads one animated value of the floating menu's enter and exit transition each time it is
 * called (kind 0 the scale, 1 the alpha, 2 the elevation), so the menu's graphics layer sees the
 * value of the current frame.
 */
package app.chat;

import kotlin.jvm.functions.Function0;

public final class TransitionValueReader implements Function0 {
    public final n.f1_2 animation;
    public final int kind;

    public TransitionValueReader(n.f1_2 animation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.animation.getValue();
    }
}
