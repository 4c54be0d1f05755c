/*
 * Two-argument suspending block (arity 2 is given to i5.j_2) with two modes. Mode 0 launches a
 * state effect through AppUtils.launchAction when enabled. Mode 1 opens another chat session
 * when it receives a list of strings that does not contain the current one, reusing the saved
 * first message. f builds a fresh instance with p and then runs s on it.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class SuspendSendAction extends i5.j_2 implements q5.e_2 {
    public final int mode;
    public final Object source;
    public final boolean enabled;
    public final Object message;
    public final Object owner;
    public final Object target;
    public final Object session;
    /**
     * In mode 0, result holds the q5.f_2 callback. In mode 1, p stores the object passed to it
     * here, and s reads it as a b6.w_2.
     */
    public Object result;

    public SuspendSendAction(boolean enabled, q5.f_2 callback, t0.w0_2 sourceState, b6.w_2 scope, t0.w0_2 messageState, t0.w0_2 ownerState, t0.w0_2 targetState, g5.c_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.enabled = enabled;
        this.result = callback;
        this.source = sourceState;
        this.session = scope;
        this.message = messageState;
        this.owner = ownerState;
        this.target = targetState;
    }

    public SuspendSendAction(List list, boolean enabled, String current, ChatSessionManager chatSessionManager, ChatViewModel chatViewModel, WorkspaceState workspaceState, g5.c_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.source = list;
        this.enabled = enabled;
        this.message = current;
        this.owner = chatSessionManager;
        this.target = chatViewModel;
        this.session = workspaceState;
    }

    @Override
    public final Object f(Object obj, Object continuationObj) {
        int mode = this.mode;
        b6.w_2 scope = (b6.w_2) obj;
        g5.c_2 continuation = (g5.c_2) continuationObj;
        switch (mode) {
            case 0: {
                // A new instance is built for each call instead of running this one, so values set
                // by p, such as result in mode 1, belong to that copy.
                SuspendSendAction suspendSendAction = (SuspendSendAction) p(continuation, scope);
                c5.o_2 unit = c5.o_2.a;
                suspendSendAction.s(unit);
                return unit;
            }
            default: {
                SuspendSendAction suspendSendAction = (SuspendSendAction) p(continuation, scope);
                c5.o_2 unit = c5.o_2.a;
                suspendSendAction.s(unit);
                return unit;
            }
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        switch (this.mode) {
            case 0: {
                q5.f_2 callback = (q5.f_2) this.result;
                t0.w0_2 sourceState = (t0.w0_2) this.source;
                b6.w_2 scope = (b6.w_2) this.session;
                t0.w0_2 messageState = (t0.w0_2) this.message;
                t0.w0_2 ownerState = (t0.w0_2) this.owner;
                t0.w0_2 targetState = (t0.w0_2) this.target;
                return new SuspendSendAction(this.enabled, callback, sourceState, scope, messageState, ownerState, targetState, continuation);
            }
            default: {
                List list = (List) this.source;
                String current = (String) this.message;
                ChatSessionManager chatSessionManager = (ChatSessionManager) this.owner;
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                WorkspaceState workspaceState = (WorkspaceState) this.session;
                SuspendSendAction suspendSendAction = new SuspendSendAction(list, this.enabled, current, chatSessionManager, chatViewModel, workspaceState, continuation);
                // Only mode 1 copies obj into result; mode 0 keeps the callback there.
                suspendSendAction.result = obj;
                return suspendSendAction;
            }
        }
    }

    @Override
    public final Object s(Object obj) {
        int mode = this.mode;
        Object targetValue = this.target;
        Object ownerValue = this.owner;
        Object sessionValue = this.session;
        Object messageValue = this.message;
        Object sourceValue = this.source;
        c5.o_2 unit = c5.o_2.a;
        switch (mode) {
            case 0: {
                t6.d_2.O(obj);
                boolean z = this.enabled;
                // With enabled false, mode 0 launches nothing and just returns c5.o_2.a.
                if (z) {
                    AppUtils.launchAction(z, (b6.w_2) sessionValue, (t0.w0_2) messageValue, (t0.w0_2) ownerValue, (t0.w0_2) targetValue,
                            new ResetStateTask((q5.f_2) this.result, (t0.w0_2) sourceValue, 0));
                }
                return unit;
            }
            default: {
                b6.w_2 scope = (b6.w_2) this.result;
                t6.d_2.O(obj);
                List list = (List) sourceValue;
                if (list != null) {
                    // The id to open comes from d5.n_2.m0(list). A null list or a null id ends the
                    // step without opening anything.
                    String str = (String) d5.n_2.m0(list);
                    // The session is switched only when enabled is true and the current value is
                    // absent from the list. If the list still holds it, nothing is opened.
                    if (str != null && this.enabled && !list.contains((String) messageValue)) {
                        WorkspaceState workspaceState = (WorkspaceState) sessionValue;
                        Object parsed;
                        // workspaceState.saved is parsed as JSON. Any Throwable, such as from
                        // malformed JSON, becomes t6.d_2.u(th), and a c5.i_2 result is replaced by
                        // "", so the session opens with "" as its message.
                        try {
                            parsed = JsonFields.optTrimmedString("first_message", new JSONObject(workspaceState.saved));
                        } catch (Throwable th) {
                            parsed = t6.d_2.u(th);
                        }
                        String firstMessage = (String) (parsed instanceof c5.i_2 ? "" : parsed);
                        r5.k_2.c(firstMessage);
                        // As in ActionLambda5 mode 2, the message is kept in a local before the
                        // stored first_message is cleared. The field is cleared only when z5.g_2.A
                        // is false for it.
                        if (!z5.g_2.A(firstMessage)) {
                            ((ChatSessionManager) ownerValue).updateSessionField("first_message", "");
                        }
                        ChatViewModel.openSession$default((ChatViewModel) targetValue, str, null, false, firstMessage, null, 38);
                    }
                }
                return unit;
            }
        }
    }
}
