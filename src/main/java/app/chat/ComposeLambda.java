/*
 * Groups six composable bodies into one Function2, selected by the variant each constructor fixes.
 * They are a full-width label coloured by a flag, a login button, a toggle row, sheet content, an
 * app theme wrapper and an action renderer. The invoke, secondary and flag slots hold different
 * types per variant, so invoke casts them back according to the layout the matching constructor
 * used. Variants 0 and 1 emit content directly and fall back to composer.U when composer.R returns
 * false; the others only forward to another composable. Variant 6 replays a page dialog
 * (SheetComponents.showPageDialog) for its restart scope.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambda implements Function2 {
    public final int variant;
    /**
     * Despite its name this is a data slot, not the method, and its type depends on variant.
     */
    public final Object invoke;
    public final Object secondary;
    public final boolean flag;
    /** Variant 6 only: the sheet's content handler, and the changed flags of the call it replays. */
    public Object content;
    public int changed;

    public ComposeLambda(ReaderState readerState, Function0 onClick, boolean flag) {
        this.variant = 1;
        this.invoke = readerState;
        this.secondary = onClick;
        this.flag = flag;
    }

    /**
     * The trailing Function0 is not stored.
     */
    public ComposeLambda(String str, boolean z, AccountColors accountColors, Function0 function0) {
        this.variant = 0;
        this.invoke = str;
        this.flag = z;
        this.secondary = accountColors;
    }

    /**
     * The trailing int is not stored; variant 4 passes a constant in its place.
     */
    public ComposeLambda(String str, boolean z, b1.d_2 composable, int i) {
        this.variant = 4;
        this.invoke = str;
        this.flag = z;
        this.secondary = composable;
    }

    /**
     * The trailing int is not stored; variant 5 passes a constant in its place.
     */
    public ComposeLambda(boolean flag, q5.f_2 invoke, Function0 secondary, int i) {
        this.variant = 5;
        this.flag = flag;
        this.invoke = invoke;
        this.secondary = secondary;
    }

    /**
     * Lets the caller set the variant directly; variants 2 and 3 have no dedicated constructor, so
     * only this one can build them.
     */
    public ComposeLambda(Object invoke, Object secondary, boolean flag, int i, int variant) {
        this.variant = variant;
        this.invoke = invoke;
        this.secondary = secondary;
        this.flag = flag;
    }

    /**
     * Variant 6: the restart of SheetComponents.showPageDialog, replayed with the same title,
     * dismiss callback and content handler, and the changed flags i it was called with.
     */
    public ComposeLambda(int i, int variant, String title, q5.a_2 onDismiss, b1.d_2 handler) {
        this.variant = variant;
        this.invoke = title;
        this.secondary = onDismiss;
        this.flag = false;
        this.content = handler;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object rememberedJsonMapper;
        int i;
        switch (variant) {
            case 0: {
                ComposeLambda this_ = this;
                String title = (String) invoke;
                AccountColors accountColors = (AccountColors) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                i = (Integer) p1;
                // The first argument is bit 0 of i and the second tells whether the low two bits
                // are other than 2; when R returns false, nothing is emitted and U is called
                // instead.
                if (composer.R(i & 1, (i & 3) != 2)) {
                    // Full-width column holding the label text
                    f1.o_2 modifier = f1.o_2.a;
                    f1.r_2 fillModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                    f1.h_2 alignment = f1.c_2.q;
                    v.s_2 measurePolicy = v.r_2.a(v.h_2.c, alignment, composer, 48);
                    int hash = Long.hashCode(composer.T);
                    t0.j1_2 compositionLocalMap = composer.l();
                    f1.r_2 composedModifier = f1.a_2.c(fillModifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 constructor = f2.k_2.b;
                    composer.d0();
                    // composer.S chooses between creating the node with the constructor and
                    // calling composer.n0.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(compositionLocalMap, f2.k_2.e, composer);
                    f2.i_2 setHash = f2.k_2.g;
                    // The hash setter runs when S is true or when the value read back differs from
                    // the current hash, so an unchanged hash skips the call.
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hash)) {
                        a1.c_2.s(hash, composer, hash, setHash);
                    }
                    t0.b_2.B(composedModifier, f2.k_2.d, composer);
                    q2.n0_2 style = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), null, null, 0L, x1.c_2.B(24), null, 16646141);
                    // The flag picks the danger colour over the muted one; for example, a true
                    // flag draws the label in accountColors.danger.
                    long color = this_.flag ? accountColors.danger : accountColors.muted;
                    f1.r_2 background = androidx.compose.foundation.layout.a_2.n(modifier, 8, 0.0f, 2);
                    // The JsonMapper is created once and stored with k0, and later passes reuse
                    // the remembered instance whenever O returns something other than the t0.n_2.a
                    // sentinel.
                    Object it = composer.O();
                    if (it == t0.n_2.a) {
                        rememberedJsonMapper = new JsonMapper(2);
                        composer.k0(rememberedJsonMapper);
                    } else {
                        rememberedJsonMapper = it;
                    }
                    q0.l3_2.b(title, n2.n_2.a(background, false, (Function1) rememberedJsonMapper), color, 0L, null, null, 0L, new b3.k_2(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130040);
                    composer.a0(-1036519878);
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeLambda this_ = this;
                ReaderState state = (ReaderState) invoke;
                Function0 onClick = (Function0) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                i = (Integer) p1;
                if (composer.R(i & 1, (i & 3) != 2)) {
                    // A fixture state gets the example-entry label, and any other state gets the
                    // login label.
                    String text = state.fixture ? "进入示例" : "登录";
                    // The busy indicator shows only while the state is busy on the Login screen,
                    // so busy work on other screens leaves this button idle.
                    boolean busy = state.busy && state.screen == AppScreen.Login;
                    AppComposables.PrimaryButton(text, onClick, null, busy, this_.flag, composer, 0, 4);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String label = (String) invoke;
                Function0 onToggle = (Function0) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                boolean enabled = flag;
                int i8 = t0.b_2.E(1);
                // The argument order differs from the fields: the computed int comes first and the
                // enabled flag last.
                ApprovalContent.showToggleRow(label, onToggle, enabled, composer, i8);
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeLambda this_ = this;
                PlaybackState playback = (PlaybackState) invoke;
                ViewState view = (ViewState) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                // Variants 3, 4 and 5 pass fixed constants through t0.b_2.E rather than any
                // captured value.
                int changed = t0.b_2.E(7);
                SheetComponents.sheetContent(playback, view, this_.flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeLambda this_ = this;
                String title = (String) invoke;
                b1.d_2 content = (b1.d_2) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                int changed = t0.b_2.E(385);
                AppThemeKt.AppTheme(title, this_.flag, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                SheetComponents.showPageDialog((String) invoke, (q5.a_2) secondary, (b1.d_2) content, composer,
                        t0.b_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 5 and any value above 4 land here, so invoke must hold a q5.f_2 and
            // secondary a Function0.
            default: {
                ComposeLambda this_ = this;
                q5.f_2 onLongClick = (q5.f_2) invoke;
                Function0 onDismiss = (Function0) secondary;
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).intValue();
                int i10 = t0.b_2.E(1);
                AppUtils.renderAction(this_.flag, onLongClick, onDismiss, composer, i10);
                return Unit.INSTANCE;
            }
        }
    }
}
