/*
 * Single-argument callback whose behaviour is picked by kind, all sharing one mutable state. Most
 * kinds, including any kind past 28, take a String and store it; others store a focus flag, a
 * position or a JSONObject, read a Boolean from the state to set semantics text or a scale, or
 * return a cleanup object. The kind must match the argument type the caller passes, or the cast
 * fails with ClassCastException.
 */
package app.chat;

import org.json.JSONObject;

public final class TextStateHandler implements q5.c_2 {
    public final int kind;
    /**
     * Holds whatever the active kind writes: a String, a Boolean, an l1.b_2 or a JSONObject. Kinds
     * 5, 14, 15 and 16 cast it to Boolean, so the state must hold a Boolean when they run,
     * otherwise the cast or unboxing throws.
     */
    public final t0.w0_2 state;

    public TextStateHandler(t0.w0_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object j(Object p1) {
        switch (this.kind) {
            case 0:
                // Cases 0 to 3, 6 to 11, 13, 17 to 22 and 26 to 28 are identical: the String
                // argument becomes the new state value.
                String str = (String) p1;
                r5.k_2.f(str, "it");
                this.state.setValue(str);
                return c5.o_2.a;
            case 1:
                String str2 = (String) p1;
                r5.k_2.f(str2, "it");
                this.state.setValue(str2);
                return c5.o_2.a;
            case 2:
                String str3 = (String) p1;
                r5.k_2.f(str3, "it");
                this.state.setValue(str3);
                return c5.o_2.a;
            case 3:
                String str4 = (String) p1;
                r5.k_2.f(str4, "it");
                this.state.setValue(str4);
                return c5.o_2.a;
            case 4:
                k1.s_2 focusState = (k1.s_2) p1;
                r5.k_2.f(focusState, "it");
                // Only the Boolean from focusState.b() is kept; the focus object itself is not
                // stored.
                Boolean focused = focusState.b();
                this.state.setValue(focused);
                return c5.o_2.a;
            case 5:
                n2.l_2 semanticsScope = (n2.l_2) p1;
                r5.k_2.f(semanticsScope, "$this$semantics");
                // True sets the description "Hide password" and false "Show password"; it is
                // recomputed on each call, so it follows the latest state value.
                n2.w_2.c(semanticsScope, ((Boolean) this.state.getValue()).booleanValue() ? "隐藏密码" : "显示密码");
                return c5.o_2.a;
            case 6:
                String str5 = (String) p1;
                r5.k_2.f(str5, "it");
                this.state.setValue(str5);
                return c5.o_2.a;
            case 7:
                String str6 = (String) p1;
                r5.k_2.f(str6, "it");
                this.state.setValue(str6);
                return c5.o_2.a;
            case 8:
                String str7 = (String) p1;
                r5.k_2.f(str7, "it");
                this.state.setValue(str7);
                return c5.o_2.a;
            case 9:
                String str8 = (String) p1;
                r5.k_2.f(str8, "it");
                this.state.setValue(str8);
                return c5.o_2.a;
            case 10:
                String str9 = (String) p1;
                r5.k_2.f(str9, "it");
                this.state.setValue(str9);
                return c5.o_2.a;
            case 11:
                String str10 = (String) p1;
                r5.k_2.f(str10, "it");
                this.state.setValue(str10);
                return c5.o_2.a;
            case 12:
                Object effectScope = p1;
                r5.k_2.f((t0.g0_2) effectScope, "$this$DisposableEffect");
                // Unlike the other kinds, this returns a new CleanupTask2 holding the same state
                // rather than c5.o_2.a.
                return new CleanupTask2(0, this.state);
            case 13:
                String str11 = (String) p1;
                r5.k_2.f(str11, "it");
                this.state.setValue(str11);
                return c5.o_2.a;
            case 14:
                m1.n0_2 graphicsLayerScope = (m1.n0_2) p1;
                r5.k_2.f(graphicsLayerScope, "$this$graphicsLayer");
                // Both calls get the same factor, 1.2 when the state is true and 1.0 otherwise, so
                // i and l always receive equal values.
                float f = ((Boolean) this.state.getValue()).booleanValue() ? 1.2f : 1.0f;
                graphicsLayerScope.i(f);
                graphicsLayerScope.l(f);
                return c5.o_2.a;
            case 15:
                n2.l_2 semanticsScope2 = (n2.l_2) p1;
                r5.k_2.f(semanticsScope2, "$this$semantics");
                // Kinds 15 and 16 behave the same: true sets "Expanded" and false "Collapsed"
                // through n2.w_2.g.
                n2.w_2.g(semanticsScope2, ((Boolean) this.state.getValue()).booleanValue() ? "已展开" : "已收起");
                return c5.o_2.a;
            case 16:
                n2.l_2 semanticsScope3 = (n2.l_2) p1;
                r5.k_2.f(semanticsScope3, "$this$semantics");
                n2.w_2.g(semanticsScope3, ((Boolean) this.state.getValue()).booleanValue() ? "已展开" : "已收起");
                return c5.o_2.a;
            case 17:
                String str12 = (String) p1;
                r5.k_2.f(str12, "it");
                this.state.setValue(str12);
                return c5.o_2.a;
            case 18:
                String str13 = (String) p1;
                r5.k_2.f(str13, "it");
                this.state.setValue(str13);
                return c5.o_2.a;
            case 19:
                String str14 = (String) p1;
                r5.k_2.f(str14, "it");
                this.state.setValue(str14);
                return c5.o_2.a;
            case 20:
                String str15 = (String) p1;
                r5.k_2.f(str15, "it");
                this.state.setValue(str15);
                return c5.o_2.a;
            case 21:
                String str16 = (String) p1;
                r5.k_2.f(str16, "it");
                this.state.setValue(str16);
                return c5.o_2.a;
            case 22:
                String str17 = (String) p1;
                r5.k_2.f(str17, "it");
                this.state.setValue(str17);
                return c5.o_2.a;
            case 23:
                d2.w_2 coordinates = (d2.w_2) p1;
                r5.k_2.f(coordinates, "it");
                // coordinates.R is called with 0L and its long result is wrapped in a new l1.b_2
                // before being stored.
                long position = coordinates.R(0L);
                l1.b_2 offset = new l1.b_2(position);
                this.state.setValue(offset);
                return c5.o_2.a;
            case 24:
                // Kinds 24 and 25 store the JSONObject argument unchanged.
                JSONObject jSONObject = (JSONObject) p1;
                r5.k_2.f(jSONObject, "it");
                this.state.setValue(jSONObject);
                return c5.o_2.a;
            case 25:
                JSONObject jSONObject2 = (JSONObject) p1;
                r5.k_2.f(jSONObject2, "it");
                this.state.setValue(jSONObject2);
                return c5.o_2.a;
            case 26:
                String str18 = (String) p1;
                r5.k_2.f(str18, "it");
                this.state.setValue(str18);
                return c5.o_2.a;
            case 27:
                String str19 = (String) p1;
                r5.k_2.f(str19, "it");
                this.state.setValue(str19);
                return c5.o_2.a;
            case 28:
                String str20 = (String) p1;
                r5.k_2.f(str20, "it");
                this.state.setValue(str20);
                return c5.o_2.a;
            default:
                // The default branch serves kind 29 and any other unlisted value, treating the
                // argument as a String like most numbered cases.
                String str21 = (String) p1;
                r5.k_2.f(str21, "it");
                this.state.setValue(str21);
                return c5.o_2.a;
        }
    }
}
