/*
 * Handles the result of a microphone permission request. It acts only when permission is granted,
 * the state read through lifecycleOwner is at least STARTED, input is enabled, and either a voice
 * destination exists or the composer's current key equals scope. In that case it invokes the
 * function held by permissionRequester and moves the controller from Press to Recording. A refusal
 * posts a message telling the user where to turn the microphone on. A grant that fails the other
 * checks does nothing.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function1;
import r5.Intrinsics;

public final class VoiceInputStarter implements Function1 {
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final boolean enabled;
    public final VoiceDestination chatState;
    public final ChatViewModel owner;
    public final ChatKey scope;
    public final VoiceInputController viewModel;
    public final Function1 permissionLogger;
    public final t0.w0_2 permissionRequester;

    public VoiceInputStarter(androidx.lifecycle.t_2 lifecycleOwner, boolean enabled, VoiceDestination voiceDestination,
            ChatViewModel chatViewModel, ChatKey scopedAction,
            VoiceInputController controller, Function1 permissionLogger, t0.w0_2 mutableState) {
        this.lifecycleOwner = lifecycleOwner;
        this.enabled = enabled;
        this.chatState = voiceDestination;
        this.owner = chatViewModel;
        this.scope = scopedAction;
        this.viewModel = controller;
        this.permissionLogger = permissionLogger;
        this.permissionRequester = mutableState;
    }

    @Override
    public final Object invoke(Object bool) {
        boolean granted = (Boolean) bool;
        if (granted && lifecycleOwner.g().c.compareTo(androidx.lifecycle.o_2.STARTED) >= 0 && enabled &&
                (chatState != null || Intrinsics.areEqual(
                        ((ComposerState) owner.chatController.stateView.state.getValue()).key, scope))) {
            ((Function0) permissionRequester.getValue()).invoke();
            RecordPhase currentPhase = viewModel.getState();
            // Only the Press phase advances, so any other phase is left as it is.
            if (currentPhase == RecordPhase.Press) {
                viewModel.state.setValue(RecordPhase.Recording);
            }
        } else if (!granted) {
            permissionLogger.invoke("没有麦克风权限：到系统设置 → 应用 → 遥应 → 权限里打开麦克风；可以继续打字。");
        }
        return Unit.INSTANCE;
    }
}
