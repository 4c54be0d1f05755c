/*
 * Runs one refresh step of a ChatSessionManager as a suspendable block on the i5.j_2 base,
 * constructed with 2 and the continuation. f builds a fresh instance through p for the given
 * continuation and runs that instance's body s with c5.o_2.a, so each call works on its own copy.
 * Kind selects the step: 0 loads default models, 1 and 5 clear the draft, 2 loads folders, 3 loads
 * models, and 4 loads per provider.
 */
package app.chat;

public final class RefreshCoroutine extends i5.j_2 implements q5.e_2 {
    public final int kind;
    public final ChatSessionManager store;

    public RefreshCoroutine(ChatSessionManager store, g5.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        b6.w_2 coroutineScope = (b6.w_2) obj;
        g5.c_2 continuation = (g5.c_2) obj2;
        switch (i) {
            case 0:
                // The scope argument only passes into p, which ignores it. Every branch returns
                // the same c5.o_2.a that s also returns.
                RefreshCoroutine refreshCoroutine = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit = c5.o_2.a;
                refreshCoroutine.s(unit);
                return unit;
            case 1:
                RefreshCoroutine refreshCoroutine2 = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit2 = c5.o_2.a;
                refreshCoroutine2.s(unit2);
                return unit2;
            case 2:
                RefreshCoroutine refreshCoroutine3 = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit3 = c5.o_2.a;
                refreshCoroutine3.s(unit3);
                return unit3;
            case 3:
                RefreshCoroutine refreshCoroutine4 = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit4 = c5.o_2.a;
                refreshCoroutine4.s(unit4);
                return unit4;
            case 4:
                RefreshCoroutine refreshCoroutine5 = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit5 = c5.o_2.a;
                refreshCoroutine5.s(unit5);
                return unit5;
            default:
                RefreshCoroutine refreshCoroutine6 = (RefreshCoroutine) p(continuation, coroutineScope);
                c5.o_2 unit6 = c5.o_2.a;
                refreshCoroutine6.s(unit6);
                return unit6;
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        // Each copy keeps the store and the kind, so it runs the same step. Any kind outside 0 to
        // 4 becomes 5, which s handles the same way as 1.
        switch (this.kind) {
            case 0:
                return new RefreshCoroutine(this.store, continuation, 0);
            case 1:
                return new RefreshCoroutine(this.store, continuation, 1);
            case 2:
                return new RefreshCoroutine(this.store, continuation, 2);
            case 3:
                return new RefreshCoroutine(this.store, continuation, 3);
            case 4:
                return new RefreshCoroutine(this.store, continuation, 4);
            default:
                return new RefreshCoroutine(this.store, continuation, 5);
        }
    }

    @Override
    public final Object s(Object obj) {
        int i = this.kind;
        c5.o_2 unit = c5.o_2.a;
        ChatSessionManager chatSessionManager = this.store;
        switch (i) {
            case 0:
                // Every branch calls t6.d_2.O on the incoming value before touching the store.
                t6.d_2.O(obj);
                ChatSessionManager.loadModels(chatSessionManager, null, 3);
                return unit;
            case 1:
                t6.d_2.O(obj);
                chatSessionManager.clearDraft();
                return unit;
            case 2:
                t6.d_2.O(obj);
                // The third ChatOptionsFetch argument follows the resource name: 0 for folders, 1
                // for models, 2 for permissions.
                chatSessionManager.loadNewResources("folders", new ChatOptionsFetch(3, null, 0));
                return unit;
            case 3:
                t6.d_2.O(obj);
                chatSessionManager.loadNewResources("models", new ChatOptionsFetch(3, null, 1));
                return unit;
            case 4:
                t6.d_2.O(obj);
                ChatKey chatKey = chatSessionManager.session;
                // Kind 4 does nothing without a session, without an app, or when the provider
                // registry does not report permission support for that app. When it is supported,
                // "deepseek" loads permissions and any other app, such as "claude", loads models.
                if (chatKey != null) {
                    String str = chatKey.app;
                    if (str != null && ((AgentCatalogSnapshot) chatSessionManager.providerRegistry.a()).supportsPermission(str)) {
                        if (str.equals("deepseek")) {
                            chatSessionManager.loadNewResources("permissions", new ChatOptionsFetch(3, null, 2));
                        } else {
                            chatSessionManager.loadNewResources("models", new ChatOptionsFetch(3, null, 1));
                        }
                    }
                }
                return unit;
            default:
                t6.d_2.O(obj);
                chatSessionManager.clearDraft();
                return unit;
        }
    }
}
