/*
 * Helpers that read submission records and raw JSON status: lists of hidden keys and status
 * labels, a check of whether the running command can be killed, and a search for the newest
 * accepted steer submission.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class SubmissionUtils {
    public static final List hiddenKeys = t6.l_2.G(new String[]{"_claude_offset", "_claude_check_text", "_desktop_draft", "_send_error", "_receipt_unknown", "_send_code", "_image_models"});
    public static final List statusLabels = t6.l_2.G(new String[]{"提交中", "送达状态待确认", "已接收", "已排队", "电脑没收到"});

    public static final boolean isKillable(JSONObject raw) {
        r5.k_2.f(raw, "raw");
        JSONObject command = raw.optJSONObject("command");
        // All three flags must be true: command.running, command.can_kill and
        // capabilities_now.kill_command; a missing object counts as false.
        if (command == null || !command.optBoolean("running") || !command.optBoolean("can_kill")) {
            return false;
        }
        JSONObject capabilities = raw.optJSONObject("capabilities_now");
        return capabilities != null && capabilities.optBoolean("kill_command");
    }

    public static final Submission findLatestSteer(List submissions, boolean enabled) {
        r5.k_2.f(submissions, "submissions");
        // When disabled, no search is done and null is returned.
        if (!enabled) {
            return null;
        }
        ArrayList matches = new ArrayList();
        for (Object obj : submissions) {
            Submission submission = (Submission) obj;
            if (r5.k_2.b(submission.label, "已接收") && isSteerRecord(submission)) {
                matches.add(obj);
            }
        }
        Iterator it = matches.iterator();
        if (!it.hasNext()) {
            return null;
        }
        // The newest created value wins, and because the test is a strict < a tie keeps the
        // earlier entry in list order; for example, created values 5, 9, 9 return the first 9.
        Object latest = it.next();
        if (!it.hasNext()) {
            return (Submission) latest;
        }
        long latestCreated = ((Submission) latest).created;
        do {
            Object candidate = it.next();
            long created = ((Submission) candidate).created;
            if (latestCreated < created) {
                latest = candidate;
                latestCreated = created;
            }
        } while (it.hasNext());
        return (Submission) latest;
    }

    public static final boolean isSteerRecord(Submission record) {
        r5.k_2.f(record, "record");
        Object intent;
        if (!r5.k_2.b(record.action, "send")) {
            return false;
        }
        try {
            // A body that is not valid JSON becomes a c5.i_2 failure value, which is replaced with
            // an empty string, so the record does not count as a steer.
            intent = ChatJson.optTrimmedString("intent", new JSONObject(record.body));
        } catch (Throwable th) {
            intent = t6.d_2.u(th);
        }
        if (intent instanceof c5.i_2) {
            intent = "";
        }
        return r5.k_2.b(intent, "steer");
    }
}
