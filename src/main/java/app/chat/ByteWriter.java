/*
 * Composes the byte content view for the captured data, the full view for kind 0 and the preview
 * for any other kind.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ByteWriter implements Function2 {
    public final int kind;
    public final byte[] data;

    /**
     * changed is not stored; both branches pass t0.b_2.E(1) as flags.
     */
    public ByteWriter(byte[] data, int changed, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        // The Integer cast of changedObj runs for every kind and throws if the argument is not an
        // Integer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int flags = t0.b_2.E(1);
                AppUtils.byteContent(data, composer, flags);
                break;
            }
            default: {
                int flags = t0.b_2.E(1);
                AppUtils.byteContentPreview(data, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
