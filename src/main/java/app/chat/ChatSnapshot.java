/*
 * The live control state of one agent chat as the relay's control frames (and the demo store)
 * report it: whether the computer side has the chat available, whether a turn is running and
 * which one, whether the phone may drive it (enabled), the queued messages, the state of each turn
 * by id, whether the agent waits for an answer, and the control JSON itself. The empty snapshot
 * stands for "not known yet".
 */
package app.chat;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSnapshot {
    public final boolean available;
    public final boolean running;
    public final String activeTurn;
    public final boolean enabled;
    public final List queued;
    public final Map turnStates;
    public final boolean waiting;
    public final String json;

    public ChatSnapshot(boolean available, boolean running, String activeTurn, boolean enabled, List queued,
            Map turnStates, boolean waiting, String json) {
        this.available = available;
        this.running = running;
        this.activeTurn = activeTurn;
        this.enabled = enabled;
        this.queued = queued;
        this.turnStates = turnStates;
        this.waiting = waiting;
        this.json = json;
    }

    public ChatSnapshot() {
        this(false, false, "", false, Collections.emptyList(), Collections.emptyMap(), false, "{}");
    }

    /**
     * Whether the computer takes a message queued behind the running reply: the control JSON's
     * queue_available (the client sets it on deepseek's sessions); false when it is missing.
     */
    public boolean queueEnabled() {
        try {
            return new JSONObject(this.json).optBoolean("queue_available");
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatSnapshot)) {
            return false;
        }
        ChatSnapshot o = (ChatSnapshot) other;
        return available == o.available && running == o.running && enabled == o.enabled && waiting == o.waiting
                && Objects.equals(activeTurn, o.activeTurn) && Objects.equals(queued, o.queued)
                && Objects.equals(turnStates, o.turnStates) && Objects.equals(json, o.json);
    }

    @Override
    public int hashCode() {
        return Objects.hash(available, running, activeTurn, enabled, queued, turnStates, waiting, json);
    }

    @Override
    public String toString() {
        return "ChatSnapshot(available=" + available + ", running=" + running + ", activeTurn=" + activeTurn
                + ", enabled=" + enabled + ", queued=" + queued + ", turnStates=" + turnStates + ", waiting="
                + waiting + ", json=" + json + ")";
    }
}
