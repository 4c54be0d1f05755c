/*
 * Describes one outgoing submission: request and scope identifiers, the target device, app and
 * chat, the text, action, turn and body, plus a status label and a creation time. The short
 * constructor stamps the label "提交中" and the current time. copy rebuilds a submission with a new
 * status, keeping every identifying field and the original creation time. Equality covers all
 * eleven fields, so a copy with a changed status no longer equals its source.
 */
package app.chat;

import r5.Intrinsics;

public final class Submission {
    public final String request;
    public final String scope;

    public final String device;

    public final String app;
    public final String chat;
    public final String text;
    public final String action;

    public final String turn;

    public final String body;
    public final String label;

    public final long created;

    public Submission(String request, String scope, String device, String app, String chat,
                      String text, String action, String turn, String body) {
        // Because created comes from System.currentTimeMillis, two submissions built from
        // identical arguments at different moments are unequal.
        this(request, scope, device, app, chat, text, action, turn, body, "提交中",
                System.currentTimeMillis());
    }

    public Submission(String request, String scope, String device, String app, String chat,
                      String text, String action, String turn, String body,
                      String label, long created) {
        this.request = request;
        this.scope = scope;
        this.device = device;
        this.app = app;
        this.chat = chat;
        this.text = text;
        this.action = action;
        this.turn = turn;
        this.body = body;
        this.label = label;
        this.created = created;
    }

    /**
     * copy always takes the status from its argument and always keeps source.created, so the
     * creation time survives status changes. Only the body depends on mask.
     */
    public static Submission copy(Submission source, String body, String status, int mask) {
        String request = source.request;
        String scope = source.scope;
        String device = source.device;
        String app = source.app;
        String chat = source.chat;
        String text = source.text;
        String action = source.action;
        String turn = source.turn;
        // Bit 0x100 of mask keeps the source body and ignores the argument. copy(s, "x", "done",
        // 0x100) keeps s.body, while mask 0 sets the body to "x"; both give the label "done".
        String actualBody = (mask & 0x100) != 0 ? source.body : body;
        long created = source.created;

        return new Submission(request, scope, device, app, chat, text, action, turn, actualBody,
                status, created);
    }

    public final String getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Submission)) {
            return false;
        }
        Submission other = (Submission) o;
        // label and created are compared too, so equality is not by request alone.
        if (!Intrinsics.areEqual(request, other.request)) {
            return false;
        }
        if (!Intrinsics.areEqual(scope, other.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(app, other.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(chat, other.chat)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(turn, other.turn)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        return created == other.created;
    }

    @Override
    public final int hashCode() {
        // request is dereferenced directly, so hashCode expects a non-null request.
        int result = a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.d(
                request.hashCode() * 31, 31, scope), 31, device), 31, app), 31, chat), 31, text), 31, action), 31,
                turn), 31, body), 31, label);
        // created is mixed in last with Long.hashCode, without a further multiply.
        return Long.hashCode(created) + result;
    }

    @Override
    public final String toString() {
        // The text lists the fields in declaration order, ending with created.
        StringBuilder builder = a1.c_2.p("Submission(request=", request, ", scope=", scope, ", device=");
        a1.c_2.x(builder, device, ", app=", app, ", chat=");
        a1.c_2.x(builder, chat, ", text=", text, ", action=");
        a1.c_2.x(builder, action, ", turn=", turn, ", body=");
        a1.c_2.x(builder, body, ", label=", label, ", created=");
        return builder.append(created).append(")").toString();
    }
}
