/*
 * Click action that, on each call, wraps the captured states into a new VoiceTermsSaver and hands
 * it to AppUtils.launchAction together with enabled, scope and the result, selected and
 * dismiss states.
 */
package app.chat;

public final class SubmitAction implements q5.Function0 {
    public final q5.Function3 content;
    public final t0.MutableState inputState;
    public final t0.MutableState errorState;
    public final t0.MutableState focusState;
    public final t0.MutableState selectedState;
    public final boolean enabled;
    public final b6.CoroutineScope scope;
    public final t0.MutableState resultState;
    public final t0.MutableState dismissState;

    public SubmitAction(q5.Function3 content, t0.MutableState inputState, t0.MutableState errorState, t0.MutableState focusState, t0.MutableState selectedState, boolean enabled, b6.CoroutineScope scope, t0.MutableState resultState, t0.MutableState dismissState) {
        this.content = content;
        this.inputState = inputState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.selectedState = selectedState;
        this.enabled = enabled;
        this.scope = scope;
        this.resultState = resultState;
        this.dismissState = dismissState;
    }

    @Override
    public final java.lang.Object invoke() {
        // A new VoiceTermsSaver is built per call, so each launch gets its own instance.
        VoiceTermsSaver action = new VoiceTermsSaver(this.content, this.inputState, this.errorState, this.focusState, this.selectedState);
        // selectedState goes both to VoiceTermsSaver and to launchAction, so both work on the same
        // holder.
        AppUtils.launchAction(this.enabled, this.scope, this.resultState, this.selectedState, this.dismissState, action);
        return c5.Unit.INSTANCE;
    }
}
