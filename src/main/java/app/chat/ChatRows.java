/*
 * The chat rows of the sidebar's lists (ui.Sidebar, through UiComponents): ChatRow draws one chat
 * as the sidebar's chat row (Sidebar.deviceItem), with its title, run state and last change;
 * itemModifier (UiComponents') is the rows' placement animation.
 */
package app.chat;

public abstract class ChatRows extends UiComponents {
    /** chat's row: label under its title, selected highlighted, badge (defaults bit 0x10: none) beside it. */
    public static final void ChatRow(Chat chat, String label, boolean selected, f1.r_2 modifier, String badge, q5.a_2 onClick, t0.r_2 composer,
            int changed, int defaults) {
        deviceItem(new ui.Session(chat.title, chat.status, chat.updated), label, selected, modifier, badge, onClick, composer, changed, defaults);
    }
}
