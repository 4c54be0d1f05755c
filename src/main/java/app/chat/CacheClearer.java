/*
 * Runs one release action chosen by kind. Kind 1 empties the shared MessageRenderer parse cache,
 * kind 2 lowers the count held by RefCounter.state, and other kinds do nothing.
 */
package app.chat;

import java.util.LinkedHashMap;

public final class CacheClearer implements t0.f0_2 {
    public final int kind;

    public CacheClearer(int i) {
        this.kind = i;
    }

    private final void releaseFirst() {
    }

    private final void releaseSecond() {
    }

    private final void releaseThird() {
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:

                return;

            case 1: {
                ParseCache cache = MessageRenderer.parseCache;
                // entries and totalSize are reset together under the cache's lock. Code that also
                // synchronizes on the cache never sees one cleared without the other.
                synchronized (cache) {
                    ((LinkedHashMap) cache.documents).clear();
                    cache.totalLength = 0L;
                }
                return;
            }

            case 2: {
                // RefCounter.state's count is the open-overlay count (an unmapped R8 holder around it).
                t0.b1_2 holder = WebViewUtils.overlays.openCount;
                // The count drops by one but stops at zero. For example, g() returning 0 yields
                // -1, which is clamped to 0, while 5 becomes 4.
                int i = holder.g() - 1;
                int count = i < 0 ? 0 : i;
                holder.h(count);
                return;
            }

            default:
                return;
        }
    }
}
