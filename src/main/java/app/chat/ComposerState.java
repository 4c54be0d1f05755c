/*
 * Immutable snapshot of composer state: the draft, readiness and submission flags, connection
 * text, submissions, error, counters, check results and kill status. The short constructor builds
 * a fresh state from a key and draft, copy$default derives changed copies under a bitmask, and
 * equals, hashCode and toString cover all twenty fields.
 */
package app.chat;

import java.util.List;
import java.util.Map;

public final class ComposerState {
    /**
     * May be null; equals and hashCode handle a null key, and copy$default always carries it over
     * unchanged.
     */
    public final ChatKey key;
    public final String draft;
    public final boolean ready;
    public final boolean submitting;
    public final ChatSnapshot control;
    public final String connection;
    public final List submissions;
    /**
     * Nullable, and copy$default does not check it; a null error contributes 0 to hashCode.
     */
    public final String error;
    /**
     * revision, draftReset, focus and sent start at 0 in the short constructor; shown code only
     * carries them over or replaces them through copy$default.
     */
    public final int revision;
    public final int draftReset;
    public final int focus;
    public final String hint;
    public final int sent;
    public final String checking;
    public final String checked;
    public final String checkNote;
    public final Map steerSince;
    public final String killNote;
    public final boolean killFailed;
    public final boolean killBusy;
    /** Whether a send can go now (the plan card's 执行计划): the session read says available, and no send is on its way. */
    public final ComposerFlags sendStatus;

    /**
     * Mask bit 1 forces a null key, bit 2 an empty draft, and bit 8 submitting false; ready always
     * starts false, and steerSince starts as d5.x_2.d. Example: mask 3 gives a null key and an
     * empty draft.
     */
    public ComposerState(final ChatKey appStateKey, final String s, final boolean b, final int mask) {
        this((mask & 1) != 0 ? null : appStateKey, (mask & 2) != 0 ? "" : s, false, (mask & 8) != 0 ? false : b,
                new ChatSnapshot(), "\u5b9e\u65f6\u8fde\u63a5\u672a\u542f\u52a8", d5.w_2.d, null, 0, 0, 0, "", 0, "",
                "", "", d5.x_2.d, "", false, false);
    }

    // Bits of mask that are set keep the field of composerState instead of the given value.
    public static ComposerState copy(final ComposerState composerState, String draft, boolean ready,
            boolean submitting, ChatSnapshot control, String connection, List submissions, String error, int revision,
            int draftReset, int focus, String hint, int sent, String checking, String checked, String checkNote,
            Map steerSince, String killNote, boolean killFailed, boolean killBusy, final int mask) {
        // No key parameter exists, so a copy always shares the original key, and mask bit 0x1 has
        // no effect here.
        final ChatKey key = composerState.key;
        // One bit per parameter in order, from 0x2 for draft up to 0x80000 for killBusy. Example:
        // mask 6 (0x2 | 0x4) keeps the old draft and ready and takes every other given value.
        if ((mask & 0x2) != 0x0) {
            draft = composerState.draft;
        }
        if ((mask & 0x4) != 0x0) {
            ready = composerState.ready;
        }
        if ((mask & 0x8) != 0x0) {
            submitting = composerState.submitting;
        }
        if ((mask & 0x10) != 0x0) {
            control = composerState.control;
        }
        if ((mask & 0x20) != 0x0) {
            connection = composerState.connection;
        }
        if ((mask & 0x40) != 0x0) {
            submissions = composerState.submissions;
        }
        if ((mask & 0x80) != 0x0) {
            error = composerState.error;
        }
        if ((mask & 0x100) != 0x0) {
            revision = composerState.revision;
        }
        if ((mask & 0x200) != 0x0) {
            draftReset = composerState.draftReset;
        }
        if ((mask & 0x400) != 0x0) {
            focus = composerState.focus;
        }
        if ((mask & 0x800) != 0x0) {
            hint = composerState.hint;
        }
        if ((mask & 0x1000) != 0x0) {
            sent = composerState.sent;
        }
        if ((mask & 0x2000) != 0x0) {
            checking = composerState.checking;
        }
        if ((mask & 0x4000) != 0x0) {
            checked = composerState.checked;
        }
        if ((mask & 0x8000) != 0x0) {
            checkNote = composerState.checkNote;
        }
        if ((mask & 0x10000) != 0x0) {
            steerSince = composerState.steerSince;
        }
        if ((mask & 0x20000) != 0x0) {
            killNote = composerState.killNote;
        }
        if ((mask & 0x40000) != 0x0) {
            killFailed = composerState.killFailed;
        }
        if ((mask & 0x80000) != 0x0) {
            killBusy = composerState.killBusy;
        }
        // These checks run on the merged values, after masking, so they see the values that will
        // actually be stored; error and the primitive fields are not checked.
        r5.k_2.f(draft, "draft");
        r5.k_2.f(control, "control");
        r5.k_2.f(connection, "connection");
        r5.k_2.f(submissions, "submissions");
        r5.k_2.f(hint, "hint");
        r5.k_2.f(checking, "checking");
        r5.k_2.f(checked, "checked");
        r5.k_2.f(checkNote, "checkNote");
        r5.k_2.f(steerSince, "steerSince");
        r5.k_2.f(killNote, "killNote");
        return new ComposerState(key, draft, ready, submitting, control, connection, submissions, error, revision,
                draftReset, focus, hint, sent, checking, checked, checkNote, steerSince, killNote, killFailed, killBusy);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposerState)) {
            return false;
        }
        final ComposerState composerState = (ComposerState)o;
        // Compares reference fields through r5.k_2.b and primitives with ==; any field added here
        // must also join hashCode, or equal states could hash differently.
        return r5.k_2.b(this.key, composerState.key) && r5.k_2.b(this.draft, composerState.draft) && this.ready == composerState.ready && this.submitting == composerState.submitting && r5.k_2.b(this.control, composerState.control) && r5.k_2.b(this.connection, composerState.connection) && r5.k_2.b(this.submissions, composerState.submissions) && r5.k_2.b(this.error, composerState.error) && this.revision == composerState.revision && this.draftReset == composerState.draftReset && this.focus == composerState.focus && r5.k_2.b(this.hint, composerState.hint) && this.sent == composerState.sent && r5.k_2.b(this.checking, composerState.checking) && r5.k_2.b(this.checked, composerState.checked) && r5.k_2.b(this.checkNote, composerState.checkNote) && r5.k_2.b(this.steerSince, composerState.steerSince) && r5.k_2.b(this.killNote, composerState.killNote) && this.killFailed == composerState.killFailed && this.killBusy == composerState.killBusy;
    }

    @Override
    public final int hashCode() {
        final ChatKey key = this.key;
        // Folds fields in declaration order with a multiplier of 31 between them; a null key
        // counts as 0.
        int result = a1.c_2.f(a1.c_2.f(a1.c_2.d((key == null ? 0 : key.hashCode()) * 31, 31, this.draft), 31,
                this.ready), 31, this.submitting);
        result = a1.c_2.d((this.control.hashCode() + result) * 31, 31, this.connection);
        result = r5.i_2.a(this.submissions, result, 31);
        final String error = this.error;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = a1.c_2.b(this.revision, result, 31);
        result = a1.c_2.b(this.draftReset, result, 31);
        result = a1.c_2.d(a1.c_2.b(this.focus, result, 31), 31, this.hint);
        result = a1.c_2.d(a1.c_2.d(a1.c_2.d(a1.c_2.b(this.sent, result, 31), 31, this.checking), 31, this.checked),
                31, this.checkNote);
        result = a1.c_2.f(a1.c_2.d((this.steerSince.hashCode() + result) * 31, 31, this.killNote), 31,
                this.killFailed);
        // killBusy is added last, without a further multiplication by 31.
        return Boolean.hashCode(this.killBusy) + result;
    }

    @Override
    public final String toString() {
        // Starts with the class name and key, then appends the remaining fields as name=value
        // pairs, closing with a parenthesis.
        StringBuilder builder = new StringBuilder("ComposerState(key=");
        builder.append(this.key);
        builder.append(", draft=");
        builder.append(this.draft);
        builder.append(", ready=");
        builder.append(this.ready);
        builder.append(", submitting=");
        builder.append(this.submitting);
        builder.append(", control=");
        builder.append(this.control);
        builder.append(", connection=");
        builder.append(this.connection);
        builder.append(", submissions=");
        builder.append(this.submissions);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", revision=");
        builder.append(this.revision);
        builder.append(", draftReset=");
        builder.append(this.draftReset);
        builder.append(", focus=");
        builder.append(this.focus);
        builder.append(", hint=");
        builder.append(this.hint);
        builder.append(", sent=");
        builder.append(this.sent);
        builder.append(", checking=");
        builder.append(this.checking);
        builder.append(", checked=");
        a1.c_2.x(builder, this.checked, ", checkNote=", this.checkNote, ", steerSince=");
        return builder.append(this.steerSince).append(", killNote=").append(this.killNote).append(", killFailed=")
                .append(this.killFailed).append(", killBusy=").append(this.killBusy).append(")").toString();
    }

    public ComposerState(final ChatKey key, final String draft, final boolean ready, final boolean submitting, final ChatSnapshot control, final String connection, final List submissions, final String error, final int revision, final int draftReset, final int focus, final String hint, final int sent, final String checking, final String checked, final String checkNote, final Map steerSince, final String killNote, final boolean killFailed, final boolean killBusy) {
        // Only draft goes through r5.k_2.f here; control, submissions and the other references are
        // stored as given, while copy$default checks more of them.
        r5.k_2.f(draft, "draft");
        this.key = key;
        this.draft = draft;
        this.ready = ready;
        this.submitting = submitting;
        this.control = control;
        this.connection = connection;
        this.submissions = submissions;
        this.error = error;
        this.revision = revision;
        this.draftReset = draftReset;
        this.focus = focus;
        this.hint = hint;
        this.sent = sent;
        this.checking = checking;
        this.checked = checked;
        this.checkNote = checkNote;
        this.steerSince = steerSince;
        this.killNote = killNote;
        this.killFailed = killFailed;
        this.killBusy = killBusy;
        this.sendStatus = new ComposerFlags(ready && (control == null || control.available), submitting);
    }
}
