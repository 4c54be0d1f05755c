/*
 * Resets sendingState to false, then reacts to a Submission. Modes 0 and 1 behave identically and
 * pass the request to chatController.onRecordAdded. Any other mode may start a kill of the current
 * turn. This happens only when the request belongs to the controller's currentKey, its label is
 * "已接收", it is a steer record, the control JSON counts as killable, and no kill is already busy.
 * In that case it updates the controller state and launches KillCommandJob in controller.scope,
 * passing the captured generation.
 */
package app.chat;

import org.json.JSONObject;

public final class ClearSendingTask implements q5.Function0 {
    /**
     * Chosen by the caller. Only 0 and 1 reach onRecordAdded; every other value takes the kill
     * path.
     */
    public final int mode;
    public final ChatViewModel viewModel;
    public final Submission request;
    public final t0.MutableState sendingState;

    public ClearSendingTask(ChatViewModel viewModel, Submission request, t0.MutableState sendingState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.request = request;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    // sendingState is cleared before anything else in every mode, so the flag
                    // drops even when no further action follows.
                    this.sendingState.setValue(Boolean.FALSE);
                    this.viewModel.chatController.onRecordAdded(this.request);
                    break;
                case 1:
                    this.sendingState.setValue(Boolean.FALSE);
                    this.viewModel.chatController.onRecordAdded(this.request);
                    break;
                default: {
                    this.sendingState.setValue(Boolean.FALSE);
                    ChatSendController controller = this.viewModel.chatController;
                    e6.c0_2 stateView = controller.stateView;
                    Submission request = this.request;
                    String turn = request.turn;
                    ChatKey key = controller.currentKey;
                    // With no current chat, the kill path does nothing beyond clearing
                    // sendingState.
                    if (key != null) {
                        ChatBackend api = controller.api;
                        // The request's scope, device, chat and app must form the same ChatKey as
                        // currentKey; a submission for another chat is ignored.
                        if (api != null && key.equals(new ChatKey(request.scope, request.device, request.chat, request.app))
                                && r5.Intrinsics.b(request.label, "已接收") && SubmissionUtils.isSteerRecord(request)) {
                            Object parsed;
                            try {
                                // A failed parse is caught and wrapped by t6.d_2.u instead of
                                // propagating.
                                parsed = new JSONObject(((ComposerState) stateView.d.getValue()).control.json);
                            } catch (Throwable e) {
                                parsed = t6.d_2.u(e);
                            }
                            // An unparsable control payload counts as an empty object.
                            JSONObject fallback = new JSONObject();
                            if (SubmissionUtils.isKillable((JSONObject) (parsed instanceof c5.i_2 ? fallback : parsed))
                                    && !((ComposerState) stateView.d.getValue()).killBusy) {
                                // id is always the current chat. turn_id is added only when the
                                // request's turn is not blank.
                                JSONObject payload = new JSONObject().put("id", key.chat);
                                if (!z5.g_2.A(turn)) {
                                    payload.put("turn_id", turn);
                                }
                                // generation is read before launching and passed to KillCommandJob
                                // with the request.
                                int generation = controller.generation;
                                // The state copy is applied only if currentKey still equals the
                                // key checked above.
                                if (r5.Intrinsics.b(controller.currentKey, key)) {
                                    e6.o0_2 state = controller.state;
                                    Object current;
                                    ComposerState it;
                                    // Reads the current ComposerState, builds a copy with "" and
                                    // true in two positions, and repeats while state.h(current,
                                    // copy) returns false.
                                    do {
                                        Object value;
                                        current = value = state.getValue();
                                        it = (ComposerState) value;
                                        r5.Intrinsics.f(it, "it");
                                    } while (!state.h(current,
                                            ComposerState.copy(it, null, false, false, null, null, null, null, 0, 0, 0, null, 0,
                                            null, null, null, null, "", false, true, 131071)));
                                }
                                // The job receives api, key, payload, the controller, the request
                                // and the captured generation; null and 3 are passed through to
                                // b6.z_2.u.
                                b6.z_2.u(controller.scope, null, new KillCommandJob(api, key, payload, controller, request, generation, null), 3);
                            }
                        }
                    }
                    return c5.Unit.a;
                }
            }
            return c5.Unit.a;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
