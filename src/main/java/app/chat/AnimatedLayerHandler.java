/*
 * Turns the current value p of one animatable, read through progress.d(), into frame settings. Id
 * 0 and the default id configure a graphics layer from p, and id 1 turns p into a packed offset.
 * Each call reads the value afresh, so the result tracks the animation while it runs.
 */
package app.chat;

import android.os.Build;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class AnimatedLayerHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ n.b_2 progress;

    public /* synthetic */ AnimatedLayerHandler(n.b_2 animatable, int i) {
        this.$r8$classId = i;
        this.progress = animatable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                m1.n0_2 graphicsLayerScope = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                n.b_2 animatable = this.progress;
                // floatValue is the remaining part, 1 - p, so the values passed to t and to the
                // effect shrink to zero as p reaches 1. With p = 0.5 and t.c() = 2, t receives 2 ×
                // 14 × 0.5 = 14.
                float floatValue = 1.0f - ((Number) animatable.d()).floatValue();
                graphicsLayerScope.a(((Number) animatable.d()).floatValue());
                graphicsLayerScope.t(graphicsLayerScope.t.c() * 14 * floatValue);
                // The blur is only applied on API 31+ while the animation is still running.
                m1.p_2 effect = null;
                if (floatValue > 0.01f && Build.VERSION.SDK_INT >= 31) {
                    effect = new m1.p_2(null, graphicsLayerScope.t.c() * 6 * floatValue, graphicsLayerScope.t.c() * 6 * floatValue, 3);
                }
                graphicsLayerScope.g(effect);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((c3.c_2) obj, "$this$offset");
                float floatValue2 = ((Number) this.progress.d()).floatValue();
                // x in the high 32 bits, y = 0 in the low 32 bits.
                long j = (long) -t5.a_2.F(floatValue2) << 32 | 0 & 4294967295L;
                return new c3.j_2(j);
            default:
                m1.n0_2 graphicsLayerScope2 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                n.b_2 animatable2 = this.progress;
                graphicsLayerScope2.a(((Number) animatable2.d()).floatValue());
                // The value passed to r is -(10 × c()) at p = 0 and rises linearly to 0 at p = 1.
                graphicsLayerScope2.r((1.0f - ((Number) animatable2.d()).floatValue()) * -(graphicsLayerScope2.c() * 10));
                return Unit.INSTANCE;
        }
    }
}
