/*
 * Continuation used to resume ArchivedChatComposables.loadArchivedChats, with fields that keep the
 * send-message states across a suspension.
 */
package app.chat;

import g5.Continuation;
import i5.ContinuationImpl;
import t0.MutableState;

public final class SendMessageContinuation extends ContinuationImpl {
    public MutableState draftState;
    public MutableState inputState;
    public Object input;
    public int label;
    public MutableState outputState;
    public MutableState sendState;

    public SendMessageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Stores the resumed value in input and sets the top bit of label before re-entering
        // loadArchivedChats with null arguments and this object.
        this.label |= 0x80000000;
        return ArchivedChatComposables.loadArchivedChats(null, null, null, this);
    }
}
