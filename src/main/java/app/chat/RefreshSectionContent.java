/*
 * Holds two composable bodies in one Function2 that takes a Composer and a flags int. Id 0, from
 * the first constructor, draws the end of a choice menu: a divider, then a status line while
 * reloading or else the session list's notice when there is one, and a refresh item that acts on
 * ChatSessionManager through SessionManagerAction. Id 1, from the second constructor, forwards a
 * label, two booleans, a modifier and a click handler to ChatUi.actionButton.
 */
package app.chat;

import c5.Unit;
import f1.Modifier;
import q5.Function0;
import q5.Function2;
import t0.ChangedFlags;
import t0.Composer;
import t0.ComposerCompanion;
import t0.MutableState;
import t0.State;

public final class RefreshSectionContent implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;
    public final Object f$2;
    public final boolean f$3;
    public final Object f$4;

    /**
     * z is the reloading flag and z2 the base enabled state of the refresh item. The item is
     * enabled only when z2 is true and z is false.
     */
    public RefreshSectionContent(ConfigHolder choiceDialog, boolean z, ChatSessionManager deviceController, boolean z2, MutableState listState) {
        this.$r8$classId = 0;
        this.f$0 = choiceDialog;
        this.f$1 = z;
        this.f$2 = deviceController;
        this.f$3 = z2;
        this.f$4 = listState;
    }

    @Override // q5.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ConfigHolder choiceDialog = (ConfigHolder) this.f$0;
                ChatSessionManager deviceController = (ChatSessionManager) this.f$2;
                State listState = (MutableState) this.f$4;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    UiComponentsKt.MenuDivider(choiceDialog, composer, 8);
                    boolean reloading = this.f$1;
                    if (reloading) {
                        composer.startReplaceableGroup(930626092);
                        UiComponentsKt.MenuStatusText(choiceDialog, "\u6b63\u5728\u7535\u8111\u4e0a\u91cd\u65b0\u8bfb\u53d6\u2026", composer, 56);
                        composer.endGroup(false);
                    } else {
                        if (((WorkspaceState) listState.getValue()).choicesError != null) {
                            composer.startReplaceableGroup(930628534);
                            // notice is read from listState a second time; if it is null on this
                            // read, an empty string is passed.
                            String notice = ((WorkspaceState) listState.getValue()).choicesError;
                            UiComponentsKt.MenuNoticeText(choiceDialog, notice == null ? "" : notice, composer, 8);
                        } else {
                            // A group with a different key is still opened and closed when there
                            // is no notice, so both paths keep the same start and end pairing.
                            composer.startReplaceableGroup(-1269387313);
                        }
                        composer.endGroup(false);
                    }
                    boolean changedInstance = composer.changedInstance(deviceController);
                    Object rememberedValue = composer.rememberedValue();
                    // SessionManagerAction is rebuilt only when the ChatSessionManager instance
                    // changes or the remembered slot is ComposerCompanion.a, so the menu item
                    // keeps one click handler across recompositions.
                    if (changedInstance || rememberedValue == ComposerCompanion.a) {
                        rememberedValue = new ChatActions(deviceController, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UiComponentsKt.MenuItem(choiceDialog, "\u5237\u65b0\u5217\u8868", (Function0) rememberedValue, null, null, null, 0, false, this.f$3 && !reloading, false, composer, 805306424, 124);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.a;
            }
            default: {
                String label = (String) this.f$0;
                Modifier modifier = (Modifier) this.f$2;
                Function0 onClick = (Function0) this.f$4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are not used; actionButton always receives ChangedFlags.E(1).
                int changedFlags = ChangedFlags.E(1);
                ChatUi.actionButton(label, this.f$1, this.f$3, modifier, onClick, composer2, changedFlags);
                return Unit.a;
            }
        }
    }

    /**
     * The trailing int i is not stored. f$2 and f$4 take the modifier and click handler so that
     * they match the casts in the default branch.
     */
    public RefreshSectionContent(String str, boolean z, boolean z2, Modifier modifier, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = z;
        this.f$3 = z2;
        this.f$2 = modifier;
        this.f$4 = function0;
    }
}
