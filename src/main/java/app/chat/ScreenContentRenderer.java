/*
 * Two-argument composable callback that re-invokes one of two content functions with the values
 * captured at construction. Kinds 0 and 1 both call Dialogs.renderPendingActionCard; kind 2,
 * set only by the first constructor, calls UiComponentsKt.MenuItemActions. The fields are typed
 * Object because their meaning depends on which constructor filled them.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class ScreenContentRenderer implements q5.e_2 {
    public final int kind;
    /**
     * With the first constructor, subject, handler and content hold a StatusText, LoadCallback and
     * n.g1_2, and data, state and model hold three more functions; with the second they hold a
     * String, AllowList, List, JSONObject, ComposerState and ChatViewModel. The switch casts them back,
     * so kind and constructor must match.
     */
    public final Object subject;
    public final Object handler;
    public final Object content;
    public final q5.a_2 action;
    public final Object data;
    public final Object state;
    public final Object model;
    /**
     * Flags given at construction; each call forwards them with bit 0 set.
     */
    public final int changed;

    public ScreenContentRenderer(FloatingPanelSpec statusText, LoadCallback loadCallback, n.g1_2 stateHolder, q5.a_2 function0, q5.a_2 function02, q5.a_2 function03, q5.a_2 function04, int changed) {
        // Kind is fixed at 2 here, so this constructor always leads to the MenuItemActions branch.
        this.kind = 2;
        this.subject = statusText;
        this.handler = loadCallback;
        this.content = stateHolder;
        this.action = function0;
        this.data = function02;
        this.state = function03;
        this.model = function04;
        this.changed = changed;
    }

    public ScreenContentRenderer(String str, AllowList allowList, List list, JSONObject jSONObject, ComposerState appState, ChatViewModel chatViewModel, q5.a_2 function0, int changed, int kind) {
        this.kind = kind;
        this.subject = str;
        this.handler = allowList;
        this.content = list;
        this.data = jSONObject;
        this.state = appState;
        this.model = chatViewModel;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.subject;
                AllowList allowList = (AllowList) this.handler;
                List list = (List) this.content;
                JSONObject jSONObject = (JSONObject) this.data;
                ComposerState appState = (ComposerState) this.state;
                ChatViewModel chatViewModel = (ChatViewModel) this.model;
                // The second argument is only cast to Integer and its value ignored, so a
                // non-Integer fails with ClassCastException.
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                // changed | 1 forces bit 0 on before t0.b_2.E sees it; e.g. changed 6 becomes 7,
                // while 7 stays 7.
                int flags = t0.b_2.E(this.changed | 1);
                Dialogs.renderPendingActionCard(str, allowList, list, jSONObject, appState, chatViewModel, this.action, composer, flags);
                break;
            }
            // Kind 1 makes the same call as kind 0 with the same fields.
            case 1: {

                String messageText = (String) this.subject;
                AllowList controller = (AllowList) this.handler;
                List params = (List) this.content;
                JSONObject result = (JSONObject) this.data;
                ComposerState index = (ComposerState) this.state;
                ChatViewModel id = (ChatViewModel) this.model;

                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).getClass();

                int step = t0.b_2.E(this.changed | 1);
                Dialogs.renderPendingActionCard(messageText, controller, params, result, index, id, this.action, composer, step);

                break;
            }
            default: {
                FloatingPanelSpec mainErrorState = (FloatingPanelSpec) this.subject;
                LoadCallback requestState = (LoadCallback) this.handler;
                n.g1_2 async = (n.g1_2) this.content;
                // The first function argument of the first constructor is kept in action and
                // becomes onRetry; the next three come from data, state and model in that order.
                q5.a_2 onRetry = this.action;
                q5.a_2 onRefresh = (q5.a_2) this.data;
                q5.a_2 onClearMainError = (q5.a_2) this.state;
                q5.a_2 onLogout = (q5.a_2) this.model;

                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();

                int changedFlags = this.changed;
                int flags = t0.b_2.E(changedFlags | 1);
                UiComponentsKt.MenuItemActions(mainErrorState, requestState, async, onRetry, onRefresh, onClearMainError, onLogout, composer, flags);
                break;

            }
        }
        return c5.o_2.a;
    }
}
