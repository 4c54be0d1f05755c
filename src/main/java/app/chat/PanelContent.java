/*
 * Composes a panel as two nested layout nodes and then, depending on hasBorder, either schedules
 * work for a pending sheet or shows the current sheet screen. The outer node combines modifier
 * with a remembered StateSetter over state. The inner node adds a fill modifier, a glass layer
 * when both hasGlass and hasBorder are set, and cleared semantics while viewModel.requestState
 * holds a request, and it hosts contentWrapper. Both sheet observables are read from viewModel on every
 * pass. Every startReusableNode and startReplaceGroup is matched by an end call in nested order,
 * and the composer's group structure depends on that pairing.
 */
package app.chat;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import app.actions.SwitchTask;
import animation.AnimScope;
import box.BoxPolicies;
import checks.Checks;
import com.prisalin.teleply.glass.GlassModifier;
import app.compose.ComposeHelpersKt;
import app.compose.RetainedHolder;
import core.Unit;
import functions.Action0;
import functions.Action1;
import functions.Action2;
import graphics.Backdrop;
import helpers.Hilt_MainActivity;
import layout.MeasureRule;
import modifiers.Alignments;
import modifiers.BiasAlign;
import modifiers.EmptyModifier;
import modifiers.Materializer;
import modifiers.UiModifier;
import navigation.Clamp;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import runtime.ChangedFlags;
import runtime.EmptyMarker;
import runtime.LocalBinding;
import runtime.LocalMap;
import runtime.Markers;
import runtime.MutableValue;
import runtime.ObservableValue;
import runtime.UiComposer;

public final class PanelContent implements Action2 {
    public final UiModifier modifier;
    public final MutableValue state;
    /**
     * Used in two places: the glass modifier needs both flags, and hasGlass alone decides what
     * LocalGlassBackdrop and LocalGlassStyle provide further down.
     */
    public final boolean hasGlass;
    /**
     * Also picks the trailing branch: false allows the pending-sheet effect and true allows the
     * current-sheet screen, so the two never run in the same pass.
     */
    public final boolean hasBorder;
    public final Backdrop glassShape;
    public final LoadCallback viewModel;
    public final SheetHolder panelState;
    public final GlassStyle borderStyle;
    public final RetainedHolder contentWrapper;
    public final AnimScope theme;

    public PanelContent(UiModifier modifier, MutableValue state, boolean hasGlass, boolean hasBorder, Backdrop glassShape, LoadCallback viewModel, SheetHolder panelState, GlassStyle borderStyle, RetainedHolder contentWrapper, AnimScope theme) {
        this.modifier = modifier;
        this.state = state;
        this.hasGlass = hasGlass;
        this.hasBorder = hasBorder;
        this.glassShape = glassShape;
        this.viewModel = viewModel;
        this.panelState = panelState;
        this.borderStyle = borderStyle;
        this.contentWrapper = contentWrapper;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        LoadCallback support = viewModel;
        ObservableValue pendingSheet = support.pendingStatus;
        ObservableValue openSheet = support.requestState;
        UiComposer composer = (UiComposer) o1;
        int changed = (Integer) o2;
        // The arguments come from the low bits: changed = 2 gives (0, false) and changed = 3 gives
        // (1, true); when shouldExecute returns false, the whole body is replaced by
        // skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            MutableValue state = this.state;
            EmptyMarker empty = Markers.empty;
            // The empty marker means nothing has been remembered yet, so the StateSetter is built
            // only on the first pass and the same instance is reused afterwards, which keeps the
            // modifier input stable across passes.
            if (remembered == empty) {
                remembered = new StateSetter(state, 23);
                composer.updateRememberedValue(remembered);
            }
            Action1 callback = (Action1) remembered;
            UiModifier outer = androidx.compose.ui.layout.a_2.d(modifier, callback);
            BiasAlign alignment = Alignments.defaultAlignment;
            // Outer box node
            MeasureRule outerPolicy = BoxPolicies.policyFor(alignment, false);
            // The hash is written to the node only when the node is new or the stored value
            // differs, which avoids redundant writes on recomposition.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = Materializer.materialize(outer, composer);
            NodeFactory factory = NodeOps.factory;
            composer.startReusableNode();
            // A fresh composition creates the node from the shared factory; a later pass reuses
            // the existing node and only updates its properties below.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter measureSetter = NodeOps.measureSetter;
            // Properties are applied in a fixed order (measure policy, locals, key hash, then
            // modifier), and the inner node repeats the same sequence.
            ChangedFlags.applyToNode(outerPolicy, measureSetter, composer);
            NodeSetter localsSetter = NodeOps.localsSetter;
            ChangedFlags.applyToNode(locals, localsSetter, composer);
            NodeSetter keyHashSetter = NodeOps.keyHashSetter;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                Hilt_MainActivity.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeSetter modifierSetter = NodeOps.modifierSetter;
            ChangedFlags.applyToNode(materialized, modifierSetter, composer);
            UiModifier fillModifier = androidx.compose.foundation.layout.d_2.c;
            boolean glass = this.hasGlass;
            boolean border = this.hasBorder;
            Backdrop backdrop = this.glassShape;
            EmptyModifier none = EmptyModifier.INSTANCE;
            UiModifier glassModifier;
            // With hasGlass true but hasBorder false, no glass effect is applied here, although
            // hasGlass still feeds the glass locals later.
            if (glass && border) {
                glassModifier = GlassModifier.glass(none, backdrop);
            } else {
                glassModifier = none;
            }
            UiModifier layered = androidx.compose.ui.graphics.a_2.c(fillModifier.then(glassModifier), 0.0F, null, 524287);
            UiModifier semantics;
            if ((FloatingPanelSpec) openSheet.getValue() != null) {
                // Hide the content from accessibility while a sheet is open
                composer.startReplaceGroup(-1966274871);
                Object block = composer.rememberedValue();
                if (block == empty) {
                    // Remembered like the StateSetter, so the ClearAndSetSemanticsElement receives
                    // the same block on every pass.
                    block = new MappingLambda(24);
                    composer.updateRememberedValue(block);
                }
                Action1 clearBlock = (Action1) block;
                semantics = new ClearAndSetSemanticsElement(clearBlock);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1966273927);
                composer.end(false);
                semantics = none;
            }
            UiModifier inner = layered.then(semantics);
            // Inner box node
            MeasureRule innerPolicy = BoxPolicies.policyFor(alignment, false);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = Materializer.materialize(inner, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ChangedFlags.applyToNode(innerPolicy, measureSetter, composer);
            ChangedFlags.applyToNode(innerLocals, localsSetter, composer);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), innerKeyHash)) {
                Hilt_MainActivity.updateKeyHash(innerKeyHash, composer, innerKeyHash, keyHashSetter);
            }
            ChangedFlags.applyToNode(innerMaterialized, modifierSetter, composer);
            // contentWrapper is called with a changed value of 0, and the end(true) that follows
            // closes the inner node opened by the second startReusableNode.
            Integer integer = 0;
            contentWrapper.invoke(composer, integer);
            composer.end(true);
            // The pending sheet is read once for the test and again for the value, and that value
            // is passed as the effect key together with the remembered BackgroundTask over
            // support.
            if (!border && (FloatingPanelSpec) pendingSheet.getValue() != null) {
                composer.startReplaceGroup(-1966271039);
                FloatingPanelSpec value = (FloatingPanelSpec) pendingSheet.getValue();
                Object task = composer.rememberedValue();
                if (task == empty) {
                    task = new BackgroundTask(support, null, 1);
                    composer.updateRememberedValue(task);
                }
                ChangedFlags.launchEffect(value, (Action2) task, composer);
            } else {
                // The empty else branches here and below still open a group, so the end(false)
                // after each if/else always has a group to close.
                composer.startReplaceGroup(-860365231);
            }
            composer.end(false);
            // Unlike the two sheet observables, panelState.config is a plain field read.
            FloatingPanelSpec current = panelState.config;
            if (border && current != null) {
                composer.startReplaceGroup(-824721896);
                boolean sheetOpen = (FloatingPanelSpec) openSheet.getValue() != null;
                Object back = composer.rememberedValue();
                // The SwitchTask is built once and then reused, so Clamp.register receives the
                // same instance along with the current open-sheet flag on each pass.
                if (back == empty) {
                    back = new SwitchTask(3, support);
                    composer.updateRememberedValue(back);
                }
                Clamp.register(sheetOpen, (Action0) back, composer, 48, 0);
                // When hasGlass is false, the backdrop local is null and the style falls back to
                // GlassStyle.Solid whatever borderStyle holds; the screen itself is a
                // ScreenLambda2 over support, current, theme and state, kept by rememberKeyedState
                // under a fixed key.
                ChangedFlags.provideLocals(new LocalBinding[]{GlassKt.LocalGlassBackdrop.provides(glass ? backdrop : null), GlassKt.LocalGlassStyle.provides(glass ? borderStyle : GlassStyle.Solid)},
                        ComposeHelpersKt.rememberKeyedState(1090555747, new ScreenLambda2(support, current, theme, state), composer), composer, 56);
            } else {
                composer.startReplaceGroup(-860365231);
            }
            composer.end(false);
            // Closes the outer node; the end(false) just before it closes whichever sheet-branch
            // group was opened.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
