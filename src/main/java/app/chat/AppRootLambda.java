/*
 * Builds the app root in two kinds. Kind 0 shows the glass sheet host, then a full-size box padded
 * from the top that holds the top overlay. For its sheet content, kind 0 builds a copy of itself
 * with kind 1. Kind 1 sets up the drawer state and a scope, registers three handlers that each get
 * an enabled flag and an action, and lays out the responsive content. It also adds the native chat
 * panel when that applies, followed by the view-model effects, dialogs and sheets.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import app.util.CommonUtils;

import com.prisalin.teleply.NativeApplication;

import java.util.List;
import java.util.WeakHashMap;

public final class AppRootLambda implements q5.e_2 {
    public final int kind;
    public final ChatViewModel actions;
    public final ReaderState session;
    public final boolean isLoading;
    public final g2.n2_2 snackbarHost;
    public final boolean isTablet;
    public final NativeApplication application;
    public final float density;
    public final AppColors theme;
    public final t0.w0_2 onOpen;
    public final t0.w0_2 onClose;

    /**
     * The int argument becomes kind directly, so any value other than 0 takes the default branch.
     */
    public AppRootLambda(ChatViewModel actions, ReaderState session, boolean isLoading,
                  g2.n2_2 snackbarHost, boolean isTablet, NativeApplication application,
                  float density, AppColors theme, t0.w0_2 onOpen,
                  t0.w0_2 onClose, int i) {
        this.kind = i;
        this.actions = actions;
        this.session = session;
        this.isLoading = isLoading;
        this.snackbarHost = snackbarHost;
        this.isTablet = isTablet;
        this.application = application;
        this.density = density;
        this.theme = theme;
        this.onOpen = onOpen;
        this.onClose = onClose;
    }

    @Override
    public final Object f(Object obj, Object p1) {
        switch (this.kind) {
            case 0:
                t0.r_2 c = (t0.r_2) obj;
                int changed = (Integer) p1;
                if (c.R(changed & 1, (changed & 3) != 2)) {
                    // The nested lambda copies every captured field and sets kind 1, so the sheet
                    // content shares the same session, actions and theme as the root.
                    SheetComponents.glassSheetHost(b1.j_2.d(-2100428718, new AppRootLambda(this.actions, this.session, this.isLoading, this.snackbarHost, this.isTablet, this.application, this.density, this.theme, this.onOpen, this.onClose, 1), c), c, 6);
                    FillElement m = androidx.compose.foundation.layout.d_2.c;
                    WeakHashMap holderCache = v.k1_2.v_3;
                    f1.r_2 m0 = androidx.compose.foundation.layout.a_2.p(v.b_2.p(m, v.h0_2.e(c).f), 0.0f, 76, 0.0f, 0.0f, 13);
                    f1.j_2 at0 = f1.c_2.e;
                    d2.q0_2 measurePolicy = v.l_2.d(at0, false);
                    int i = Long.hashCode(c.T);
                    t0.j1_2 h = c.l();
                    f1.r_2 m2 = f1.a_2.c(m0, c);

                    f2.l_2.b.getClass();
                    f2.j_2 nodeFactory = f2.k_2.b;
                    c.d0();
                    if (c.S) c.k(nodeFactory);
                    else c.n0();
                    t0.b_2.B(measurePolicy, f2.k_2.f, c);
                    t0.b_2.B(h, f2.k_2.e, c);
                    f2.i_2 o = f2.k_2.g;
                    // The hash of c.T is written again only when c.S is true or the stored value
                    // differs from it.
                    if (c.S || !r5.k_2.b(c.O(), i)) {
                        CommonUtils.recordAndBind(i, c, i, o);
                    }
                    t0.b_2.B(m2, f2.k_2.d, c);
                    AppUtils.TopOverlay(null, c, 0);
                    // p(true) pairs with the d0() call that opened the overlay box.
                    c.p(true);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            default:
                t0.r_2 composer = (t0.r_2) obj;
                int changed1 = (Integer) p1;
                if (composer.R(changed1 & 1, (changed1 & 3) != 2)) {
                    q0.g0_2 drawerState0 = q0.f1_2.e(composer);
                    Object entry0 = composer.O();
                    t0.s0_2 f0 = t0.n_2.a;
                    // The scope is created once, on the first pass, and stored with no keys, so
                    // the same scope is reused on every pass.
                    if (entry0 == f0) {
                        entry0 = t0.b_2.n(composer);
                        composer.k0(entry0);
                    }
                    b6.w_2 scope0 = (b6.w_2) entry0;
                    q0.h0_2 drawerValue = drawerState0.c();
                    boolean value = composer.f(drawerState0);
                    ChatViewModel it = this.actions;
                    boolean value2 = value | composer.h(it);
                    Object entry1 = composer.O();
                    if (value2 || entry1 == f0) {
                        entry1 = new TaskContinuation(drawerState0, it, null, 3);
                        composer.k0(entry1);
                    }
                    // TaskContinuation is keyed on the drawer state and the view model. It is
                    // passed to t0.b_2.i together with the current drawer value.
                    t0.b_2.i(drawerValue, (q5.e_2) entry1, composer);
                    boolean drawerOpen = drawerState0.d();
                    boolean value4 = composer.h(scope0) | composer.f(drawerState0);
                    Object request = composer.O();
                    if (value4 || request == f0) {
                        request = new ConnectionOpenAction(scope0, drawerState0, 0);
                        composer.k0(request);
                    }
                    // The first handler is enabled while the drawer is open, and its action is
                    // ConnectionOpenAction variant 0 on the same scope and drawer state.
                    a.a_2.a(drawerOpen, (q5.a_2) request, composer, 0, 0);
                    ReaderState data2 = this.session;
                    List list0 = t6.l_2.G(new AppScreen[]{AppScreen.Settings, AppScreen.Developer, AppScreen.Reading, AppScreen.Service});
                    AppScreen screen = data2.screen;
                    boolean contains = list0.contains(screen);
                    Computer host = data2.device;
                    boolean fixture = data2.fixture;
                    // Screens in list0 always qualify. Login qualifies only with fixture set, and
                    // Devices only with a non-null device. For example, Devices with no device
                    // gives false, and Login without fixture gives false.
                    boolean enabled = contains || (screen == AppScreen.Login && fixture) || (screen == AppScreen.Devices && host != null);
                    boolean value6 = composer.h(it);
                    Object console = composer.O();
                    if (value6 || console == f0) {
                        console = new ChatActionRunner(it, 14);
                        composer.k0(console);
                    }
                    // Even on a qualifying screen, this handler is disabled while the drawer is
                    // open or loading is in progress.
                    a.a_2.a(enabled && !drawerState0.d() && !this.isLoading, (q5.a_2) console, composer, 0, 0);
                    g2.n2_2 snackbar = this.snackbarHost;
                    boolean value8 = composer.f(snackbar);
                    Object loadingAction = composer.O();
                    if (value8 || loadingAction == f0) {
                        loadingAction = new KeyboardHideAction(snackbar);
                        composer.k0(loadingAction);
                    }
                    a.a_2.a(this.isLoading, (q5.a_2) loadingAction, composer, 0, 0);
                    c1.c_2 localHandle = c1.j_2.f(composer);
                    boolean value10 = composer.h(scope0) | composer.f(drawerState0);
                    Object openSidebar = composer.O();
                    if (value10 || openSidebar == f0) {
                        openSidebar = new ConnectionOpenAction(scope0, drawerState0, 1);
                        composer.k0(openSidebar);
                    }
                    q5.a_2 onOpenSidebar = (q5.a_2) openSidebar;
                    float density = this.density;
                    AppColors colors = this.theme;
                    t0.w0_2 onOpen = this.onOpen;
                    t0.w0_2 onClose = this.onClose;
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    // The responsive content is given an open-sidebar action, ConnectionOpenAction
                    // variant 1, along with density, drawer state, session, colors, actions,
                    // scope, the local handle and the onOpen and onClose holders.
                    v.b_2.a(fill, null, b1.j_2.d(98169148, new ResponsiveLayoutContent(density, drawerState0, data2, colors, it, scope0, localHandle, onOpen, onClose, onOpenSidebar), composer), composer, 3078, 6);

                    NativeApplication device0;
                    // The native panel needs all of these: a tablet, the Chats screen, no fixture,
                    // a non-null application and a non-null device. The assignment to device0
                    // happens inside the condition, and only after the earlier tests pass.
                    if (this.isTablet && screen == AppScreen.Chats && !fixture && (device0 = this.application) != null && host != null) {
                        composer.a0(-489357477);
                        AppUtils.NativeChatPanel(data2, device0, composer, 0);
                    } else {
                        composer.a0(-506784592);
                    }
                    // Each branch calls a0 exactly once, so this single p(false) pairs with one a0
                    // call on every path.
                    composer.p(false);
                    AppUtils.ViewModelEffects(it, composer, 0);
                    AppUtils.SessionDialogs(0, data2, it, composer);
                    AppUtils.SessionSheets(0, data2, it, composer);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
        }
    }
}
