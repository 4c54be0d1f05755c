/*
 * Bundles four one-argument callbacks, chosen by classId. Each uses offsetX as a number and
 * density as a captured object whose type depends on the branch: a density scope, a Function2, a
 * transition or a range. The two constructors differ only in parameter order. Each branch casts
 * density and obj to its own types, so a mismatched classId fails with ClassCastException.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StateLambda implements Function1 {
    public final int classId;
    public final float offsetX;
    public final Object density;

    public StateLambda(float offsetX, Object density, int classId) {
        this.classId = classId;
        this.offsetX = offsetX;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                c3.c_2 densityScope = (c3.c_2) this.density;
                m1.n0_2 layerScope = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.a(a.a_2.n(this.offsetX / densityScope.w(64), 0.3F, 1.0F));
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 callback = (Function2) this.density;
                l1.b_2 offset = (l1.b_2) obj;
                // offsetX above 1.01 gives 1.0 and anything else gives 2.5. The comparison is
                // false for NaN, so NaN also gives 2.5.
                callback.invoke(!(this.offsetX > 1.01F) ? 2.5F : 1.0F, new l1.b_2(0L));
                return Unit.INSTANCE;
            }
            case 2: {
                n.g1_2 transition = (n.g1_2) this.density;
                long frameTime = (Long) obj;
                boolean running = transition.g();
                t0.c1_2 startTime = transition.g;
                if (!running) {
                    // Long.MIN_VALUE marks that no start time is stored yet. The first frame
                    // stores its own time, which makes playTime 0 on that frame.
                    if (startTime.g() == Long.MIN_VALUE) {
                        startTime.h(frameTime);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTime - startTime.g();
                    float scale = this.offsetX;
                    // A nonzero scale divides the elapsed time before t5.a_2.G; for example, 100
                    // elapsed with scale 2 passes 50.0. A zero scale skips the division and is
                    // reported to transition.h as its second argument.
                    if (scale != 0.0F) {
                        playTime = t5.a_2.G((double) playTime / scale);
                    }
                    // transition.f receives the play time only when transition.b is null.
                    if (transition.b == null) {
                        transition.f.h(playTime);
                    }
                    transition.h(playTime, scale == 0.0F);
                }
                return Unit.INSTANCE;
            }
            default: {
                w5.a_2 range = (w5.a_2) this.density;
                n2.l_2 semantics = (n2.l_2) obj;
                // Builds an n2.h_2 from a.a_2.q's result on offsetX and range, plus the range
                // itself, then stores it into semantics under key n2.u_2.c.
                n2.h_2 rangeInfo = new n2.h_2(((Number) a.a_2.q(this.offsetX, range)).floatValue(), range);
                x5.e_2[] properties = n2.w_2.a;
                n2.x_2 key = n2.u_2.c;
                x5.e_2 property = n2.w_2.a[1];
                key.a(semantics, rangeInfo);
                return Unit.INSTANCE;
            }
        }
    }

    public StateLambda(Object density, float offsetX, int classId) {
        this.classId = classId;
        this.density = density;
        this.offsetX = offsetX;
    }
}
