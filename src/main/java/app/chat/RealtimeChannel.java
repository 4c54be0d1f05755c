/*
 * Turns realtime JSON frames for one app/chat pair into RealtimeBatch objects while enforcing
 * strict ordering. parseFrame checks the protocol and identity, drops stale frames, and requires
 * the first accepted frame to be snapshot 1 and every later one an update whose seq follows the
 * previous one. It then parses the messages and optional control data. lastSeq is the only mutable
 * state and is shared across calls, so each channel's frames must go through a single instance in
 * arrival order.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

import r5.Intrinsics;

public final class RealtimeChannel {
    /**
     * Zero means no frame has been accepted yet, which is why the first frame must be a snapshot.
     */
    public long lastSeq;
    public final String appId;
    public final String chatId;
    /**
     * When true, a frame that has a "control" key whose value is not a JSON object produces an
     * empty ChatSnapshot instead of null.
     */
    public final boolean withControl;

    public RealtimeChannel(String chat, String app, boolean withControl) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        Intrinsics.checkNotNullParameter(app, "app");
        this.chatId = chat;
        this.appId = app;
        this.withControl = withControl;
    }

    public final RealtimeBatch parseFrame(JSONObject frame) {
        try {
            if (frame.optInt("protocol") == 1 && Intrinsics.areEqual(JsonUtils.optTrimmedString("app", frame), this.appId) && Intrinsics.areEqual(JsonUtils.optTrimmedString("id", frame), this.chatId)) {
                long seq = frame.getLong("seq");
                // A duplicate or older frame is ignored rather than treated as an error. For
                // example, seq 3 after lastSeq 5 returns null.
                if (seq <= this.lastSeq) {
                    return null;
                }
                // Example: with lastSeq 4, an update with seq 5 is accepted. An update with seq 6,
                // or a snapshot with seq 5, reaches the throw below.
                boolean isSnapshot = Intrinsics.areEqual(JsonUtils.optTrimmedString("type", frame), "snapshot");
                // The first frame must be snapshot #1, every later one the next update in sequence
                if (this.lastSeq == 0 ? isSnapshot && seq == 1 : !isSnapshot && Intrinsics.areEqual(JsonUtils.optTrimmedString("type", frame), "update") && seq == this.lastSeq + 1) {
                    JSONObject chatJson;
                    // Snapshots carry the chat under "chat", while updates carry their messages at
                    // the top level of the frame itself.
                    if (isSnapshot) {
                        chatJson = frame.getJSONObject("chat");
                    } else {
                        chatJson = frame;
                    }
                    if (isSnapshot) {
                        Intrinsics.checkNotNull(chatJson);
                        // A snapshot's embedded chat must name the same id and app as the channel,
                        // or the frame is rejected.
                        if (!Intrinsics.areEqual(JsonUtils.optTrimmedString("id", chatJson), this.chatId) || !Intrinsics.areEqual(JsonUtils.optTrimmedString("app", chatJson), this.appId)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    ChatSnapshot control;
                    // Control data has three outcomes: an object is parsed, a missing key (or
                    // withControl false) gives null, and any other present value with withControl
                    // set gives an empty snapshot.
                    if (frame.optJSONObject("control") != null) {
                        JSONObject controlJson = frame.getJSONObject("control");
                        Intrinsics.checkNotNullExpressionValue(controlJson, "getJSONObject(...)");
                        control = ControlParser.parse(controlJson);
                    } else if (!this.withControl || !frame.has("control")) {
                        control = null;
                    } else {
                        control = new ChatSnapshot();
                    }
                    Intrinsics.checkNotNull(chatJson);
                    List messages = JsonUtils.parseList(chatJson, "messages", MessageParser.MESSAGE_PARSER);
                    RealtimeBatch realtimeBatch = new RealtimeBatch(seq, isSnapshot, messages, control);
                    // lastSeq advances only after parsing succeeds, so a frame that throws leaves
                    // the channel still expecting the same seq.
                    this.lastSeq = seq;
                    return realtimeBatch;
                }
                throw new IllegalArgumentException("\u5b9e\u65f6\u5e8f\u53f7\u4e0d\u8fde\u7eed");
            }
            throw new IllegalArgumentException("\u5b9e\u65f6\u534f\u8bae\u6216\u4f1a\u8bdd\u8eab\u4efd\u4e0d\u5339\u914d");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
