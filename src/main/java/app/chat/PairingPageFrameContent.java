/*
 * Fills a pairing page frame: given a column scope, it stacks sections in a fixed order, each
 * built from the captured state, holders and callbacks. The account and status sections appear
 * only when their fields are set. The session and page sections always appear, the hint only with
 * showHint, and the navigator section only for a non-fixture state with an account.
 */
package app.chat;

import android.content.Context;

public final class PairingPageFrameContent implements q5.f_2 {
    public final WorkspaceState pairingState;
    public final boolean showHint;
    public final HostViewModel deviceSetup;
    public final t0.w0_2 dialogVisible;
    public final t0.w0_2 stepVisible;
    public final t0.w0_2 linkVisible;
    public final String sessionKey;
    public final Context context;
    public final q5.a_2 onDismiss;
    public final t0.b1_2 pageIndex;
    public final t0.w0_2 bannerState;
    public final PairingNavigator navigator;
    public final q5.a_2 onRetry;

    /**
     * Stores every argument as given. dialogVisible is passed to several sections, so they all
     * read the same holder.
     */
    public PairingPageFrameContent(WorkspaceState pairingState, boolean showHint, HostViewModel deviceSetup,
            t0.w0_2 dialogVisible, t0.w0_2 stepVisible, t0.w0_2 linkVisible, String sessionKey, Context context,
            q5.a_2 onDismiss, t0.b1_2 pageIndex, t0.w0_2 bannerState, PairingNavigator navigator, q5.a_2 onRetry) {
        this.pairingState = pairingState;
        this.showHint = showHint;
        this.deviceSetup = deviceSetup;
        this.dialogVisible = dialogVisible;
        this.stepVisible = stepVisible;
        this.linkVisible = linkVisible;
        this.sessionKey = sessionKey;
        this.context = context;
        this.onDismiss = onDismiss;
        this.pageIndex = pageIndex;
        this.bannerState = bannerState;
        this.navigator = navigator;
        this.onRetry = onRetry;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        v.t_2 column = (v.t_2) scope;
        t0.r_2 composer = (t0.r_2) composerArg;
        int dirty = (Integer) changedArg;
        r5.k_2.f(column, "$this$PageFrame");
        if (composer.R(dirty & 1, (dirty & 0x11) != 16)) {
            WorkspaceState state = this.pairingState;
            Account account = state.account;
            HostViewModel setup = this.deviceSetup;
            t0.w0_2 dialog = this.dialogVisible;
            // Each optional section opens its own group key when shown and the shared key
            // 1322629411 when hidden, then closes it with composer.p(false) either way, so the
            // nesting stays balanced.
            if (account != null) {
                composer.a0(1347442369);
                UiComponentsKt.Section(null,
                        b1.j_2.d(-579568461, new AccountSectionContent(state, setup, dialog), composer), composer, 48);
            } else {
                composer.a0(1322629411);
            }
            composer.p(false);
            if (state.status != null) {
                composer.a0(1347798373);
                UiComponentsKt.Section(null, b1.j_2.d(-1529896982,
                        new StatusSectionContent(state, stepVisible, linkVisible, dialog, 6), composer), composer, 48);
            } else {
                composer.a0(1322629411);
            }
            composer.p(false);
            UiComponentsKt.Section(null,
                    b1.j_2.d(329060248, new SessionSectionContent(state, sessionKey, dialog, 9), composer), composer,
                    48);
            UiComponentsKt.Section(null, b1.j_2.d(-216068721,
                    new PageSectionContent(context, this.onDismiss, pageIndex, bannerState, dialog), composer),
                    composer, 48);
            if (showHint) {
                composer.a0(1349439296);
                UiComponentsKt.Section(null, b1.j_2.d(-951130837, new HintSectionContent(setup, 3), composer),
                        composer, 48);
            } else {
                composer.a0(1322629411);
            }
            composer.p(false);
            // Needs both an account and a false fixture flag. For example, a fixture state with an
            // account shows every other section but not this one.
            if (state.account != null && !state.fixture) {
                composer.a0(1349640238);
                UiComponentsKt.Section(null,
                        b1.j_2.d(-372364692, new NavigatorSectionContent(9, navigator, onRetry), composer), composer,
                        48);
            } else {
                composer.a0(1322629411);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
