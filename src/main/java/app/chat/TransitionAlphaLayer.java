/*
 * The graphics-layer block of a menu row's staggered fade (UiComponentsKt.transitionAlphaModifier):
 * sets the layer's alpha to the animated value of the current frame. kind is the block's number
 * among the kit's layer blocks (3).
 */
package app.chat;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionAlphaLayer implements Function1 {
    public final n.f1_2 animated;
    public final int kind;

    public TransitionAlphaLayer(n.f1_2 animated, int kind) {
        this.animated = animated;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        layer.setAlpha(((Number) this.animated.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
