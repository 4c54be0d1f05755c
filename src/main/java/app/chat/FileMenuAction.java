/*
 * Click handler that opens a file menu as a floating panel. When a RequestController is present,
 * it reads the current anchor from the LocaleHolder and wraps the captured file details, UI state,
 * flags and state holders in a DynamicEffect. It then submits a FloatingPanelSpec built around
 * that content. All inputs are fixed at construction except the anchor, which is read on each
 * invocation, so the panel follows the anchor's latest value. With a null controller the handler
 * does nothing and returns Unit.
 */
package app.chat;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class FileMenuAction implements Function0 {
    public final /* synthetic */ boolean $actionsLocked;
    public final /* synthetic */ boolean $hasThumbnail;
    public final /* synthetic */ LocaleHolder $menuAnchorProvider;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ JSONObject $entry;
    public final /* synthetic */ byte[] $file;
    public final /* synthetic */ RequestController $menuHost;
    public final /* synthetic */ JSONObject $payload;
    public final /* synthetic */ d.g_2 $shareTarget;
    public final /* synthetic */ t0.w0_2 $showDelete;
    public final /* synthetic */ t0.w0_2 $showRename;
    public final /* synthetic */ t0.w0_2 $showShare;
    public final /* synthetic */ boolean $showThumbnail;
    public final /* synthetic */ t0.w0_2 $thumbnailBytes;
    public final /* synthetic */ WorkspaceState $state;
    public final /* synthetic */ ChatKey $updateState;
    public final /* synthetic */ ChatSessionManager $viewModel;
    public final /* synthetic */ String $name;
    public final /* synthetic */ String $path;
    public final /* synthetic */ String $fileId;

    /**
     * The parameters arrive in a different order from the field declarations, with the
     * LocaleHolder first and the controller second. Several parameters share a type: the four
     * t0.w0_2 holders, three booleans, three strings and two JSONObjects. Reordering them here
     * would move values into the wrong fields without any compile error.
     */
    public FileMenuAction(LocaleHolder localeHolder, RequestController requestController, boolean z, boolean z2, WorkspaceState chatUiState, t0.w0_2 mutableState, String str, String str2, byte[] bArr, t0.w0_2 mutableState2, ChatKey sessionKey, d.g_2 shareTarget, String str3, boolean z3, ChatSessionManager chatSessionManager, Context context, JSONObject jSONObject, JSONObject jSONObject2, t0.w0_2 mutableState3, t0.w0_2 mutableState4) {
        this.$menuHost = requestController;
        this.$menuAnchorProvider = localeHolder;
        this.$actionsLocked = z;
        this.$showThumbnail = z2;
        this.$state = chatUiState;
        this.$showDelete = mutableState;
        this.$fileId = str;
        this.$path = str2;
        this.$file = bArr;
        this.$showShare = mutableState2;
        this.$updateState = sessionKey;
        this.$shareTarget = shareTarget;
        this.$name = str3;
        this.$hasThumbnail = z3;
        this.$viewModel = chatSessionManager;
        this.$context = context;
        this.$payload = jSONObject;
        this.$entry = jSONObject2;
        this.$thumbnailBytes = mutableState3;
        this.$showRename = mutableState4;
    }

    @Override
    public final Object invoke() {
        SharePanel effect;
        RequestController requestController = this.$menuHost;
        if (requestController != null) {
            l1.c_2 anchor = this.$menuAnchorProvider.getState();
            boolean z = this.$actionsLocked;
            boolean z2 = this.$showThumbnail;
            WorkspaceState chatUiState = this.$state;
            t0.w0_2 mutableState = this.$showDelete;
            String str = this.$fileId;
            String str2 = this.$path;
            byte[] bArr = this.$file;
            t0.w0_2 mutableState2 = this.$showShare;
            ChatKey sessionKey = this.$updateState;
            d.g_2 shareTarget = this.$shareTarget;
            String str3 = this.$name;
            boolean z3 = this.$hasThumbnail;
            ChatSessionManager chatSessionManager = this.$viewModel;
            Context context = this.$context;
            JSONObject jSONObject = this.$payload;
            JSONObject jSONObject2 = this.$entry;
            t0.w0_2 mutableState3 = this.$thumbnailBytes;
            t0.w0_2 mutableState4 = this.$showRename;
            // SharePanel receives every captured value except the controller and the anchor
            // source, in the constructor's own order from actionsLocked through showRename.
            // Swapping two arguments of the same type here would silently mix up the menu's state
            // holders.
            effect = new SharePanel(z, z2, chatUiState, mutableState, str, str2, bArr, mutableState2, sessionKey, shareTarget, str3, z3, chatSessionManager, context, jSONObject, jSONObject2, mutableState3, mutableState4);
            b1.d_2 content = new b1.d_2(423532601, effect, true);
            HitPosition hitPosition = HitPosition.BelowEnd;
            // The panel is placed at the anchor with HitPosition.BelowEnd and carries the fixed
            // label string. The remaining numeric and boolean arguments are passed as literals.
            FloatingPanelSpec floatingPanelSpec = new FloatingPanelSpec(anchor, hitPosition, "文件菜单", 0.0f, false, 0.0f, content, 120);
            requestController.submit(floatingPanelSpec);
        }
        return Unit.INSTANCE;
    }
}
