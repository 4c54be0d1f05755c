package app.chat;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WatchSignal {
    public final boolean running;
    public final String questions;
    public final String turn;
    public final String status;

    /**
     * Only questions and turn are checked for null. status is stored as given.
     */
    public WatchSignal(boolean running, String questions, String turn, String status) {
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(turn, "turn");
        this.running = running;
        this.questions = questions;
        this.turn = turn;
        this.status = status;
    }

    public final String toJson() throws JSONException {
        // Writes the four fields into a new JSONObject. With org.json, putting a null value
        // removes that key, so a null status leaves status out of the output rather than writing a
        // JSON null. The constructor guarantees questions and turn are present.
        String string = new JSONObject().put("running", this.running).put("questions", this.questions).put("turn", this.turn).put("status", this.status).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WatchSignal)) return false;
        WatchSignal that = (WatchSignal) other;
        // running is compared by value. The strings go through areEqual, which also matches two
        // nulls.
        return this.running == that.running
                && Intrinsics.areEqual(this.questions, that.questions)
                && Intrinsics.areEqual(this.turn, that.turn)
                && Intrinsics.areEqual(this.status, that.status);
    }

    public final int hashCode() {
        // Adds status's hash to a 31-based chain that is seeded with running and folds in
        // questions and then turn.
        return (this.status == null ? 0 : this.status.hashCode()) + CommonUtils.hashString(CommonUtils.hashString(Boolean.hashCode(this.running) * 31, 31, this.questions), 31, this.turn);
    }

    public final String toString() {
        return "WatchSignal(running=" + this.running + ", questions=" + this.questions + ", turn=" + this.turn + ", status=" + this.status + ")";
    }
}
