/*
 * R8 merged a library lambda into this app class, picked by kind: kind 14 is the edit command
 * callback of the text input session that a legacy text field starts (ActionLambda6 kind 9): each
 * batch of edit commands from the keyboard is applied through the edit processor, and the new value
 * goes to onValueChange and back to the session that the ref holds once it exists.
 */
package app.chat;

import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class InputCallbackLambda implements Function1<List<? extends EditCommand>, Unit> {
    public final int kind;
    public final EditProcessor processor;
    public final Function1<? super TextFieldValue, Unit> onValueChange;
    public final Ref.ObjectRef<TextInputSession> session;

    @SuppressWarnings("unchecked")
    public InputCallbackLambda(Object processor, Object onValueChange, Object session, int kind) {
        if (kind != 14) {
            throw new IllegalArgumentException("InputCallbackLambda kind " + kind + " is not written yet");
        }
        this.kind = kind;
        this.processor = (EditProcessor) processor;
        this.onValueChange = (Function1<? super TextFieldValue, Unit>) onValueChange;
        this.session = (Ref.ObjectRef<TextInputSession>) session;
    }

    @Override
    public Unit invoke(List<? extends EditCommand> commands) {
        TextFieldDelegate.Companion.onEditCommand$foundation_release(commands, processor, onValueChange, session.element);
        return Unit.INSTANCE;
    }
}
