/*
 * The menu slot of a file preview screen's title bar: one menu button, anchored through the
 * LocaleHolder, whose click opens the file menu (FileMenuAction) with the captured file details,
 * UI state, flags and state holders. The menu's rows decide for themselves which are enabled.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

public final class FileMenuContent implements q5.f_2 {
    public final LocaleHolder anchor;
    public final RequestController menuHost;
    public final boolean isPage;
    public final boolean isReadable;
    public final WorkspaceState state;
    public final t0.w0_2 sourceMode;
    public final String deviceName;
    public final String deviceType;
    public final byte[] rawContent;
    public final t0.w0_2 tableMode;
    public final ChatKey key;
    public final d.g_2 target;
    public final String fileName;
    public final boolean canShare;
    public final ChatSessionManager session;
    public final Context context;
    public final JSONObject payload;
    public final JSONObject fileInfo;
    public final t0.w0_2 saveState;
    public final t0.w0_2 shareState;

    public FileMenuContent(LocaleHolder anchor, RequestController menuHost, boolean isPage, boolean isReadable, WorkspaceState state, t0.w0_2 sourceMode, String deviceName, String deviceType, byte[] rawContent, t0.w0_2 tableMode, ChatKey key, d.g_2 target, String fileName, boolean canShare, ChatSessionManager session, Context context, JSONObject payload, JSONObject fileInfo, t0.w0_2 saveState, t0.w0_2 shareState) {
        this.anchor = anchor;
        this.menuHost = menuHost;
        this.isPage = isPage;
        this.isReadable = isReadable;
        this.state = state;
        this.sourceMode = sourceMode;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.rawContent = rawContent;
        this.tableMode = tableMode;
        this.key = key;
        this.target = target;
        this.fileName = fileName;
        this.canShare = canShare;
        this.session = session;
        this.context = context;
        this.payload = payload;
        this.fileInfo = fileInfo;
        this.saveState = saveState;
        this.shareState = shareState;
    }

    @Override
    public final Object e(Object scope, Object composerObject, Object changedObject) {
        t0.r_2 composer = (t0.r_2) composerObject;
        int changed = (Integer) changedObject;
        r5.k_2.f(scope, "$this$screenScaffold");
        // The row scope itself is not read, so only the composer's skip check decides.
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            // The click handler is rebuilt when the file, its state or the session changes.
            boolean changedInputs = composer.f(this.key) | composer.h(this.state) | composer.f(this.fileName) | composer.h(this.session) | composer.g(this.canShare);
            Object onClick = composer.O();
            if (changedInputs || onClick == t0.n_2.a) {
                onClick = new FileMenuAction(this.anchor, this.menuHost, this.isPage, this.isReadable, this.state, this.sourceMode, this.deviceName, this.deviceType, this.rawContent, this.tableMode, this.key, this.target, this.fileName, this.canShare, this.session, this.context, this.payload, this.fileInfo, this.saveState, this.shareState);
                composer.k0(onClick);
            }
            f1.r_2 modifier = UiComponentsKt.onAnchorPositioned(f1.o_2.a, this.anchor);
            UiComponentsKt.IconActionButton(ServiceRegistry.getCacheService(), "文件菜单", (q5.a_2) onClick, modifier, CornerStyle.Plain, true, 0L, null, 0L, composer, 24624, 480);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
