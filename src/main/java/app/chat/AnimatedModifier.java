/*
 * Builds one of two modifier chains inside a composer call: kind 0 animates a scale from a press
 * state read off target, any other kind animates two alpha values from a scroll state and draws
 * with them. Each branch starts with composer.a0 and its own fixed key and ends with
 * composer.p(false) before returning, and the two calls must stay paired.
 */
package app.chat;

import android.animation.ValueAnimator;

/**
 * 动画修饰符的统一回调实现。
 * <p>通过 kind 区分按压缩放效果和边缘渐隐效果两条 composed 动画分支。</p>
 */
public final class AnimatedModifier implements q5.f_2 {
    public final int kind;
    public final Object target;
    public final float scale;

    public AnimatedModifier(Object obj, float scale, int kind) {
        this.kind = kind;
        this.target = obj;
        this.scale = scale;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        t0.r_2 composer;
        final f1.r_2 modifier = (f1.r_2) p1;
        composer = (t0.r_2) p2;
        final int intValue = (Integer) p3;
        int kind = this.kind;
        t0.s0_2 composerCompanion = t0.n_2.a;
        float index = this.scale;
        Object target = this.target;
        switch (kind) {
            case 0: {
                r5.k_2.f(modifier, "$this$composed");
                composer.a0(2115310156);
                t0.l2_2 pressedState = a.a_2.r((t.k_2) target, composer, 0);
                // The animator setting is read only when the slot holds the t0.n_2.a marker;
                // afterwards the cached Boolean is reused, so a later change of
                // ValueAnimator.areAnimatorsEnabled() is not seen by this slot.
                Object animationsEnabled = composer.O();
                if (animationsEnabled == composerCompanion) {
                    n.r_2 colorScheme = ThemeColors.BLACK;
                    animationsEnabled = ValueAnimator.areAnimatorsEnabled();
                    composer.k0(animationsEnabled);
                }
                boolean enabled = ((Boolean) animationsEnabled).booleanValue();
                // The target is scale only while pressed and animators are enabled, otherwise 1.0;
                // e.g. with scale 0.9 it animates toward 0.9 on press and back to 1.0 on release.
                t0.l2_2 scaleState = n.e_2.b(((Boolean) pressedState.getValue()).booleanValue() && enabled ? index : 1.0f, n.c_2.t(100, 0, null, 6), "press", composer, 3120, 20);
                boolean changed = composer.f(scaleState);
                Object layerBlock = composer.O();
                if (changed || layerBlock == composerCompanion) {
                    layerBlock = new GraphicsLayerAnimation(scaleState, 2);
                    composer.k0(layerBlock);
                }
                f1.r_2 scaledModifier = androidx.compose.ui.graphics.a_2.a(modifier, (q5.c_2) layerBlock);
                composer.p(false);
                return scaledModifier;
            }

            default: {
                p.k1_2 scrollState = (p.k1_2) target;
                r5.k_2.f(modifier, "$this$composed");
                composer.a0(203169909);
                // Each alpha targets 1.0 when its scroll flag is true and 0.0 otherwise:
                // scrollState.a() drives startAlpha and scrollState.d() drives endAlpha.
                t0.l2_2 startAlpha = n.e_2.b(true != scrollState.a() ? 0.0f : 1.0f, n.c_2.t(150, 0, null, 6), "fade-start", composer, 3120, 20);
                t0.l2_2 endAlpha = n.e_2.b(true != scrollState.d() ? 0.0f : 1.0f, n.c_2.t(150, 0, null, 6), "fade-end", composer, 3120, 20);
                boolean isRtl = composer.j(g2.q1_2.n) == c3.m_2.Rtl;
                Object layerBlock = composer.O();
                // MappingLambda(12) depends on no input, so it is created once and then reused.
                if (layerBlock == composerCompanion) {
                    layerBlock = new MappingLambda(12);
                    composer.k0(layerBlock);
                }
                f1.r_2 layeredModifier = androidx.compose.ui.graphics.a_2.a(modifier, (q5.c_2) layerBlock);
                // FadeEdgeDrawer is rebuilt when scale, layout direction or either alpha state
                // changes; it wraps the layered modifier, so the graphics layer comes first in the
                // chain.
                boolean changed = composer.c(index) | composer.g(isRtl) | composer.f(endAlpha) | composer.f(startAlpha);
                Object drawBlock = composer.O();
                if (changed || drawBlock == composerCompanion) {
                    drawBlock = new FadeEdgeDrawer(index, isRtl, endAlpha, startAlpha);
                    composer.k0(drawBlock);
                }
                f1.r_2 fadedModifier = androidx.compose.ui.draw.a_2.c(layeredModifier, (q5.c_2) drawBlock);
                composer.p(false);
                return fadedModifier;
            }

        }
    }
}
