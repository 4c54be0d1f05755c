/*
 * Holds a fixed set of failure code strings, a settable errorCode, and a callback that the
 * constructor creates as Clock(9).
 */
package app.chat;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CodexErrorCodes {
    public static final Set FAILURE_CODES = d5.g0_2.b0(new String[]{"not_confirmed", "bad_request", "codex_unreachable",
            "codex_refused", "no_codex"});
    public String errorCode;
    public final Function0 callback;

    public CodexErrorCodes() {
        Clock clock = new Clock(9);
        this.callback = clock;
    }
}
