/*
 * The fixed button contents of the pairing and onboarding screens (PairingScreensKt): the text
 * labels of the close, download, login and demo buttons, each one line in the button's colour,
 * and the logo mark drawn on the onboarding's last page.
 */
package app.chat;

public final class ComposeSingletons {
    private ComposeSingletons() {
    }

    private static b1.d_2 label(int key, final String text) {
        // RowScope bodies (scope, composer, changed): the text buttons they go to (q0.b2_2.d)
        // call their content so, as the dialogs' labels are.
        return new b1.d_2(key, new q5.f_2() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                t0.r_2 c = (t0.r_2) composer;
                int flags = (Integer) changed;
                if (c.R(flags & 1, (flags & 0x11) != 16)) {
                    q0.l3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            }
        }, false);
    }

    public static final b1.d_2 closeLabel = label(-1590224466, "\u5173\u95ed");
    public static final b1.d_2 primaryDownloadLabel = label(1140386529, "\u4e0b\u8f7d macOS \u7248");
    public static final b1.d_2 secondaryDownloadLabel = label(-1471003902, "\u4e0b\u8f7d Windows \u7248");
    public static final b1.d_2 loginLabel = label(-655382197, "\u767b\u5f55");
    public static final b1.d_2 demoLabel = label(1862351980, "\u5148\u770b\u770b\u6f14\u793a");

    /** The logo mark at size (dp), as the onboarding's last page shows it. */
    public static final void logo(f1.r_2 modifier, float size, t0.r_2 composer, int changed) {
        CommonUi.LogoMark(modifier, size, composer, changed);
    }
}
