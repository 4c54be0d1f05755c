/*
 * The result of a DisposableEffect that registered nothing (ScopeBlock kind 1 with monitoring off):
 * disposing it has nothing to undo. kind is its number among the app's disposables (0).
 */
package app.chat;

import androidx.compose.runtime.DisposableEffectResult;

public final class SimpleDisposable implements DisposableEffectResult {
    public final int kind;

    public SimpleDisposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Nothing was registered, so nothing is released.
    }
}
