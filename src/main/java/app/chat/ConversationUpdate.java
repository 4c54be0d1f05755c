/*
 * One-argument callback over three captured values, chosen by kind. Kind 1 is the model picker's
 * reasoning-effort choice for a codex chat: the chosen effort is applied over the chat's codex
 * settings (its model taken from the control settings when they name none), bound to the next
 * message over the control's settings. The other kinds are the Compose foundation's own lambdas that R8 merged into this
 * class, run as the library runs them: 15 runs a key command of a text field on its prepared
 * selection (TextFieldKeyInput), 18 adds a text field's context menu items (cut, copy, paste,
 * select all) to the menu builder, and 23 is a drag gesture's end-of-drag step (DragGestureNode).
 */
package app.chat;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationUpdate implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ConversationUpdate(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 1: {
                ChatSessionManager sessionManager = (ChatSessionManager) first;
                JSONObject codexSettings = (JSONObject) second;
                JSONObject selector = (JSONObject) third;
                String effort = (String) arg;
                try {
                    JSONObject settings = new JSONObject(codexSettings.toString()).put("effort", effort);
                    // The codex settings may not name the model yet; the control's settings then
                    // give the one the chat runs with.
                    if (codexSettings.optString("model").isEmpty() && !selector.optString("model").isEmpty()) {
                        settings.put("model", selector.optString("model"));
                    }
                    // As a model row (LoginOrConfigTask): the whole settings, over the control's.
                    sessionManager.applySettings(settings, selector);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            }
            case 15:
                // (KeyCommand, TextFieldKeyInput, consumed flag) over the prepared selection.
                return r8.Fields.invoke(androidx.compose.foundation.text.TextFieldKeyInput.class, "process_ZmokQxo$lambda$17",
                        new Class<?>[]{androidx.compose.foundation.text.KeyCommand.class,
                                androidx.compose.foundation.text.TextFieldKeyInput.class,
                                kotlin.jvm.internal.Ref.BooleanRef.class,
                                androidx.compose.foundation.text.selection.TextFieldPreparedSelection.class},
                        null, first, second, third, arg);
            case 18:
                // (selection manager, coroutine scope, context) over the context menu builder.
                return r8.Fields.invoke(library("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt"),
                        "addBasicTextFieldTextContextMenuComponents$lambda$8$lambda$7",
                        new Class<?>[]{androidx.compose.foundation.text.selection.TextFieldSelectionManager.class,
                                kotlinx.coroutines.CoroutineScope.class, Context.class,
                                library("androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope")},
                        null, first, second, third, arg);
            default:
                // (velocity tracker, pointer input scope, drag node) over the last pointer change.
                return r8.Fields.invoke(library("androidx.compose.foundation.gestures.DragGestureNode$initializePointerInputNode$1"),
                        "invoke$lambda$1",
                        new Class<?>[]{androidx.compose.ui.input.pointer.util.VelocityTracker.class,
                                androidx.compose.ui.input.pointer.PointerInputScope.class,
                                androidx.compose.foundation.gestures.DragGestureNode.class,
                                androidx.compose.ui.input.pointer.PointerInputChange.class},
                        null, first, second, third, arg);
        }
    }

    private static Class<?> library(String name) {
        try {
            return Class.forName(name, false, ConversationUpdate.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(name);
        }
    }
}
