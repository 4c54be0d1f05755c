/*
 * Receives the Uri chosen by a picker and imports it through the view model's device controller.
 * The import happens only when the workspace held by the store belongs to the chat in the captured
 * state. The two variants differ only in the boolean passed to importFile: variant 0 passes true
 * and every other variant false.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UriPickHandler implements Function1 {
    public final int kind;
    public final ChatViewModel owner;

    public final Context context;

    public final t0.w0_2 state;

    public UriPickHandler(ChatViewModel owner, Context context, t0.w0_2 state, int variant) {
        this.kind = variant;
        this.owner = owner;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        int variant = this.kind;
        Uri uri = (Uri) p0;
        switch (variant) {
            case 0: {
                // A null Uri ends quietly with Unit and imports nothing.
                if (uri != null) {
                    // Both keys are read when the pick arrives, so if the current chat changed
                    // while the picker was open, the file is dropped rather than imported into
                    // another workspace.
                    if (Intrinsics.areEqual(((WorkspaceState) owner.deviceController.stateView.getValue()).key, (ChatKey) state.getValue())) {
                        owner.deviceController.importFile(context, uri, true);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                if (uri != null) {
                    if (Intrinsics.areEqual(((WorkspaceState) owner.deviceController.stateView.getValue()).key, (ChatKey) state.getValue())) {
                        owner.deviceController.importFile(context, uri, false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
