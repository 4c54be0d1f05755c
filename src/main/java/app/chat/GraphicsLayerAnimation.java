/*
 * Per-frame callbacks driven by one observed state value. Modes 0 to 6 and the default feed that
 * number, scaled or as is, into a graphics layer scope. Mode 7 puts the state's Drawable into an
 * ImageView and starts it when it is animated. The mode fixes what state must hold: a Number for
 * every mode except 7, and a Drawable for 7.
 */
package app.chat;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import c5.Unit;
import q5.Function1;
import r5.Intrinsics;

public final class GraphicsLayerAnimation implements Function1 {
    public final int mode;
    public final t0.l2_2 state;

    public GraphicsLayerAnimation(t0.l2_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        float scale;
        switch (this.mode) {
            case 0:
                m1.n0_2 graphicsLayerScope = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.q(m1.m0_2.h(0.0f, 0.0f));
                // With v the state value, shrink runs from 1 at v = 0 to 0.75 at v = 1, and the
                // same number goes to both i and l.
                float shrink = 1.0f - (((Number) this.state.getValue()).floatValue() * 0.25f);
                graphicsLayerScope.i(shrink);
                graphicsLayerScope.l(shrink);
                // lift is -11 times t.c() and is scaled by v when passed to t, so v = 0 gives 0
                // and v = 1 gives the full amount.
                float lift = (-graphicsLayerScope.t.c()) * 11;
                graphicsLayerScope.t(((Number) this.state.getValue()).floatValue() * lift);
                break;
            case 1:
                // Modes 1 and 2 run the same code, passing v unchanged to both i and l.
                m1.n0_2 graphicsLayerScope2 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                scale = ((Number) this.state.getValue()).floatValue();
                graphicsLayerScope2.i(scale);
                graphicsLayerScope2.l(((Number) this.state.getValue()).floatValue());
                break;
            case 2:
                m1.n0_2 graphicsLayerScope3 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope3, "$this$graphicsLayer");
                scale = ((Number) this.state.getValue()).floatValue();
                graphicsLayerScope3.i(scale);
                graphicsLayerScope3.l(((Number) this.state.getValue()).floatValue());
                break;
            case 3:
                m1.n0_2 graphicsLayerScope4 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope4, "$this$graphicsLayer");
                graphicsLayerScope4.a(((Number) this.state.getValue()).floatValue());
                // hidden is 1 - v, so the value passed to t is 3 times t.c() at v = 0 and 0 at v =
                // 1.
                float hidden = 1.0f - ((Number) this.state.getValue()).floatValue();
                graphicsLayerScope4.t((graphicsLayerScope4.t.c() * 3) * hidden);
                break;
            case 4:
                m1.n0_2 graphicsLayerScope5 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope5, "$this$graphicsLayer");
                // For v = 0.5, the value for i and l is 1.9 and the value for a is (1 - 0.5) *
                // 0.55 = 0.275. At v = 1 they are 2.8 and 0.
                graphicsLayerScope5.i((((Number) this.state.getValue()).floatValue() * 1.8f) + 1.0f);
                graphicsLayerScope5.l((((Number) this.state.getValue()).floatValue() * 1.8f) + 1.0f);
                graphicsLayerScope5.a((1.0f - ((Number) this.state.getValue()).floatValue()) * 0.55f);
                break;
            case 5:
                m1.n0_2 graphicsLayerScope6 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope6, "$this$graphicsLayer");
                graphicsLayerScope6.h(((Number) this.state.getValue()).floatValue());
                break;
            case 6:
                m1.n0_2 graphicsLayerScope7 = (m1.n0_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope7, "$this$graphicsLayer");
                graphicsLayerScope7.a(((Number) this.state.getValue()).floatValue());
                break;
            case 7:
                ImageView imageView = (ImageView) obj;
                Intrinsics.checkNotNullParameter(imageView, "view");
                t0.l2_2 drawableState = this.state;
                // A null or non-animated Drawable is set as is. Only an AnimatedImageDrawable gets
                // the extra call and start().
                imageView.setImageDrawable((Drawable) drawableState.getValue());
                Object value = drawableState.getValue();
                AnimatedImageDrawable animatedImageDrawable = value instanceof AnimatedImageDrawable ? (AnimatedImageDrawable) value : null;
                if (animatedImageDrawable != null) {
                    a4.b_2.u(animatedImageDrawable);
                    animatedImageDrawable.start();
                }
                break;
            default:
                ((m1.n0_2) obj).a(((Number) this.state.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
