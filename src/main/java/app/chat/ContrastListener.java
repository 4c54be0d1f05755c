/*
 * Passes every contrast value that UiModeManager reports, a float, into contrastState through its
 * h method.
 */
package app.chat;

import android.app.UiModeManager;

public final class ContrastListener implements UiModeManager.ContrastChangeListener {
    public final t0.a1_2 contrastState;

    public ContrastListener(t0.a1_2 contrastState) {
        this.contrastState = contrastState;
    }

    @Override
    public final void onContrastChanged(float contrast) {
        contrastState.h(contrast);
    }
}
