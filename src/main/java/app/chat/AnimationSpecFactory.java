/*
 * Chooses the animation spec for one property of a Boolean transition. Ids 0 and 1 serve as
 * animateFloat lambdas and other ids as an animateDp lambda. When f$0 is false the spec is the
 * same in both directions. When it is true, moving toward a true target uses a spec built by
 * AnimationSpecs.p from a remembered SemanticsConfigurer, and moving toward false uses a fixed
 * spec with 120. Each branch opens and closes its own replaceable group inside an outer one.
 */
package app.chat;

import n.AnimationSpecs;
import n.DurationSpec;
import n.TransitionScope;
import q5.Function1;
import q5.Function3;
import r5.Intrinsics;
import t0.Composer;
import t0.ComposerCompanion;

public final class AnimationSpecFactory implements Function3 {
    public final int $r8$classId;
    public final boolean f$0;

    public AnimationSpecFactory(int i, boolean z) {
        this.$r8$classId = i;
        this.f$0 = z;
    }

    @Override // q5.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0: {
                TransitionScope animateFloat = (TransitionScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                Intrinsics.f(animateFloat, "$this$animateFloat");
                // Every startReplaceableGroup in this method has a matching endGroup on every
                // path. Dropping one would leave the Composer's groups unbalanced.
                composer.startReplaceableGroup(509958129);
                Object animationSpec;
                if (!this.f$0) {
                    composer.startReplaceableGroup(443491799);
                    composer.endGroup(false);
                    animationSpec = AnimationSpecs.r();
                } else if (((Boolean) animateFloat.targetState).booleanValue()) {
                    composer.startReplaceableGroup(443493174);
                    Object rememberedValue = composer.rememberedValue();
                    // The SemanticsConfigurer is created only when the remembered slot holds
                    // ComposerCompanion.a and is then stored. Later recompositions therefore pass
                    // the same Function1 instance to AnimationSpecs.p.
                    if (rememberedValue == ComposerCompanion.a) {
                        rememberedValue = new SemanticsConfigurer(19);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    animationSpec = AnimationSpecs.p((Function1) rememberedValue);
                    // endGroup comes after the spec is built here because the remember step above
                    // must sit inside this group.
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(443499099);
                    composer.endGroup(false);
                    animationSpec = AnimationSpecs.t(120, 0, null, 6);
                }
                composer.endGroup(false);
                return animationSpec;
            }
            case 1: {
                TransitionScope animateFloat2 = (TransitionScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                Intrinsics.f(animateFloat2, "$this$animateFloat");
                composer2.startReplaceableGroup(566609501);
                Object animationSpec2;
                if (!this.f$0) {
                    composer2.startReplaceableGroup(-949114554);
                    composer2.endGroup(false);
                    // Unlike id 0, the disabled case still calls AnimationSpecs.t, with 80 where
                    // the false-target case uses 120.
                    animationSpec2 = AnimationSpecs.t(80, 0, null, 6);
                } else if (((Boolean) animateFloat2.targetState).booleanValue()) {
                    composer2.startReplaceableGroup(-949113123);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == ComposerCompanion.a) {
                        // Each id remembers a different SemanticsConfigurer argument: 19 for id 0,
                        // 17 for id 1 and 18 for the default.
                        rememberedValue2 = new SemanticsConfigurer(17);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    animationSpec2 = AnimationSpecs.p((Function1) rememberedValue2);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceableGroup(-949108345);
                    composer2.endGroup(false);
                    animationSpec2 = AnimationSpecs.t(120, 0, null, 6);
                }
                composer2.endGroup(false);
                return animationSpec2;
            }
            default: {
                TransitionScope animateDp = (TransitionScope) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).intValue();
                Intrinsics.f(animateDp, "$this$animateDp");
                composer3.startReplaceableGroup(-1648714462);
                Object animationSpec3;
                if (!this.f$0) {
                    composer3.startReplaceableGroup(428335816);
                    composer3.endGroup(false);
                    animationSpec3 = AnimationSpecs.r();
                } else if (((Boolean) animateDp.targetState).booleanValue()) {
                    composer3.startReplaceableGroup(428337158);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (rememberedValue3 == ComposerCompanion.a) {
                        rememberedValue3 = new SemanticsConfigurer(18);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    animationSpec3 = AnimationSpecs.p((Function1) rememberedValue3);
                    composer3.endGroup(false);
                } else {
                    composer3.startReplaceableGroup(428342073);
                    composer3.endGroup(false);
                    // The Dp variant builds DurationSpec(120) directly for a false target instead
                    // of calling AnimationSpecs.t.
                    animationSpec3 = new DurationSpec(120);
                }
                composer3.endGroup(false);
                return animationSpec3;
            }
        }
    }
}
