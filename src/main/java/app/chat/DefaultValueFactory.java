/*
 * Produces the starting value for one of many slots, chosen by kind: most kinds return t0.b_2.u
 * around an empty string, false or null, a fresh JSONObject, a random UUID string or a shared
 * constant. Kind 22 instead reloads crash notes and the stored crash record and passes the result
 * to CrashReporter2.stateFlow, returning c5.o_2.a. Any kind above 28 falls into the default
 * branch.
 */
package app.chat;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class DefaultValueFactory implements q5.a_2 {
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        c5.o_2 unit = c5.o_2.a;
        switch (this.kind) {
            case 0: {
                n.r_2 spec = ThemeColors.BLACK;
                return unit;
            }
            case 1:
                return t0.b_2.u("");
            case 2:
                // Starts the t0.c1_2 at 0.
                return new t0.c1_2(0L);
            case 3:
                return t0.b_2.u(Boolean.FALSE);
            case 4:
                return t0.b_2.u(null);
            case 5:
                return t0.b_2.u(Boolean.FALSE);
            case 6:
                return AgentCatalogSnapshot.EMPTY;
            case 7: {
                t0.m2_2 local = BitmapDecoder.captionStyle;
                return null;
            }
            case 8:
                return t0.b_2.u(Boolean.FALSE);
            case 9:
                return t0.b_2.u(Boolean.FALSE);
            case 10:
                return t0.b_2.u(Boolean.FALSE);
            case 11:
                return AgentCatalogSnapshot.EMPTY;
            case 12:
                // Kinds 12 and 13 build a new JSONObject on each call, so callers never share one
                // instance.
                return new JSONObject();
            case 13:
                return new JSONObject();
            case 14:
                return Boolean.FALSE;
            case 15:
                // Each call yields a different random UUID string.
                return UUID.randomUUID().toString();
            case 16:
                return t0.b_2.u(Boolean.FALSE);
            case 17:
                return t0.b_2.u("");
            case 18: {
                // (R8 read ApprovalContent.SIZE here for its class initialisation only; no such field is declared)
                return unit;
            }
            case 19: {
                // (R8 read UiComponentsKt's local here for its class initialisation only)
                return null;
            }
            case 20: {
                // (R8 read UiComponentsKt's local here for its class initialisation only)
                return unit;
            }
            case 21:
                return t0.b_2.u(null);
            case 22: {
                // Notes are reloaded before the stored record is read; without a stored "body",
                // null is passed on.
                CrashReporter2._report = CrashReporter2.loadNotes();
                e6.o0_2 stateFlow = CrashReporter2._lastSeen;
                SeenRecord seenRecord = null;
                String body = CrashReporter2.getCrashPrefs().getString("body", null);
                if (body != null) {
                    // A missing time defaults to 0 and a missing reason to an empty string, and a
                    // null reason is also replaced with an empty string.
                    long time = CrashReporter2.getCrashPrefs().getLong("time", 0L);
                    String storedReason = CrashReporter2.getCrashPrefs().getString("reason", "");
                    String reason = storedReason != null ? storedReason : "";
                    SeenRecord record = new SeenRecord(time, reason, body);
                    // A reason not among the CRASH_REASONS values is passed on as stored, with no
                    // importance check.
                    if (((Map) ErrorReports.CRASH_REASONS).values().contains(reason)) {
                        // Known crash reasons are only kept when the report states an importance of at most 100
                        Iterator it = z5.g_2.D(body).iterator();
                        // The scan stops at the first line for which z5.n_2.m matches the
                        // importance prefix.
                        String importanceLine = null;
                        while (it.hasNext()) {
                            String line = (String) it.next();
                            if (z5.n_2.m(line, "importance：", false)) {
                                importanceLine = line;
                                break;
                            }
                        }
                        Integer importance;
                        // The text after the prefix goes to z5.n_2.n; a null result or a missing
                        // line drops the record, and a value of 100 keeps it while 125 drops it.
                        if (importanceLine != null && (importance = z5.n_2.n(z5.g_2.H(importanceLine, "importance："))) != null
                                && importance.intValue() <= 100) {
                            seenRecord = record;
                        }
                    } else {
                        seenRecord = record;
                    }
                }
                // seenRecord is null when there is no body or a known reason fails the importance
                // check.
                stateFlow.i(seenRecord);
                return unit;
            }
            case 23:
                return b5.k_2.f;
            case 24:
                return b5.b_2.f;
            case 25: {
                t0.m2_2 local = GlassKt.LocalGlassBackdrop;
                return m1.m0_2.a;
            }
            case 26:
                return GlassStyle.Solid;
            case 27: {
                t0.m2_2 local = GlassKt.LocalGlassBackdrop;
                return null;
            }
            case 28:
                return b5.k_2.e;
            default: {
                // (R8 read PairingScreensKt's tips local here for its class initialisation only)
                return Boolean.FALSE;
            }
        }
    }
}
