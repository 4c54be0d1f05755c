/*
 * The app's motion curve: the easing the auth, sign-in and pairing screens animate their entrance
 * and state changes with (a decelerating cubic, quick start and long settle).
 */
package app.chat;

public final class Motion {
    public static final n.r_2 spec = new n.r_2(0.2F, 0.0F, 0.0F, 1.0F);

    private Motion() {
    }
}
