/*
 * Holds the values captured for one of two callbacks and runs the one chosen by kind when j is
 * called. Kind 0 turns an ComposerState into its copy after a submission. Kind 1 passes a resolved
 * activity and its settings to e0.b_2.b.k, then closes the resolver it was given.
 */
package app.chat;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveCallback implements q5.c_2 {

    /**
     * 0 comes from the ChatSendController constructor and 1 from the Context one. j casts first, second
     * and third back to the types that constructor stored.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final long version;

    public ResolveCallback(boolean flag, ChatSendController first, SessionKey second, long version, Submission third) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.version = version;
        this.third = third;
    }

    public ResolveCallback(Context first, ResolveInfo second, boolean flag, CharSequence third, long version) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.version = version;
    }

    @Override
    public final Object j(Object input) {
        switch (this.kind) {
            case 0: {
                ChatSendController sender = (ChatSendController) this.first;
                SessionKey key = (SessionKey) this.second;
                Submission submission = (Submission) this.third;

                ComposerState state = (ComposerState) input;
                int requestGeneration = 0;
                // The draft is cleared only when flag is set and sender.sendTimes for key still
                // equals version; a missing entry reads as 0. Example: version 5 with a stored 5
                // clears the draft and raises draftReset by one, while a stored 6 keeps both
                // unchanged.
                if (this.flag) {
                    Long stored = (Long) sender.sendTimes.get(key);
                    if ((stored != null ? stored.longValue() : 0L) == this.version) {
                        requestGeneration = 1;
                    }
                }
                String draft = requestGeneration != 0 ? "" : state.draft;
                int draftReset = state.draftReset + requestGeneration;

                // The submission is combined with state.submissions by d5.n_2.v0. The other fields
                // of the copy come from the fixed arguments and the mask 1047997.
                return ComposerState.copy(
                        state, draft, false, false, null, null,
                        d5.n_2.v0(t6.l_2.F(submission), state.submissions),
                        null, 0, draftReset, 0, null, 0, null, null,
                        null, null, null, false, false, 1047997);
            }
            default: {
                Context context = (Context) this.first;
                ResolveInfo resolveInfo = (ResolveInfo) this.second;
                CharSequence packageManager = (CharSequence) this.third;
                g0.g_2 resolver = (g0.g_2) input;
                Boolean showIcons = this.flag;
                q2.m0_2 wrappedVersion = new q2.m0_2(this.version);
                e0.b_2.b.k(context, resolveInfo, showIcons, packageManager, wrappedVersion);
                // The resolver is closed only after e0.b_2.b.k returns, and the callback's result
                // is always c5.o_2.a.
                resolver.close();
                return c5.o_2.a;
            }
        }
    }
}
