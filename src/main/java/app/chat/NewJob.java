/*
 * Holds one outgoing job request: its app, folder, label, text, references, images, body, a
 * pending string that is parsed as JSON, a creation time and a note. parsePendingJson parses the
 * pending string again on every call, and getState, isAcceptedWithId and needsRetry all read from
 * that parsed object, so the state is never cached. copy$default rebuilds a job with a new pending
 * value and note, while equals, hashCode and toString cover all twelve fields.
 */
package app.chat;

import app.util.CommonUtils;
import org.json.JSONObject;

public final class NewJob extends JobItem {
    public final String note;
    public final String request;
    public final String pending;
    public final String label;
    public final String folder;
    public final String body;
    public final String references;
    public final boolean projectless;
    public final long created;
    public final String text;
    public final String app;
    public final String images;

    /**
     * Every field except pending and note is copied from newJob. Bit 512 of mask keeps
     * newJob.pending instead of the argument, and bit 2048 keeps newJob.note. With mask 512, for
     * example, only the note changes.
     */
    public static NewJob copy$default(NewJob newJob, String pending, String note, int mask) {
        String request = newJob.request;
        String app = newJob.app;
        String folder = newJob.folder;
        boolean projectless = newJob.projectless;
        String label = newJob.label;
        String text = newJob.text;
        String references = newJob.references;
        String images = newJob.images;
        String body = newJob.body;
        if ((mask & 512) != 0) {
            pending = newJob.pending;
        }
        long created = newJob.created;
        if ((mask & 2048) != 0) {
            note = newJob.note;
        }
        r5.k_2.f(request, "request");
        r5.k_2.f(app, "app");
        r5.k_2.f(folder, "folder");
        r5.k_2.f(label, "label");
        r5.k_2.f(text, "text");
        r5.k_2.f(references, "references");
        r5.k_2.f(images, "images");
        r5.k_2.f(body, "body");
        r5.k_2.f(pending, "pending");
        r5.k_2.f(note, "note");
        return new NewJob(request, app, folder, projectless, label, text, references, images, body, pending, created, note);
    }
    /**
     * True only when getState is "accepted" and z5.g_2.A returns false for the trimmed "id" value
     * read from a fresh parse of pending.
     */
    public final boolean isAcceptedWithId() {
        if (getState().equals("accepted")) {
            String strOptTrimmedString = ChatJson.optTrimmedString("id", parsePendingJson());
            r5.k_2.e(strOptTrimmedString, "string(...)");
            if (!z5.g_2.A(strOptTrimmedString)) {
                return true;
            }
        }
        return false;
    }
    public final String draftKey() {
        return CommonUtils.concatPair("new:", this.request);
    }
    /**
     * Parses pending again and returns true only for the states "failed" and "unconfirmed".
     */
    public final boolean needsRetry() {
        return d5.g0_2.b0(new String[]{"failed", "unconfirmed"}).contains(getState());
    }
    /**
     * Parses pending anew on each call and reads its "state" entry through
     * ChatJson.optTrimmedString.
     */
    public final String getState() {
        String strOptTrimmedString = ChatJson.optTrimmedString("state", parsePendingJson());
        r5.k_2.e(strOptTrimmedString, "string(...)");
        return strOptTrimmedString;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NewJob)) {
                return false;
            }
            NewJob newJob = (NewJob) obj;
            // All twelve fields take part, and created and projectless are compared by value.
            if (!r5.k_2.b(this.request, newJob.request) || !r5.k_2.b(this.app, newJob.app) || !r5.k_2.b(this.folder, newJob.folder) || this.projectless != newJob.projectless || !r5.k_2.b(this.label, newJob.label) || !r5.k_2.b(this.text, newJob.text) || !r5.k_2.b(this.references, newJob.references) || !r5.k_2.b(this.images, newJob.images) || !r5.k_2.b(this.body, newJob.body) || !r5.k_2.b(this.pending, newJob.pending) || this.created != newJob.created || !r5.k_2.b(this.note, newJob.note)) {
                return false;
            }
        }
        return true;
    }
    /**
     * If parsing the pending string throws, the throwable goes through t6.d_2.u. When that outcome
     * is a c5.i_2, it is replaced with an empty JSONObject, so callers receive an object they can
     * read keys from.
     */
    public final JSONObject parsePendingJson() {
        Object parsed;
        try {
            parsed = new JSONObject(this.pending);
        } catch (Throwable th) {
            parsed = t6.d_2.u(th);
        }
        if (parsed instanceof c5.i_2) {
            parsed = new JSONObject();
        }
        return (JSONObject) parsed;
    }
    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, starting from request and
        // ending by adding the hash of note, so it uses the same fields as equals.
        return this.note.hashCode() + CommonUtils.hashLong(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashString(CommonUtils.hashString(this.request.hashCode() * 31, 31, this.app), 31, this.folder), 31, this.projectless), 31, this.label), 31, this.text), 31, this.references), 31, this.images), 31, this.body), 31, this.pending), 31, this.created);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewJob(request=");
        sb.append(this.request);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", folder=");
        sb.append(this.folder);
        sb.append(", projectless=");
        sb.append(this.projectless);
        sb.append(", label=");
        CommonUtils.appendAll4(sb, this.label, ", text=", this.text, ", references=");
        CommonUtils.appendAll4(sb, this.references, ", images=", this.images, ", body=");
        CommonUtils.appendAll4(sb, this.body, ", pending=", this.pending, ", created=");
        sb.append(this.created);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only request, app, text, references and images are passed to r5.k_2.f here, while
     * copy$default passes all ten strings. The field declaration order differs from the parameter
     * order, so match arguments by name when adding one.
     */
    public NewJob(String request, String app, String folder, boolean projectless, String label, String text, String references, String images, String body, String pending, long created, String note) {
        super(request, app, folder, projectless, label, text, references, images);
        r5.k_2.f(request, "request");
        r5.k_2.f(app, "app");
        r5.k_2.f(text, "text");
        r5.k_2.f(references, "references");
        r5.k_2.f(images, "images");
        this.request = request;
        this.app = app;
        this.folder = folder;
        this.projectless = projectless;
        this.label = label;
        this.text = text;
        this.references = references;
        this.images = images;
        this.body = body;
        this.pending = pending;
        this.created = created;
        this.note = note;
    }

    /**
     * Bit 64 of defaults sets references to "[]", bit 128 sets images to "[]", bit 1024 stamps
     * created with the current time, and note is always empty. For example, defaults 1216
     * (64+128+1024) ignores the given references, images and created.
     */
    public NewJob(String request, String app, String folder, boolean projectless, String label, String text, String references, String images, String body, String pending, long created, int defaults) {
        this(request, app, folder, projectless, label, text, (defaults & 64) != 0 ? "[]" : references, (defaults & 128) != 0 ? "[]" : images, body, pending, (defaults & 1024) != 0 ? System.currentTimeMillis() : created, "");
    }
}
