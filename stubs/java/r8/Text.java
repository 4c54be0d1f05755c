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
}
