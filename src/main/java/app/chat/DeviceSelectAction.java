/*
 * A no-argument action bound to one device, a view model and a mutable state, with two behaviours
 * chosen by which constructor built it. Kind 0 stores the device id in the state and dispatches a
 * ReloadSessionJob. Kind 1 clears the state to null and dispatches a SyncTask with the trailing
 * argument 3.
 */
package app.chat;

public final class DeviceSelectAction implements q5.a_2 {
    public final int kind;
    public final Computer device;
    public final ChatViewModel scope;
    public final t0.w0_2 deviceState;

    /**
     * Argument order selects the behaviour: putting the device first gives kind 0, and putting the
     * view model first gives kind 1.
     */
    public DeviceSelectAction(Computer computer, ChatViewModel chatViewModel, t0.w0_2 mutableState) {
        this.kind = 0;
        this.device = computer;
        this.scope = chatViewModel;
        this.deviceState = mutableState;
    }

    public DeviceSelectAction(ChatViewModel chatViewModel, Computer computer, t0.w0_2 mutableState) {
        this.kind = 1;
        this.scope = chatViewModel;
        this.device = computer;
        this.deviceState = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The state is updated before the dispatch, so the new id is already in place when
                // the job is handed over.
                this.deviceState.setValue(this.device.id);
                this.scope.dispatch(new ReloadSessionJob(this.scope, this.device, null));
                break;
            default:
                this.deviceState.setValue(null);
                ChatViewModel chatViewModel = this.scope;
                Computer computer2 = this.device;
                r5.k_2.f(computer2, "device");
                chatViewModel.dispatch(new SyncTask(chatViewModel, computer2, null, 3));
                break;
        }
        return c5.o_2.a;
    }
}
