/*
 * Holds small Function1 lambdas chosen by kind, of three sorts. Most kinds take a JSONObject and
 * return it unchanged, for use as mappers or filters. Others configure an n2.l_2 semantics
 * receiver through n2.w_2 helpers. Kinds 17 to 19 fill an n.h0_2 keyframe builder with fixed
 * points.
 */
package app.chat;

import org.json.JSONObject;

import c5.Unit;
import q5.Function1;
import r5.Intrinsics;

public final class SemanticsConfigurer implements Function1 {
    public final int kind;

    public SemanticsConfigurer(int kind) {
        this.kind = kind;
    }

    @Override // q5.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Every JSONObject kind returns its input itself, never a copy. The labels given
                // to Intrinsics.f differ between kinds, but the result does not.
                JSONObject next = (JSONObject) obj;
                Intrinsics.f(next, "it");
                return next;
            case 1:
                JSONObject sc = (JSONObject) obj;
                Intrinsics.f(sc, "it");
                return sc;
            case 2:
                JSONObject eval = (JSONObject) obj;
                Intrinsics.f(eval, "it");
                return eval;
            case 3:
                JSONObject command = (JSONObject) obj;
                Intrinsics.f(command, "it");
                return command;
            case 4:
                AgentCapabilities caps = (AgentCapabilities) obj;
                Intrinsics.f(caps, "it");
                // Returns true when either flag is set: approve false and answer true gives TRUE,
                // both false gives FALSE.
                return Boolean.valueOf(caps.approve || caps.answer);
            case 5:
                JSONObject it = (JSONObject) obj;
                Intrinsics.f(it, "it");
                return it;
            case 6:
                JSONObject it2 = (JSONObject) obj;
                Intrinsics.f(it2, "it");
                return it2;
            case 7:
                JSONObject it3 = (JSONObject) obj;
                // Kinds 7 and 8 use the labels "c" and "n" instead of "it"; this is the only way
                // they differ from the other identity kinds.
                Intrinsics.f(it3, "c");
                return it3;
            case 8:
                JSONObject next2 = (JSONObject) obj;
                Intrinsics.f(next2, "n");
                return next2;
            case 9:
                n2.l_2 semantics = (n2.l_2) obj;
                Intrinsics.f(semantics, "$this$semantics");
                // Kinds 9, 11, 14 and 15 all make the same single n2.w_2.b call.
                n2.w_2.b(semantics);
                return Unit.INSTANCE;
            case 10:
                n2.l_2 semantics2 = (n2.l_2) obj;
                Intrinsics.f(semantics2, "$this$semantics");
                n2.w_2.d(semantics2);
                return Unit.INSTANCE;
            case 11:
                n2.l_2 semantics3 = (n2.l_2) obj;
                Intrinsics.f(semantics3, "$this$semantics");
                n2.w_2.b(semantics3);
                return Unit.INSTANCE;
            case 12:
                n2.l_2 semantics4 = (n2.l_2) obj;
                Intrinsics.f(semantics4, "$this$semantics");
                // Gives n2.w_2.c a fixed description string for the project search field.
                n2.w_2.c(semantics4, "搜索项目名称或路径");
                return Unit.INSTANCE;
            case 13:
                n2.l_2 semantics5 = (n2.l_2) obj;
                // Kinds 13 and 16 only check the receiver and set nothing.
                Intrinsics.f(semantics5, "$this$semantics");
                return Unit.INSTANCE;
            case 14:
                n2.l_2 semantics6 = (n2.l_2) obj;
                Intrinsics.f(semantics6, "$this$semantics");
                n2.w_2.b(semantics6);
                return Unit.INSTANCE;
            case 15:
                n2.l_2 semantics7 = (n2.l_2) obj;
                Intrinsics.f(semantics7, "$this$semantics");
                n2.w_2.b(semantics7);
                return Unit.INSTANCE;
            case 16:
                n2.l_2 clearAndSetSemantics = (n2.l_2) obj;
                Intrinsics.f(clearAndSetSemantics, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            case 17:
                n.h0_2 keyframes = (n.h0_2) obj;
                Intrinsics.f(keyframes, "$this$keyframes");
                // The field a is set to 220, but the last point here is at 165, so the value stays
                // at 1.0 from 165 to 220.
                keyframes.a = 220;
                keyframes.a(0.0f, 0);
                keyframes.a(1.0f, 165);
                return Unit.INSTANCE;
            case 18:
                n.h0_2 keyframes2 = (n.h0_2) obj;
                Intrinsics.f(keyframes2, "$this$keyframes");
                keyframes2.a = 220;
                // Steps from c3.f_2(6) at 0 to c3.f_2(0) at 220.
                keyframes2.a(new c3.f_2(6), 0);
                keyframes2.a(new c3.f_2(0), 220);
                return Unit.INSTANCE;
            case 19:
                n.h0_2 keyframes3 = (n.h0_2) obj;
                Intrinsics.f(keyframes3, "$this$keyframes");
                keyframes3.a = 220;
                // Rises from 0.96 at 0 to 1.005 at 165, briefly above 1, then settles to 1.0 at
                // 220.
                keyframes3.a(0.96f, 0);
                keyframes3.a(1.005f, 165);
                keyframes3.a(1.0f, 220);
                return Unit.INSTANCE;
            case 20:
                n2.l_2 semantics8 = (n2.l_2) obj;
                Intrinsics.f(semantics8, "$this$semantics");
                // Sets a fixed description string on the node through n2.w_2.c.
                n2.w_2.c(semantics8, "正在读取");
                return Unit.INSTANCE;
            case 21:
                JSONObject config = (JSONObject) obj;
                Intrinsics.f(config, "it");
                return config;
            case 22:
                JSONObject check = (JSONObject) obj;
                Intrinsics.f(check, "it");
                return check;
            case 23:
                JSONObject next3 = (JSONObject) obj;
                Intrinsics.f(next3, "it");
                return next3;
            case 24:
                JSONObject response = (JSONObject) obj;
                Intrinsics.f(response, "it");
                return response;
            case 25:
                JSONObject next4 = (JSONObject) obj;
                Intrinsics.f(next4, "it");
                return next4;
            case 26:
                JSONObject entry = (JSONObject) obj;
                Intrinsics.f(entry, "it");
                return entry;
            case 27:
                JSONObject item = (JSONObject) obj;
                Intrinsics.f(item, "it");
                return item;
            case 28:
                JSONObject next5 = (JSONObject) obj;
                Intrinsics.f(next5, "it");
                return next5;
            default:
                // Any kind above 28 lands here and, like the other identity kinds, returns the
                // JSONObject unchanged.
                JSONObject result = (JSONObject) obj;
                Intrinsics.f(result, "it");
                return result;
        }
    }
}
