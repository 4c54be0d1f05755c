/*
 * Undoes what AppTheme's power-save and contrast effect (ScopeBlock kind 1) registered: the
 * power-save broadcast receiver, and the contrast listener when there is one (API 34 and up).
 * kind is its number among the app's disposables (0). Kind 2 (SideEffectLambda kind 0) takes its
 * lifecycle observer off the owner's lifecycle.
 */
package app.chat;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

public final class EffectDisposable implements DisposableEffectResult {
    public final Context context;
    public final BroadcastReceiver receiver;
    public final Object listener;
    public final UiModeManager uiModeManager;
    public final int kind;
    public androidx.lifecycle.LifecycleOwner owner;
    public androidx.lifecycle.LifecycleObserver observer;

    public EffectDisposable(Context context, BroadcastReceiver receiver, Object listener, UiModeManager uiModeManager, int kind) {
        this.context = context;
        this.receiver = receiver;
        this.listener = listener;
        this.uiModeManager = uiModeManager;
        this.kind = kind;
    }

    public EffectDisposable(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.LifecycleObserver observer, Object listener, Object state, int kind) {
        this((Context) null, (BroadcastReceiver) null, listener, (UiModeManager) null, kind);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        if (this.kind == 2) {
            this.owner.getLifecycle().removeObserver(this.observer);
            return;
        }
        this.context.unregisterReceiver(this.receiver);
        if (this.listener != null && this.uiModeManager != null) {
            this.uiModeManager.removeContrastChangeListener((UiModeManager.ContrastChangeListener) this.listener);
        }
    }
}
