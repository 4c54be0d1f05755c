/*
 * Bridges for the room, sqlite and androidx.collection group of stubs/r8map.txt: library members
 * that the app's files reach in a shape R8 changed. Each does the real member's work through the
 * real library API.
 */
package r8;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Db {
    private Db() {
    }

    /**
     * new NotificationCompat.BigTextStyle(). R8 merged BigTextStyle with other classes (short name
     * a4.t_2), and the merged constructor takes the merged class's id and a flag that only the
     * other classes use; a BigTextStyle takes neither.
     */
    public static NotificationCompat.BigTextStyle bigTextStyle(int mergedClassId, boolean unused) {
        return new NotificationCompat.BigTextStyle();
    }

    /**
     * R8's merged lambda class j4.d0_2: R8 put one-argument lambdas of several libraries into one
     * class whose constructor takes the lambda's number (kind). Only the kinds the app creates are
     * known, each read from the library lambda it replaces:
     * 4  - the onChangedExecutor { it() } of compose animation-core's SeekableStateObserver
     *      (TransitionKt: SnapshotStateObserver { it() }.apply { start() }): runs the change;
     * 28 - the empty frame callback of withFrameNanos { } / withFrameMillis { } (as in
     *      MagnifierNode.onAttach): ignores the frame time and returns Unit.
     */
    @SuppressWarnings("rawtypes") // raw like the R8 class: it stands for Function1s of several types
    public static final class MergedLambda implements Function1 {
        private final int kind;

        public MergedLambda(int kind) {
            Input.kind("j4.d0_2", kind, 4, 28);
            this.kind = kind;
        }

        @Override
        public Object invoke(Object argument) {
            if (kind == 4) {
                ((Function0<?>) argument).invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
