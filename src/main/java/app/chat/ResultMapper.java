/*
 * Serves as a per-kind mapping callback. Most kinds pass a JSONObject back unchanged, kinds 5 and
 * 18 pull a trimmed "id" out of it, and kinds 8 and 9 take a JobItem and return Unit. The rest
 * handle an effect body, a UI state update, a zip entry filter and a semantics block. Only kind is
 * stored, so instances with the same kind behave the same. Each branch casts its argument to the
 * type it expects, so a wrong type throws ClassCastException.
 */
package app.chat;

import java.util.zip.ZipEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind picks the branch; anything outside 0 to 28 falls into default, which also passes a
        // JSONObject through.
        switch (kind) {
            case 0: {
                // Records a fixed event string with CrashReporter2 on each call and returns a new
                // CacheClearer of kind 3 as the callback's result.
                t0.g0_2 effectScope = (t0.g0_2) obj;
                Intrinsics.f(effectScope, "$this$DisposableEffect");
                CrashReporter2.recordEvent("\u7f51\u9875\u89c6\u56fe\u7b49\u9875\u9762\u505c\u7a33");
                return new CacheClearer(3);
            }
            case 1: {
                // Identity mapping: the same object that comes in is returned, so later changes to
                // it are shared with the caller.
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 2: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 3: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 4: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 5: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                // Delegates to ChatJson.optTrimmedString with key "id"; what a missing or blank id
                // yields is decided there.
                return ChatJson.optTrimmedString("id", jSONObject);
            }
            case 6: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 7: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 8: {
                // The JobItem is not read; the result is always Unit.
                JobItem jobItem = (JobItem) obj;
                Intrinsics.f(jobItem, "it");
                return Unit.INSTANCE;
            }
            case 9: {
                JobItem jobItem = (JobItem) obj;
                Intrinsics.f(jobItem, "it");
                return Unit.INSTANCE;
            }
            case 10: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 11: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 12: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 13: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 14: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 15: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 16: {
                // Unlike its neighbours, kind 16 returns the argument with no check call before
                // it.
                JSONObject jSONObject = (JSONObject) obj;
                return jSONObject;
            }
            case 17: {
                WorkspaceState chatUiState = (WorkspaceState) obj;
                // Passes mostly false and null arguments plus a trailing int straight to
                // WorkspaceState.copy, so which fields change is decided by that method.
                return WorkspaceState.copy(chatUiState, false, null, false, null, null, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194295);
            }
            case 18: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                // Behaves exactly like kind 5, reading the trimmed "id" value.
                return ChatJson.optTrimmedString("id", jSONObject);
            }
            case 19: {
                ZipEntry zipEntry = (ZipEntry) obj;
                // Yields true for file entries and false for directories, so used as a filter it
                // keeps only files.
                return Boolean.valueOf(!zipEntry.isDirectory());
            }
            case 20: {
                n2.l_2 semanticsReceiver = (n2.l_2) obj;
                Intrinsics.f(semanticsReceiver, "$this$semantics");
                // Applies n2.w_2.d to the semantics receiver and returns Unit.
                n2.w_2.d(semanticsReceiver);
                return Unit.INSTANCE;
            }
            case 21: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 22: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 23: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 24: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 25: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 26: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 27: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            case 28: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
            default: {
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.f(jSONObject, "it");
                return jSONObject;
            }
        }
    }
}
