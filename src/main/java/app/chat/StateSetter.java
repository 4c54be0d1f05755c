/*
 * On every call, writes the captured VersionEntry into the result state. Both switch branches do
 * the same thing, so kind never changes the outcome, and repeated calls write the same captured
 * value again.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int kind;
    public final t0.w0_2 result;
    public final VersionEntry cachedVersion;

    public StateSetter(VersionEntry cachedVersion, t0.w0_2 result, int kind) {
        this.kind = kind;
        this.cachedVersion = cachedVersion;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    VersionEntry value = this.cachedVersion;
                    result.setValue(value);
                    break;
                }
            default:
                {
                    VersionEntry value = this.cachedVersion;
                    result.setValue(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
