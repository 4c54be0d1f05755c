/*
 * Function reference that routes one argument to the receiver cast from this.e, with the branch
 * chosen by kind. Several kinds forward to ChatViewModel: chooseSite for regions, a guarded
 * update of the reader state, sync dispatch and toggles. Kind 7 turns a hardware key event into
 * committed text or an editing command and returns whether it was handled. The default reacts to
 * focus changes by launching one coroutine per pending interaction and then calling pending.a()
 * and X0().
 */
package app.chat;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.actions.AppTaskCoroutine;
import c5.Unit;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import q5.Function1;
import r5.Intrinsics;

public final class EventDispatcher extends r5.h_2 implements Function1 {
    public final int kind;

    /**
     * Every argument except kind goes to r5.h_2 unchanged. kind is fixed at construction and picks
     * the branch each invoke takes, so one instance always expects one argument type.
     */
    public EventDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override // q5.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 3 run identical code.
                Site region = (Site) obj;
                Intrinsics.checkNotNullParameter(region, "p0");
                ComputersKt.chooseSite((ChatViewModel) this.e, region);
                return Unit.INSTANCE;
            case 1:
                Site region1 = (Site) obj;
                Intrinsics.checkNotNullParameter(region1, "p0");
                ComputersKt.chooseSite((ChatViewModel) this.e, region1);
                return Unit.INSTANCE;
            case 2:
                long serial = ((Number) obj).longValue();
                ChatViewModel chatViewModel = (ChatViewModel) this.e;
                ReaderState value;
                ReaderState readerState;
                // The loop rereads stateFlow and repeats while stateFlow.h(value, readerState)
                // returns false, so the serial test is redone on every fresh value.
                do {
                    value = chatViewModel.stateFlow.getValue();
                    readerState = (ReaderState) value;
                    ArchiveUndo archiveUndo = readerState.undo;
                    // The state is replaced only when an undo is present, has this serial and is
                    // not waiting. With undo serial 7 and waiting false, an argument of 7 stores a
                    // copy, while 8 stores the same state back.
                    if (archiveUndo != null && archiveUndo.serial == serial && !archiveUndo.waiting) {
                        readerState = ReaderState.copy$default(readerState, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -1, 33521663);
                    }
                } while (!chatViewModel.stateFlow.h(value, readerState));
                return Unit.INSTANCE;
            case 3:
                Site region3 = (Site) obj;
                Intrinsics.checkNotNullParameter(region3, "p0");
                ComputersKt.chooseSite((ChatViewModel) this.e, region3);
                return Unit.INSTANCE;
            case 4:
                boolean syncEnabled = ((Boolean) obj).booleanValue();
                ChatViewModel chatViewModel2 = (ChatViewModel) this.e;
                chatViewModel2.dispatch(new SyncCoroutine(chatViewModel2, syncEnabled, null));
                return Unit.INSTANCE;
            case 5:
                Boolean toggled = (Boolean) obj;
                // Unboxing first means a null argument throws before onToggle runs.
                toggled.booleanValue();
                ((ChatViewModel) this.e).onToggle(toggled);
                return Unit.INSTANCE;
            case 6:
                Throwable error = (Throwable) obj;
                ((b6.f1_2) this.e).l(error);
                return Unit.INSTANCE;
            case 7:
                KeyEvent keyEvent = ((x1.b_2) obj).a;
                d0.n1_2 textHandler = (d0.n1_2) this.e;
                o0.s1_2 selection = textHandler.f;
                boolean editable = textHandler.d;
                boolean handled = true;
                v2.a_2 commitText;
                // A printable key-down becomes committed text, combined with a pending dead key if any.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    d0.k0_2 deadKeyState = textHandler.i;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // Android marks a combining accent by setting the sign bit of the unicode
                    // char, and such a negative value passes the control test above. The accent is
                    // stored without that bit, and no text is produced for this key.
                    if ((unicodeChar & Integer.MIN_VALUE) != 0) {
                        deadKeyState.a = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyState.a;
                        if (pendingDeadChar != null) {
                            deadKeyState.a = null;
                            // The pending accent is always consumed here. If getDeadChar finds no
                            // combination it returns 0, the plain character is used, and the
                            // accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            codePoint = Integer.valueOf(deadChar != 0 ? deadChar : unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        String text = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        commitText = new v2.a_2(text, 1);
                    } else {
                        commitText = null;
                    }
                } else {
                    commitText = null;
                }
                if (commitText != null) {
                    // Text is committed only when the handler is editable, and the commit also
                    // clears selection.a. A read-only handler reports the key as not handled.
                    if (editable) {
                        textHandler.a(t6.l_2.F(commitText));
                        selection.a = null;
                    } else {
                        handled = false;
                    }
                } else if (x1.c_2.C(keyEvent) == 2) {
                    d0.q0_2 command = textHandler.j.a(keyEvent);
                    // A command found for the key runs unless its d flag is set on a read-only
                    // handler. handled then takes consumed.d, which starts as true and is read
                    // after ConversationUpdate has run.
                    if (command != null && (!command.d || editable)) {
                        r5.r_2 consumed = new r5.r_2();
                        consumed.d = true;
                        ConversationUpdate conversationUpdate = new ConversationUpdate(command, textHandler, consumed, 15);
                        v2.w_2 currentValue;
                        o0.f1_2 preparedState = new o0.f1_2(currentValue = textHandler.c, textHandler.g, textHandler.a.d(), selection);
                        conversationUpdate.invoke(preparedState);
                        // onValueChange is called only when the prepared state's f or g differs
                        // from the current value's b or a, so a command that changes nothing emits
                        // no update.
                        if (!q2.m0_2.b(preparedState.f, currentValue.b) || !Intrinsics.areEqual(preparedState.g, currentValue.a)) {
                            Function1 onValueChange = textHandler.k;
                            long newSelection = preparedState.f;
                            onValueChange.invoke(v2.w_2.a(currentValue, preparedState.g, newSelection, 4));
                        }
                        d0.h2 inputState = textHandler.h;
                        // inputState.e is set to true whenever a command runs, even if nothing
                        // changed.
                        if (inputState != null) {
                            inputState.e = true;
                        }
                        handled = consumed.d;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 8:
                long position = ((l1.b_2) obj).a;
                j0.e_2 node = (j0.e_2) this.e;
                k0.f_2 ancestor = (k0.f_2) f2.g_2.i(node, k0.g_2.a);
                // When no ancestor is found, the position is ignored and nothing is launched.
                if (ancestor != null) {
                    j0.d_2 task = new j0.d_2(node, position);
                    b6.z_2.u(node.C0(), null, new AppTaskCoroutine(node, ancestor, task, null, 20), 3);
                }
                return Unit.INSTANCE;
            case 9:
                Function1 listener = (Function1) obj;
                ((f0.a_2) this.e).b.a(listener);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((Set) obj, "p0");
                j4.g_2 registry = (j4.g_2) this.e;
                // The values are copied while the lock is held, and the copy is iterated after
                // unlocking. The Set argument is only null-checked.
                ReentrantLock lock = registry.d;
                lock.lock();
                Iterable snapshot;
                try {
                    snapshot = d5.n_2.E0((Iterable) registry.c.values());
                } finally {
                    lock.unlock();
                }
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((j4.m_2) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                boolean focused = ((Boolean) obj).booleanValue();
                p.g_2 focusNode = (p.g_2) this.e;
                k.c0_2 pending = focusNode.G;
                // Gaining focus only calls W0. Losing it launches one p.e_2 coroutine per
                // interaction in pending when t is set, then always calls pending.a() and X0().
                if (focused) {
                    focusNode.W0();
                } else {
                    if (focusNode.t != null) {
                        Object[] values = pending.c;
                        long[] metadata = pending.a;
                        // Groups 0 through metadata.length - 2 are visited, so metadata of length
                        // 3 gives lastGroup 1.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Each byte of a metadata word describes one slot; bytes below 128 mark occupied slots.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slots is 8 for every group before lastGroup and 7 for
                                    // lastGroup. With lastGroup 1, group 0 gives ~(-1) >>> 31 = 0,
                                    // while group 1 gives ~0 >>> 31 = 1.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((0xffL & word) < 128L) {
                                            // The slot index is group * 8 + slot, so slot 3 of
                                            // group 2 reads values[19]. word is shifted right one
                                            // byte per slot to bring the next slot's byte into the
                                            // low eight bits.
                                            t.m_2 interaction = (t.m_2) values[(group << 3) + slot];
                                            b6.z_2.u(focusNode.C0(), null, new p.e_2(focusNode, interaction, null, 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    // A short count means lastGroup was just scanned, so the loop
                                    // ends.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                // Groups skipped by the mask test still reach this check, which
                                // stops the loop after lastGroup.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    pending.a();
                    focusNode.X0();
                }
                return Unit.INSTANCE;
        }
    }
}
