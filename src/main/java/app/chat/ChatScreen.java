/*
 * Renders a chat screen whose constructor only stores its twenty-six values. On each call, f picks
 * a back action from options and passes it to AppUtils.screenScaffold along with the title, a menu
 * built from FileMenuContent and a body built from DocumentPreviewPage. The menu and the body
 * receive many of the same stored values, such as session, options, context and payload, so a
 * value changed here reaches both.
 */
package app.chat;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public final class ChatScreen implements q5.e_2 {
    public final String title;
    public final JSONObject options;
    public final ChatSessionManager session;
    public final boolean embedded;
    public final LocaleHolder theme;
    public final RequestController navigator;
    public final boolean showHeader;
    public final boolean showFooter;
    public final WorkspaceState screenState;
    public final t0.w0_2 header;
    public final String subtitle;
    public final String description;
    public final byte[] payload;
    public final t0.w0_2 footer;
    public final ChatKey colorScheme;
    public final d.g_2 style;
    public final boolean compact;
    public final Context context;
    public final JSONObject settings;
    public final t0.w0_2 leading;
    public final t0.w0_2 trailing;
    public final PairingNavigator listener;
    public final boolean enabled;
    public final ChatViewModel actions;
    public final FileKind panel;
    public final File cacheFile;

    public ChatScreen(String title, JSONObject options, ChatSessionManager session, boolean embedded, LocaleHolder theme, RequestController navigator, boolean showHeader, boolean showFooter, WorkspaceState screenState, t0.w0_2 header, String subtitle, String description, byte[] payload, t0.w0_2 footer, ChatKey colorScheme, d.g_2 style, boolean compact, Context context, JSONObject settings, t0.w0_2 leading, t0.w0_2 trailing, PairingNavigator listener, boolean enabled, ChatViewModel actions, FileKind panel, File cacheFile) {
        this.title = title;
        this.options = options;
        this.session = session;
        this.embedded = embedded;
        this.theme = theme;
        this.navigator = navigator;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.screenState = screenState;
        this.header = header;
        this.subtitle = subtitle;
        this.description = description;
        this.payload = payload;
        this.footer = footer;
        this.colorScheme = colorScheme;
        this.style = style;
        this.compact = compact;
        this.context = context;
        this.settings = settings;
        this.leading = leading;
        this.trailing = trailing;
        this.listener = listener;
        this.enabled = enabled;
        this.actions = actions;
        this.panel = panel;
        this.cacheFile = cacheFile;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        t0.r_2 composer = (t0.r_2) composerObject;
        int changed = (Integer) changedObject;
        // The first argument is the low bit of changed, and the second is whether its low two bits
        // differ from 2: changed = 2 gives (0, false) and changed = 3 gives (1, true). When the
        // call returns false, nothing is built and composer.U() runs instead.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            JSONObject options = this.options;
            // optBoolean yields false when "linked" is absent, so such options take the
            // ToolCallAction branch.
            boolean linked = options.optBoolean("linked");
            ChatSessionManager session = this.session;
            q5.a_2 backCallback;
            if (linked) {
                // For linked options the back action wraps session's close method, named with the
                // signature close()V; otherwise ToolCallAction receives both session and options.
                backCallback = new BackgroundTask2(0, session, ChatSessionManager.class, "close", "close()V", 0, 0, 17);
            } else {
                backCallback = new ToolCallAction(session, options, 6);
            }
            LocaleHolder theme = this.theme;
            RequestController navigator = this.navigator;
            boolean showHeader = this.showHeader;
            boolean showFooter = this.showFooter;
            WorkspaceState screenState = this.screenState;
            t0.w0_2 header = this.header;
            String subtitle = this.subtitle;
            String description = this.description;
            byte[] payload = this.payload;
            t0.w0_2 footer = this.footer;
            ChatKey colorScheme = this.colorScheme;
            d.g_2 style = this.style;
            String title = this.title;
            boolean compact = this.compact;
            Context context = this.context;
            JSONObject settings = this.settings;
            t0.w0_2 leading = this.leading;
            t0.w0_2 trailing = this.trailing;
            // The menu content is built only on the true branch, from the stored fields plus the
            // same session and options used for the back action.
            b1.d_2 menuContent = b1.j_2.d(1264051891, new FileMenuContent(theme, navigator, showHeader, showFooter, screenState, header, subtitle, description, payload, footer, colorScheme, style, title, compact, session, context, options, settings, leading, trailing), composer);
            boolean embedded = this.embedded;
            PairingNavigator listener = this.listener;
            boolean enabled = this.enabled;
            ChatViewModel actions = this.actions;
            FileKind panel = this.panel;
            File cacheFile = this.cacheFile;
            // screenScaffold receives the title, backCallback, menuContent, embedded and the
            // DocumentPreviewPage body, with null in the second and fifth places. Whichever branch
            // ran, f returns c5.o_2.a.
            AppUtils.screenScaffold(title, null, backCallback, menuContent, null, embedded,
                    b1.j_2.d(-1870280664,
                    new DocumentPreviewPage(embedded, screenState, listener, enabled, options, session, context, subtitle, description, showFooter, actions, title, compact, panel, colorScheme, style, cacheFile, payload, leading, trailing, header), composer), composer, 1575984,
                    16);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
