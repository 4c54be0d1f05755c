/*
 * A Function1 whose behaviour is picked by the constructor used, since the two constructors differ
 * only in argument order. Kind 0 maps a ComposerState to a copy that takes the stored source,
 * bumps draftReset and relabels submissions still marked as being submitted. Kind 1 parses a
 * JSONObject into a Chat and rejects it unless its source app passes the filter.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SourceFilter implements Function1 {
    public final int kind;
    public final String source;
    public final List items;

    public SourceFilter(String str, List list) {
        this.kind = 1;
        this.source = str;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ComposerState composerState = (ComposerState) obj;
                // draftReset is incremented on every call, so 3 becomes 4 and each application
                // yields a new reset count.
                int i = composerState.draftReset + 1;
                Iterable iterable = this.items;
                ArrayList arrayList = new ArrayList(d5.o_2.d0(iterable));
                for (Object obj2 : iterable) {
                    Submission submission = (Submission) obj2;
                    // Only submissions whose label is exactly the in-progress text are replaced
                    // through Submission.copy; all others are kept as they are, in their original
                    // order.
                    if (Intrinsics.areEqual(submission.label, "提交中")) {
                        submission = Submission.copy(submission, null, "送达状态待确认", 1535);
                    }
                    arrayList.add(submission);
                }
                return ComposerState.copy(composerState, this.source, true, false, null, null, arrayList, null, 0, i, 0, null, 0, null, null, null, null, null, false, false, 1047993);
            default:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                Chat chat = ChatJson.parseChat(jSONObject);
                String sourceApp = chat.app;
                // Reject chats from an unknown app or from an app outside the requested ones
                if (!SourceApps.isKnown(sourceApp) || !Intrinsics.areEqual(this.source, "all") && !this.items.contains(sourceApp)) {
                    // With source "all", any known app passes; any other source also requires the
                    // chat's app to be in items. For example, source "x" with items [a] accepts a
                    // and rejects b.
                    throw new IllegalArgumentException("来源应用不匹配");
                }
                return chat;
        }
    }

    public SourceFilter(List list, String str) {
        this.kind = 0;
        this.items = list;
        this.source = str;
    }
}
