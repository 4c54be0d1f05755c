/*
 * Runs one of five callbacks chosen by the tag kind, which is fixed when the object is built, and
 * reads first, second and the argument with different types in each case. Kinds 0 to 2 pass an
 * index or key event on and report whether it was handled. Kind 3 builds a d1.c_2 with a new id
 * taken from a counter shared by all calls. Any other kind removes a waiter from a sender's list.
 * The argument must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.chat;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class TaggedAction implements q5.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object j(Object arg) {
        boolean handled;
        switch (this.kind) {
            case 0:
                // The index is passed on together with the element at that index in second; an
                // index outside the list throws IndexOutOfBoundsException.
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionHandler) this.first).f(intValue, ((List) this.second).get(intValue));
            case 1:
                // Back key while the selection handles are shown clears the selection
                if (((d0.y0_2) this.first).a() == d0.m0_2.Selection && ((KeyEvent) ((x1.b_2) arg).a).getKeyCode() == 4 && x1.c_2.C((KeyEvent) ((x1.b_2) arg).a) == 1) {
                    ((o0.o1_2) this.second).g(null);
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 2:
                KeyEvent keyEvent = (KeyEvent) ((x1.b_2) arg).a;
                k1.i_2 focusOwner = (k1.i_2) this.first;
                InputDevice device = keyEvent.getDevice();
                // Stays false for events that fail the device check. The nested tests try codes 19
                // to 23 in order, and only the first match acts.
                boolean consumed = false;
                // Only hardware D-pad key presses move the focus
                if (device != null && device.supportsSource(513) && !device.isVirtual() && x1.c_2.C(keyEvent) == 2 && keyEvent.getSource() != 257) {
                    if (!d0.u0_2.k(19, keyEvent)) {
                        if (!d0.u0_2.k(20, keyEvent)) {
                            if (!d0.u0_2.k(21, keyEvent)) {
                                if (!d0.u0_2.k(22, keyEvent)) {
                                    if (d0.u0_2.k(23, keyEvent)) {
                                        g2.n2_2 controller = ((d0.y0_2) this.second).c;
                                        if (controller != null) {
                                            ((g2.s1_2) controller).b();
                                        }
                                        // The code-23 case counts as consumed even when there is
                                        // no controller to call.
                                        consumed = true;
                                    }
                                } else {
                                    consumed = ((k1.k_2) focusOwner).f(4);
                                }
                            } else {
                                consumed = ((k1.k_2) focusOwner).f(3);
                            }
                        } else {
                            consumed = ((k1.k_2) focusOwner).f(6);
                        }
                    } else {
                        consumed = ((k1.k_2) focusOwner).f(5);
                    }
                }
                return Boolean.valueOf(consumed);
            case 3:
                d1.m_2 parent = (d1.m_2) arg;
                long id;
                // The read and the increment happen under one lock, so two calls never get the
                // same id; if e is 7, this call takes 7 and leaves 8.
                synchronized (d1.o_2.c) {
                    id = d1.o_2.e;
                    d1.o_2.e = 1 + id;
                }
                return new d1.c_2(id, parent, (q5.c_2) this.first, (q5.c_2) this.second);
            default:
                Throwable cause = (Throwable) arg;
                PushNotifier notificationSender = (PushNotifier) this.first;
                Object lock = notificationSender.service;
                b6.h_2 waiter = (b6.h_2) this.second;
                // The removal holds the sender's service object, so it cannot interleave with
                // other code that locks on it. Removing a waiter that is not in the list changes
                // nothing.
                synchronized (lock) {
                    ((ArrayList) notificationSender.manager).remove(waiter);
                }
                return c5.o_2.a;
        }
    }
}
