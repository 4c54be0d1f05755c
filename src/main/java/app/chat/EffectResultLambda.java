/*
 * What an effect undoes when it leaves the composition, picked by kind: kind 12 is the onDispose
 * of a lazy layout's prefetch effect (ActionLambda6's last kind), which takes the prefetch handle
 * provider that the effect installed off the prefetch state again.
 */
package app.chat;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.DisposableEffectResult;

public final class EffectResultLambda implements DisposableEffectResult {
    public final int kind;
    public final LazyLayoutPrefetchState prefetchState;

    public EffectResultLambda(int kind, Object prefetchState) {
        if (kind != 12) {
            throw new IllegalArgumentException("EffectResultLambda kind " + kind + " is not written yet");
        }
        this.kind = kind;
        this.prefetchState = (LazyLayoutPrefetchState) prefetchState;
    }

    @Override
    public void dispose() {
        prefetchState.setPrefetchHandleProvider$foundation_release(null);
    }
}
