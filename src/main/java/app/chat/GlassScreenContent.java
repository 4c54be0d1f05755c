/*
 * Builds the main chat screen body as a three-argument composable on a v.o_2 receiver. It emits a
 * full-width column with the home header, status banner, an optional demo banner and the chat
 * list. It then emits a second column, placed by the receiver at f1.c_2.k, that holds the notice
 * dialog and the archive-undo snackbar. Callbacks are created once and kept in composer slots, and
 * are rebuilt only when the value they capture changes. The six constructor values are read and
 * never reassigned.
 */
package app.chat;

import app.util.CommonUtils;

public final class GlassScreenContent implements q5.f_2 {

    public final ChatViewModel host;
    public final ReaderState controller;
    public final c3.c_2 colors;
    public final float padding;
    public final t0.w0_2 theme;
    public final q5.a_2 action;

    public GlassScreenContent(c3.c_2 colors, float padding, t0.w0_2 theme, ReaderState controller, ChatViewModel host, q5.a_2 action) {
        this.colors = colors;
        this.padding = padding;
        this.theme = theme;
        this.controller = controller;
        this.host = host;
        this.action = action;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        v.o_2 receiver = (v.o_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        r5.k_2.f(receiver, "$this$GlassScreen");
        // When the receiver bits of changed are unset, they are filled with 4 or 2 from
        // composer.f(receiver); for changed = 0 and a true result, changed becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.f(receiver) ? 4 : 2;
        }
        // The check uses (changed & 0x13) != 18, so changed = 18 gives a false second argument and
        // the else branch runs composer.U.
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F);
            c3.c_2 density = this.colors;
            boolean densityChanged = composer.f(density);
            Object sizeCallback = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The size callback is rebuilt when composer.f(density) is true or the slot holds the
            // t0.n_2.a sentinel, then stored with k0; otherwise the stored instance is reused.
            if (densityChanged || sizeCallback == empty) {
                sizeCallback = new OffsetSizeUpdater(density, this.theme, 2);
                composer.k0(sizeCallback);
            }
            f1.r_2 columnModifier = androidx.compose.ui.layout.a_2.f(fillWidth, (q5.c_2) sizeCallback);
            v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(columnModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            // The setters and constructor are kept in locals because the bottom column below
            // reuses them.
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            ReaderState controller = this.controller;
            ChatViewModel host = this.host;
            HomeHeader.content(controller, host, this.action, composer, 0);
            Banners.statusBanner(controller.errorDetail, 0L, composer, 0, 2);
            // The demo banner appears only when controller.fixture is true; both branches call
            // a0, with different keys, and the shared p(false) follows either one.
            if (controller.fixture) {
                composer.a0(-1543052850);
                UiComponentsKt.statusBanner("\u793a\u4f8b\u6a21\u5f0f\uff0c\u672a\u8fde\u63a5\u7535\u8111", StatusKind.Info, null, null, false, null,
                        composer, 54, 60);
            } else {
                composer.a0(-599171240);
            }
            composer.p(false);
            ChatList.content(controller, host, false, composer, 0, 4);
            // This p(true) closes the first column, so the bottom column is a sibling of the chat
            // list, not inside it.
            composer.p(true);
            // The bottom column is aligned by the receiver at f1.c_2.k, fills the width and gets a
            // bottom padding of padding + 16, so padding = 24 gives 40.
            f1.r_2 bottomModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(receiver.a(f1.c_2.k),
                    1.0F), 0.0F, 0.0F, 0.0F, this.padding + 16, 7);
            f1.h_2 centerHorizontally = f1.c_2.q;
            // Children are spaced with v.h_2.g(8) and centered with f1.c_2.q.
            v.s_2 bottomPolicy = v.r_2.a(v.h_2.g(8), centerHorizontally, composer, 54);
            int bottomHash = Long.hashCode(composer.T);
            t0.j1_2 bottomLocals = composer.l();
            f1.r_2 bottomMaterialized = f1.a_2.c(bottomModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(bottomPolicy, setMeasurePolicy, composer);
            t0.b_2.B(bottomLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), bottomHash)) {
                CommonUtils.recordAndBind(bottomHash, composer, bottomHash, setHash);
            }
            t0.b_2.B(bottomMaterialized, setModifier, composer);
            String str = controller.notice;
            boolean hostChanged = composer.h(host);
            Object value = composer.O();
            // The notice handler, the undoArchive runner and the dropUndo runner all follow the
            // same rule: each is rebuilt when composer.h(host) is true or the slot holds the
            // sentinel, so each captures the host from the latest change.
            if (hostChanged || value == empty) {
                value = new NoticeDismiss(host, 10);
                composer.k0(value);
            }
            ArchivedChatComposables.showNoticeDialog(str, (q5.a_2) value, null, composer, 0);
            NewChatSheet.content(controller, host, composer, 0);
            ArchiveUndo undo = controller.undo;
            boolean hostChanged2 = composer.h(host);
            Object value2 = composer.O();
            if (hostChanged2 || value2 == empty) {
                // undoArchive takes no arguments and dropUndo takes a long, matching the signature
                // strings given to the two runners.
                value2 = new ActionRunner2(0, host, ChatViewModel.class, "undoArchive", "undoArchive()V", 0, 0, 12);
                composer.k0(value2);
            }
            q5.a_2 action2 = (q5.a_2) (r5.h_2) value2;
            boolean hostChanged3 = composer.h(host);
            Object action3 = composer.O();
            if (hostChanged3 || action3 == empty) {
                action3 = new ArgActionRunner(1, host, ChatViewModel.class, "dropUndo", "dropUndo(J)V", 0, 0, 2);
                composer.k0(action3);
            }
            ArchivedChatComposables.showUndoSnackbar(undo, action2, (q5.c_2) (r5.h_2) action3, null, composer, 8);
            // Closes the bottom column; every d0 in this method has its matching p(true).
            composer.p(true);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
