/*
 * Runs one of several actions against a ChatViewModel, chosen by the kind fixed at construction.
 * Kind 0 emits a dismiss control, kind 1 strips the attachments and references named in a JSON
 * snapshot from a session draft, kind 2 restores such a snapshot into an empty draft and starts
 * re-checking its uploads, kind 3 merges a raw entry into the composer state, and every other kind
 * emits the chat screen. The session cases read the draft with readSessionMeta and edit it in
 * place. They publish to the shared state only when the key is the current session, then hand a
 * job to launch. Any Throwable, including checked JSON errors, leaves through sneakyThrow
 * unchanged.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.util.JsonArrayFilter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatActionHandler2 implements q5.e_2 {
    /**
     * Selects the branch in f; every value other than 0 to 3 takes the default branch, which does
     * exactly what kinds 4 and 5 do.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatActionHandler2(final ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        // Wrapping the whole switch lets the org.json calls, which declare JSONException, compile
        // without a throws clause.
        try {
            switch (kind) {
                case 0: {
                    t0.r_2 composer = (t0.r_2) p1;
                    int dirty = (Integer) p2;
                    if (composer.R(dirty & 1, (dirty & 3) != 2)) {
                        ChatViewModel viewModel = this.viewModel;
                        boolean changed = composer.h(viewModel);
                        Object cached = composer.O();
                        // The dismiss reference is rebuilt only when h reports that viewModel
                        // changed or nothing is stored yet.
                        if (changed || cached == t0.n_2.a) {
                            ActionRunner2 dismiss = new ActionRunner2(0, viewModel, ChatViewModel.class,
                                    "dismissAnswerNote", "dismissAnswerNote()V", 0, 0, 21);
                            composer.k0(dismiss);
                            cached = dismiss;
                        }
                        q0.b2_2.d((q5.a_2) cached, null, false, null, null, null, Author.dismissContent, composer,
                                805306368, 510);
                    } else {
                        composer.U();
                    }
                    return c5.o_2.a;
                }
                case 1: {
                    ChatKey key = (ChatKey) p1;
                    JSONObject extra = (JSONObject) p2;
                    r5.k_2.f(key, "k");
                    r5.k_2.f(extra, "extra");
                    ChatSessionManager sessions = this.viewModel.deviceController;
                    sessions.getClass();
                    // The returned object is edited in place and later handed to SaveSessionTask;
                    // this branch makes no copy of it.
                    JSONObject current = sessions.readSessionMeta(key);
                    JSONArray array = extra.optJSONArray("attachments");
                    Set attachmentIds;
                    // A missing attachments array leaves attachmentIds as d5.y_2.d, so only the
                    // reference ids feed the drop set.
                    if (array != null) {
                        w5.b_2 range = a.a_2.W(0, array.length());
                        ArrayList ids = new ArrayList<>(d5.o_2.d0(range));
                        Iterator iterator = range.iterator();
                        while (true) {
                            w5.c_2 rangeIterator = (w5.c_2) iterator;
                            // The loop walks the indices from a.a_2.W(0, length) and stops when
                            // the iterator's f flag is false; each index is read with getString.
                            if (!rangeIterator.f) {
                                break;
                            }
                            ids.add(array.getString(rangeIterator.nextInt()));
                        }
                        attachmentIds = d5.n_2.H0(ids);
                    } else {
                        attachmentIds = null;
                    }
                    if (attachmentIds == null) {
                        attachmentIds = d5.y_2.d;
                    }
                    Set referenceIds = d5.n_2.H0(JsonFields.list(extra, "references", new ReferenceIdMapper(5)));
                    Iterable uploads = JsonFields.list(current, "uploads", new JsonArrayFilter(6));
                    ArrayList removed = new ArrayList<>();
                    ArrayList kept = new ArrayList<>();
                    for (Object upload : uploads) {
                        JSONObject uploadObject = (JSONObject) upload;
                        // The drop set is d5.g0_2.Z applied to the attachment and reference id
                        // sets. An upload with no meta object is tested with null, so it lands in
                        // kept unless that set holds null.
                        Set dropped = d5.g0_2.Z(attachmentIds, (Iterable) referenceIds);
                        JSONObject meta = uploadObject.optJSONObject("meta");
                        if (dropped.contains(meta != null ? JsonFields.string("id", meta) : null)) {
                            removed.add(upload);
                        } else {
                            kept.add(upload);
                        }
                    }
                    // Each removed upload's preview string goes to ChatUi.releasePreview before
                    // the uploads array is replaced.
                    int size = removed.size();
                    int i = 0;
                    while (i < size) {
                        Object upload = removed.get(i);
                        i++;
                        String preview = JsonFields.string("preview", (JSONObject) upload);
                        r5.k_2.e(preview, "string(...)");
                        ChatUi.releasePreview(preview);
                    }
                    // Only the kept uploads are written back, replacing the old array.
                    current.put("uploads", new JSONArray(kept));
                    Iterable references = JsonFields.list(current, "references", new JsonArrayFilter(7));
                    ArrayList keptReferences = new ArrayList<>();
                    for (Object reference : references) {
                        // References are dropped only by a direct id match against referenceIds;
                        // the attachment ids play no part here.
                        if (!referenceIds.contains(JsonFields.string("id", (JSONObject) reference))) {
                            keptReferences.add(reference);
                        }
                    }
                    current.put("references", new JSONArray(keptReferences));
                    // The mere presence of a settings key in extra clears both settings and
                    // expected_settings from the draft, whatever its value.
                    if (extra.has("settings")) {
                        current.remove("settings");
                        current.remove("expected_settings");
                    }
                    // For the current session, the loop re-reads the state and retries while
                    // h(value, copy) returns false, rebuilding the copy from the latest value each
                    // time; mask 4194175 selects the field set to the empty string.
                    if (r5.k_2.b(sessions.session, key)) {
                        e6.o0_2 state = sessions.stateFlow;
                        Object value;
                        WorkspaceState uiState;
                        do {
                            value = state.getValue();
                            uiState = (WorkspaceState) value;
                            r5.k_2.f(uiState, "it");
                        } while (!state.h(value,
                                WorkspaceState.copy(uiState, false, null, false, null, null, null, "", null, null, null, false,
                                null, null, false, null, null, null, null, false, false, null, 4194175)));
                    }
                    // The save job is launched for any key, not only the current one.
                    sessions.launchJob(new SaveSessionTask(sessions, key, current, null, 3));
                    break;
                }
                case 2: {
                    ChatKey key = (ChatKey) p1;
                    JSONObject extra = (JSONObject) p2;
                    r5.k_2.f(key, "k");
                    r5.k_2.f(extra, "extra");
                    ChatSessionManager sessions = this.viewModel.deviceController;
                    sessions.getClass();
                    // Restoring requires the key to be the current session and the ui state to be
                    // ready; otherwise IllegalArgumentException is thrown before anything is read
                    // or changed.
                    if (!r5.k_2.b(sessions.session, key) || !((WorkspaceState) sessions.stateView.getValue()).ready) {
                        throw new IllegalArgumentException("\u5f53\u524d\u4f1a\u8bdd\u5df2\u53d8\u5316\uff0c\u672a\u6062\u590d\u9644\u4ef6");
                    }
                    JSONObject current = sessions.readSessionMeta(key);
                    // The draft must have no uploads and no references, so a restore never merges
                    // with pending items.
                    if (!JsonFields.list(current, "uploads", new JsonArrayFilter(3)).isEmpty()
                            || !JsonFields.list(current, "references", new JsonArrayFilter(4)).isEmpty()) {
                        throw new IllegalArgumentException("\u5df2\u6709\u65b0\u9644\u4ef6\u6216\u5f15\u7528\uff0c\u8bf7\u5148\u5904\u7406\u5b83\u4eec\uff0c\u518d\u6062\u590d\u63d0\u4ea4\u5feb\u7167");
                    }
                    ChatBackend api = sessions.api;
                    // The client is needed by AttachmentRestoreJob; without it,
                    // IllegalStateException is thrown before the draft is edited.
                    if (api == null) {
                        throw new IllegalStateException("\u670d\u52a1\u672a\u8fde\u63a5");
                    }
                    List uploadRefs = ChatUi.stringList("attachments", extra);
                    JSONArray references = extra.optJSONArray("references");
                    // A missing references array becomes an empty one, so the key is always
                    // present afterwards.
                    current.put("references", references == null ? new JSONArray() : references);
                    ArrayList restored = new ArrayList<>(d5.o_2.d0(uploadRefs));
                    // Each id becomes a placeholder upload with a fresh random UUID as local,
                    // image true, status checking and meta.id set to the id. Two ids give two
                    // entries with different local values.
                    for (String id : (List<String>) uploadRefs) {
                        restored.add(new JSONObject().put("local", UUID.randomUUID().toString())
                                .put("name", "\u6062\u590d\u7684\u56fe\u7247").put("image", true)
                                .put("status", "checking").put("meta", new JSONObject().put("id", id)));
                    }
                    current.put("uploads", new JSONArray(restored));
                    JSONObject settings = extra.optJSONObject("settings");
                    if (settings != null) {
                        current.put("settings", settings);
                    }
                    JSONObject expectedSettings = extra.optJSONObject("expected_settings");
                    if (expectedSettings != null) {
                        current.put("expected_settings", expectedSettings);
                    }
                    // The draft text is stored in drafts for the key before the state update and
                    // the job start.
                    sessions.sessionMeta.put(key, current.toString());
                    // The key is compared again here; only on a match is the state's json field
                    // replaced with the draft text, which mask 4194239 selects.
                    if (r5.k_2.b(sessions.session, key)) {
                        e6.o0_2 state = sessions.stateFlow;
                        Object value;
                        WorkspaceState uiState;
                        String json;
                        do {
                            value = state.getValue();
                            uiState = (WorkspaceState) value;
                            r5.k_2.f(uiState, "it");
                            // The json string is rebuilt from current on every retry of the loop.
                            json = current.toString();
                            r5.k_2.e(json, "toString(...)");
                        } while (!state.h(value,
                                WorkspaceState.copy(uiState, false, null, false, null, null, json, null, null, null, null, false,
                                null, null, false, null, null, null, null, false, false, null, 4194239)));
                    }
                    // The job receives the original id list and the same current object that was
                    // written into drafts.
                    sessions.launchJob(new AttachmentRestoreJob(sessions, key, current, uploadRefs, api));
                    break;
                }
                case 3: {
                    ChatKey key = (ChatKey) p1;
                    JSONObject raw = (JSONObject) p2;
                    r5.k_2.f(key, "k");
                    r5.k_2.f(raw, "raw");
                    ChatSendController sender = this.viewModel.chatController;
                    sender.getClass();
                    if (r5.k_2.b(sender.currentKey, key)) {
                        // This repeats the outer check; both must match before the composer state
                        // changes.
                        if (r5.k_2.b(sender.currentKey, key)) {
                            e6.o0_2 state = sender.state;
                            Object value;
                            ComposerState composerState;
                            do {
                                value = state.getValue();
                                composerState = (ComposerState) value;
                                r5.k_2.f(composerState, "it");
                            } while (!state.h(value,
                                    ComposerState.copy(composerState, null, false, false, null, null,
                                    Author.upsert(composerState.submissions, Author.fromJson(raw)), null, 0, 0, 0,
                                    null, 0, null, null, null, null, null, false, false, 1048511)));
                        }
                        // The key goes to updates.j only after the state has changed, and only for
                        // the current key.
                        // The controller has no stream of updated chats (updates): nothing in the build
                        // would collect it, so the key is not passed on.
                        // sender.updates.j(key);
                    }
                    return c5.o_2.a;
                }
                case 4: {
                    t0.r_2 composer = (t0.r_2) p1;
                    ((Integer) p2).getClass();
                    // The incoming int is only unboxed, which throws NullPointerException if p2 is
                    // null; E(1) is what gets passed on as the change flags.
                    int changed = t0.b_2.E(1);
                    ChatUi.chatScreen(this.viewModel, composer, changed);
                    break;
                }
                case 5: {
                    t0.r_2 composer = (t0.r_2) p1;
                    ((Integer) p2).getClass();
                    int changed = t0.b_2.E(1);
                    ChatUi.chatScreen(this.viewModel, composer, changed);
                    break;
                }
                default: {
                    t0.r_2 composer = (t0.r_2) p1;
                    ((Integer) p2).getClass();
                    int changed = t0.b_2.E(1);
                    ChatUi.chatScreen(this.viewModel, composer, changed);
                    break;
                }
            }
            return c5.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The middle int is ignored; the result is the same as with the two-argument constructor.
     */
    public ChatActionHandler2(ChatViewModel viewModel, int unused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at runtime this throws the original object unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
