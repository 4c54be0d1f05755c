/*
 * Coroutine step that switches the ChatSessionManager to a folder from the folders list. It does
 * so only when enabled is set, z5.g_2.A accepts the current path, reopen is clear and the list is
 * non-empty. f builds a fresh instance through p and runs its s once.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class PathSaveEffect extends i5.j_2 implements q5.e_2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String path;
    public final /* synthetic */ boolean reopen;
    public final /* synthetic */ List folders;
    public final /* synthetic */ ChatSessionManager controller;

    public PathSaveEffect(boolean enabled, String path, boolean reopen, List folders, ChatSessionManager chatSessionManager, g5.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.path = path;
        this.reopen = reopen;
        this.folders = folders;
        this.controller = chatSessionManager;
    }

    @Override
    public final Object f(Object receiver, Object completion) {
        b6.w_2 coroutineScope = (b6.w_2) receiver;
        PathSaveEffect effect = (PathSaveEffect) p((g5.c_2) completion, coroutineScope);
        c5.o_2 unit = c5.o_2.a;
        effect.s(unit);
        return unit;
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object receiver) {
        // All captured values are carried into the new instance; only the continuation differs.
        List list = this.folders;
        ChatSessionManager chatSessionManager = this.controller;
        return new PathSaveEffect(this.enabled, this.path, this.reopen, list, chatSessionManager, continuation);
    }

    @Override
    public final Object s(Object result) {
        t6.d_2.O(result);
        if (this.enabled) {
            String currentPath = this.path;
            r5.k_2.c(currentPath);
            // The isEmpty test must stay ahead of d5.n_2.l0, so the list it reads holds at least
            // one element.
            if (z5.g_2.A(currentPath) && !this.reopen && (!this.folders.isEmpty())) {
                // The picked element must be a JSONObject; its "path" value is read through
                // ChatJson.optTrimmedString and passed to changeFolder with false.
                String path = ChatJson.optTrimmedString("path", (JSONObject) d5.n_2.l0(this.folders));
                r5.k_2.e(path, "string(...)");
                this.controller.changeFolder(path, false);
            }
        }
        return c5.o_2.a;
    }
}
