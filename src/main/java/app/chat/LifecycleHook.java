/*
 * Lifecycle observer whose behaviour is chosen by kind. Kind 0 stops a VoiceInputController when
 * its owner reaches ON_STOP while the controller is active. Any other kind sets field h of an
 * r4.a_2 target from start and stop events.
 */
package app.chat;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class LifecycleHook implements LifecycleEventObserver {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ LifecycleHook(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                VoiceInputController voiceInputController = (VoiceInputController) this.target;
                // Other events are ignored, and stop is skipped when the controller is not active.
                if (event == Lifecycle.Event.ON_STOP && voiceInputController.isActive()) {
                    voiceInputController.stop();
                    break;
                }
                break;
            default:
                r4.a_2 activeTracker = (r4.a_2) this.target;
                // h becomes true on ON_START and false on ON_STOP; every other event leaves it
                // unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    activeTracker.h = true;
                    break;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    activeTracker.h = false;
                    break;
                }
                break;
        }
    }
}
