/*
 * Removes one upload from the current chat session, identified by a JSON object. Case 0 works by
 * the "local" id and default works by the server "id". Both go through owner.sessionManager and
 * end by launching a SessionUpdate with the target's current state, mode 1 for local and 0 for id.
 * Without a currentTarget only the local case does anything, which is cancelling its pending job.
 */
package app.chat;

import app.util.JsonArrayFilter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LocalUploadRemover implements Function0 {
    public final int caseId;
    public final ChatViewModel owner;
    public final JSONObject json;

    public LocalUploadRemover(ChatViewModel owner, JSONObject json, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                {
                    ChatSessionManager manager = owner.deviceController;
                    String localId = JsonFields.string("local", this.json);
                    Intrinsics.checkNotNullExpressionValue(localId, "string(...)");
                    manager.getClass();
                    // The pending job is removed from uploadJobs and given f(null) even when no
                    // target is open, so the map never keeps a job for a removed upload.
                    b6.c1_2 job = (b6.c1_2) manager.uploadJobs.remove(localId);
                    if (job != null) {
                        job.f(null);
                    }
                    ChatKey target = manager.session;
                    if (target != null) {
                        JSONObject state = manager.readSessionMeta(target);
                        // Every upload whose "local" equals localId is collected, so duplicates
                        // are all handled. The comparison uses Intrinsics.areEqual and tolerates
                        // missing values.
                        Iterable uploads = JsonFields.objects(state, "uploads", new JsonArrayFilter(15));
                        ArrayList matches = new ArrayList<>();
                        for (Object upload : uploads) {
                            Object candidate;
                            Object item = candidate = upload;
                            if (Intrinsics.areEqual(JsonFields.string("local", (JSONObject) candidate), localId)) {
                                matches.add(item);
                            }
                        }
                        int size = matches.size();
                        int i = 0;
                        // Each match's "preview" path is deleted before the session update is
                        // launched. The state passed on is the one read before the deletions.
                        while (i < size) {
                            Object match = matches.get(i);
                            i++;
                            String previewPath = JsonFields.string("preview", (JSONObject) match);
                            Intrinsics.checkNotNullExpressionValue(previewPath, "string(...)");
                            PreviewFiles.delete(previewPath);
                        }
                        manager.launchJob(new SessionUpdate(manager, target, state, localId, null, 1));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChatSessionManager manager = owner.deviceController;
                    // The id case touches neither uploadJobs nor preview files; it only launches
                    // the mode 0 update.
                    String uploadId = JsonFields.string("id", this.json);
                    Intrinsics.checkNotNullExpressionValue(uploadId, "string(...)");
                    manager.getClass();
                    ChatKey target = manager.session;
                    if (target != null) {
                        JSONObject state = manager.readSessionMeta(target);
                        manager.launchJob(new SessionUpdate(manager, target, state, uploadId, null, 0));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
