/*
 * Bundles several unrelated three-argument callbacks into one class that picks its branch by mode
 * and casts the single captured value to the type that branch needs. Some branches draw a
 * component: removal text, wrapped content, a section card, or a draft-queueing menu item. Others
 * measure and place a child within constraints, or react to a text selection change. The rest are
 * cleanup hooks that notify a task, lock or semaphore. Mode and captured value are fixed at
 * construction, so the caller must pair each mode with the matching captured type, or the cast
 * fails when the callback runs.
 */
package app.chat;

public final class ComposeLambda2 implements q5.Function3 {
    public final int mode;
    public final Object captured;

    public ComposeLambda2(int i, Object obj) {
        this.mode = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0: {
                AccountColors colors = (AccountColors) this.captured;
                t0.r_2 composer = (t0.r_2) arg2;
                // Each drawing branch unboxes arg3 and checks its lowest bit and its 17-bit mask.
                // When R returns false, that branch calls U instead of drawing.
                int changed = (Integer) arg3;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    q0.l3_2.b("移除", null, colors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            }
            case 1: {
                b1.d_2 content = (b1.d_2) this.captured;
                t0.r_2 composer = (t0.r_2) arg2;
                int changed = (Integer) arg3;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    content.f(composer, 0);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            }
            case 2: {
                ListEntry entry = (ListEntry) this.captured;
                t0.r_2 composer = (t0.r_2) arg2;
                int changed = (Integer) arg3;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    CardsKt.SectionCard(b1.j_2.d(1705272282, new ItemContentLambda(2, entry), composer), composer, 6);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            }
            case 3: {
                MessageDraft draft = (MessageDraft) this.captured;
                ConfigHolder menu = (ConfigHolder) arg1;
                t0.r_2 composer = (t0.r_2) arg2;
                int changed = (Integer) arg3;
                // If neither bit of mask 6 is set yet, bit 8 chooses whether the menu argument is
                // checked with f or with h. The branch then ORs in 4 if that check reports a
                // change and 2 if not. The later 19/18 test reads these bits.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.f(menu) : composer.h(menu)) ? 4 : 2;
                }
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    boolean draftChanged = composer.h(draft);
                    Object action = composer.O();
                    if (draftChanged || action == t0.n_2.a) {
                        // The queueing action is rebuilt only when the draft reports a change or
                        // no action is stored yet, so one draft keeps a single action across
                        // calls.
                        action = new q5.Function0() {
                            @Override
                            public Object invoke() {
                                draft.queueAfterTurn();
                                return c5.Unit.a;
                            }
                        };
                        composer.k0(action);
                    }
                    // The last mask argument combines the fixed bits 0x38 with the menu's change
                    // bits, taken from the low bits of changed through mask 0xe.
                    UiComponentsKt.MenuItem(menu, "排队到这一轮结束后再发", (q5.Function0) action, null, null, null, 0, false, false, false, composer, 0x38 | changed & 0xe, 508);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            }
            case 4: {
                TaskHandle task = (TaskHandle) this.captured;
                task.onCancellation((Throwable) arg1);
                return c5.Unit.a;
            }
            case 5: {
                d0.y1_2 owner = (d0.y1_2) this.captured;
                d2.s0_2 scope = (d2.s0_2) arg1;
                d2.p0_2 measurable = (d2.p0_2) arg2;
                c3.a_2 constraints = (c3.a_2) arg3;
                // owner.f packs two ints: the high 32 bits feed the first size argument and the
                // low 32 bits the second. For example, f = (100L << 32) | 40 yields 100 and 40.
                // Each half is passed to a.a_2.o together with two bounds taken from the incoming
                // constraints.
                long size = owner.f;
                long value = constraints.a;
                int lower = c3.a_2.j(value);
                d2.c1_2 placeable = measurable.d(c3.a_2.a(value, a.a_2.o((int) (size >> 32), lower, c3.a_2.h(value)), 0,
                        a.a_2.o((int) (size & 0xffffffffL), c3.a_2.i(value), c3.a_2.g(value)), 0, 10));
                return scope.H(placeable.d, placeable.e, d5.x_2.d, new d0.z1_2(placeable, 0));
            }
            case 6: {
                k6.c_2 lock = (k6.c_2) this.captured;
                // The lock's k field is cleared before b is called, so b runs with that field
                // already null.
                k6.c_2.k.set(lock, null);
                lock.b(null);
                return c5.Unit.a;
            }
            case 7: {
                k6.g_2 semaphore = (k6.g_2) this.captured;
                semaphore.c();
                return c5.Unit.a;
            }
            case 8: {
                m0.d_2 state = (m0.d_2) this.captured;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean relative = (Boolean) arg3;
                // Unless relative is true, both positions are first mapped through state.y.p, so
                // start and end are compared in the same coordinates as the stored selection.
                if (!relative) {
                    start = state.y.p(start);
                }
                if (!relative) {
                    end = state.y.p(end);
                }
                boolean handled = true;
                if (state.w) {
                    long selection = state.u.b;
                    // The stored selection packs start in the high 32 bits and end in the low 32
                    // bits. If both match, nothing changes and the branch returns false.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        d0.m0_2 none = d0.m0_2.None;
                        // Both ends must lie between 0 and the current text length. For example,
                        // with a 5-character text, start 2 and end 9 fails because 9 > 5; the
                        // manager is reset and the call returns false.
                        if (min >= 0 && Math.max(start, end) <= state.u.a.e.length()) {
                            // A non-empty range from mapped positions calls h(true) on the
                            // manager. A collapsed range, or relative positions, resets the
                            // manager to not shown and the None state instead.
                            if (!relative && start != end) {
                                state.z.h(true);
                            } else {
                                o0.o1_2 manager = state.z;
                                manager.s(false);
                                manager.p(none);
                            }
                            // The new value keeps the existing text state.u.a and replaces only
                            // the selection with start..end.
                            state.v.v.j(new v2.w_2(state.u.a, q2.d0_2.b(start, end), null));
                        } else {
                            o0.o1_2 manager = state.z;
                            manager.s(false);
                            manager.p(none);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                q0.y2_2 owner = (q0.y2_2) this.captured;
                d2.s0_2 scope = (d2.s0_2) arg1;
                d2.c1_2 placeable = ((d2.p0_2) arg2).d(((c3.a_2) arg3).a);
                int offset = c3.f_2.a(Float.NaN, Float.NaN) ? owner.k == r.m1_2.Vertical ? placeable.d / 2 : placeable.e / 2
                        : scope.O(Float.NaN);
                Integer boxedOffset = offset;
                return scope.H(placeable.d, placeable.e, d5.c0_2.V(new c5.g_2(q0.w2_2.f, boxedOffset)), new d0.z1_2(placeable, 3));
            }
            // Mode 10, a drag callback of the foundation library's text selection that R8 merged
            // in here, has no caller in the app and no real class its target stands for.
            default: {
                q5.Function0 dpProvider = (q5.Function0) this.captured;
                d2.s0_2 scope = (d2.s0_2) arg1;
                d2.p0_2 measurable = (d2.p0_2) arg2;
                c3.a_2 constraints = (c3.a_2) arg3;
                // The provider is read on every measure pass, so a changing value takes effect on
                // the next layout.
                float dp = ((c3.f_2) dpProvider.invoke()).d;
                // When the check on dp passes, it is converted with scope.O; otherwise 0 is used.
                // The result is combined with the incoming constraints by c3.b_2.f and passed as
                // the fourth argument of the new constraints.
                int bound = c3.b_2.f(!c3.f_2.a(dp, Float.NaN) ? scope.O(dp) : 0, constraints.a);
                d2.c1_2 placeable = measurable.d(c3.a_2.a(constraints.a, 0, 0, bound, 0, 11));
                return scope.H(placeable.d, placeable.e, d5.x_2.d, new d0.z1_2(placeable, 4));
            }
        }
    }

    public ComposeLambda2(k6.c_2 lock, k6.b_2 owner) {
        this.mode = 6;
        this.captured = lock;
    }
}
