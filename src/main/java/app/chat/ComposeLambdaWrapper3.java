/*
 * Replays composable calls with captured arguments, choosing the target by kind. Most kinds hold
 * three objects plus the caller's change flags, and f casts them back and calls the matching
 * renderer with the composer from p1. Those cases pass the flags as t0.b_2.E(changedFlags | 1).
 * Kinds 14 and 16 pass t0.b_2.E(1) and the stored value as separate arguments, and kind 8 ORs in 1
 * after E. Kind 4 differs: changedFlags holds a list index, and the case draws a session row
 * itself.
 */
package app.chat;

import org.json.JSONObject;

/**
 * Implements q5.e_2, so it is invoked with the composer and a boxed Integer of flags.
 */
public final class ComposeLambdaWrapper3 implements q5.e_2 {
    /**
     * Any value outside 0 to 16 reaches the default case, which casts first to y.w0_2.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the caller's change flags, except for kind 4, where it holds the row index.
     */
    public final int changedFlags;

    /**
     * General constructor. The caller must pass objects whose types match what f casts to for that
     * kind, or f throws ClassCastException.
     */
    public ComposeLambdaWrapper3(int changedFlags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4 constructor: index is stored in changedFlags and later compared with 0.
     */
    public ComposeLambdaWrapper3(Chat chat, int index, ReaderState readerState, ChatViewModel chatViewModel) {
        this.kind = 4;
        this.first = chat;
        this.changedFlags = index;
        this.second = readerState;
        this.third = chatViewModel;
    }

    /**
     * Kind 12: modifier, state and content fill the three slots passed to j4.v_2.d.
     */
    public ComposeLambdaWrapper3(f1.r_2 modifier, t0.m1_2 state, b1.d_2 content, int changedFlags) {
        this.kind = 12;
        b1.d_2 defaultContent = i0.i_2.a;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 14: changedFlags is kept for q.g_2.b, which receives it after t0.b_2.E(1).
     */
    public ComposeLambdaWrapper3(f1.r_2 modifier, q.c_2 itemState, q5.c_2 content, int flags, int changedFlags) {
        this.kind = 14;
        this.first = modifier;
        this.second = itemState;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 16: scope, second and third go to y.z_2.d, with changedFlags between second and third.
     */
    public ComposeLambdaWrapper3(y.d0_2 scope, Object second, int changedFlags, Object third, int flags) {
        this.kind = 16;
        this.first = scope;
        this.second = second;
        this.changedFlags = changedFlags;
        this.third = third;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ConfigHolder cacheSize = (ConfigHolder) this.first;
                ViewModelState keepAliveInterval = (ViewModelState) this.second;
                Message commands = (Message) this.third;
                t0.r_2 modifier = (t0.r_2) p1;
                ((Integer) p2).intValue();
                // Setting bit 1 before t0.b_2.E is the pattern shared by cases 0 to 3, 5 to 7, 9
                // to 13, 15 and the default case.
                ApprovalContent.renderCopyActions(cacheSize, keepAliveInterval, commands, modifier, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 1: {
                ReaderState chatUi = (ReaderState) this.first;
                ChatViewModel vm = (ChatViewModel) this.second;
                q5.a_2 onCopy = (q5.a_2) this.third;
                t0.r_2 screen = (t0.r_2) p1;
                ((Integer) p2).getClass();
                ApprovalContent.renderChatPanel(chatUi, vm, onCopy, screen, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 2: {
                ComposerState retry = (ComposerState) this.first;
                ChatViewModel vm2 = (ChatViewModel) this.second;
                q5.a_2 snapshot = (q5.a_2) this.third;
                t0.r_2 message = (t0.r_2) p1;
                ((Integer) p2).getClass();
                ApprovalContent.renderPendingSends(retry, vm2, snapshot, message, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 3: {
                String text = (String) this.first;
                String cwd = (String) this.second;
                q5.a_2 reason = (q5.a_2) this.third;
                t0.r_2 command = (t0.r_2) p1;
                ((Integer) p2).intValue();
                UiComponentsKt.TextActionItem(text, cwd, reason, command, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 4: {
                Chat session = (Chat) this.first;
                ReaderState chatUi2 = (ReaderState) this.second;
                ChatViewModel vm3 = (ChatViewModel) this.third;
                t0.r_2 header = (t0.r_2) p1;
                int i = (Integer) p2;
                // The row is drawn only when header.R accepts the flags; for example, i = 2 gives
                // (2 & 3) == 2, so the row is skipped through U().
                if (header.R(i & 1, (i & 3) != 2)) {
                    // Only the row at index 0 is marked as the cursor row.
                    boolean cursor = this.changedFlags == 0;
                    // Rows stay enabled only while AppUtils.isReaderBusy returns false for the
                    // reader state.
                    boolean edge = !AppUtils.isReaderBusy(chatUi2);
                    // The ChildSessionLauncher built with 3 is rebuilt only when h reports that
                    // vm3 or session changed, or when the slot holds t0.n_2.a.
                    boolean resource2 = header.h(vm3) | header.h(session);
                    Object alpha = header.O();
                    if (resource2 || alpha == t0.n_2.a) {
                        alpha = new ChildSessionLauncher(vm3, session, 3);
                        header.k0(alpha);
                    }
                    ChatUi.sessionRow(session, cursor, edge, null, null, (q5.a_2) alpha, header, 8, 56);
                } else {
                    header.U();
                }
                return c5.o_2.a;
            }
            case 5: {
                v.t_2 entry = (v.t_2) this.first;
                ReaderState chatUi3 = (ReaderState) this.second;
                ChatViewModel vm4 = (ChatViewModel) this.third;
                t0.r_2 tracked = (t0.r_2) p1;
                ((Integer) p2).intValue();
                AppUtils.readerPanel(entry, chatUi3, vm4, tracked, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 6: {
                String title = (String) this.first;
                q5.a_2 content = (q5.a_2) this.second;
                b1.d_2 retainedState = (b1.d_2) this.third;
                t0.r_2 drawerState = (t0.r_2) p1;
                ((Integer) p2).getClass();
                SheetComponents.showPageDialog(title, content, retainedState, drawerState, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 7: {
                v.t_2 entry2 = (v.t_2) this.first;
                JSONObject item = (JSONObject) this.second;
                ChatSessionManager index = (ChatSessionManager) this.third;
                t0.r_2 sheetState = (t0.r_2) p1;
                ((Integer) p2).intValue();
                AppUtils.jsonEntryCard(entry2, item, index, sheetState, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 8: {
                b1.d_2 holder = (b1.d_2) this.first;
                t0.r_2 composer = (t0.r_2) p1;
                ((Integer) p2).intValue();
                // Here 1 is ORed after t0.b_2.E instead of into changedFlags before it, unlike the
                // other cases.
                holder.d(this.second, this.third, composer, t0.b_2.E(this.changedFlags) | 1);
                return c5.o_2.a;
            }
            case 9: {
                c1.c_2 state = (c1.c_2) this.first;
                Object propertyNames = this.second;
                b1.d_2 listener = (b1.d_2) this.third;
                t0.r_2 holder2 = (t0.r_2) p1;
                ((Integer) p2).getClass();
                state.b(propertyNames, listener, holder2, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 10: {
                d0.d2_2 format = (d0.d2_2) this.first;
                Object[] values = (Object[]) this.second;
                q5.c_2 onValueChange = (q5.c_2) this.third;
                t0.r_2 state2 = (t0.r_2) p1;
                ((Integer) p2).intValue();
                format.b(values, onValueChange, state2, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 11: {
                k0.b_2 resource = (k0.b_2) this.first;
                k0.e_2 alphabet = (k0.e_2) this.second;
                q5.a_2 onResetToDefault = (q5.a_2) this.third;
                t0.r_2 bottomContent = (t0.r_2) p1;
                ((Integer) p2).getClass();
                i0.m_2.c(resource, alphabet, onResetToDefault, bottomContent, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 12: {
                f1.r_2 scrollState = (f1.r_2) this.first;
                t0.m1_2 state3 = (t0.m1_2) this.second;
                b1.d_2 defaultContent = i0.i_2.a;
                Object watcher = this.third;
                t0.r_2 paneState = (t0.r_2) p1;
                ((Integer) p2).getClass();
                j4.v_2.d(scrollState, state3, (b1.d_2) watcher, paneState, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 13: {
                o0.p_2 state4 = (o0.p_2) this.first;
                f1.e_2 initialSelectedStartDate = (f1.e_2) this.second;
                b1.d_2 initialSelectedEndDate = (b1.d_2) this.third;
                t0.r_2 state5 = (t0.r_2) p1;
                ((Integer) p2).getClass();
                o0.y0_2.a(state4, initialSelectedStartDate, initialSelectedEndDate, state5, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 14: {
                f1.r_2 text2 = (f1.r_2) this.first;
                q.c_2 itemContent = (q.c_2) this.second;
                q5.c_2 modifier = (q5.c_2) this.third;
                t0.r_2 composer2 = (t0.r_2) p1;
                ((Integer) p2).getClass();
                // q.g_2.b receives t0.b_2.E(1) and the stored changedFlags as two separate
                // trailing arguments.
                q.g_2.b(text2, itemContent, modifier, composer2, t0.b_2.E(1), this.changedFlags);
                return c5.o_2.a;
            }
            case 15: {
                q.c_2 key = (q.c_2) this.first;
                f1.r_2 itemContentType = (f1.r_2) this.second;
                b1.d_2 placeable = (b1.d_2) this.third;
                t0.r_2 data = (t0.r_2) p1;
                ((Integer) p2).getClass();
                q.g_2.a(key, itemContentType, placeable, data, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
            case 16: {
                y.d0_2 scope = (y.d0_2) this.first;
                t0.r_2 hashKeys = (t0.r_2) p1;
                ((Integer) p2).getClass();
                Object modifier2 = this.second;
                Object index2 = this.third;
                // y.z_2.d takes changedFlags in its own position between second and third, with
                // t0.b_2.E(1) last.
                y.z_2.d(scope, modifier2, this.changedFlags, index2, hashKeys, t0.b_2.E(1));
                return c5.o_2.a;
            }
            default: {
                // Default case: reached by any kind not listed above, including values above 16
                // from the general constructor.
                y.w0_2 scrollState2 = (y.w0_2) this.first;
                Object horizontalScrollState = this.second;
                b1.d_2 itemContentType2 = (b1.d_2) this.third;
                t0.r_2 composer3 = (t0.r_2) p1;
                ((Integer) p2).getClass();
                scrollState2.b(horizontalScrollState, itemContentType2, composer3, t0.b_2.E(this.changedFlags | 1));
                return c5.o_2.a;
            }
        }
    }
}
