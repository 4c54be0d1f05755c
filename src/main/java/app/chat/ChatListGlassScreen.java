/*
 * Composable content for a glass screen that lays out the chat list. It tags a modifier with
 * "chat-list", computes content padding from the banner height and topInset, and passes a
 * remembered list-content lambda plus listState to j4.v_2.c. The lambda is a ChatListContent2 kept
 * in the composer's slot and rebuilt only when its keys change; when the composer reports that the
 * group can be skipped, nothing is emitted.
 */
package app.chat;

public final class ChatListGlassScreen implements q5.Function3 {
    public final x.s_2 listState;
    public final float topInset;
    public final ReaderState chatSource;
    public final ChatViewModel viewModel;
    public final t0.MutableState expandedState;
    public final q5.Function1 onChatClick;
    public final t0.MutableState bannerHeight;
    public final StateHolder2 chatList;
    public final t0.MutableState selectedChat;

    public ChatListGlassScreen(x.s_2 listState, float topInset, ReaderState chatSource, ChatViewModel viewModel, t0.MutableState expandedState, q5.Function1 onChatClick, t0.MutableState bannerHeight, StateHolder2 chatList, t0.MutableState selectedChat) {
        this.listState = listState;
        this.topInset = topInset;
        this.chatSource = chatSource;
        this.viewModel = viewModel;
        this.expandedState = expandedState;
        this.onChatClick = onChatClick;
        this.bannerHeight = bannerHeight;
        this.chatList = chatList;
        this.selectedChat = selectedChat;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        v.o_2 p1cast = (v.o_2) p1;
        t0.r_2 composer = (t0.r_2) p2;
        int runes = (Integer) p3;
        r5.Intrinsics.checkNotNullParameter(p1cast, "$this$GlassScreen");
        int value = runes & 1;
        boolean changed = (runes & 0x11) != 16;
        // Bit 0 of runes, and whether bits 0 and 4 together equal 16, go to composer.R, which
        // decides between composing the body and skipping it through U.
        if (composer.R(value, changed)) {
            f1.Modifier modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.c, "chat-list");
            float dp = 16;
            // Example: a banner height of 40dp gives 44 here, and a topInset of 24 gives 112 for
            // dp3.
            float dp2 = ((c3.Dp) bannerHeight.getValue()).value + 4;
            float dp3 = topInset + 88;
            v.x0_2 insets = new v.x0_2(dp, dp2, dp, dp3);
            ReaderState source = chatSource;
            ChatViewModel owner = viewModel;
            boolean changed2 = composer.h(source) | composer.h(owner);
            t0.MutableState expandedState = this.expandedState;
            boolean changed3 = changed2 | composer.f(expandedState);
            q5.Function1 onChatClick = this.onChatClick;
            boolean changed4 = changed3 | composer.f(onChatClick);
            Object empty = composer.O();
            // Only source, owner, expandedState and onChatClick are checked, so a new chatList or
            // selectedChat alone reuses the cached lambda; t0.n_2.a marks an empty slot on first
            // composition.
            if (changed4 || empty == t0.n_2.a) {
                ChatListContent2 chatListContent = new ChatListContent2(source, owner, onChatClick, chatList, expandedState, selectedChat, 0);
                composer.k0(chatListContent);
                empty = chatListContent;
            }
            j4.v_2.c(6, 504, null, modifier, null, (q5.Function1) empty, null, composer, null, insets, listState, false);
        } else {
            composer.U();
        }
        return c5.Unit.INSTANCE;
    }
}
