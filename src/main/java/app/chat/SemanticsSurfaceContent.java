/*
 * Draws a drawer's surface inside a composition. It reads the pager state, builds a Surface with
 * top-rounded corners coloured from PairingNavigator, and fills it with a keyed, remembered
 * DrawerLambda that receives the chat state, view model, scope, drawer state and scale. While the
 * drawer is fully closed, the surface also carries a ClearAndSetSemanticsElement, so its
 * children's semantics are replaced. Otherwise no extra semantics modifier is attached.
 */
package app.chat;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import async.CoroutineScope;
import app.compose.ComposeHelpersKt;
import core.Unit;
import functions.Function1;
import functions.Function2;
import material.DrawerValue;
import material.PagerState;
import material.SurfaceKt;
import runtime.Composer;
import runtime.ComposerCompanion;
import semantics.SemanticsIds;
import shapes.Shape;
import ui.FillElementOwner;
import ui.Modifier;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsSurfaceContent implements Function2 {
    public final PagerState $drawerState;
    public final PairingNavigator $style;
    public final float $textScale;
    public final ReaderState $palette;
    public final ChatViewModel $vm;
    public final CoroutineScope $uiScale;

    public SemanticsSurfaceContent(PagerState pagerState, PairingNavigator pairingNavigator, float f, ReaderState chatState, ChatViewModel chatViewModel, CoroutineScope coroutineScope) {
        this.$drawerState = pagerState;
        this.$style = pairingNavigator;
        this.$textScale = f;
        this.$palette = chatState;
        this.$vm = chatViewModel;
        this.$uiScale = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The composer judges from the changed bits whether this body must run; when it declines,
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            PagerState drawerState = this.$drawerState;
            DrawerValue targetValue = drawerState.getTargetValue();
            // Both the target value and the current anchored value must be Closed. For example, a
            // target of Closed with the current value still Open gives 0.
            DrawerValue closed = DrawerValue.Closed;
            // 1 only when the drawer is fully closed
            int value = targetValue != closed || (DrawerValue) drawerState.anchoredDraggableState.currentValue.getValue() != closed ? 0 : 1;
            Shape cornerTop20 = Dimensions.cornerTop20;
            PairingNavigator pairingNavigator = this.$style;
            long surfaceColor = pairingNavigator.surfaceColor;
            long contentColor = pairingNavigator.contentColor;
            float tonalElevation = 0;
            float shadowElevation = 0;
            Modifier semanticsModifier = FillElementOwner.Default;
            float textScale = this.$textScale;
            Modifier sized = androidx.compose.foundation.layout.d_2.m(semanticsModifier, textScale);
            // Each branch opens and closes its own replaceable group, so the group structure stays
            // consistent when value flips between recompositions.
            if (value != 0) {
                composer.startReplaceableGroup(1358309805);
                // The semantics lambda is created once and kept in the composition, so later
                // recompositions reuse the same instance.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == ComposerCompanion.Empty) {
                    rememberedValue = new MappingLambda(15);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                AtomicInteger idCounter = SemanticsIds.semanticIdCounter;
                ClearAndSetSemanticsElement clearAndSetSemanticsElement = new ClearAndSetSemanticsElement(function1);
                composer.endGroup(false);
                semanticsModifier = clearAndSetSemanticsElement;
            } else {
                composer.startReplaceableGroup(1358310749);
                composer.endGroup(false);
            }
            // semanticsModifier is still FillElementOwner.Default unless the closed branch
            // replaced it, so the same chain shape is passed to Surface in both cases.
            SurfaceKt.Surface(sized.then(semanticsModifier), cornerTop20, surfaceColor, contentColor, tonalElevation, shadowElevation, ComposeHelpersKt.rememberKeyedState(236366585, new DrawerLambda(this.$palette, this.$vm, this.$uiScale, drawerState, textScale), composer), composer, 1597440);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
