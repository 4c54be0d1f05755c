/*
 * Builds menu rows on a MenuRequest receiver for a result view. The optional rows are a
 * source/page view toggle and a table toggle on phones; save, system share and open-with rows
 * always follow, then an optional reference row. The menu ends with a divider and a subtitle built
 * from the file's state and size. Each row's action is reused from the composer unless one of its
 * inputs changed, and save, share and open are enabled only when canShare holds and no file is
 * being saved.
 */
package app.chat;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import c5.Unit;
import d5.CollectionsKt;
import q5.Function0;
import q5.Function3;
import r5.Intrinsics;
import t0.MutableState;
import z5.StringsKt;

public final class SharePanel implements Function3 {
    /**
     * Either flag enables the view toggle row, and isPage also chooses that row's label.
     */
    public final boolean isPage;
    public final boolean isReadable;
    public final WorkspaceState viewState;
    public final MutableState sourceMode;
    public final String deviceName;
    public final String deviceType;
    /**
     * Must be non-null, together with a device name and the "phone" device type, for the table row
     * to appear.
     */
    public final byte[] rawContent;
    public final MutableState tableMode;
    public final ChatKey key;
    public final d.g_2 target;
    public final String fileName;
    public final boolean canShare;
    public final ChatSessionManager scope;
    public final Context context;
    public final JSONObject payload;
    public final JSONObject fileInfo;
    /**
     * saveState and shareState are handed only to the save action.
     */
    public final MutableState saveState;
    public final MutableState shareState;

    public SharePanel(boolean isPage, boolean isReadable, WorkspaceState workspaceState, MutableState sourceMode, String deviceName, String deviceType, byte[] rawContent, MutableState tableMode, ChatKey chatKey, d.g_2 target, String fileName, boolean canShare, ChatSessionManager chatSessionManager, Context context, JSONObject payload, JSONObject fileInfo, MutableState saveState, MutableState shareState) {
        this.isPage = isPage;
        this.isReadable = isReadable;
        this.viewState = workspaceState;
        this.sourceMode = sourceMode;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.rawContent = rawContent;
        this.tableMode = tableMode;
        this.key = chatKey;
        this.target = target;
        this.fileName = fileName;
        this.canShare = canShare;
        this.scope = chatSessionManager;
        this.context = context;
        this.payload = payload;
        this.fileInfo = fileInfo;
        this.saveState = saveState;
        this.shareState = shareState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        String labelOf;
        ConfigHolder menuRequest = (ConfigHolder) receiver;
        t0.r_2 composer = (t0.r_2) composerObject;
        int changedFlags = (Integer) changedObject;
        Intrinsics.checkNotNullParameter(menuRequest, "$this$MenuRequest");
        // When neither bit of 6 is set, the receiver is checked through the composer, using h when
        // bit 8 is set and f otherwise. Then 4 is ORed in if it changed, or 2 if not.
        int intValue = (changedFlags & 6) == 0 ? changedFlags | (((changedFlags & 8) == 0 ? composer.f(menuRequest) : composer.h(menuRequest)) ? 4 : 2) : changedFlags;
        // If R returns false, no rows are built and U is called instead.
        if (composer.R(intValue & 1, (intValue & 19) != 18)) {
            // Each action below is reused from O() unless one of its inputs changed or the value
            // equals this marker, in which case it is rebuilt and passed to k0.
            t0.s0_2 empty = t0.n_2.a;
            // The view toggle row requires page or readable content and a non-blank result.
            if ((this.isPage || this.isReadable) && !StringsKt.isBlank(this.viewState.result)) {
                // Every a0 call is matched by exactly one p(false) on the same path. Keep that
                // pairing when adding or moving rows.
                composer.a0(-1007061084);
                MutableState sourceMode = this.sourceMode;
                // When sourceMode is true one fixed label is used; otherwise isPage chooses
                // between two others.
                if (((Boolean) sourceMode.getValue()).booleanValue()) {
                    labelOf = "\u67e5\u770b\u6e90\u7801";
                } else {
                    labelOf = this.isPage ? "\u67e5\u770b\u9875\u9762" : "\u9605\u8bfb\u89c6\u56fe";
                }
                boolean changed = composer.f(sourceMode);
                Object rememberedValue = composer.O();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new StateUpdater3(sourceMode, 12);
                    composer.k0(rememberedValue);
                }
                Function0 toggleAction = (Function0) rememberedValue;
                t1.f_2 viewIcon = (t1.f_2) ServiceRegistry.provider27.getValue();
                UiComponentsKt.SelectableItemRow(menuRequest, labelOf, toggleAction, viewIcon, null, null, 0, false, false, false, composer, (intValue & 14) | 8, 504);
            } else {
                composer.a0(-1187330071);
            }
            composer.p(false);
            // All four conditions must hold for the table row; for example, a null rawContent
            // hides it even on a phone.
            if (this.deviceName != null && Intrinsics.areEqual(this.deviceType, "phone") && this.rawContent != null && !StringsKt.isBlank(this.viewState.result)) {
                composer.a0(-1007054513);
                MutableState tableMode = this.tableMode;
                String tableLabel = ((Boolean) tableMode.getValue()).booleanValue() ? "\u8868\u683c\u89c6\u56fe" : "\u67e5\u770b\u539f\u6587";
                boolean tableChanged = composer.f(tableMode);
                Object tableRemembered = composer.O();
                if (tableChanged || tableRemembered == empty) {
                    tableRemembered = new StateUpdater3(tableMode, 13);
                    composer.k0(tableRemembered);
                }
                Function0 tableToggleAction = (Function0) tableRemembered;
                t1.f_2 tableIcon = (t1.f_2) ServiceRegistry.provider27.getValue();
                UiComponentsKt.SelectableItemRow(menuRequest, tableLabel, tableToggleAction, tableIcon, null, null, 0, false, false, false, composer, (intValue & 14) | 8, 504);
                composer.p(false);
            } else {
                composer.a0(-1187330071);
                composer.p(false);
            }
            // The save action is rebuilt only when key, viewState, target or fileName changes. New
            // saveState or shareState holders alone do not trigger a rebuild.
            boolean saveChanged = composer.f(this.key) | composer.h(this.viewState) | composer.h(this.target) | composer.f(this.fileName);
            Object saveRemembered = composer.O();
            if (saveChanged || saveRemembered == empty) {
                saveRemembered = new ApplyJsonResult(this.key, this.viewState, this.target, this.fileName, this.saveState, this.shareState, 1);
                composer.k0(saveRemembered);
            }
            Function0 saveAction = (Function0) saveRemembered;
            t1.f_2 saveIcon = (t1.f_2) ServiceRegistry.provider29.getValue();
            // While viewState.savingFile is true, the save, share and open rows are all disabled,
            // whatever canShare says.
            boolean saveEnabled = this.canShare && !this.viewState.savingFile;
            int itemFlags = (intValue & 14) | 56;
            UiComponentsKt.SelectableItemRow(menuRequest, "\u4fdd\u5b58\u5230\u624b\u673a", saveAction, saveIcon, null, null, 0, false, saveEnabled, false, composer, itemFlags, 376);
            // Share and open use the same inputs and differ only in the integer passed to
            // ChatSettingsTask.
            boolean shareChanged = composer.h(this.scope) | composer.h(this.context) | composer.h(this.viewState);
            Object shareRemembered = composer.O();
            if (shareChanged || shareRemembered == empty) {
                shareRemembered = new ChatSettingsTask(this.scope, this.context, this.viewState, 2);
                composer.k0(shareRemembered);
            }
            Function0 share = (Function0) shareRemembered;
            t1.f_2 shareIcon = (t1.f_2) ServiceRegistry.provider18.getValue();
            boolean shareEnabled = this.canShare && !this.viewState.savingFile;
            UiComponentsKt.SelectableItemRow(menuRequest, "\u7cfb\u7edf\u5206\u4eab", share, shareIcon, null, null, 0, false, shareEnabled, false, composer, itemFlags, 376);
            boolean openChanged = composer.h(this.scope) | composer.h(this.context) | composer.h(this.viewState);
            Object openRemembered = composer.O();
            if (openChanged || openRemembered == empty) {
                openRemembered = new ChatSettingsTask(this.scope, this.context, this.viewState, 3);
                composer.k0(openRemembered);
            }
            Function0 openOther = (Function0) openRemembered;
            // Unlike the other rows, this icon comes from getFallbackService rather than a
            // provider.
            t1.f_2 openIcon = ServiceRegistry.getFallbackService();
            boolean openEnabled = this.canShare && !this.viewState.savingFile;
            UiComponentsKt.SelectableItemRow(menuRequest, "\u7528\u5176\u4ed6\u5e94\u7528\u6253\u5f00", openOther, openIcon, null, null, 0, false, openEnabled, false, composer, itemFlags, 376);
            // The reference row appears only when the payload holds a "reference" object. It is
            // gated on savingFile alone, not on canShare.
            JSONObject optJSONObject = this.payload.optJSONObject("reference");
            if (optJSONObject == null) {
                composer.a0(-1153331597);
                composer.p(false);
            } else {
                composer.a0(-1153331596);
                boolean referenceChanged = composer.h(this.scope) | composer.h(optJSONObject) | composer.f(this.key);
                Object referenceRemembered = composer.O();
                if (referenceChanged || referenceRemembered == empty) {
                    referenceRemembered = new SessionReferenceAction(this.scope, optJSONObject, this.key, 1);
                    composer.k0(referenceRemembered);
                }
                Function0 addMessage = (Function0) referenceRemembered;
                t1.f_2 addIcon = (t1.f_2) ServiceRegistry.provider13.getValue();
                UiComponentsKt.SelectableItemRow(menuRequest, "\u6dfb\u52a0\u5230\u6d88\u606f", addMessage, addIcon, null, null, 0, false, !this.viewState.savingFile, false, composer, itemFlags, 376);
                composer.p(false);
            }
            int textFlags = (intValue & 14) | 8;
            UiComponentsKt.ReceiverDivider(menuRequest, composer, textFlags);
            JSONObject fileInfo = this.fileInfo;
            // A missing state is accepted by the check below; stateLabel then supplies the first
            // subtitle part.
            String state = JsonUtils.optTrimmedString("state", fileInfo);
            Intrinsics.checkNotNullExpressionValue(state, "string(...)");
            // A missing size contributes an empty string, which the filter below drops, so the
            // separator appears only between non-blank parts. For example, label L with size S
            // gives "L", the separator, then S; label L alone gives "L"; two blank parts give an
            // empty subtitle.
            Iterable elements = t6.l_2.G(new String[]{AppUtils.stateLabel(state), fileInfo.has("size") ? AppUtils.formatSize(fileInfo.optLong("size")) : ""});
            ArrayList arrayList = new ArrayList();
            for (Object element : elements) {
                if (!StringsKt.isBlank((String) element)) {
                    arrayList.add(element);
                }
            }
            String subtitle = CollectionsKt.joinToString(arrayList, " \u00b7 ", null, null, null, 62);
            UiComponentsKt.ReceiverSubtitle(menuRequest, subtitle, composer, textFlags);
        } else {
            // This is reached when R returned false, so no rows are emitted.
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
