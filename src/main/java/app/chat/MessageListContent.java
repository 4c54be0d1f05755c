/*
 * Draws a vertical group of up to three optional parts in a fixed order: the text as markdown, the
 * item list with an optional header toggle, and a toggle row for a truncated footer message. All
 * input comes from the nine fields captured at construction, and each call of f reads them again.
 * Each optional part opens with an a0 call and closes with a later p(false). Every skipped part
 * uses the same argument 1192667345, so the a0 and p calls stay paired whichever branch runs.
 */
package app.chat;

import java.util.List;

public final class MessageListContent implements q5.e_2 {
    public final String text;
    public final AppColors style;
    public final List items;
    public final q5.f_2 itemContent;
    /**
     * Only checked for null here. When it is non-null, headerContent is wrapped into the toggle
     * that goes to the item list.
     */
    public final LoadCallback header;
    public final q5.c_2 headerContent;
    public final Message footer;
    public final q5.a_2 footerContent;
    /**
     * Passed inverted as the last argument of showToggleRow, so animated true passes false.
     */
    public final boolean animated;

    public MessageListContent(String str, AppColors appColors, List list, q5.f_2 callback, LoadCallback loadCallback, q5.c_2 function1, Message chatMessage, q5.a_2 function0, boolean z) {
        this.text = str;
        this.style = appColors;
        this.items = list;
        this.itemContent = callback;
        this.header = loadCallback;
        this.headerContent = function1;
        this.footer = chatMessage;
        this.footerContent = function0;
        this.animated = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int intValue = ((Integer) obj2).intValue() & 1;
        // R gets the low bit of obj2 and the result of (obj2 & 3) != 2. For example, obj2 = 2
        // gives R(0, false) and obj2 = 3 gives R(1, true). When R returns false nothing below is
        // built and only U runs.
        if (composer.R(intValue, (((Integer) obj2).intValue() & 3) != 2)) {
            v.s_2 measurePolicy = v.r_2.a(v.h_2.g(8), f1.c_2.p, composer, 6);
            // The hash, local map and modifier are read before the node is set up. The node is
            // then made with k when S is true; otherwise n0 is called.
            int hash = Long.hashCode(composer.T);
            t0.j1_2 currentCompositionLocalMap = composer.l();
            f1.r_2 modifier = f1.a_2.c(f1.o_2.a, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(currentCompositionLocalMap, f2.k_2.e, composer);
            f2.i_2 setCompositeKeyHash = f2.k_2.g;
            // The hash is written through a1.c_2.s only when S is true or the value from O()
            // differs from it, so an equal stored hash is not written again.
            if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(hash))) {
                a1.c_2.s(hash, composer, hash, setCompositeKeyHash);
            }
            t0.b_2.B(modifier, f2.k_2.d, composer);
            String message = this.text;
            // Markdown is drawn only when z5.g_2.A(message) returns false; otherwise the shared
            // skip argument is used.
            if (!z5.g_2.A(message)) {
                composer.a0(1009647873);
                AppColors appColors = this.style;
                // With a dark style the app's own text and code-background colours are used.
                // Otherwise the fixed m1.u_2.c is used, and m1.u_2.b(0.18f, m1.u_2.c) serves as
                // the code background.
                boolean darkTheme = appColors.dark;
                MessageRenderer.renderMarkdown(message, null, false, null, darkTheme ? appColors.textColor : m1.u_2.c, darkTheme ? appColors.codeBackground : m1.u_2.b(0.18f, m1.u_2.c), false, null, null, composer, 0, 462);
            } else {
                composer.a0(1192667345);
            }
            composer.p(false);
            List items = this.items;
            if (!items.isEmpty()) {
                composer.a0(1009654083);
                q5.a_2 toggle = null;
                // With no header the toggle stays null. With one, a DismissAction of kind 2 over
                // headerContent is built once and stored with k0. It is reused until f reports
                // that headerContent changed or the slot still holds t0.n_2.a.
                if (this.header != null) {
                    composer.a0(1234555103);
                    q5.c_2 function1 = this.headerContent;
                    boolean changed = composer.f(function1);
                    Object remembered = composer.O();
                    if (changed || remembered == t0.n_2.a) {
                        remembered = new DismissAction(2, function1);
                        composer.k0(remembered);
                    }
                    composer.p(false);
                    toggle = (q5.a_2) remembered;
                } else {
                    composer.a0(1234579468);
                    composer.p(false);
                }
                ApprovalContent.showMessageList(items, this.itemContent, toggle, composer, 0);
            } else {
                composer.a0(1192667345);
            }
            composer.p(false);
            Message chatMessage = this.footer;
            // The toggle row appears only when all three hold: there is a footer, it is marked
            // truncated, and footerContent is set. If any one is missing, the shared skip branch
            // runs.
            if (chatMessage == null || !chatMessage.truncated || this.footerContent == null) {
                composer.a0(1192667345);
            } else {
                composer.a0(1009663212);
                ApprovalContent.showToggleRow(ChatJson.expandLabel(chatMessage), this.footerContent, !this.animated, composer, 0);
            }
            composer.p(false);
            // The final p(true) comes after the three p(false) calls, one for each optional part,
            // in the order they were opened.
            composer.p(true);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
