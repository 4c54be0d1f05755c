/*
 * A queued new-chat job as the job list, the submit and the retry code see it: its request id (also
 * its id), the app it starts in (appId), folder, projectless flag, label, first message (also the
 * prompt), the references and uploads JSON arrays, and, read from its pending JSON, its state and
 * result. NewJob, the stored job record, is one.
 */
package app.chat;

import org.json.JSONObject;

public abstract class JobItem {
    public final String id;
    public final String request;
    public final String appId;
    public final String folder;
    public final boolean projectless;
    public final String label;
    public final String references;
    public final String firstMessage;
    public final String prompt;
    public final String uploads;

    protected JobItem(String request, String app, String folder, boolean projectless, String label, String text,
            String references, String images) {
        this.id = request;
        this.request = request;
        this.appId = app;
        this.folder = folder;
        this.projectless = projectless;
        this.label = label;
        this.references = references;
        this.firstMessage = text;
        this.prompt = text;
        this.uploads = images;
    }

    // The job's state as its pending JSON gives it ("accepted", "failed", ...).
    public abstract String getState();

    // The pending JSON, parsed anew.
    public abstract JSONObject parsePendingJson();

    // The key of the draft the job was made from.
    public abstract String draftKey();

    // The relay's answer to the job: its pending JSON (id, app, title, folder of the new chat).
    public final JSONObject resultJson() {
        return parsePendingJson();
    }

    public final String draftId() {
        return draftKey();
    }
}
