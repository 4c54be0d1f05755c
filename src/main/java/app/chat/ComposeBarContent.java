/*
 * Emits a control whose click handler is a RecordPermissionRequest built from every captured
 * field, passed with Author.sheetContent to q0.b2_2.d. The handler is kept across passes through
 * O/k0. It is rebuilt only when a compared input reports a change or nothing is stored yet.
 */
package app.chat;

import android.content.Context;

public final class ComposeBarContent implements q5.e_2 {
    public final ChatSendController model;
    public final ChatKey key;
    public final KeyEntry entry;
    public final Context context;
    public final d.g_2 dispatcher;
    public final t0.w0_2 row;
    public final t0.w0_2 showSheet;
    public final t0.w0_2 showSkillsPanel;
    public final t0.w0_2 showChildFab;
    public final t0.w0_2 showDownButton;
    /**
     * row and userScrolled reach the handler but are left out of the change check, so a new value
     * of either alone does not rebuild the stored handler.
     */
    public final boolean userScrolled;

    public ComposeBarContent(
        ChatSendController model, ChatKey key, KeyEntry entry, Context context,
        d.g_2 dispatcher, t0.w0_2 showDownButton, t0.w0_2 showSheet,
        t0.w0_2 showChildFab, t0.w0_2 showSkillsPanel, t0.w0_2 row,
        boolean userScrolled) {
        this.showDownButton = showDownButton;
        this.context = context;
        this.showSheet = showSheet;
        this.entry = entry;
        this.showChildFab = showChildFab;
        this.showSkillsPanel = showSkillsPanel;
        this.key = key;
        this.model = model;
        this.dispatcher = dispatcher;
        this.userScrolled = userScrolled;
        this.row = row;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        final t0.r_2 composer = (t0.r_2) p1;
        int dirty = (Integer) p2;
        if (composer.R(dirty & 0x1, (dirty & 0x3) != 0x2)) {
            // f is used for the state holders and the key, h for the model, context, entry and
            // dispatcher; non-short-circuit | makes all nine calls run.
            final boolean changed = composer.f(this.showDownButton) | composer.h(this.context) | composer.f(this.showSheet)
                    | composer.h(this.entry) | composer.f(this.showChildFab) | composer.f(this.showSkillsPanel)
                    | composer.f(this.key) | composer.h(this.model) | composer.h(this.dispatcher);
            Object cached = composer.O();
            if (changed || cached == t0.n_2.a) {
                final RecordPermissionRequest request = new RecordPermissionRequest(this.model, this.key, this.entry, this.context, this.dispatcher, this.showDownButton, this.showSheet, this.showChildFab, this.showSkillsPanel, this.row, this.userScrolled);
                composer.k0(request);
                cached = request;
            }
            q0.b2_2.d((q5.a_2) cached, null, false, null, null, null, Author.sheetContent, composer, 805306368, 510);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }

}
