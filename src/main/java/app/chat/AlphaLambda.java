/*
 * Graphics-layer block that passes 1.0 to graphicsLayerScope.a when either flag is true and 0.5
 * only when both are false.
 */
package app.chat;

public final class AlphaLambda implements q5.c_2 {
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public AlphaLambda(boolean z, boolean z2) {
        this.firstEnabled = z;
        this.secondEnabled = z2;
    }

    @Override
    public final Object j(Object obj) {
        m1.n0_2 graphicsLayerScope = (m1.n0_2) obj;
        r5.k_2.f(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.a((this.firstEnabled || this.secondEnabled) ? 1.0f : 0.5f);
        return c5.o_2.a;
    }
}
