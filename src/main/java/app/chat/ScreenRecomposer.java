/*
 * Restarts ChatPanels.renderPanel with the title, catalog snapshot, page data, JSON, view model
 * and workspace state captured at construction. The composer passes itself as the first argument,
 * and the second argument is ignored. Both mode branches make the identical call, so mode never
 * changes the result.
 */
package app.chat;

import org.json.JSONObject;

import core.Unit;
import functions.Action2;
import runtime.ChangedFlags;
import runtime.UiComposer;

public final class ScreenRecomposer implements Action2 {
    public final int mode;
    public final String title;
    public final AgentCatalogSnapshot actions;
    public final ComposerState pageData;
    public final JSONObject json;
    public final ChatViewModel controller;
    public final WorkspaceState options;
    public final int flags;

    /**
     * mode is the last parameter but is stored first, and the title arrives as panelTitle.
     */
    public ScreenRecomposer(String panelTitle, AgentCatalogSnapshot actions, ComposerState pageData, JSONObject json, ChatViewModel controller, WorkspaceState options, int flags, int mode) {
        this.mode = mode;
        this.title = panelTitle;
        this.actions = actions;
        this.pageData = pageData;
        this.json = json;
        this.controller = controller;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // Bit 0 of flags is set before updateChanged on every restart; for example, flags
                // 6 becomes 7 before conversion.
                int changed = ChangedFlags.updateChanged(this.flags | 1);
                ChatPanels.renderPanel(this.title, this.actions, this.pageData, this.json, this.controller, this.options, composer, changed);
                break;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int changed = ChangedFlags.updateChanged(this.flags | 1);
                ChatPanels.renderPanel(this.title, this.actions, this.pageData, this.json, this.controller, this.options, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
