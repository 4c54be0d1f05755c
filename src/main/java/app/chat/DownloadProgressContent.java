/*
 * Composes download progress for a DownloadingState. Mode 0 shows one text line: a fixed prefix
 * followed by the release's a field. Any other mode lays out a column holding a progress indicator
 * and, below it, a percentage label. The indicator reads its value through a cached SwitchTask
 * lambda built on the task.
 */
package app.chat;

import app.actions.SwitchTask;
import app.util.CommonUtils;

public final class DownloadProgressContent implements q5.Function2 {
    public final int mode;
    public final DownloadingState task;

    public DownloadProgressContent(DownloadingState downloadingState, int i) {
        this.mode = i;
        this.task = downloadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c5.Unit unit = c5.Unit.a;
        switch (this.mode) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // R gets whether (intValue & 3) != 2: flags 2 give false, 0 or 3 give true. When R
                // returns false, U runs instead of the text.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    q0.l3_2.b("正在下载 ".concat(this.task.release.version), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            default:
                t0.r_2 composer2 = (t0.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    t0.j1_2 localMap = composer2.l();
                    f1.Modifier materialized = f1.a_2.c(f1.o_2.a, composer2);
                    f2.j_2 nodeFactory = f2.k_2.b;
                    // The node is emitted in a fixed order: measure policy, local map, key hash
                    // (only when composer.S is set or the stored slot differs), modifier, then the
                    // children, closed by p(true).
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer2);
                    t0.b_2.B(localMap, f2.k_2.e, composer2);
                    f2.i_2 setKeyHash = f2.k_2.g;
                    if (composer2.S || !r5.Intrinsics.b(composer2.O(), keyHash)) {
                        CommonUtils.recordAndBind(keyHash, composer2, keyHash, setKeyHash);
                    }
                    t0.b_2.B(materialized, f2.k_2.d, composer2);
                    DownloadingState downloadingState = this.task;
                    boolean taskChanged = composer2.h(downloadingState);
                    Object progressAction = composer2.O();
                    // Rebuilt when composer.h reports a different task or the slot holds the empty
                    // marker, so the indicator never reads a replaced task.
                    if (taskChanged || progressAction == t0.n_2.a) {
                        progressAction = new SwitchTask(13, downloadingState);
                        composer2.k0(progressAction);
                    }
                    q0.z1_2.b((q5.Function0) progressAction, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, null, composer2, 48, 124);
                    // percent is read at composition, so a value of 42 shows 42%; a later value
                    // appears only once this body runs again.
                    String str = downloadingState.percent + "%";
                    q2.n0_2 textStyle = ((q0.o3_2) composer2.j(q0.p3_2.a)).l;
                    q0.l3_2.b(str, androidx.compose.foundation.layout.a_2.p(f1.o_2.a, 0.0f, 8, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 48, 0, 131068);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }
}
