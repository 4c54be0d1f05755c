/*
 * Provides composable content in two shapes, fixed by the constructor used. The string constructor
 * sets mode 0, which draws a title, a subtitle, a status line and a row of items. The other
 * constructor sets mode 1, which draws an optional count badge and a menu button. Both
 * constructors store their arguments in the same eight loosely named fields and each branch of
 * invoke casts them back, so a field's meaning depends on mode. invoke ignores its first argument
 * and reads the second as the composer and the third as the change flags. Click handlers are kept
 * in composer slots and rebuilt only when a checked input changes or the slot is empty.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function1;
import q5.Function3;
import r5.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ChatFeatureContent implements Function3 {
    // 0 draws the timeline card body, 1 draws the capsule toolbar.
    public final int mode;

    /**
     * Field names do not describe content: onAction, for example, holds the subtitle in mode 0 but
     * the load callback in mode 1.
     */
    public final Object value;
    public final Object onAction;
    public final Object state;
    public final Object request;
    public final ChatViewModel viewModel;
    public final Object session;
    public final Object tags;
    public final Object message;

    /**
     * Mode 1 layout: count goes in value, callback in onAction, onDismiss in state, chatState in
     * request, composerState in session, viewModelState in tags and locale in message.
     */
    public ChatFeatureContent(Integer count, LoadCallback callback, Function0 onDismiss, ReaderState chatState,
                              ChatViewModel viewModel, ComposerState composerState,
                              ViewModelState viewModelState, LocaleHolder locale) {
        this.mode = 1;
        this.value = count;
        this.onAction = callback;
        this.state = onDismiss;
        this.request = chatState;
        this.viewModel = viewModel;
        this.session = composerState;
        this.tags = viewModelState;
        this.message = locale;
    }

    @Override
    public final Object invoke(Object obj, Object obj_2, Object obj_3) {
        switch (this.mode) {
            case 0: {
                String title = (String) this.value;
                PairingNavigator displayTitle = (PairingNavigator) this.session;
                String subtitle = (String) this.onAction;
                String status = (String) this.state;
                String detail = (String) this.request;
                WorkspaceState contentBlocks = (WorkspaceState) this.message;
                t0.r_2 $composer = (t0.r_2) obj_2;
                int $changed = (Integer) obj_3;

                // When R returns false, nothing is drawn and U is called instead.
                if ($composer.R($changed & 1, ($changed & 0x11) != 16)) {
                    Intrinsics.checkNotNull(title);
                    // Each optional piece is opened with a0 under its own key, or under a shared
                    // key when it is skipped, and then closed with p(false). This way every path
                    // pairs one a0 with one p call.
                    if (!z5.g_2.A(title)) {
                        $composer.a0(1736024725);
                        q2.n0_2 titleStyle = q2.n0_2.a(((q0.o3_2) $composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14),
                                null, null, 0L, x1.c_2.B(23), null, 16646141);
                        q0.l3_2.b(title, null, displayTitle.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, $composer, 0, 0, 131066);
                    } else {
                        $composer.a0(1728765641);
                    }
                    $composer.p(false);

                    Intrinsics.checkNotNull(subtitle);
                    boolean subtitleBlank = z5.g_2.A(subtitle);
                    f1.o_2 modifier = f1.o_2.a;
                    if (!subtitleBlank) {
                        $composer.a0(1736173246);
                        q2.n0_2 subtitleStyle = q2.n0_2.a(AppThemeKt.labelStyle((q0.o3_2) $composer.j(q0.p3_2.a)),
                                0L, 0L, u2.k_2.h, null, 0L, 0L, null, 16777211);
                        long subtitleColor = displayTitle.subtitleColor;
                        // The offset passed here is 10 when the title branch drew and 0 when it
                        // was skipped.
                        f1.r_2 padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0F,
                                !z5.g_2.A(title) ? (float) 10 : 0, 0.0F, 0.0F, 13);
                        // The semantics lambda is built only when the slot holds the empty value.
                        // No input is checked, so the same JsonMapper is reused on later passes.
                        Object semantics = $composer.O();
                        if (semantics == t0.n_2.a) {
                            semantics = new JsonMapper(25);
                            $composer.k0(semantics);
                        }
                        q0.l3_2.b(subtitle, n2.n_2.a(padded, false, (Function1) semantics), subtitleColor, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, $composer, 0, 0, 131064);
                    } else {
                        $composer.a0(1728765641);
                    }
                    $composer.p(false);

                    // When m matches status against "done:", the done line, drawn with doneColor,
                    // takes the place of the items row.
                    if (status != null && z5.n_2.m(status, "done:", false)) {
                        $composer.a0(-498175255);
                        ControlParser.NoteLine(z5.g_2.H(status, "done:"), displayTitle.doneColor, $composer, 0);
                        $composer.p(false);
                    } else {
                        Object items = this.tags;
                        // The items row, and with it any error line, is drawn only when items is
                        // non-empty. A status matched against "error:" is therefore not shown when
                        // items is empty.
                        if (!((Collection) items).isEmpty()) {
                            $composer.a0(1736552531);
                            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(
                                    androidx.compose.foundation.layout.d_2.b(modifier, 1.0F), 0.0F, 12, 0.0F, 0.0F, 13);
                            float spacing = 8;
                            // Row content is a ChatSheetContent in mode 1 capturing items, status,
                            // the view model, detail and the workspace, with spacing 8 passed
                            // twice.
                            v.b_2.b(rowModifier, v.h_2.g(spacing), v.h_2.g(spacing), null, 0, 0,
                                    b1.j_2.d(-1340630189,
                                            new ChatSheetContent(items, status, this.viewModel, detail, contentBlocks, 1),
                                            $composer),
                                    $composer, 1573302, 56);
                            // The error line follows the row and is drawn with errorColor.
                            if (status != null && z5.n_2.m(status, "error:", false)) {
                                $composer.a0(-498140023);
                                ControlParser.NoteLine(z5.g_2.H(status, "error:"), displayTitle.errorColor,
                                        $composer, 0);
                            } else {
                                $composer.a0(1728765641);
                            }
                            $composer.p(false);
                        } else {
                            $composer.a0(1728765641);
                        }
                        $composer.p(false);
                    }
                } else {
                    $composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer count = (Integer) this.value;
                LoadCallback loginBarcodeReader = (LoadCallback) this.onAction;
                Function0 registerPairingCode = (Function0) this.state;
                ReaderState chatState = (ReaderState) this.request;
                ComposerState composerState = (ComposerState) this.session;
                ViewModelState viewModelState = (ViewModelState) this.tags;
                LocaleHolder locale = (LocaleHolder) this.message;
                t0.r_2 $this$CapsuleToolbar = (t0.r_2) obj_2;
                int upd = (Integer) obj_3;

                if ($this$CapsuleToolbar.R(upd & 1, (upd & 0x11) != 16)) {
                    t0.s0_2 empty = t0.n_2.a;
                    // The badge appears only for a non-null count. Its click handler is rebuilt
                    // when f reports a change in the load callback or in registerPairingCode, or
                    // when the slot is empty.
                    if (count != null) {
                        $this$CapsuleToolbar.a0(79708182);
                        int countValue = count;
                        boolean badgeChanged = $this$CapsuleToolbar.f(loginBarcodeReader)
                                | $this$CapsuleToolbar.f(registerPairingCode);
                        Object onBadgeClick = $this$CapsuleToolbar.O();
                        if (badgeChanged || onBadgeClick == empty) {
                            // LoadCallbackAction kind 1 is RequestUpdater kind 1 (a LoadCallback and a Function0):
                            // the badge submits the panel registerPairingCode makes.
                            onBadgeClick = new RequestUpdater(loginBarcodeReader, registerPairingCode, 1);
                            $this$CapsuleToolbar.k0(onBadgeClick);
                        }
                        UiComponentsKt.CountBadge(countValue, (Function0) onBadgeClick, null, $this$CapsuleToolbar, 0);
                    } else {
                        $this$CapsuleToolbar.a0(-1851303231);
                    }
                    $this$CapsuleToolbar.p(false);

                    t1.f_2 cT = ServiceRegistry.getCacheService();
                    // The menu handler is rebuilt when the combined f and h checks report a
                    // change, or when the slot is empty.
                    boolean z_2 = $this$CapsuleToolbar.f(loginBarcodeReader) | $this$CapsuleToolbar.h(chatState);
                    ChatViewModel owner = this.viewModel;
                    boolean menuChanged = z_2 | $this$CapsuleToolbar.h(owner) | $this$CapsuleToolbar.h(composerState)
                            | $this$CapsuleToolbar.f(viewModelState) | $this$CapsuleToolbar.f(registerPairingCode);
                    Object onMenuClick = $this$CapsuleToolbar.O();
                    if (menuChanged || onMenuClick == empty) {
                        MenuLambda cJq = new MenuLambda(loginBarcodeReader, locale, chatState, owner, composerState,
                                viewModelState, registerPairingCode);
                        $this$CapsuleToolbar.k0(cJq);
                        onMenuClick = cJq;
                    }
                    // The menu button always draws, whether or not a badge was shown, using the
                    // value from getCacheService and the label "对话菜单".
                    UiComponentsKt.IconActionButton(cT, "对话菜单", (Function0) onMenuClick, null, CornerStyle.Plain,
                            false, 0L, null, 0L, $this$CapsuleToolbar, 24624, 488);
                } else {
                    // Skipped passes call U, as in mode 0.
                    $this$CapsuleToolbar.U();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 layout: title goes in value, palette in session, subtitle in onAction, status in
     * state, items in tags, detail in request and workspace in message.
     */
    public ChatFeatureContent(String title, PairingNavigator palette, String subtitle,
                              String status, List items, ChatViewModel viewModel, String detail,
                              WorkspaceState workspace) {
        this.mode = 0;
        this.value = title;
        this.session = palette;
        this.onAction = subtitle;
        this.state = status;
        this.tags = items;
        this.viewModel = viewModel;
        this.request = detail;
        this.message = workspace;
    }

}
