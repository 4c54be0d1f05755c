/*
 * Lifecycle observer with two behaviours, chosen by id. With id 0, every stop bumps
 * RequestTrace.epoch, every start with an application refreshes its AppUpdater, and every event is
 * then passed to AppUtils.handleLifecycleEvent. Any other id reacts only to ON_STOP: it ends voice
 * input through AppUtils.stopVoiceInput, first sending a notice when the boolean state in first is
 * true.
 */
package app.chat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.prisalin.teleply.NativeApplication;

public final class LifecycleHandler implements LifecycleEventObserver {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four Object fields are cast according to id, so callers must store them in the order
     * that the chosen branch expects. For id 0 the order is application, owner, view model and
     * reader state; otherwise it is two states, a KeyEntry and another state.
     */
    public LifecycleHandler(Object first, Object second, Object third, Object fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.id) {
            case 0:
                NativeApplication nativeApplication = (NativeApplication) this.first;

                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.second;
                ChatViewModel chatViewModel = (ChatViewModel) this.third;
                ReaderState readerState = (ReaderState) this.fourth;
                if (event == Lifecycle.Event.ON_STOP) {
                    RequestTrace requestTrace = RequestTrace.instance;
                    // Incremented on every ON_STOP, before the start check and the
                    // handleLifecycleEvent call.
                    RequestTrace.epoch++;
                }
                // Either nativeApplication or the AppUpdater value may be null, and either one
                // being null skips the refresh.
                if (event == Lifecycle.Event.ON_START && nativeApplication != null) {
                    AppUpdater appUpdater = (AppUpdater) nativeApplication.appUpdater.getValue();

                    if (appUpdater != null) {
                        appUpdater.checkForUpdates(false);
                    }
                }
                AppUtils.handleLifecycleEvent(lifecycleOwner2, chatViewModel, nativeApplication, readerState);
                return;
            default:
                t0.w0_2 mutableState = (t0.w0_2) this.first;
                t0.l2_2 callbackState = (t0.w0_2) this.second;
                KeyEntry keyEntry = (KeyEntry) this.third;
                t0.w0_2 mutableState2 = (t0.w0_2) this.fourth;
                if (event == Lifecycle.Event.ON_STOP) {
                    // The message "Voice input stopped, draft kept." goes through the callback
                    // only when the flag state is true; stopVoiceInput runs either way.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        q5.c_2 callback = (q5.c_2) callbackState.getValue();
                        callback.j("已停止语音输入，草稿保留。");
                    }
                    AppUtils.stopVoiceInput(keyEntry, mutableState2, mutableState);
                    return;
                }
                return;
        }
    }
}
