/*
 * Composes the body of an image viewer inside a BoxWithConstraints scope. It derives pan offsets
 * from the box size and the zoom scale, attaches two remembered pointer-input handlers and a
 * remembered graphics-layer transform, then emits a Box node. The node's content is picked in this
 * order: a saved file when clickable, the full bitmap, a failure message, or the image's name as
 * text. The MutableState fields are shared with the gesture handlers and read here to choose the
 * content.
 */
package app.chat;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import core.Unit;
import foundation.BoxKt;
import functions.Callback;
import functions.Function1;
import functions.Function2;
import graphics.AndroidImageBitmap;
import graphics.ComposeColors;
import app.util.CommonUtils;
import imaging.ResultUtils;
import intrinsics.Intrinsics;
import layout.ContentScale;
import layout.MeasurePolicy;
import material.SheetState;
import material.SheetStateKey;
import material.TextButtonInfo;
import node.NodeFactory;
import node.NodeSetters;
import node.NodeUpdate;
import platform.CompositionLocals;
import pointer.PointerInputModifiers;
import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.State;
import text.StringUtils;
import ui.Alignment;
import ui.FillElementOwner;
import ui.Modifier;
import ui.ModifierOps;
import units.Density;

import java.io.File;

public final class ImagePreviewContent implements Callback {
    public final boolean $onDismiss$1;
    public final MutableState $mcpSwipe$delegate;
    public final MutableState $isImageLoading$delegate;
    public final Function2 $onDismiss;
    public final float $imageScale;
    public final long $accent;
    public final boolean $clickable;
    public final Bitmap $fullBitmap;
    public final FileRef2 $image;
    public final PairingNavigator $mcpStyle;
    public final MutableState $savedPath$delegate;
    public final MutableState $imageFailed$delegate;

    public ImagePreviewContent(boolean z, MutableState mutableState, MutableState mutableState2, Function2 function2, float f, long accent, boolean z2, Bitmap bitmap, FileRef2 fileRef2, PairingNavigator pairingNavigator, MutableState mutableState3, MutableState mutableState4) {
        this.$onDismiss$1 = z;
        this.$mcpSwipe$delegate = mutableState;
        this.$isImageLoading$delegate = mutableState2;
        this.$onDismiss = function2;
        this.$imageScale = f;
        this.$accent = accent;
        this.$clickable = z2;
        this.$fullBitmap = bitmap;
        this.$image = fileRef2;
        this.$mcpStyle = pairingNavigator;
        this.$savedPath$delegate = mutableState3;
        this.$imageFailed$delegate = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller left the scope's change bits empty, they are computed here: 4 if the
        // scope differs from the last composition, 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Only the bits in 0x13 matter for skipping; a masked value of 18 means nothing relevant
        // changed, and the composer may then skip the whole body.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            float widthPx = density.toPx(scope.c());
            float imageScale = this.$imageScale;
            float scaleExcess = imageScale - 1.0f;
            // Each offset is half the extra size the scale adds. For a 1000 px wide box at scale
            // 1.5, the horizontal offset is 1000 × 0.5 / 2 = 250 px; at scale 1 both offsets are
            // 0.
            float offsetX = widthPx * scaleExcess / 2.0f;
            float offsetY = density.toPx(scope.b()) * scaleExcess / 2.0f;
            boolean shouldDismiss = this.$onDismiss$1;
            Boolean valueOf = shouldDismiss;
            // The drag handler is rebuilt whenever the dismiss flag, either state or the callback
            // changes, so a new handler carries the current values; the pointerInput key itself is
            // only the dismiss flag.
            boolean changed1 = composer.changed(shouldDismiss) | composer.changed(this.$mcpSwipe$delegate) | composer.changed(this.$isImageLoading$delegate) | composer.changed(this.$onDismiss);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (changed1 || rememberedValue == empty) {
                rememberedValue = new DragGestureHandler(shouldDismiss, this.$onDismiss, this.$mcpSwipe$delegate, this.$isImageLoading$delegate);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier dragRegion = PointerInputModifiers.pointerInput(FillElementOwner.Default, valueOf, (PointerInputEventHandler) rememberedValue);
            Boolean valueOf2 = shouldDismiss;
            boolean changed2 = composer.changed(shouldDismiss) | composer.changed(this.$onDismiss) | composer.changed(imageScale);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // The second handler also depends on the scale and is chained after dragRegion, so
                // both gesture handlers apply to the same area.
                rememberedValue2 = new PointerDragHandler(shouldDismiss, this.$onDismiss, imageScale);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier zoomRegion = PointerInputModifiers.pointerInput(dragRegion, valueOf2, (PointerInputEventHandler) rememberedValue2);
            FillElement fillMax = androidx.compose.foundation.layout.d_2.c;
            Modifier filled = zoomRegion.then(fillMax);
            long accent = this.$accent;
            boolean changed3 = composer.changed(imageScale) | composer.changed(accent) | composer.changed(offsetX) | composer.changed(offsetY);
            Object rememberedValue3 = composer.rememberedValue();
            // The layer transform is remembered against scale, accent and both offsets, so a new
            // instance is built only when one of them changes.
            if (changed3 || rememberedValue3 == empty) {
                GraphicsLayerTransform transform = new GraphicsLayerTransform(imageScale, offsetX, offsetY, accent);
                composer.updateRememberedValue(transform);
                rememberedValue3 = transform;
            }
            Modifier layoutModifier = androidx.compose.ui.graphics.a_2.a(filled, (Function1) rememberedValue3);
            MeasurePolicy contentAlignedBox = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false);
            // This hash is written to the node when the node is first inserted, or when the value
            // remembered at that slot differs from it.
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier composedModifier = ModifierOps.materialize(layoutModifier, composer);
            NodeFactory constructor = NodeSetters.Constructor;

            composer.startNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only its setters run.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangedFlags.setUpdate(contentAlignedBox, NodeSetters.SetMeasurePolicy, composer);
            ChangedFlags.setUpdate(compositionLocalMap, NodeSetters.SetCompositionLocals, composer);

            NodeUpdate reconciler = NodeSetters.SetCompositionKey;

            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, reconciler);
            }
            ChangedFlags.setUpdate(composedModifier, NodeSetters.SetModifier, composer);

            State savedPath = this.$savedPath$delegate;

            // The saved file takes priority whenever the view is clickable and a path exists;
            // otherwise the in-memory bitmap is tried.
            if (this.$clickable && (String) savedPath.getValue() != null) {
                composer.startReplaceableGroup(-811437885);
                String str = (String) savedPath.getValue();
                // The path is read again; if it has become null, the inner group stays empty. The
                // two endGroup calls then close the inner and outer groups.
                if (str == null) {
                    composer.startReplaceableGroup(-811437886);
                } else {
                    composer.startReplaceableGroup(-811437885);
                    AppUtils.loadFile(new File(str), fillMax, composer, 48);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                Bitmap bitmap = this.$fullBitmap;
                FileRef2 fileRef2 = this.$image;
                if (bitmap != null) {
                    composer.startReplaceableGroup(-811349969);
                    ResultUtils.Image(new AndroidImageBitmap(bitmap), CommonUtils.concatPair("查看 ", fileRef2.name), fillMax, ContentScale.Fit, composer, 24960, 232);
                    composer.endGroup(false);
                } else if ((Boolean) this.$imageFailed$delegate.getValue()) {
                    composer.startReplaceableGroup(-1411640740);
                    // Typography's invented color (which TextStyle of the theme's Typography) is undetermined in stubs/r8map.txt: the two texts below are not drawn.
                    // TextButtonInfo.Text("没能打开这张图", null, ComposeColors.Unset, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SheetState) composer.consume(SheetStateKey.LocalContentColor)).color, composer, 390, 0, 131066);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1411637335);
                    String str2 = fileRef2.name;
                    // A blank file name falls back to a fixed label, so the placeholder text is
                    // not empty.
                    // TextButtonInfo.Text(StringUtils.isBlank(str2) ? "图片" : str2, null, this.$mcpStyle.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SheetState) composer.consume(SheetStateKey.LocalContentColor)).color, composer, 0, 0, 131066);
                    composer.endGroup(false);
                }
            }
            // Closes the node group opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
