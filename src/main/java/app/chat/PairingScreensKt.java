/*
 * Draws the pairing and onboarding screens: a sliding notice card, a refresh panel with download
 * actions and numbered steps, a three-page onboarding flow, one-time tips, and a hashed key for a
 * stored selection. Each composable starts a restart group with a fixed key and builds a dirty
 * mask from its parameters. It draws only when composer.R allows and otherwise calls composer.U,
 * then gives the end-of-group object a restarter built from its original arguments. Holders and
 * callbacks that must outlive one pass are kept in slots, built only when the slot still holds the
 * marker t0.n_2.a or a watched input changed. showOnboardingSteps reuses showSlideInNotice on its
 * first page, and showTipOnce reads its flags from the preferences that getOnboardingPrefs
 * returns.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.AppTaskCoroutine;

import java.security.MessageDigest;
import java.util.List;
import java.util.WeakHashMap;

public abstract class PairingScreensKt {
    /**
     * Read by showTipOnce as a Boolean; when it yields false, no tip is drawn at all and the tip
     * preferences are never touched. Its default comes from DefaultValueFactory with selector 29.
     */
    public static final t0.a0_2 tipsEnabledLocal;

    static {
        DefaultValueFactory defaultFactory = new DefaultValueFactory(29);
        tipsEnabledLocal = new t0.a0_2(defaultFactory);
    }

    /**
     * Takes no inputs, so changed serves both as the dirty mask and as the value stored in the
     * restarter; only its bit 0 and whether it is nonzero reach composer.R.
     */
    public static final void showSlideInNotice(int changed, t0.r_2 composer) {
        composer.b0(1435624787);
        if (composer.R(changed & 1, changed != 0)) {
            boolean reducedMotion = AppComposables.isReducedMotion(composer);
            Object phaseSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The phase holder is built only while the slot still holds the marker, so later
            // passes reuse the same holder and keep whatever phase it has reached.
            if (phaseSlot == empty) {
                // Under reduced motion the phase starts at 3 instead of 0, so phase.g() is already
                // nonzero and the slide offset target below is 0 rather than 80 from the first
                // pass.
                int initialPhase = reducedMotion ? 3 : 0;
                t0.b1_2 created = new t0.b1_2(initialPhase);
                composer.k0(created);
                phaseSlot = created;
            }
            t0.b1_2 phase = (t0.b1_2) phaseSlot;
            Boolean effectKey = reducedMotion;
            boolean keyChanged = composer.g(reducedMotion);
            Object effectSlot = composer.O();
            // PulseAnimation is rebuilt when composer.g reports a change in reducedMotion. It is
            // then passed to t0.b_2.i with that same Boolean as its key, and every new instance
            // shares the one phase holder.
            if (keyChanged || effectSlot == empty) {
                effectSlot = new PulseAnimation(reducedMotion, phase, null, 1);
                composer.k0(effectSlot);
            }
            t0.b_2.i(effectKey, (q5.e_2) effectSlot, composer);
            // The card slides in from 80dp while the phase is 0.
            q0.c3_2.a(androidx.compose.foundation.layout.a_2.j(((c3.f_2) n.e_2.a(phase.g() == 0 ? (float) 80 : 0,
                    n.c_2.t(350, 0, null, 6), "\u901a\u77e5\u6ed1\u5165", composer, 432, 8).getValue()).d),
                    c0.e_2.a(20), 0L, 0L, 5, 0.0F, b1.j_2.d(-2094896040, new NoticeContent(phase, 0), composer),
                    composer, 12607488, 108);
        } else {
            composer.U();
        }
        // The restarter gets the original changed value with selector 11, not any state computed
        // in the body.
        t0.o1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableRestarter(changed, 11);
        }
    }

    /**
     * Lays out a column holding an instruction line and a plain text line, then a row of two
     * download buttons, two more instruction lines and a refresh button. hasDevice only affects
     * that last button.
     */
    public static final void showRefreshPanel(boolean hasDevice, q5.a_2 onRefresh, t0.r_2 composer, int changed) {
        r5.k_2.f(onRefresh, "onRefresh");
        composer.b0(-678631458);
        // hasDevice adds 4 or 2 depending on composer.g, and onRefresh adds 32 or 16 depending on
        // composer.h. Example: when both calls return false and bit 0 of changed is clear, dirty &
        // 0x13 is 2|16 = 18, so composer.R receives false as its second argument.
        int dirty = changed | (composer.g(hasDevice) ? 4 : 2) | (composer.h(onRefresh) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.g(10), f1.c_2.p, composer, 6);
            // Every layout node here follows the same order. It calls composer.d0, then builds the
            // node through constructor when composer.S is set or calls composer.n0 otherwise, then
            // applies the measure policy, local map, key hash and modifier through their setters.
            // The node is closed later by composer.p(true).
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.o_2 modifier = f1.o_2.a;
            f1.r_2 columnModifier = f1.a_2.c(modifier, composer);
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            // The key hash setter runs only when composer.S is set or the stored value differs
            // from keyHash, so an unchanged hash is not written again.
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                a1.c_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(columnModifier, setModifier, composer);
            q0.l3_2.b("1. \u5728\u7535\u8111\u4e0a\u5b89\u88c5\u5e76\u6253\u5f00\u9065\u5e94", null, 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            q0.l3_2.b("companion-app.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((q0.o3_2) composer.j(q0.p3_2.a)).f, composer, 6, 0, 131070);
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, f1.c_2.m, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            t0.j1_2 rowLocalMap = composer.l();
            f1.r_2 rowModifier = f1.a_2.c(modifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            t0.b_2.B(rowLocalMap, setLocalMap, composer);
            if (composer.S || !r5.k_2.b(composer.O(), rowKeyHash)) {
                a1.c_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            t0.b_2.B(rowModifier, setModifier, composer);
            // The two buttons each read and fill their own slot in turn, with selectors 0 and 1,
            // so these blocks must keep this order. Both are rebuilt only when composer.h reports
            // a new context.
            boolean contextChanged = composer.h(context);
            Object firstAction = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (contextChanged || firstAction == empty) {
                firstAction = new DesktopDownloadAction(context, 0);
                composer.k0(firstAction);
            }
            q0.b2_2.d((q5.a_2) firstAction, null, false, null, null, null, ComposeSingletons.primaryDownloadLabel,
                    composer, 805306368, 510);
            boolean contextChanged2 = composer.h(context);
            Object secondAction = composer.O();
            if (contextChanged2 || secondAction == empty) {
                secondAction = new DesktopDownloadAction(context, 1);
                composer.k0(secondAction);
            }
            q0.b2_2.d((q5.a_2) secondAction, null, false, null, null, null, ComposeSingletons.secondaryDownloadLabel,
                    composer, 805306368, 510);
            // Closes the row opened for the two buttons. The composer.p(true) after the refresh
            // button closes the column, and dropping either call unbalances the nesting.
            composer.p(true);
            q0.l3_2.b("2. \u7528\u540c\u4e00\u4e2a\u8d26\u53f7\u767b\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 262142);
            q0.l3_2.b("3. \u70b9\u300c\u7ed1\u5b9a\u8fd9\u53f0\u7535\u8111\u300d", null, 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            // The fifth argument is !hasDevice, so the button differs between the no-device and
            // device cases. dirty & 0x70 passes onRefresh's two change bits through in the
            // second-parameter position.
            UiComponentsKt.LabelButton("\u5237\u65b0", onRefresh, null, null, !hasDevice, null, 0.0F, null, composer,
                    dirty & 0x70 | 6, 236);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Keeps hasDevice, onRefresh and the original changed value, with selector 2.
            endRestartGroup.d = new FlagCallbackRestarter(hasDevice, onRefresh, changed, 2);
        }
    }

    /**
     * Shows a three-page onboarding flow. A close button sits above a 172-high visual area whose
     * content depends on the page, followed by a title and body picked by page index. Below them
     * comes either a next button or, on the last page, the create, login and demo actions. Back
     * handling is routed through BackAction, built from close and the page holder.
     */
    public static final void showOnboardingSteps(q5.a_2 close, q5.a_2 create, q5.a_2 login, q5.a_2 demo,
            t0.r_2 composer, int changed) {
        r5.k_2.f(close, "close");
        r5.k_2.f(create, "create");
        r5.k_2.f(login, "login");
        r5.k_2.f(demo, "demo");
        composer.b0(1926305832);
        // Each callback takes two bits: close 4 or 2, create 32 or 16, login 256 or 128, demo 2048
        // or 1024. 0x493 picks the low bit of each plus bit 0. When every composer.h call returns
        // false and bit 0 is clear, the result is 2+16+128+1024 = 1170.
        int dirty = changed | (composer.h(close) ? 4 : 2) | (composer.h(create) ? 32 : 16)
                | (composer.h(login) ? 256 : 128) | (composer.h(demo) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] saveKeys = new Object[0];
            Object initSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (initSlot == empty) {
                initSlot = new ValueSupplier(0);
                composer.k0(initSlot);
            }
            // The page holder comes from c1.j_2.e with an empty key array and the cached
            // ValueSupplier as its initializer. Every page read below goes through page.g().
            t0.b1_2 page = (t0.b1_2) c1.j_2.e(saveKeys, (q5.a_2) initSlot, composer, 48);
            boolean pageChanged = composer.f(page);
            int closeDirty = dirty & 0xe;
            // closeDirty equals 4 only when close reported a change. BackAction is rebuilt then,
            // or when composer.f reports a change in page. The non-short-circuit | makes
            // composer.f run on every pass.
            boolean backChanged = closeDirty == 4 | pageChanged;
            Object backSlot = composer.O();
            if (backChanged || backSlot == empty) {
                backSlot = new BackAction(10, close, page);
                composer.k0(backSlot);
            }
            a.a_2.a(false, (q5.a_2) backSlot, composer, 0, 1);
            // titles and bodies each hold three entries indexed by page.g(), so the page value
            // must stay within 0 to 2 for the get calls below.
            List titles = t6.l_2.G(new String[]{"\u7535\u8111\u4e0a\u7684 AI \u7f16\u7a0b\u52a9\u624b\uff0c\u88c5\u8fdb\u53e3\u888b",
                    "\u8981\u548c\u7535\u8111\u4e00\u8d77\u7528", "\u53ea\u8fde\u4f60\u81ea\u5df1\u7684\u7535\u8111"});
            List bodies = t6.l_2.G(new String[]{"\u52a9\u624b\u8981\u4f60\u6279\u51c6\u3001\u505a\u5b8c\u7684\u65f6\u5019\uff0c\u9501\u5c4f\u4e0a\u5c31\u80fd\u770b\u5230\uff0c\u70b9\u4e00\u4e0b\u5c31\u56de\u3002",
                    "\u767b\u5f55\u540e\uff0c\u5230\u300c\u6211\u7684\u7535\u8111\u300d\u7ed1\u5b9a\u7535\u8111\u3002",
                    "\u5bf9\u8bdd\u5728\u4f60\u7684\u624b\u673a\u548c\u4f60\u7684\u7535\u8111\u4e4b\u95f4\u8f6c\u53d1\uff0c\u670d\u52a1\u5668\u4e0d\u4fdd\u5b58\u5bf9\u8bdd\u5185\u5bb9\u3002"});
            f1.r_2 backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                    AppComposables.currentColors(composer).page, m1.m0_2.a);
            WeakHashMap insetsHolders = v.k1_2.v_3;
            f1.r_2 completeModifier = androidx.compose.foundation.layout.a_2.l(t6.l_2.R(
                    v.b_2.p(backgroundModifier, v.h0_2.e(composer).k), t6.l_2.O(composer), true), 24);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.g(16), f1.c_2.p, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 columnModifier = f1.a_2.c(completeModifier, composer);
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                a1.c_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(columnModifier, setModifier, composer);
            f1.h_2 alignEnd = f1.c_2.r;
            // Aligns the close button to the column's end. closeDirty passes close's two bits
            // through in the first-parameter position.
            q0.b2_2.d(close, new HorizontalAlignElement(alignEnd), false, null, null, null,
                    ComposeSingletons.closeLabel, composer, closeDirty | 0x30000000, 508);
            f1.o_2 modifier = f1.o_2.a;
            // The visual area uses fraction 1.0 and size 172, so its height stays the same as
            // pages swap their content.
            f1.r_2 phoneModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.b(modifier, 1.0F), 172);
            d2.q0_2 phoneBox = v.l_2.d(f1.c_2.h, false);
            int boxKeyHash = Long.hashCode(composer.T);
            t0.j1_2 boxLocalMap = composer.l();
            f1.r_2 boxModifier = f1.a_2.c(phoneModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(phoneBox, setMeasurePolicy, composer);
            t0.b_2.B(boxLocalMap, setLocalMap, composer);
            if (composer.S || !r5.k_2.b(composer.O(), boxKeyHash)) {
                a1.c_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            t0.b_2.B(boxModifier, setModifier, composer);
            // Page 0 shows showSlideInNotice, page 1 draws a 176 by 110 area in the accent color,
            // and any other value shows the logo at 64. Each branch opens a group with its own key
            // and closes it with composer.p(false).
            int currentPage = page.g();
            if (currentPage != 0) {
                if (currentPage != 1) {
                    composer.a0(282941022);
                    ComposeSingletons.logo(null, 64, composer, 48);
                    composer.p(false);
                } else {
                    composer.a0(180589719);
                    long accent = AppComposables.currentColors(composer).ink;
                    f1.r_2 size = androidx.compose.foundation.layout.d_2.j(modifier, 176, 110);
                    // DrawWithColor is rebuilt only when composer.e reports a change in the accent
                    // color.
                    boolean accentChanged = composer.e(accent);
                    Object drawSlot = composer.O();
                    if (accentChanged || drawSlot == empty) {
                        drawSlot = new DrawWithColor(2, accent);
                        composer.k0(drawSlot);
                    }
                    a.a_2.b(size, (q5.c_2) drawSlot, composer, 6);
                    composer.p(false);
                }
            } else {
                composer.a0(282918106);
                showSlideInNotice(0, composer);
                composer.p(false);
            }
            // Closes the visual box. The title and body that follow belong to the outer column.
            composer.p(true);
            String title = (String) titles.get(page.g());
            t0.m2_2 typography = q0.p3_2.a;
            q0.l3_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((q0.o3_2) composer.j(typography)).e, composer, 0, 0, 131070);
            q0.l3_2.b((String) bodies.get(page.g()), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((q0.o3_2) composer.j(typography)).j, composer, 0, 0, 131070);
            // Pages 0 and 1 show one PrimaryButton wired to PageStepAction on the page holder.
            // Once page.g() reaches 2, the other branch shows create, login and demo instead.
            if (page.g() < 2) {
                composer.a0(1131582974);
                boolean nextChanged = composer.f(page);
                Object nextSlot = composer.O();
                if (nextChanged || nextSlot == empty) {
                    nextSlot = new PageStepAction(page, 0);
                    composer.k0(nextSlot);
                }
                AppComposables.PrimaryButton("\u4e0b\u4e00\u9875", (q5.a_2) nextSlot, null, false, false, composer, 6,
                        28);
                composer.p(false);
            } else {
                composer.a0(719383118);
                AppComposables.PrimaryButton("\u521b\u5efa\u8d26\u53f7", create, null, false, false, composer,
                        dirty & 0x70 | 6, 28);
                // dirty >> 6 & 0xe shifts login's bits from 256 or 128 down to 4 or 2, the
                // first-parameter position the callee expects. demo shifts by 9, so 2048 becomes
                // 4.
                q0.b2_2.d(login, null, false, null, null, null, ComposeSingletons.loginLabel, composer,
                        dirty >> 6 & 0xe | 0x30000000, 510);
                q0.b2_2.d(demo, null, false, null, null, null, ComposeSingletons.demoLabel, composer,
                        dirty >> 9 & 0xe | 0x30000000, 510);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Keeps all four callbacks and the original changed value, with selector 8.
            endRestartGroup.d = new FourCallbackRestarter(close, create, login, demo, changed, 8);
        }
    }

    /**
     * Shows text at most once per key: it draws only while tipsEnabledLocal is true and the
     * preference tip.<key> is not yet set. Unlike the other composables here, dirty is simply
     * changed, because key and text are never checked with the composer.
     */
    public static final void showTipOnce(String key, String text, t0.r_2 composer, int changed) {
        composer.b0(-1234735703);
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            // When tips are disabled, the restarter gets selector 0 and the function returns
            // early, so none of the groups below are opened.
            if (!(Boolean) composer.j(tipsEnabledLocal)) {
                t0.o1_2 endRestartGroup = composer.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new TipRestarter(changed, 0, key, text);
                    return;
                }
                return;
            }
            SharedPreferences prefs = getOnboardingPrefs((Context) composer.j(AndroidCompositionLocals_androidKt.b));
            Object unseenSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The unseen flag is read from preferences once and cached, so later passes reuse the
            // cached Boolean instead of reading the preference again.
            if (unseenSlot == empty) {
                // Example: key "intro" reads tip.intro. A missing entry reads as false, so a key
                // that was never stored counts as unseen.
                unseenSlot = !prefs.getBoolean("tip.".concat(key), false);
                composer.k0(unseenSlot);
            }
            if ((Boolean) unseenSlot) {
                composer.a0(-1911180656);
                Object visibleSlot = composer.O();
                if (visibleSlot == empty) {
                    // shouldShow starts as TRUE and is passed to AppTaskCoroutine along with prefs
                    // and key. The text is drawn only while its value is true.
                    visibleSlot = t0.b_2.u(Boolean.TRUE);
                    composer.k0(visibleSlot);
                }
                t0.l2_2 shouldShow = (t0.w0_2) visibleSlot;
                boolean prefsChanged = composer.h(prefs);
                Object effectSlot = composer.O();
                // The effect is rebuilt when composer.h reports a different prefs instance, and it
                // is passed to t0.b_2.i with key as its key.
                if (prefsChanged || effectSlot == empty) {
                    AppTaskCoroutine effect = new AppTaskCoroutine(prefs, key, shouldShow, null, 3);
                    composer.k0(effect);
                    effectSlot = effect;
                }
                t0.b_2.i(key, (q5.e_2) effectSlot, composer);
                if ((Boolean) shouldShow.getValue()) {
                    composer.a0(-1170022398);
                    q0.l3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q0.o3_2) composer.j(q0.p3_2.a)).l, composer, 6, 0, 131070);
                } else {
                    composer.a0(-1917232135);
                }
                composer.p(false);
            } else {
                composer.a0(-1917232135);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        // Runs for the drawn and skipped paths alike, storing selector 1 along with key and text.
        t0.o1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TipRestarter(changed, 1, key, text);
        }
    }

    /**
     * Opens the preference file named onboarding with mode 0, which is Context.MODE_PRIVATE. Every
     * tip.<key> flag is read from here.
     */
    public static final SharedPreferences getOnboardingPrefs(Context context) {
        r5.k_2.f(context, "context");
        return context.getSharedPreferences("onboarding", 0);
    }

    /**
     * Builds a key of the form "selected." followed by the SHA-256 digest of the server origin, a
     * slash, and either the account's user (its email) or the id of the device shown. The result
     * is cached and rebuilt only when composer.f reports a change in baseUrl, the user or deviceId.
     */
    public static final String selectionKey(ReaderState s, t0.r_2 composer) {
        try {
            r5.k_2.f(s, "s");
            String deviceId = s.device != null ? s.device.id : "";
            String baseUrl = s.origin;
            Account account = s.account;
            String user = null;
            String accountUser = account != null ? account.email : null;
            boolean baseChanged = composer.f(baseUrl);
            // The non-short-circuit | makes all three composer.f calls run on every pass.
            boolean inputsChanged = composer.f(accountUser) | baseChanged | composer.f(deviceId);
            Object cached = composer.O();
            if (inputsChanged || cached == t0.n_2.a) {
                if (account != null) {
                    user = account.email;
                }
                // A missing account and a null userId both become the empty string before the test
                // below.
                if (user == null) {
                    user = "";
                }
                // Falls back to the device id when no account user is set.
                String source = baseUrl + "/" + (!z5.g_2.A(user) ? user : deviceId);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = source.getBytes(z5.a_2.a);
                r5.k_2.e(bytes, "getBytes(...)");
                byte[] digest = messageDigest.digest(bytes);
                r5.k_2.e(digest, "digest(...)");
                // SHA-256 yields 32 bytes. Each one is converted by ByteFormatter and joined with
                // no separator after the prefix.
                cached = "selected." + d5.m_2.j0(digest, "", new ByteFormatter(6), 30);
                composer.k0(cached);
            }
            return (String) cached;
        } catch (Throwable thrown) {
            // Any throwable, including the checked NoSuchAlgorithmException from getInstance,
            // leaves unchanged. sneakyThrow throws it itself, and the outer throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
