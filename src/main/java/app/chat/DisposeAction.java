/*
 * What a DisposableEffect of the app undoes when it leaves the composition, picked by kind: the
 * lifecycle binding of the chat screen (its observer removed from the owner's lifecycle), or, for
 * kind 1 without captures, nothing (the effect registered nothing).
 */
package app.chat;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final LifecycleOwner owner;
    public final LifecycleObserver observer;
    public final Object viewModel;
    public final Object application;

    public DisposeAction(int kind) {
        this.kind = kind;
        this.owner = null;
        this.observer = null;
        this.viewModel = null;
        this.application = null;
    }

    public DisposeAction(LifecycleOwner owner, LifecycleObserver observer, Object viewModel, Object application, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final void dispose() {
        if (this.owner != null && this.observer != null) {
            this.owner.getLifecycle().removeObserver(this.observer);
        }
    }
}
