/*
 * One class serves three unrelated one-argument callbacks, picked by the constructor used: mode 0
 * records an answer choice for a question, mode 1 fills a semantics receiver with a tag and an
 * action, and mode 2 reacts to new layout coordinates of a text field. Each constructor stores its
 * six inputs in the shared fields first to fifth and flag, and j casts them back by mode, so each
 * field's type depends entirely on mode. Every branch returns c5.o_2.a.
 */
package app.chat;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public final class ChatActionHandler implements q5.c_2 {
    /**
     * Fixed at 0, 1 or 2 by the constructor; any value other than 0 or 1 falls to the text-field
     * branch in j.
     */
    public final int mode;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 0: replace goes into flag, key and option name the answer slot and its value, onDone
     * runs only on the replace path, question supplies isMultiple, and answers holds the stored
     * lists.
     */
    public ChatActionHandler(boolean replace, String key, String option, q5.a_2 onDone, JSONObject question, t0.w0_2 answers) {
        this.mode = 0;
        this.flag = replace;
        this.first = key;
        this.second = option;
        this.third = onDone;
        this.fourth = question;
        this.fifth = answers;
    }

    /**
     * Mode 1: enabled goes into flag and is forwarded to the ActionBlock built on each call.
     */
    public ChatActionHandler(String tag, VoiceInputController controller, boolean enabled, d.g_2 launcher, Context context, t0.w0_2 state) {
        this.mode = 1;
        this.first = tag;
        this.second = controller;
        this.flag = enabled;
        this.third = launcher;
        this.fourth = context;
        this.fifth = state;
    }

    /**
     * Mode 2: focused goes into flag and gates every update that follows the storing of the
     * coordinates.
     */
    public ChatActionHandler(d0.y0_2 textState, boolean focused, g2.w2_2 windowInfo, o0.o1_2 manager, v2.w_2 value, v2.p_2 offsetMapping) {
        this.mode = 2;
        this.first = textState;
        this.flag = focused;
        this.second = windowInfo;
        this.third = manager;
        this.fourth = value;
        this.fifth = offsetMapping;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0: {
                String key = (String) this.first;
                String option = (String) this.second;
                q5.a_2 onDone = (q5.a_2) this.third;
                JSONObject question = (JSONObject) this.fourth;
                t0.w0_2 answers = (t0.w0_2) this.fifth;
                // The argument is unboxed before the branch, so it must be a Boolean even on the
                // replace path, which does not use it.
                final boolean booleanValue = (Boolean) obj;
                if (this.flag) {
                    // Replace path: the list stored for key is rebuilt from option alone, then
                    // onDone runs; the other path never calls onDone.
                    ApprovalContent.writeStringList(answers, key, t6.l_2.F(option));
                    onDone.a();
                } else {
                    // With isMultiple, the current list goes to d5.n_2.w0 when the argument is
                    // true and to d5.n_2.u0 when it is false. Without it, the list becomes
                    // t6.l_2.F(option) whatever the argument. For option "B" on a single-choice
                    // question, this gives the same list as the replace path, but onDone is not
                    // called.
                    List list = ApprovalContent.readStringList(answers, key);
                    ApprovalContent.writeStringList(answers, key,
                            question.optBoolean("isMultiple") ? booleanValue ? d5.n_2.w0(list, option) : d5.n_2.u0(list, option)
                            : t6.l_2.F(option));
                }
                return c5.o_2.a;
            }
            case 1: {
                String tag = (String) this.first;
                VoiceInputController controller = (VoiceInputController) this.second;
                d.g_2 launcher = (d.g_2) this.third;
                Context context = (Context) this.fourth;
                t0.w0_2 state = (t0.w0_2) this.fifth;
                n2.l_2 semantics = (n2.l_2) obj;
                r5.k_2.f(semantics, "$this$semantics");
                n2.w_2.f(semantics, 0);
                // The tag is applied to the receiver before the action entry keyed by n2.k_2.b is
                // set, and the same tag travels with the action.
                n2.w_2.c(semantics, tag);
                // A new ActionBlock is built on every call, capturing controller, context,
                // launcher, state and the enabled flag.
                ActionBlock fn3 = new ActionBlock(controller, context, launcher, state, this.flag);
                semantics.e(n2.k_2.b, new n2.a_2(tag, fn3));
                return c5.o_2.a;
            }
            default: {
                d0.y0_2 textState = (d0.y0_2) this.first;
                t0.e1_2 cursorVisible = textState.o;
                g2.w2_2 windowInfo = (g2.w2_2) this.second;
                o0.o1_2 manager = (o0.o1_2) this.third;
                v2.w_2 value = (v2.w_2) this.fourth;
                v2.p_2 trigger = (v2.p_2) this.fifth;
                // The new coordinates are stored on textState and copied into deps.b when deps
                // exists, even when flag is false.
                d2.w_2 newCoordinates = textState.h = (d2.w_2) obj;
                d0.b2_2 deps = textState.d();
                if (deps != null) {
                    deps.b = newCoordinates;
                }
                // All handle, cursor and layout updates below run only when flag is true.
                if (this.flag) {
                    if (textState.a() == d0.m0_2.Selection) {
                        // In Selection state, manager.q runs when both textState.l and the value
                        // read from windowInfo are true, otherwise manager.n. The start and end
                        // visibility flags are then recomputed with o0.y0_2.w, first with true and
                        // then with false.
                        if ((Boolean) textState.l.getValue() && (Boolean) ((g2.d2_2) windowInfo).a.getValue()) {
                            manager.q();
                        } else {
                            manager.n();
                        }
                        boolean startVisible = o0.y0_2.w(manager, true);
                        textState.m.setValue(startVisible);
                        boolean endVisible = o0.y0_2.w(manager, false);
                        textState.n.setValue(endVisible);
                        // In Selection state the cursor flag follows q2.m0_2.c of value.b, while
                        // in Cursor state it follows o0.y0_2.w with true; any other state leaves
                        // it unchanged.
                        cursorVisible.setValue(q2.m0_2.c(value.b));
                    } else if (textState.a() == d0.m0_2.Cursor) {
                        cursorVisible.setValue(o0.y0_2.w(manager, true));
                    }
                    // d0.u0_2.v runs for every state once flag is true, before the layout push
                    // below.
                    d0.u0_2.v(textState, value, trigger);
                    d0.b2_2 deps2 = textState.d();
                    if (deps2 != null) {
                        v2.b0_2 controller = textState.e;
                        // The push needs a present deps, a non-null controller, textState.b()
                        // true, inner coordinates with L() true and a non-null decoration; if any
                        // is missing, the update is skipped without notice.
                        if (controller != null && textState.b()) {
                            d2.w_2 inner = deps2.b;
                            if (inner != null && inner.L()) {
                                d2.w_2 decoration = deps2.c;
                                if (decoration != null) {
                                    q2.j0_2 textLayout = deps2.a;
                                    // Both bounds are taken against inner: its own through
                                    // o0.y0_2.y, and the decoration's relative to it.
                                    // Left out as a comment: CoordinatesTransform (kind 2) is not in the first commit,
                                    // and nothing builds this mode.
                                    // CoordinatesTransform transform = new CoordinatesTransform(2, inner);
                                    // l1.c_2 innerBounds = o0.y0_2.y(inner);
                                    // l1.c_2 decorationBounds = inner.l(decoration, false);
                                    // // Only the session that is still active may receive the layout update
                                    // if (r5.k_2.b((v2.b0_2) controller.a.b.get(), controller)) {
                                    //     controller.b.h(value, trigger, textLayout, transform, innerBounds, decorationBounds);
                                    // }
                                }
                            }
                        }
                    }
                }
                return c5.o_2.a;
            }
        }
    }
}
