/*
 * One callback class for several unrelated jobs, chosen by mode. Mode 0 rebuilds a ReaderState
 * with four new strings, mode 1 rebuilds it for a newly chosen Computer, and mode 2 opens a
 * different chat session. Mode 3 applies a position to a text field state, and the default branch
 * sets values on a layer from selection, scale and alpha states. Each constructor fixes the mode
 * and stores its arguments in the untyped slots first to fourth, and j casts them back. The slot a
 * constructor writes must match the cast in its branch of j, or j throws ClassCastException.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class ActionLambda5 implements q5.c_2 {
    public final int mode;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes the mode explicitly and serves mode 0 and any mode without its own case. Those modes
     * fall to the default branch, which reads first as n.j0_2, second as t0.w0_2, and third and
     * fourth as t0.l2_2.
     */
    public ActionLambda5(int mode, Object first, Object second, Object third, Object fourth, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Mode 1 puts title in first and the computer in second, the reverse of the argument order.
     */
    public ActionLambda5(Computer computer, List list, boolean enabled, ChatViewModel chatViewModel, String title) {
        this.mode = 1;
        this.second = computer;
        this.third = list;
        this.enabled = enabled;
        this.fourth = chatViewModel;
        this.first = title;
    }

    public ActionLambda5(d0.y0_2 fieldState, k1.p_2 requester, boolean enabled, o0.o1_2 selectionHandler, v2.p_2 mapping) {
        this.mode = 3;
        this.first = fieldState;
        this.second = requester;
        this.enabled = enabled;
        this.third = selectionHandler;
        this.fourth = mapping;
    }

    public ActionLambda5(String current, boolean enabled, JSONObject json, ChatSessionManager sessionManager, ChatViewModel chatViewModel) {
        this.mode = 2;
        this.first = current;
        this.enabled = enabled;
        this.second = json;
        this.third = sessionManager;
        this.fourth = chatViewModel;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                ReaderState readerState = (ReaderState) obj;
                // When enabled is true, the copy replaces chats with d5.w_2.d, clears listCursor
                // to null and sets listMore to false. Otherwise those three keep their current
                // values. The four strings always go into the copy.
                boolean reset = this.enabled;
                return ReaderState.copy$default(readerState, null, null, null, null, null, null, false, null, null, null, null,
                        reset ? d5.w_2.d : readerState.chats, null, reset ? null : readerState.listCursor, reset ? false : readerState.listMore, null, null, null, false,
                        false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0,
                        firstText, secondText, thirdText, fourthText, false, null, null, null, null, null, null, null, false, null, false, null,
                        null, null, null, null, -53249, 33553951);
            }
            case 1: {
                Computer computer = (Computer) this.second;
                List list = (List) this.third;
                ChatViewModel chatViewModel = (ChatViewModel) this.fourth;
                String title = (String) this.first;
                ReaderState readerState = (ReaderState) obj;
                String computerId = computer.id;
                // The third SourceInfo argument is true only when a list was given and enabled is
                // false. For example, a non-null list with enabled true gives false.
                SourceInfo sourceInfo = new SourceInfo(computerId, list, list != null && !this.enabled, 8);
                d5.w_2 empty = d5.w_2.d;
                // Resets many fields to d5.w_2.d, "" or "{}". It also sets the title, sourceInfo
                // and whatever chatViewModel.chatCache.forComputer returns for this computer's id.
                return ReaderState.copy$default(readerState, null, null, null, null, null, null, false, null, null, null, null, empty, "", null,
                        false, null, empty, null, false, false, null, empty, null, false, false, false, null, null, false,
                        null, null, null, null, 0, title, null, null, null, false, "{}", "{}", null, null, null, null,
                        null, false, null, false, d5.x_2.d, null, null, sourceInfo, chatViewModel.chatCache.forComputer(computerId), -5239809, 6546395);
            }
            case 2: {
                String current = (String) this.first;
                JSONObject json = (JSONObject) this.second;
                ChatSessionManager sessionManager = (ChatSessionManager) this.third;
                ChatViewModel chatViewModel = (ChatViewModel) this.fourth;
                String next = (String) obj;
                r5.k_2.f(next, "next");
                // Nothing happens when next equals current or enabled is false, so choosing the
                // session already shown is a no-op.
                if (!next.equals(current) && this.enabled) {
                    r5.k_2.c(json);
                    // The message is read into a local before the stored field is cleared, so
                    // openSession still receives the original text.
                    String optTrimmedString = JsonFields.optTrimmedString("first_message", json);
                    r5.k_2.c(optTrimmedString);
                    if (!z5.g_2.A(optTrimmedString)) {
                        sessionManager.updateSessionField("first_message", "");
                    }
                    ChatViewModel.openSession$default(chatViewModel, next, null, false, optTrimmedString, null, 38);
                }
                return c5.o_2.a;
            }
            case 3: {
                d0.y0_2 fieldState = (d0.y0_2) this.first;
                k1.p_2 requester = (k1.p_2) this.second;
                boolean active = this.enabled;
                o0.o1_2 selectionHandler = (o0.o1_2) this.third;
                v2.p_2 mapping = (v2.p_2) this.fourth;
                l1.b_2 position = (l1.b_2) obj;
                // fieldState.b() picks the first call. When it is false, k1.p_2.b(requester) runs;
                // otherwise b() runs on the controller in fieldState.c, if there is one.
                if (!fieldState.b()) {
                    k1.p_2.b(requester);
                } else {
                    g2.n2_2 controller = fieldState.c;
                    if (controller != null) {
                        ((g2.s1_2) controller).b();
                    }
                }
                // fieldState.b() is checked again after the calls above, and the position is used
                // only when active is also true.
                if (fieldState.b() && active) {
                    if (fieldState.a() != d0.m0_2.Selection) {
                        d0.b2_2 layoutResult = fieldState.d();
                        if (layoutResult != null) {
                            long rawPosition = position.a;
                            u2.r_2 valueHolder = fieldState.d;
                            d0.b0_2 valueSink = fieldState.v;
                            // The raw position goes through layoutResult.b and then mapping.p to
                            // give one offset, which is passed twice to q2.d0_2.b. For offset 7
                            // the new value carries q2.d0_2.b(7, 7).
                            int offset = mapping.p(layoutResult.b(rawPosition, true));
                            valueSink.j(v2.w_2.a((v2.w_2) valueHolder.e, (String) null, q2.d0_2.b(offset, offset), 5));
                            // The state switches to Cursor only when the text in fieldState.a.a.e
                            // is non-empty.
                            if (fieldState.a.a.e.length() > 0) {
                                d0.m0_2 cursorState = d0.m0_2.Cursor;
                                fieldState.k.setValue(cursorState);
                            }
                        }
                    } else {
                        selectionHandler.g(position);
                    }
                }
                return c5.o_2.a;
            }
            default: {
                t0.e1_2 selectedState = ((n.j0_2) this.first).c;
                t0.l2_2 colorState = (t0.w0_2) this.second;
                t0.l2_2 scaleState = (t0.l2_2) this.third;
                t0.l2_2 alphaState = (t0.l2_2) this.fourth;
                m1.n0_2 layer = (m1.n0_2) obj;
                // When selectable, i and l receive 1.0 if selectedState holds true and 0.8
                // otherwise, and alpha is 1.0 if selected and 0.0 if not. When not selectable,
                // these values come from scaleState and alphaState.
                boolean selectable = this.enabled;
                float scale = 0.8f;
                float alpha = 1.0f;
                layer.i(!selectable ? ((Number) scaleState.getValue()).floatValue()
                        : ((Boolean) selectedState.getValue()).booleanValue() ? 1.0f : 0.8f);
                if (!selectable) {
                    scale = ((Number) scaleState.getValue()).floatValue();
                } else if ((Boolean) selectedState.getValue()) {
                    scale = 1.0f;
                }
                layer.l(scale);
                if (!selectable) {
                    alpha = ((Number) alphaState.getValue()).floatValue();
                } else if (!(Boolean) selectedState.getValue()) {
                    alpha = 0.0f;
                }
                layer.a(alpha);
                // The colour from colorState is applied whatever selectable is.
                layer.q(((m1.t0_2) colorState.getValue()).a);
                return c5.o_2.a;
            }
        }
    }
}
