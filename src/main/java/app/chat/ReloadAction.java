/*
 * Runs as a no-argument callback that clears a busy flag and re-imports a file reference's JSON
 * into the session store.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

import c5.Unit;
import q5.Function0;
import t0.MutableState;

// 清除 busy 标志后导入 source 的 JSON；phase 决定 importFile 的最后一个参数。
public final class ReloadAction implements Function0 {

    public ReloadAction(ChatSessionManager store, Context context, FileRef2 source, MutableState busy, int phase) {
        this.phase = phase;
        this.store = store;
        this.context = context;
        this.source = source;
        this.busy = busy;
    }

    @Override
    public final Object invoke() {
        switch (this.phase) {
            case 0: {
                // busy is cleared before the import starts, so it is already false even if
                // importFile throws.
                ByteStreams.setFlag(this.busy, false);
                JSONObject payloadJson = this.source.toJson();
                // Phase 0 passes false as the last importFile flag; every other phase passes true,
                // and the two paths are otherwise the same.
                this.store.importFile(this.context, payloadJson, false);
                break;
            }
            default: {
                ByteStreams.setFlag(this.busy, false);
                JSONObject payloadJson = this.source.toJson();
                this.store.importFile(this.context, payloadJson, true);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int phase;

    public final ChatSessionManager store;

    public final Context context;

    public final FileRef2 source;

    public final MutableState busy;
}
