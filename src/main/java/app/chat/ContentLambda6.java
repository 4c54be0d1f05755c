/*
 * Holds the arguments for one of four composable calls and replays them when f receives a
 * composer. Each constructor fixes kind from 0 to 3 and stores its arguments in the shared Object
 * fields, so each branch of f must cast every field back to the type its constructor stored. Kinds
 * 0, 2 and 3 forward to DialogHeader, WorkspaceSection and q0.l_2.b with change bits from
 * t0.b_2.E, while kind 1 draws a model list itself using the int change bits passed as obj2.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ContentLambda6 implements q5.e_2 {
    public final int kind;
    /**
     * The meaning of subject, handler, target, option and extra depends on kind; the same field
     * holds a String, a List, a JSONObject or a b1.d_2 depending on the constructor.
     */
    public final Object subject;
    public final Object handler;
    public final Object target;
    public final boolean enabled;
    public final Object option;
    public final Object extra;

    /**
     * Kind 3 is handled by the default branch of f, so any kind other than 0, 1 or 2 takes that
     * path.
     */
    public ContentLambda6(b1.d_2 subject, q5.a_2 handler, f1.r_2 target, boolean enabled, q0.p0_2 option, v.x0_2 extra, int i) {
        this.kind = 3;
        this.subject = subject;
        this.handler = handler;
        this.target = target;
        this.enabled = enabled;
        this.option = option;
        this.extra = extra;
    }

    public ContentLambda6(String subject, String target, q5.a_2 handler, String option, boolean enabled, q5.f_2 extra, int i) {
        this.kind = 0;
        this.subject = subject;
        this.target = target;
        this.handler = handler;
        this.option = option;
        this.enabled = enabled;
        this.extra = extra;
    }

    public ContentLambda6(List subject, ConfigHolder target, JSONObject option, ChatSessionManager handler, JSONObject extra, boolean enabled) {
        this.kind = 1;
        this.subject = subject;
        this.target = target;
        this.option = option;
        this.handler = handler;
        this.extra = extra;
        this.enabled = enabled;
    }

    public ContentLambda6(JSONObject subject, WorkspaceState target, q5.c_2 option, q5.a_2 handler, q5.a_2 extra, boolean enabled, int i) {
        this.kind = 2;
        this.subject = subject;
        this.target = target;
        this.option = option;
        this.handler = handler;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.subject;
                String subtitle = (String) this.target;
                q5.a_2 action = (q5.a_2) this.handler;
                String label = (String) this.option;
                q5.f_2 content = (q5.f_2) this.extra;
                t0.r_2 composer = (t0.r_2) obj;
                int changed = t0.b_2.E(1);
                UiComponentsKt.DialogHeader(title, subtitle, action, label, this.enabled, content, composer, changed);
                break;
            }
            case 1: {
                ConfigHolder configHolder = (ConfigHolder) this.target;
                JSONObject current = (JSONObject) this.option;
                ChatSessionManager chatSessionManager = (ChatSessionManager) this.handler;
                JSONObject settings = (JSONObject) this.extra;
                t0.r_2 composer = (t0.r_2) obj;
                int changed = (Integer) obj2;
                // Kind 1 reads its own change bits from obj2; when R returns false, only U() runs
                // and no rows are drawn.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Object models = this.subject;
                    // An empty model list shows one fixed subtitle, and the loop below then runs
                    // zero times.
                    if (((List) models).isEmpty()) {
                        composer.a0(445049145);
                        UiComponentsKt.ReceiverSubtitle(configHolder, "暂无可选模型", composer, 56);
                    } else {
                        composer.a0(861620283);
                    }
                    composer.p(false);
                    for (Iterator it = ((Iterable) models).iterator(); it.hasNext();) {
                        JSONObject model = (JSONObject) it.next();
                        String id = ChatJson.optTrimmedString("id", model);
                        // A row is selected when its "id" equals the "model" value of current;
                        // e.g. with current model "x" and ids "x" and "y", only the first row is
                        // selected.
                        boolean selected = r5.k_2.b(id, ChatJson.optTrimmedString("model", current));
                        String name = ChatJson.optTrimmedString("name", model);
                        // When z5.g_2.A accepts the name, the id is shown as the row label
                        // instead.
                        if (z5.g_2.A(name)) {
                            name = id;
                        }
                        r5.k_2.e(name, "ifBlank(...)");
                        // The single | makes every check run; the task is rebuilt when any of them
                        // returns true or the slot is empty, so it always holds this row's id,
                        // model and selected state.
                        boolean inputsChanged = composer.g(selected) | composer.h(chatSessionManager) | composer.h(current) | composer.f(id) | composer.h(model) | composer.h(settings);
                        Object selectAction = composer.O();
                        if (inputsChanged || selectAction == t0.n_2.a) {
                            LoginOrConfigTask task = new LoginOrConfigTask(selected, chatSessionManager, current, id, model, settings, 1);
                            composer.k0(task);
                            selectAction = task;
                        }
                        // Every row uses the same enabled flag, and checkState turns the selected
                        // flag into the row's check state.
                        UiComponentsKt.SelectableItemRow(configHolder, name, (q5.a_2) selectAction, null, null, AgentSupport.checkState(selected), 0, false, this.enabled, false, composer, 8, 364);
                    }
                } else {
                    composer.U();
                }
                // Kind 1 returns here; the other kinds break out and reach the shared return
                // below.
                return c5.o_2.a;
            }
            case 2: {
                JSONObject workspace = (JSONObject) this.subject;
                WorkspaceState workspaceState = (WorkspaceState) this.target;
                q5.c_2 onChange = (q5.c_2) this.option;
                q5.a_2 primaryAction = (q5.a_2) this.handler;
                q5.a_2 secondaryAction = (q5.a_2) this.extra;
                t0.r_2 composer = (t0.r_2) obj;
                int changed = t0.b_2.E(1);
                AppUtils.WorkspaceSection(workspace, workspaceState, onChange, primaryAction, secondaryAction, this.enabled, composer, changed);
                break;
            }
            default: {
                b1.d_2 content = (b1.d_2) this.subject;
                q5.a_2 onClick = (q5.a_2) this.handler;
                f1.r_2 modifier = (f1.r_2) this.target;
                q0.p0_2 colors = (q0.p0_2) this.option;
                v.x0_2 padding = (v.x0_2) this.extra;
                t0.r_2 composer = (t0.r_2) obj;
                // This branch derives its change bits from 7, while kinds 0 and 2 use 1.
                int changed = t0.b_2.E(7);
                q0.l_2.b(content, onClick, modifier, this.enabled, colors, padding, composer, changed);
                break;
            }
        }
        return c5.o_2.a;
    }
}
