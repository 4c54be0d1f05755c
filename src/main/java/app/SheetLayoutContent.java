/*
 * Lays out a sheet inside a BoxWithConstraints scope. It picks the sheet's size, alignment and
 * surface styling from the current PanelStyle, then adds a LayerBlocks block and SheetSemantics to
 * that modifier chain and emits a column. When expanded is true, the column holds only the
 * content. Otherwise it holds a draggable header row with the title, an optional subtitle and a
 * close button, followed by a padded body that runs the same content. Mode, title, subtitle and
 * content are read from the ViewState on every call, while colors, callbacks, drag state, the
 * read-only flag and the launcher are fixed by the constructor.
 */
package app;

import app.chat.*;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.WeakHashMap;

public final class SheetLayoutContent implements q5.f_2 {
    public final ViewState viewModel;
    public final AppColors config;
    public final t0.l2_2 contentState;
    public final boolean expanded;
    /**
     * Keys both the remembered LayerBlocks block and the drag-stop handler, so a new value
     * rebuilds each of them.
     */
    public final n.b_2 callbacks;
    /**
     * Passed as the state argument of r.w0_2.a for the header drag; it is unused when expanded is
     * true.
     */
    public final r.z0_2 alignment;
    /**
     * Negated into a single enabled flag that gates both the header drag and the close button.
     */
    public final boolean readOnly;
    /**
     * Read only by the drag-stop handler, so it has no effect in the expanded layout.
     */
    public final c3.c_2 launcher;

    public SheetLayoutContent(ViewState viewState, AppColors colors, n.f1_2 stateFlow, boolean expanded, n.b_2 animatable, r.z0_2 listState, boolean readOnly, c3.c_2 launcher) {
        this.viewModel = viewState;
        this.config = colors;
        this.contentState = stateFlow;
        this.expanded = expanded;
        this.callbacks = animatable;
        this.alignment = listState;
        this.readOnly = readOnly;
        this.launcher = launcher;
    }

    /**
     * obj is the BoxWithConstraints scope, obj2 the composer and obj3 the change flags; every path
     * returns c5.o_2.a.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        ViewState viewModel = this.viewModel;
        t0.e1_2 content = viewModel.selection;
        t0.e1_2 mode = viewModel.mode;
        androidx.compose.foundation.layout.c_2 BoxWithConstraints = (androidx.compose.foundation.layout.c_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int intValue = (Integer) obj3;
        f1.j_2 boxAlignment = f1.c_2.k;
        r5.k_2.f(BoxWithConstraints, "$this$BoxWithConstraints");
        Integer contentFlags = 6;
        // When the caller left bits 1 and 2 of the flags unset, they are filled from composer.f on
        // the scope: 4 if that call returns true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(BoxWithConstraints) ? 4 : 2;
        }
        // The layout is built only if composer.R allows it. Its second argument is true unless the
        // bits under 0x13 equal exactly 18. The else branch calls composer.U and emits nothing.
        if (composer.R(intValue & 1, (intValue & 0x13) != 18)) {
            // This is the upper bound passed to d_2.f in modes 0 and 1: 88% of
            // BoxWithConstraints.b(), so a value of 800 gives 704.
            float maxSheetHeight = BoxWithConstraints.b() * 0.88F;
            // Size and place the sheet according to its display mode.
            int ordinal = ((PanelStyle) mode.getValue()).ordinal();
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            f1.r_2 boxModifier;
            // Ordinal 0 aligns with boxAlignment and passes 640 to d_2.n. Ordinal 1 adds the
            // composer's insets, 8 in three padding slots and 0 in the second, and passes 560.
            // Ordinal 2 takes d_2.c unchanged. Any other ordinal pairs a0 with p(false) and then
            // throws b6.q_2.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.a0(1757743845);
                        composer.p(false);
                        throw new b6.q_2();
                    }
                    composer.a0(1757745263);
                    composer.p(false);
                    boxModifier = androidx.compose.foundation.layout.d_2.c;
                } else {
                    composer.a0(1757756474);
                    f1.r_2 aligned = boxScope.a(boxAlignment);
                    WeakHashMap insets = v.k1_2.v_3;
                    f1.r_2 padded = v.b_2.p(aligned, v.h0_2.e(composer).e);
                    float margin = 8;
                    boxModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a_2.p(padded,
                            margin, 0.0F, margin, margin, 2), 0.0F, 560, 1), 1.0F), 0.0F, maxSheetHeight, 1);
                    composer.p(false);
                }
            } else {
                composer.a0(1757763578);
                composer.p(false);
                boxModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.n(boxScope.a(boxAlignment),
                        0.0F, 640, 1), 1.0F), 0.0F, maxSheetHeight, 1);
            }
            // Background and shape of the sheet, also chosen by display mode.
            int shapeOrdinal = ((PanelStyle) mode.getValue()).ordinal();
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.o_2 modifier = f1.o_2.a;
            AppColors config = this.config;
            f1.r_2 surfaceModifier;
            // Ordinal 0 runs sheetSurface, passes the result through t5.a_2.j with
            // SheetShapes.bottomSheet, paints config.surfaceLarge on the rectangle shape and adds
            // insets padding. Ordinal 1 uses an elevated CardShapes.floating surface, and ordinal
            // 2 paints only config.background. This switch throws on the same ordinals as the
            // size switch, so the two must list the same modes.
            if (shapeOrdinal != 0) {
                if (shapeOrdinal != 1) {
                    if (shapeOrdinal != 2) {
                        composer.a0(1757766026);
                        composer.p(false);
                        throw new b6.q_2();
                    }
                    composer.a0(1757767636);
                    composer.p(false);
                    surfaceModifier = androidx.compose.foundation.a_2.b(modifier, config.background, rectangle);
                } else {
                    composer.a0(1757770967);
                    c0.d_2 cardShape = CardShapes.floating;
                    surfaceModifier = t5.a_2.j(SurfaceEffects.elevated(modifier, cardShape, ElevationLevel.Large, 0L, null, 0L, composer, 438, 28), cardShape);
                    composer.p(false);
                }
            } else {
                composer.a0(1757779218);
                c0.d_2 sheetShape = SheetShapes.bottomSheet;
                f1.r_2 styled = androidx.compose.foundation.a_2.b(t5.a_2.j(SheetStyles.sheetSurface(modifier, sheetShape, config, SheetEdge.STANDARD), sheetShape), config.surfaceLarge, rectangle);
                WeakHashMap insets = v.k1_2.v_3;
                surfaceModifier = v.b_2.p(styled, v.h0_2.e(composer).e);
                composer.p(false);
            }
            // Compose applies modifiers in chain order, so the sizing comes first, then the layer
            // block, then the surface modifier; the layer block therefore covers the surface and
            // everything drawn inside it.
            f1.r_2 sized = v.b_2.j(modifier).d(boxModifier);
            t0.l2_2 contentState = this.contentState;
            boolean stateChanged = composer.f(contentState);
            boolean expanded = this.expanded;
            boolean changed = stateChanged | composer.g(expanded);
            n.b_2 callbacks = this.callbacks;
            boolean changed1 = changed | composer.h(callbacks);
            // The layer block is remembered in the composer's slot. It is rebuilt only when
            // contentState, expanded or callbacks change, or when the slot still holds the empty
            // marker t0.n_2.a on first use.
            Object layerBlock = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (changed1 || layerBlock == empty) {
                layerBlock = new LayerBlocks(1, callbacks, contentState, expanded);
                composer.k0(layerBlock);
            }
            f1.r_2 layered = androidx.compose.ui.graphics.a_2.a(sized, (q5.c_2) layerBlock).d(surfaceModifier);
            // SheetSemantics is keyed on viewModel alone, so it is rebuilt only when the composer
            // reports that object as changed.
            boolean viewModelChanged = composer.f(viewModel);
            Object semanticsBlock = composer.O();
            if (viewModelChanged || semanticsBlock == empty) {
                semanticsBlock = new SheetSemantics(viewModel, 0);
                composer.k0(semanticsBlock);
            }
            f1.r_2 sheetModifier = n2.n_2.a(layered, false, (q5.c_2) semanticsBlock);
            v.c_2 columnArrangement = v.h_2.c;
            f1.h_2 start = f1.c_2.p;
            v.s_2 columnPolicy = v.r_2.a(columnArrangement, start, composer, 0);
            // This emits the column node. d0 opens it, factory creates the node when composer.S is
            // set, and n0 reuses it otherwise. Then the measure policy, locals, hash and modifier
            // are set. The hash is rewritten only when inserting or when the stored value differs.
            // The header row and body below repeat this exact sequence.
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(sheetModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            v.t_2 columnScope = v.t_2.a;
            // When expanded, the column holds just the content, with no header or drag handling,
            // and contentFlags 6 is passed to it.
            if (expanded) {
                composer.a0(-649981797);
                ((q5.f_2) content.getValue()).e(columnScope, composer, contentFlags);
                composer.p(false);
            } else {
                composer.a0(-649870569);
                f1.r_2 fullWidth = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
                boolean enabled = !readOnly;
                boolean callbacksChanged = composer.h(callbacks);
                c3.c_2 launcher = this.launcher;
                boolean changed2 = callbacksChanged | composer.f(launcher) | composer.f(viewModel);
                // The drag-stop handler is rebuilt when callbacks, launcher or viewModel change,
                // or on first use.
                Object dragStopped = composer.O();
                if (changed2 || dragStopped == empty) {
                    dragStopped = new DragStopHandler(callbacks, launcher, viewModel, null);
                    composer.k0(dragStopped);
                }
                q5.f_2 onDragStopped = (q5.f_2) dragStopped;
                // Header row: draggable title, optional subtitle and close button.
                f1.r_2 draggable = r.w0_2.a(fullWidth, alignment, r.m1_2.Vertical, enabled, null, false, onDragStopped, false, 184);
                float horizontalPadding = 16;
                float endPadding;
                // The chained assignment sets both top and end padding to 8, so the header padding
                // slots get 16, 8, 8 and 0.
                float topPadding = endPadding = 8;
                f1.r_2 headerModifier = androidx.compose.foundation.layout.a_2.p(draggable, horizontalPadding, topPadding, endPadding, 0.0F, 8);
                f1.i_2 centerVertically = f1.c_2.n;
                // The row uses the arrangement v.h_2.a with vertical centering, and its children
                // are the title, the subtitle and the close button, in that order.
                v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.T);
                t0.j1_2 rowLocals = composer.l();
                f1.r_2 rowModifier = f1.a_2.c(headerModifier, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
                t0.b_2.B(rowLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), rowHash)) {
                    a1.c_2.s(rowHash, composer, rowHash, setHash);
                }
                t0.b_2.B(rowModifier, setModifier, composer);
                String title = (String) viewModel.text.getValue();
                t0.m2_2 typography = q0.p3_2.a;
                q2.n0_2 titleStyle = SheetStyles.titleStyle((q0.o3_2) composer.j(typography));
                long titleColor = config.textPrimary;
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // A weight of 1.0 with fill set lets the title take the row's leftover width, so
                // the subtitle and close button keep their own widths.
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                // This block has no key, so it is created once, when the slot is empty, and reused
                // afterwards.
                Object titleSemantics = composer.O();
                if (titleSemantics == empty) {
                    titleSemantics = new MappingLambda(25);
                    composer.k0(titleSemantics);
                }
                q0.l3_2.b(title, n2.n_2.a(element, false, (q5.c_2) titleSemantics), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 0, 0, 131064);
                String subtitle = (String) viewModel.error.getValue();
                // A null subtitle draws nothing but still pairs a0 with p(false), under a key that
                // differs from the non-null branch by one.
                if (subtitle == null) {
                    composer.a0(728501900);
                    composer.p(false);
                } else {
                    composer.a0(728501901);
                    q2.n0_2 subtitleStyle = SheetStyles.subtitleStyle((q0.o3_2) composer.j(typography));
                    long subtitleColor = config.textSecondary;
                    q0.l3_2.b(subtitle, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 4, 0.0F, 11), subtitleColor, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 131064);
                    composer.p(false);
                }
                t1.f_2 closeIcon = AppIcons.close();
                boolean viewModelChanged1 = composer.f(viewModel);
                Object onClose = composer.O();
                // The close action is remembered and keyed on viewModel alone; the button labelled
                // 关闭 is enabled only when readOnly is false.
                if (viewModelChanged1 || onClose == empty) {
                    onClose = new StateInvokeAction(viewModel, 1);
                    composer.k0(onClose);
                }
                UiComponentsKt.IconActionButton(closeIcon, "关闭", (q5.a_2) onClose, null, CornerStyle.Plain, enabled, 0L, null, 0L, composer, 24624, 456);
                // p(true) closes the header row node opened by the d0 above.
                composer.p(true);
                // Scrollable body holding the sheet content.
                f1.r_2 bodyModifier = androidx.compose.foundation.layout.a_2.o(t6.l_2.R(androidx.compose.foundation.layout.d_2.b(modifier,
                        1.0F), t6.l_2.O(composer), true), horizontalPadding, topPadding, horizontalPadding, 20);
                // The body column is built from v.h_2.g(12) with start alignment, and the body
                // padding slots are 16, 8, 16 and 20.
                v.s_2 bodyPolicy = v.r_2.a(v.h_2.g(12), start, composer, 6);
                int bodyHash = Long.hashCode(composer.T);
                t0.j1_2 bodyLocals = composer.l();
                f1.r_2 bodyMaterialized = f1.a_2.c(bodyModifier, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(bodyPolicy, setMeasurePolicy, composer);
                t0.b_2.B(bodyLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), bodyHash)) {
                    a1.c_2.s(bodyHash, composer, bodyHash, setHash);
                }
                t0.b_2.B(bodyMaterialized, setModifier, composer);
                ((q5.f_2) content.getValue()).e(columnScope, composer, contentFlags);
                // The first p(true) closes the body node, and p(false) closes the a0 opened for
                // this branch.
                composer.p(true);
                composer.p(false);
            }
            // This closes the outer column node for both branches.
            composer.p(true);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
