/*
 * Holds one immutable snapshot of a chat on a device: identifying strings, a state, three nullable
 * Long values, a step and an automation flag. dedupeKey reduces a snapshot to its device, app and
 * chat, so successive snapshots of one chat share a key. equals and hashCode cover all eleven
 * fields, so two snapshots with the same key but a different state are unequal.
 */
package app.chat;

import r5.Intrinsics;

public final class PushChat {
    public final String device;
    public final String label;
    public final String app;
    public final String chat;
    public final String title;
    public final String state;
    public final Long since;
    public final Long turn;
    public final Long ended;
    public final String step;
    public final boolean automation;

    public PushChat(String device, String label, String app, String chat,
                      String title, String state, Long since, Long turn,
                      Long ended, String step, boolean automation) {
        this.device = device;
        this.label = label;
        this.app = app;
        this.chat = chat;
        this.title = title;
        this.state = state;
        this.since = since;
        this.turn = turn;
        this.ended = ended;
        this.step = step;
        this.automation = automation;
    }

    /** 由 device、app、chat 组成的键。 */
    public final String dedupeKey() {
        // Fields are joined with '|', so device "d1", app "x" and chat "c9" give "d1|x|c9". String
        // concatenation writes a null field as the text null rather than throwing.
        return device + "|" + app + "|" + chat;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(o instanceof PushChat)) {
            return false;
        }
        PushChat other = (PushChat) o;
        // Fields are compared in declaration order and the first mismatch returns. since, turn,
        // ended and step may be null, so they go through Intrinsics.areEqual rather than a direct
        // equals call on the field.
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(app, other.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(chat, other.chat)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(since, other.since)) {
            return false;
        }
        if (!Intrinsics.areEqual(turn, other.turn)) {
            return false;
        }
        if (!Intrinsics.areEqual(ended, other.ended)) {
            return false;
        }
        if (!Intrinsics.areEqual(step, other.step)) {
            return false;
        }
        return automation == other.automation;
    }

    @Override
    public final int hashCode() {
        // device.hashCode() is called directly, so hashCode expects a non-null device.
        int result = a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(device.hashCode() * 31, 31, label), 31, app), 31,
                chat), 31, title), 31, state);
        // Each nullable field adds its hash, or 0 when null, and the total is multiplied by 31
        // before the next field.
        result = (result + (since == null ? 0 : since.hashCode())) * 31;
        result = (result + (turn == null ? 0 : turn.hashCode())) * 31;
        result = (result + (ended == null ? 0 : ended.hashCode())) * 31;
        result = (result + (step != null ? step.hashCode() : 0)) * 31;
        // The automation flag is added last, without a further multiply.
        return Boolean.hashCode(automation) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = a1.c_2.p("PushChat(device=", device, ", label=", label, ", app=");
        a1.c_2.x(builder, app, ", chat=", chat, ", title=");
        a1.c_2.x(builder, title, ", state=", state, ", since=");
        return builder.append(since).append(", turn=").append(turn).append(", ended=").append(ended)
                .append(", step=").append(step).append(", automation=").append(automation).append(")").toString();
    }
}
