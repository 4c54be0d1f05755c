/*
 * Compose restart block that calls AppUtils.ChatSessionPanel again with the arguments captured at
 * first composition. This lets the panel recompose on its own with the same inputs, composer and
 * change flags.
 */
package app.chat;

import org.json.JSONObject;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncStateLambda implements Function2 {

    public final ColumnScope session;
    public final String accountName;
    public final ChatKey options;
    public final JSONObject payload;
    public final ChatSessionManager source;
    public final boolean forced;
    public final boolean silent;
    public final int flags;

    public SyncStateLambda(final ColumnScope session, final String accountName, final ChatKey options, final JSONObject payload,
                           final ChatSessionManager source, final boolean forced, final boolean silent, final int flags) {
        super();
        this.session = session;
        this.accountName = accountName;
        this.options = options;
        this.payload = payload;
        this.source = source;
        this.forced = forced;
        this.silent = silent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // The changed argument is unboxed but not used; the captured flags are passed on instead.
        AppUtils.ChatSessionPanel(
                this.session,
                this.accountName,
                this.options,
                this.payload,
                this.source,
                this.forced,
                this.silent,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1)
        );
        return Unit.INSTANCE;
    }
}
