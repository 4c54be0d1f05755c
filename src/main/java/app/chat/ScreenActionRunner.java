/*
 * Defers one screen action. It captures eleven values at construction and, when invoked with no
 * arguments, hands all of them to ArchivedChatComposables.performAction and returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionRunner implements Function0 {
    public final b6.w_2 scope;
    public final t0.w0_2 state;
    public final StateHolder2 repository;
    public final String sessionId;
    public final t0.w0_2 messages;
    public final n.b_2 client;
    public final t0.w0_2 drafts;
    public final t0.w0_2 pending;
    public final c3.c_2 navigator;
    public final t0.a1_2 store;
    public final t0.w0_2 flags;

    public ScreenActionRunner(b6.w_2 scope, t0.w0_2 state, StateHolder2 repository, String sessionId, t0.w0_2 messages, n.b_2 client, t0.w0_2 drafts, t0.w0_2 pending, c3.c_2 navigator, t0.a1_2 store, t0.w0_2 flags) {
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.sessionId = sessionId;
        this.messages = messages;
        this.client = client;
        this.drafts = drafts;
        this.pending = pending;
        this.navigator = navigator;
        this.store = store;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        t0.a1_2 pinnedIf = this.store;
        t0.w0_2 flagsIf = this.flags;
        ArchivedChatComposables.performAction(this.scope, this.state, this.repository, this.sessionId, this.messages, this.client, this.drafts, this.pending, this.navigator, pinnedIf, flagsIf);
        return Unit.INSTANCE;
    }
}
