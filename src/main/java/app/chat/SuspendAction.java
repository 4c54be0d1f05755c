/*
 * Packs six two-argument actions into one class, chosen by kind. f builds a fresh copy through p
 * and then runs s on that copy with c5.o_2.a, and s does the work for the kind. The copy carries
 * the captured owner, argument and extra, and it stores the call's first argument as receiver.
 * Kinds 3 and 4 edit a z3.b_2 receiver, kinds 1 and 2 drive the ChatSessionManager of a
 * ChatViewModel, and kinds 0 and 5 act on other captured objects.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SuspendAction extends i5.j_2 implements q5.e_2 {
    public final int kind;
    /**
     * Set after construction by p, or by the kind 1 constructor.
     */
    public Object receiver;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * The kind 1 constructor puts the workspace into receiver. Because of that, p for kind 1
     * carries the workspace forward instead of replacing it with the call argument.
     */
    public SuspendAction(WorkspaceState workspaceState, ComposerState composerState, ArrayList arrayList, ChatViewModel viewModel, g5.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;

        this.receiver = workspaceState;
        this.owner = composerState;
        this.argument = arrayList;
        this.extra = viewModel;
    }

    /**
     * Used for every kind except 1; receiver stays null until p assigns it.
     */
    public SuspendAction(Object owner, Object argument, Object extra, g5.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Every kind takes the same path: p(obj2, obj), then s(c5.o_2.a) on the copy. Only the cast of
     * obj differs: z3.b_2 for kinds 3 and 4 and b6.w_2 for the rest. A mismatched argument
     * therefore throws ClassCastException before any work is done.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((SuspendAction) p((g5.c_2) obj2, (b6.w_2) obj)).s(c5.o_2.a);
            case 1:
                return ((SuspendAction) p((g5.c_2) obj2, (b6.w_2) obj)).s(c5.o_2.a);
            case 2:
                return ((SuspendAction) p((g5.c_2) obj2, (b6.w_2) obj)).s(c5.o_2.a);
            case 3:
                return ((SuspendAction) p((g5.c_2) obj2, (z3.b_2) obj)).s(c5.o_2.a);
            case 4:
                return ((SuspendAction) p((g5.c_2) obj2, (z3.b_2) obj)).s(c5.o_2.a);
            default:
                return ((SuspendAction) p((g5.c_2) obj2, (b6.w_2) obj)).s(c5.o_2.a);
        }
    }

    /**
     * Every branch returns a new SuspendAction, so the receiver of this instance is never changed
     * by p.
     */
    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        switch (this.kind) {
            case 0: {
                SuspendAction suspendAction = new SuspendAction((ComposerState) this.owner, (k1.p_2) this.argument, (g2.n2_2) this.extra, continuation, 0);
                suspendAction.receiver = obj;
                return suspendAction;
            }
            case 1:
                // Kind 1 ignores obj. The copy keeps this.receiver as its workspace, so s sees the
                // workspace captured at construction.
                return new SuspendAction((WorkspaceState) this.receiver, (ComposerState) this.owner, (ArrayList) this.argument, (ChatViewModel) this.extra, continuation);
            case 2: {
                SuspendAction suspendAction2 = new SuspendAction((ReaderState) this.owner, (ChatViewModel) this.argument, (t0.w0_2) this.extra, continuation, 2);
                suspendAction2.receiver = obj;
                return suspendAction2;
            }
            case 3: {
                SuspendAction suspendAction3 = new SuspendAction((String) this.owner, this.argument, (String) this.extra, continuation, 3);
                suspendAction3.receiver = obj;
                return suspendAction3;
            }
            case 4: {
                SuspendAction suspendAction4 = new SuspendAction((String) this.owner, (String) this.argument, (String) this.extra, continuation, 4);
                suspendAction4.receiver = obj;
                return suspendAction4;
            }
            default: {
                SuspendAction suspendAction5 = new SuspendAction((z1.v_2) this.owner, (d0.i1_2) this.argument, (o0.o1_2) this.extra, continuation, 5);
                suspendAction5.receiver = obj;
                return suspendAction5;
            }
        }
    }

    @Override
    public final Object s(Object obj) {
        switch (this.kind) {
            case 0: {
                b6.w_2 $this$launch = (b6.w_2) this.receiver;
                t6.d_2.O(obj);
                // Only a positive focus count leads to k1.p_2.b on the target and b() on the
                // closeable; with focus 0 or below nothing happens.
                if (((ComposerState) this.owner).focus > 0) {
                    k1.p_2 target = (k1.p_2) this.argument;
                    g2.n2_2 closeable = (g2.n2_2) this.extra;
                    // Any Throwable from these calls is caught and passed to t6.d_2.u. That
                    // includes a ClassCastException when the closeable is not a g2.s1_2. The
                    // action still returns c5.o_2.a.
                    try {
                        k1.p_2.b(target);
                        if (closeable != null) {
                            ((g2.s1_2) closeable).b();
                        }
                    } catch (Throwable th) {
                        t6.d_2.u(th);
                    }
                }
                return c5.o_2.a;
            }
            case 1: {
                t6.d_2.O(obj);
                WorkspaceState scope = (WorkspaceState) this.receiver;
                // A reload needs all three conditions: a ready workspace, a key that passes
                // r5.k_2.b against the composer state's key, and a non-empty list.
                if (scope.ready && r5.k_2.b(scope.key, ((ComposerState) this.owner).key) && !((ArrayList) this.argument).isEmpty()) {
                    ChatSessionManager sessionManager = ((ChatViewModel) this.extra).deviceController;
                    ChatKey session = sessionManager.session;
                    // Without a session or an api, the method returns without touching modelJob.
                    if (session != null) {
                        ChatBackend api = sessionManager.api;
                        if (api != null) {
                            kotlinx.coroutines.Job modelJob = sessionManager.modelJob;
                            // Any earlier modelJob gets f(null) before the new ChatLoader job from
                            // launchJob replaces it. The field therefore holds only the latest
                            // launch.
                            if (modelJob != null) {
                                modelJob.cancel((java.util.concurrent.CancellationException) null);
                            }
                            sessionManager.modelJob = sessionManager.launchJob(new ChatLoader(api, session, sessionManager, null, 0));
                        }
                    }
                }
                return c5.o_2.a;
            }
            case 2: {
                t0.l2_2 stateFlow = (t0.w0_2) this.extra;
                ChatViewModel viewModel = (ChatViewModel) this.argument;
                ChatSessionManager controller = viewModel.deviceController;
                b6.w_2 $this$launch2 = (b6.w_2) this.receiver;
                t6.d_2.O(obj);
                ReaderState readerState = (ReaderState) this.owner;
                // Nothing happens unless a pending new-chat target exists.
                NewTarget pendingNew = readerState.pendingNew;
                if (pendingNew != null) {
                    boolean targetBoolean = pendingNew.projectless;
                    String chatFolder = pendingNew.folder;
                    String str = pendingNew.app;
                    String str2 = pendingNew.text;
                    ChatKey key = ((WorkspaceState) stateFlow.getValue()).key;
                    // The target applies only while three things hold: the current workspace key
                    // names the same app, its chat is "@new", and the workspace is ready.
                    // Otherwise none of the steps below run.
                    if (key != null && r5.k_2.b(key.app, str) && r5.k_2.b(key.chat, "@new") && ((WorkspaceState) stateFlow.getValue()).ready) {
                        NewJob restore = pendingNew.restore;
                        // A restore job is launched only when the controller's own session is also
                        // "@new" for the restore's app.
                        if (restore != null) {
                            ChatKey key2 = controller.session;
                            if (key2 != null && r5.k_2.b(key2.chat, "@new") && r5.k_2.b(key2.app, restore.app)) {
                                // Left out: ActionSuspendLambda (case 2, the job's draft put back) is
                                // written as (caseId, first, second, third), a suspend () -> Unit,
                                // which launchJob (a CoroutineScope block) does not take.
                                // controller.launchJob(new ActionSuspendLambda(controller, key2, restore, null, 2));
                            }
                        }
                        // The folder changes when z5.g_2.A returns false for it or when the target
                        // is projectless. The second argument is true only when the target is
                        // projectless and the catalog's matches with PredicateLambda(16) holds for
                        // the app.
                        if (!z5.g_2.A(chatFolder) || targetBoolean) {
                            controller.changeFolder(chatFolder, targetBoolean && readerState.catalog.checkCapability(str, new PredicateLambda(16)));
                        }
                        if (!z5.g_2.A(str2)) {
                            Object result;
                            try {
                                // Reads first_message from the JSON held in the controller's saved
                                // workspace text. A failure goes through t6.d_2.u, and when the
                                // result is a c5.i_2 the saved text becomes empty.
                                result = ChatJson.optTrimmedString("first_message", new JSONObject(((WorkspaceState) controller.stateView.d.getValue()).saved));
                            } catch (Throwable th2) {
                                result = t6.d_2.u(th2);
                            }
                            String saved = (String) (result instanceof c5.i_2 ? "" : result);
                            r5.k_2.c(saved);
                            // With saved text, the new value is built by a1.c_2.j from the
                            // z5.g_2.V form of the saved text, a newline and the pending text.
                            // Otherwise the pending text is used alone; for example, no saved
                            // message and text "hi" stores "hi".
                            controller.updateSessionField("first_message", !z5.g_2.A(saved) ? a1.c_2.j(z5.g_2.V(saved).toString(), "\n", str2) : str2);
                        }
                        // The switch to "new" and clearChats run only after the restore, folder
                        // and message steps, and only inside the matching-workspace branch.
                        controller.switchSession("new");
                        viewModel.clearChats();
                    }
                }
                return c5.o_2.a;
            }
            case 3: {
                z3.b_2 mutablePreferences = (z3.b_2) this.receiver;
                t6.d_2.O(obj);
                String str3 = (String) this.owner;
                String str4 = (String) this.extra;
                // A null owner string sends the key built from extra through d. Any other value
                // goes through e together with that string.
                // Left out: the key comes from a4.y_2.v, app code R8 merged away (stubs/r8map.txt
                // lists it as not mapped), so which preference this edits is not known.
                // if (str3 == null) {
                //     mutablePreferences.d(a4.y_2.v(str4));
                // } else {
                //     mutablePreferences.e(a4.y_2.v(str4), str3);
                // }
                return c5.o_2.a;
            }
            case 4: {
                z3.b_2 $this$edit = (z3.b_2) this.receiver;
                t6.d_2.O(obj);
                // scope, device and chat are written from owner, argument and extra, and then the
                // title key goes through d.
                c5.g_2[] pairs = new c5.g_2[]{
                        new c5.g_2("scope", (String) this.owner),
                        new c5.g_2("device", (String) this.argument),
                        new c5.g_2("chat", (String) this.extra)
                };
                for (Map.Entry entry : (Set<Map.Entry>) d5.c0_2.W(pairs).entrySet()) {
                    $this$edit.e(z3.h_2.b((String) entry.getKey()), (String) entry.getValue());
                }
                $this$edit.d(z3.h_2.b("title"));
                return c5.o_2.a;
            }
            default: {
                t6.d_2.O(obj);
                b6.w_2 $this$launch3 = (b6.w_2) this.receiver;
                z1.v_2 target = (z1.v_2) this.owner;
                // Two separate child tasks are started on the receiver through b6.z_2.u: one pairs
                // the target with the argument, the other pairs it with extra.
                b6.z_2.u($this$launch3, null, new d0.j0_2(target, (d0.i1_2) this.argument, null, 0), 1);
                // Left out: a0.h_2 is app code R8 merged away (not mapped in stubs/r8map.txt).
                // b6.z_2.u($this$launch3, null, new a0.h_2(target, (o0.o1_2) this.extra, null, 18), 1);
                return c5.o_2.a;
            }
        }
    }
}
