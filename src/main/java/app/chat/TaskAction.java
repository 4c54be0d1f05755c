/*
 * Zero-argument action tied to a named task that either dismisses it or forks the current
 * conversation with a typed prompt. Kind 0 hides the item through the shared state and sends a
 * dismiss request through the device controller. Any other kind reads the prompt from that state
 * and dispatches a ForkConversation only when the view model's current state allows it. Checked
 * exceptions from JSON building are rethrown unchecked through sneakyThrow.
 */
package app.chat;

import app.util.CommonUtils;
import c5.Unit;
import org.json.JSONObject;
import q5.Function0;
import r5.Intrinsics;
import t0.w0_2;

public final class TaskAction implements Function0 {
    public final w0_2 dismissed;
    public final int kind;
    public final String taskName;
    public final ChatViewModel viewModel;

    public TaskAction(ChatViewModel chatViewModel, String name, w0_2 state, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.taskName = name;
        this.dismissed = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        try {
            int i = this.kind;
            w0_2 state = this.dismissed;
            String name = this.taskName;
            ChatViewModel chatViewModel = this.viewModel;
            switch (i) {
                case 0:
                    // The state is set to FALSE before the request is sent, so the item goes away
                    // even if launchTask throws.
                    state.setValue(Boolean.FALSE);
                    // The task id is the name prefixed with task:, and the payload carries the
                    // title and the dismiss button.
                    chatViewModel.deviceController.launchTask(CommonUtils.concat("task:", name), "claude/task", new JSONObject().put("title", name).put("button", "dismiss"), "不要了");
                    break;
                default:
                    // In this kind the same holder carries the prompt text rather than a Boolean.
                    String prompt = z5.g_2.U((String) state.getValue()).toString();
                    Intrinsics.f(prompt, "prompt");
                    ReaderState value = (ReaderState) chatViewModel.state.getValue();
                    Chat chat = value.chat;
                    if (chat != null) {
                        Computer device = value.device;
                        if (device != null) {
                            JSONObject settings = new JSONObject(((ComposerState) chatViewModel.chatController.stateView.getValue()).control.json);
                            // Forking needs a chat and a device, no request in flight, a chat
                            // whose kind is not subagent, and an agent for the app that can fork
                            // (its catalog capability, overridden by the chat's control flags); if
                            // any of these fails, the call does nothing.
                            AgentInfo agent = value.catalog.findAgent(value.app);
                            if (!value.busy && !Intrinsics.b(chat.kind, "subagent") && agent != null && ControlParser.readFlag(settings, "fork", agent.caps != null && agent.caps.fork)) {
                                chatViewModel.dispatch(new ForkConversation(chat, name, prompt, chatViewModel, device, value));
                            }
                        }
                    }
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
