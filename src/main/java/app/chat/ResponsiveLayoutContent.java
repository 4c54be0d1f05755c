/*
 * Runs inside a BoxWithConstraints, turns its measured width and height into layout decisions, and
 * passes them to a scaffold call whose two slots are SemanticsSurfaceContent and
 * ChatScreenContent. The composer flags decide whether the body runs or the group is skipped.
 */
package app.chat;

import androidx.compose.foundation.layout.c_2;

import c5.Unit;
import q5.Function0;
import q5.Function3;
import r5.Intrinsics;
import t0.Composer;
import t0.MutableState;

// 根据可用宽高决定侧栏宽度、是否为宽屏布局以及面板是否可用。
public final class ResponsiveLayoutContent implements Function3 {

    public ResponsiveLayoutContent(float width, q0.g0_2 windowState, ReaderState appState, PairingNavigator projectState, ChatViewModel session, b6.w_2 navigator, c1.c_2 palette, MutableState openedKeys, MutableState loadingKeys, Function0 onReload) {
        this.width = width;
        this.windowState = windowState;
        this.appState = appState;
        this.projectState = projectState;
        this.session = session;
        this.navigator = navigator;
        this.palette = palette;
        this.openedKeys = openedKeys;
        this.loadingKeys = loadingKeys;
        this.onReload = onReload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c_2 boxWithConstraintsScope = (c_2) obj;
        Composer composerInstance = (Composer) obj2;
        int intFlags = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller has not settled bits 1 and 2, the scope's change status is asked: 4 if
        // changed, 2 if unchanged.
        if ((intFlags & 6) == 0) intFlags |= composerInstance.changed(boxWithConstraintsScope) ? 4 : 2;
        if (composerInstance.R(intFlags & 1, (intFlags & 19) != 18)) {
            // Panel width is 88% of the available width capped at 320, e.g. a 300-wide box gives
            // 264.
            float callbackParameter = Math.min(320, boxWithConstraintsScope.c() * 0.88f);
            float dirSlashTag = boxWithConstraintsScope.c();
            float innerMaxHeight = boxWithConstraintsScope.b();
            // Wide layout needs width at least 840 times what a.a_2.n computes from this.width,
            // 1.0 and 1.6, plus height at least 480; with a result of 1, a 900 by 500 box is wide.
            boolean windowWidth = dirSlashTag >= a.a_2.n(this.width, 1.0f, 1.6f) * 840.0f && innerMaxHeight >= 480.0f;
            // The side sheet grows from 360 to 412 once width reaches 1200.
            float sideSheetWidth = Float.compare(boxWithConstraintsScope.c(), 1200) >= 0 ? (float) 412 : (float) 360;
            q0.g0_2 windowState = this.windowState;
            // The panel is enabled while windowState.d() holds, on the Chats screen, or on the
            // Reading screen in wide layout only.
            boolean enabled = windowState.d() || this.appState.screen == AppScreen.Chats || (windowWidth && this.appState.screen == AppScreen.Reading);
            q0.f1_2.c(b1.j_2.d(-1035456939, new SemanticsSurfaceContent(windowState, this.projectState, callbackParameter, this.appState, this.session, this.navigator), composerInstance), null, this.windowState, enabled, this.projectState.accentColor, b1.j_2.d(1205120986, new ChatScreenContent(this.projectState, this.appState, this.session, this.palette, windowWidth, this.openedKeys, this.loadingKeys, this.onReload, sideSheetWidth), composerInstance), composerInstance, 196614);
        } else {
            // Reached when the flags show nothing changed and the composer allows skipping.
            composerInstance.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final float width;

    public final q0.g0_2 windowState;

    public final ReaderState appState;

    public final PairingNavigator projectState;

    public final ChatViewModel session;

    public final b6.w_2 navigator;

    public final c1.b_2 palette;

    public final MutableState openedKeys;

    public final MutableState loadingKeys;

    public final Function0 onReload;
}
