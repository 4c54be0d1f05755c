/*
 * Reducer that returns a copy of a WorkspaceState recording a failure for source. The variant
 * picks where the failure lands. Variant 0 adds an "error:"-prefixed card keyed by source, variant
 * 1 writes a notice built from the source and the reason, and any other variant stores a plain
 * message, using a fixed text when source is "skill". A null exception message falls back to a
 * fixed text in every case.
 */
package app.chat;

import c5.Pair;
import d5.MapsKt;
import java.util.Map;
import q5.Function1;

public final class ErrorStateReducer implements Function1 {
    public final int variant;
    public final Exception error;
    public final String source;

    public ErrorStateReducer(String source, Exception error, int variant) {
        this.variant = variant;
        this.source = source;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        WorkspaceState workspaceState = (WorkspaceState) obj;
        switch (this.variant) {
            case 0: {
                // plus returns a new map containing the pair, so the current state's map is not
                // modified, and any earlier card for the same source is replaced.
                Map map = workspaceState.cards;
                String message = this.error.getMessage();
                // Because of the fallback, the card value is never "error:null"; a missing message
                // gives "error:" followed by the fixed text.
                String str = "error:".concat(message == null ? "\u6ca1\u6709\u70b9\u4e0a\uff0c\u8bf7\u5728\u7535\u8111\u4e0a\u5904\u7406" : message);
                return WorkspaceState.copy(workspaceState, false, null, false, null, null, null, null, null, null, null, false, null, null, false, null, MapsKt.plus(map, new Pair(this.source, str)), null, null, false, false, null, 4128767);
            }
            case 1: {
                String message = this.error.getMessage();
                String reason = message == null ? "\u6ca1\u6709\u56de\u5e94" : message;
                // The notice wraps source and reason between fixed prefix and suffix texts.
                return WorkspaceState.copy(workspaceState, false, null, false, null, null, null, null, null, null, null, false, null, null, false, null, null, null, "\u7535\u8111\u4e0a\u7684" + this.source + "\u8fd9\u6b21\u6ca1\u8bfb\u5230\uff1a" + reason + "\uff0c\u5148\u7528\u624b\u673a\u4e0a\u8bb0\u7740\u7684", false, false, null, 3932159);
            }
            default: {
                String str;
                // For "skill" the exception's message is ignored entirely and a fixed text is used
                // instead.
                if (this.source.equals("skill")) {
                    str = "\u6280\u80fd\u8bfb\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002\u82e5\u4ecd\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7535\u8111\u7aef\u8fde\u63a5\u3002";
                } else {
                    str = this.error.getMessage();
                    if (str == null) {
                        str = "\u8bfb\u53d6\u5931\u8d25";
                    }
                }
                return WorkspaceState.copy(workspaceState, false, null, false, str, null, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194279);
            }
        }
    }
}
