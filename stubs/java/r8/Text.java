/*
 * Compose foundation text-field internals that R8 inlined or made static in the app's files
 * (CoreTextField, TextFieldSelectionManager, TextFieldKeyInput): the private members they call,
 * reached on the real classes by reflection, and the helpers whose shape R8 changed.
 */
package r8;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.text.input.EditCommand;
import java.util.List;

public final class Text {
    private Text() {
    }

    /** TextFieldSelectionManager.updateFloatingToolbar(show) (private). */
    public static void updateFloatingToolbar(TextFieldSelectionManager manager, boolean show) {
        Fields.invoke(TextFieldSelectionManager.class, "updateFloatingToolbar", new Class<?>[] {boolean.class}, manager, show);
    }

    /** TextFieldSelectionManager.setHandleState(handleState) (private). */
    public static void setHandleState(TextFieldSelectionManager manager, HandleState handleState) {
        Fields.invoke(TextFieldSelectionManager.class, "setHandleState", new Class<?>[] {HandleState.class}, manager, handleState);
    }

    /** CoreTextFieldKt.CoreTextFieldRootBox(modifier, manager, content, composer, changed) (private). */
    public static void coreTextFieldRootBox(Modifier modifier, TextFieldSelectionManager manager,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer,
            int changed) {
        Class<?> owner = Fields.owner("androidx.compose.foundation.text.CoreTextFieldKt");
        Fields.invoke(owner, "CoreTextFieldRootBox", new Class<?>[] {Modifier.class, TextFieldSelectionManager.class,
                kotlin.jvm.functions.Function2.class, Composer.class, int.class}, null, modifier, manager, content, composer,
                changed);
    }

    /** TextFieldKeyInput.apply(List<EditCommand>) (private). */
    public static void apply(TextFieldKeyInput input, List<? extends EditCommand> commands) {
        Fields.invoke(TextFieldKeyInput.class, "apply", new Class<?>[] {List.class}, input, commands);
    }

    /** AndroidSelectionHandles' createHandleImage(radius), typed as the Android bitmap it returns. */
    public static AndroidImageBitmap createHandleImage(CacheDrawScope scope, float radius) {
        return (AndroidImageBitmap) androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
                .createHandleImage(scope, radius);
    }
    /** TextLinkScope.StyleAnnotation(keys, block, composer, changed) (private). */
    public static void styleAnnotation(androidx.compose.foundation.text.TextLinkScope scope, Object[] keys,
            kotlin.jvm.functions.Function1<?, kotlin.Unit> block, Composer composer, int changed) {
        Fields.invoke(androidx.compose.foundation.text.TextLinkScope.class, "StyleAnnotation", new Class<?>[] {Object[].class,
                kotlin.jvm.functions.Function1.class, Composer.class, int.class}, scope, keys, block, composer, changed);
    }

    /** SelectionRegistrarImpl(initialIncrementId) (the private constructor). */
    public static androidx.compose.foundation.text.selection.SelectionRegistrarImpl selectionRegistrar(long initialIncrementId) {
        return (androidx.compose.foundation.text.selection.SelectionRegistrarImpl) Fields.construct(
                androidx.compose.foundation.text.selection.SelectionRegistrarImpl.class, new Class<?>[] {long.class},
                initialIncrementId);
    }

    /** TextSelectionColorsKt.DefaultTextSelectionColors (private; LocalTextSelectionColors' default). */
    public static androidx.compose.foundation.text.selection.TextSelectionColors defaultTextSelectionColors() {
        return (androidx.compose.foundation.text.selection.TextSelectionColors) Fields.getStatic(
                "androidx.compose.foundation.text.selection.TextSelectionColorsKt", "DefaultTextSelectionColors");
    }

    /*
     * Classes that R8 merged from several library lambdas (the app creates them with a kind
     * number), for the kinds the app creates; each calls the library's own lambda (or the real
     * lambda class) on the real objects, and refuses a kind that is not identified.
     */

    /**
     * d0.z1_2 (placeable, kind): placement lambdas { placeable.place...(0, 0) } of layout
     * modifiers, each the library's own:
     * 0 - TextFieldSizeKt textFieldMinSize's layout (invoke$lambda$6$lambda$5$lambda$4:
     *     placeRelative(placeable, 0, 0));
     * 3 - SliderDefaults.TrackImpl's layout with the corner size alignment line
     *     (TrackImpl_VvwgllI$lambda$29$lambda$28$lambda$27: place(placeable, 0, 0));
     * 4 - material3 TextFieldImplKt textFieldLabelMinHeight's layout
     *     (textFieldLabelMinHeight$lambda$26$lambda$25: place(placeable, 0, 0)).
     */
    @SuppressWarnings("rawtypes")
    public static final class PlaceChild implements kotlin.jvm.functions.Function1 {
        private final androidx.compose.ui.layout.Placeable placeable;
        private final int kind;

        public PlaceChild(androidx.compose.ui.layout.Placeable placeable, int kind) {
            Input.kind("d0.z1_2", kind, 0, 3, 4);
            this.placeable = placeable;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope) {
            String owner;
            String name;
            if (kind == 0) {
                owner = "androidx.compose.foundation.text.TextFieldSizeKt$textFieldMinSize$1";
                name = "invoke$lambda$6$lambda$5$lambda$4";
            } else if (kind == 3) {
                owner = "androidx.compose.material3.SliderDefaults";
                name = "TrackImpl_VvwgllI$lambda$29$lambda$28$lambda$27";
            } else {
                owner = "androidx.compose.material3.internal.TextFieldImplKt";
                name = "textFieldLabelMinHeight$lambda$26$lambda$25";
            }
            return Input.callStatic(owner, name, new Class<?>[] {androidx.compose.ui.layout.Placeable.class,
                    androidx.compose.ui.layout.Placeable.PlacementScope.class}, placeable, scope);
        }
    }

    /**
     * d0.j0_2 (pointerScope, observer, completion, kind): suspend lambdas over a PointerInputScope
     * and a TextDragObserver, each the library's own lambda class:
     * 0 - CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1 (detectDownAndDragGesturesWithObserver);
     * 1 - LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$1
     *     (detectPreDragGesturesWithObserver);
     * 2 - LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$2
     *     (detectDragGesturesWithObserver).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class DragObserverGesture implements kotlin.jvm.functions.Function2 {
        private static final String[] LAMBDAS = {
            "androidx.compose.foundation.text.CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1",
            "androidx.compose.foundation.text.LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$1",
            "androidx.compose.foundation.text.LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$2",
        };
        private final Object pointerScope;
        private final Object observer;
        private final int kind;

        public DragObserverGesture(Object pointerScope, Object observer, kotlin.coroutines.Continuation completion, int kind) {
            if (kind < 0 || kind >= LAMBDAS.length) {
                throw new IllegalArgumentException("d0.j0_2 lambda " + kind + " is not identified");
            }
            this.pointerScope = pointerScope;
            this.observer = observer;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((kotlin.jvm.functions.Function2) Input.create(LAMBDAS[kind], pointerScope, observer))
                    .invoke(scope, continuation);
        }
    }

    /**
     * d0.d1_2 (manager, block, completion, kind): kind 1, the awaitEachGesture block of
     * SelectionManager.onClearSelectionRequested (SelectionManager$onClearSelectionRequested$1$1:
     * on a tap that is not a drag, block() runs). No other kind is created by the app.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class ClearSelectionGesture implements kotlin.jvm.functions.Function2 {
        private final Object manager;
        private final Object block;

        public ClearSelectionGesture(Object manager, Object block, kotlin.coroutines.Continuation completion, int kind) {
            Input.kind("d0.d1_2", kind, 1);
            this.manager = manager;
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((kotlin.jvm.functions.Function2) Input.create(
                    "androidx.compose.foundation.text.selection.SelectionManager$onClearSelectionRequested$1$1", manager, block))
                    .invoke(scope, continuation);
        }
    }

    /**
     * d0.p1_2 (kind, first, second): one-argument lambdas, each the library's own:
     * 13 - SelectionManager_androidKt addSelectionContainerTextContextMenuComponents' builder
     *      block (first the SelectionManager, second the Context; over the
     *      TextContextMenuBuilderScope: addSelectionContainerTextContextMenuComponents$lambda$9$lambda$8);
     * 18 - AnchoredDraggableNode.drag's forEachDelta callback (first the node, second the
     *      AnchoredDragScope; over each DragDelta: AnchoredDraggableNode$drag$2.invokeSuspend$lambda$1).
     */
    @SuppressWarnings("rawtypes")
    public static final class BuilderOrDelta implements kotlin.jvm.functions.Function1 {
        private final int kind;
        private final Object first;
        private final Object second;

        public BuilderOrDelta(int kind, Object first, Object second) {
            Input.kind("d0.p1_2", kind, 13, 18);
            this.kind = kind;
            this.first = first;
            this.second = second;
        }

        @Override
        public Object invoke(Object argument) {
            if (kind == 13) {
                return Input.callStatic("androidx.compose.foundation.text.selection.SelectionManager_androidKt",
                        "addSelectionContainerTextContextMenuComponents$lambda$9$lambda$8", new Class<?>[] {
                            androidx.compose.foundation.text.selection.SelectionManager.class, android.content.Context.class,
                            androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope.class},
                        first, second, argument);
            }
            return Input.callStatic("androidx.compose.foundation.gestures.AnchoredDraggableNode$drag$2",
                    "invokeSuspend$lambda$1", new Class<?>[] {Fields.owner("androidx.compose.foundation.gestures.AnchoredDraggableNode"),
                        androidx.compose.foundation.gestures.AnchoredDragScope.class,
                        androidx.compose.foundation.gestures.DragEvent.DragDelta.class},
                    first, second, argument);
        }
    }

    /**
     * d0.s_2 (kind, ref, node): kind 11, FocusableNode.retrievePinnableContainer's observeReads
     * block (retrievePinnableContainer$lambda$0: ref.element = currentValueOf(LocalPinnableContainer)).
     */
    @SuppressWarnings("rawtypes")
    public static final class PinnableContainerRead implements kotlin.jvm.functions.Function0 {
        private final Object ref;
        private final Object node;

        public PinnableContainerRead(int kind, Object ref, Object node) {
            Input.kind("d0.s_2", kind, 11);
            this.ref = ref;
            this.node = node;
        }

        @Override
        public Object invoke() {
            return Fields.invoke(androidx.compose.foundation.FocusableNode.class, "retrievePinnableContainer$lambda$0",
                    new Class<?>[] {kotlin.jvm.internal.Ref.ObjectRef.class, androidx.compose.foundation.FocusableNode.class},
                    null, ref, node);
        }
    }

    /**
     * d0.d_2 (radius, image, colorFilter, kind): kind 0, drawCursorHandle's onDrawWithContent block
     * (AndroidCursorHandle_androidKt$drawCursorHandle$1.invoke$lambda$4$lambda$3$lambda$2: draw the
     * content, then the handle image turned 45 degrees, tinted).
     */
    @SuppressWarnings("rawtypes")
    public static final class CursorHandleDraw implements kotlin.jvm.functions.Function1 {
        private final float radius;
        private final Object image;
        private final Object colorFilter;

        public CursorHandleDraw(float radius, Object image, Object colorFilter, int kind) {
            Input.kind("d0.d_2", kind, 0);
            this.radius = radius;
            this.image = image;
            this.colorFilter = colorFilter;
        }

        @Override
        public Object invoke(Object scope) {
            return Input.callStatic("androidx.compose.foundation.text.AndroidCursorHandle_androidKt$drawCursorHandle$1",
                    "invoke$lambda$4$lambda$3$lambda$2", new Class<?>[] {float.class, androidx.compose.ui.graphics.ImageBitmap.class,
                        androidx.compose.ui.graphics.ColorFilter.class, androidx.compose.ui.graphics.drawscope.ContentDrawScope.class},
                    radius, image, colorFilter, scope);
        }
    }

    /**
     * d0.h0_2's constructor: the onDispose result of CoreTextField's input session effect
     * (CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1, an anonymous
     * DisposableEffectResult whose dispose does nothing).
     */
    public static androidx.compose.runtime.DisposableEffectResult coreTextFieldInputSessionDispose() {
        return (androidx.compose.runtime.DisposableEffectResult) Fields.construct(
                Fields.owner("androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1"),
                new Class<?>[0]);
    }

    /**
     * R8's merged lambda class d2.b0_2 whose kind a picks the rule for a text's bounds against a
     * rectangle (LambdaBodies case 22 holds the bodies: 13 any overlap, else the centre inside).
     */
    public static final class InclusionRule {
        public final int a;

        public InclusionRule(int kind) {
            this.a = kind;
        }
    }

    /**
     * The text context menu's dropdown body (foundation's ComposableSingletons of
     * DefaultTextContextMenuDropdownProvider), which ProvideDefaultTextContextMenuDropdown(modifier,
     * content) hands to ProvideBasicTextContextMenu.
     */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl textContextMenuDropdown() {
        return (androidx.compose.runtime.internal.ComposableLambdaImpl) (Object)
                androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.INSTANCE
                        .getLambda$636288403$foundation_release();
    }

    /**
     * TextRange's static c, an int that the cursor drawing (SideEffectLambda kind 4) reads and
     * drops: R8 kept the read for TextRange's class initialisation. The class is initialised here.
     */
    public static int textRangeInit() {
        return androidx.compose.ui.text.TextRange.Companion == null ? 1 : 0;
    }
}
