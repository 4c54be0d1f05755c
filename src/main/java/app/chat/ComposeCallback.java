/*
 * Turns one of three composable calls into a two-argument function of composer and changed flags.
 * Each constructor fixes kind and scatters its arguments across the shared slots owner, host and
 * primary through quaternary. invoke casts those slots back according to kind and forwards them.
 * The slot contents and kind must stay in step, or the casts in invoke throw ClassCastException.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ComposeCallback implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. It decides both how the slots were filled and
     * which call invoke makes.
     */
    public final int kind;
    /**
     * The same slot holds different types depending on kind. For example, owner is a ReaderState
     * for kinds 0 and 1 but an AgentCatalogSnapshot for kind 2.
     */
    public final Object owner;
    public final ChatViewModel host;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final int flags;

    /**
     * Kind 0 fills owner with the reader, primary with the auth action, secondary with the label,
     * and tertiary and quaternary with the two callbacks.
     */
    public ComposeCallback(ReaderState reader, ChatViewModel chatViewModel, AuthAction authAction, String label, Function1 firstCallback, Function1 secondCallback, int flags) {
        this.kind = 0;
        this.owner = reader;
        this.host = chatViewModel;
        this.primary = authAction;
        this.secondary = label;
        this.tertiary = firstCallback;
        this.quaternary = secondCallback;
        this.flags = flags;
    }

    /**
     * Kind 1 puts the config in primary and the reader in owner, followed by composer state, view
     * model state and the action.
     */
    public ComposeCallback(ConfigHolder config, ReaderState reader, ChatViewModel chatViewModel, ComposerState composerState, ViewModelState viewModelState, Function0 action, int flags) {
        this.kind = 1;
        this.primary = config;
        this.owner = reader;
        this.host = chatViewModel;
        this.secondary = composerState;
        this.tertiary = viewModelState;
        this.quaternary = action;
        this.flags = flags;
    }

    /**
     * Kind 2 puts the text in secondary, the catalog snapshot in owner, the two JSON objects in
     * primary and tertiary, and the workspace in quaternary.
     */
    public ComposeCallback(String text, AgentCatalogSnapshot agentCatalogSnapshot, JSONObject firstJson, JSONObject secondJson, ChatViewModel chatViewModel, WorkspaceState workspace, int flags) {
        this.kind = 2;
        this.secondary = text;
        this.owner = agentCatalogSnapshot;
        this.primary = firstJson;
        this.tertiary = secondJson;
        this.host = chatViewModel;
        this.quaternary = workspace;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is forced on before E is applied, so flags of 4 become 5. The
                // second argument is unboxed, but its value is discarded.
                int changed = t0.b_2.E(this.flags | 1);
                AppComposables.AuthForm((ReaderState) this.owner, this.host, (AuthAction) this.primary, (String) this.secondary, (Function1) this.tertiary, (Function1) this.quaternary, composer, changed);
                return Unit.INSTANCE;
            case 1:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = t0.b_2.E(this.flags | 1);
                ApprovalContent.MenuRequestContent((ConfigHolder) this.primary, (ReaderState) this.owner, this.host, (ComposerState) this.secondary, (ViewModelState) this.tertiary, (Function0) this.quaternary, composer2, changed2);
                return Unit.INSTANCE;
            // The default branch serves kind 2. The constructors never produce any other kind, and
            // the field is final.
            default:
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = t0.b_2.E(this.flags | 1);
                ApprovalContent.renderApproval((String) this.secondary, (AgentCatalogSnapshot) this.owner, (JSONObject) this.primary, (JSONObject) this.tertiary, this.host, (WorkspaceState) this.quaternary, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
