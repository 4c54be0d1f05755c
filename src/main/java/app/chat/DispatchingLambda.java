/*
 * Packs many unrelated one-argument callbacks into a single Action1, where kind selects the branch
 * and target and argument hold the values captured for that branch. Each branch casts target,
 * argument and the invocation value obj to the types it expects, so a kind paired with mismatched
 * values fails with a ClassCastException. Most branches act through side effects and return Unit.
 * Kinds 3, 18, 23 and 24 instead return an updated copy of the state they receive, kind 15 returns
 * a new VideoView, and kind 22 returns a disposable. Any kind outside 0 to 28 falls through to the
 * default text-placement branch.
 */
package app.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import animation.Animator;
import checks.Checks;
import collect.EmptyItems;
import collect.Iterables;
import app.api.ApiSession;
import app.compose.RetainedHolder;
import core.Unit;
import core.ValuePair;
import coroutines.Launcher;
import coroutines.TaskScope;
import dispatch.HandlerDispatcher;
import drawing.DrawingScope;
import functions.Action0;
import functions.Action1;
import geometry.Position;
import glyphs.Glyph;
import graphics.LayerSpec;
import haptics.Haptics;
import helpers.Hilt_MainActivity;
import inlinetext.TextPlacement;
import inlinetext.TextState;
import layout.Coordinates;
import layout.MeasuredItem;
import layout.Placement;
import lists.Interval;
import lists.LazyScope;
import pager.DefaultPagerPosition;
import pager.PagerPosition;
import ranges.IntSpan;
import runtime.IntState;
import runtime.MutableValue;
import runtime.ValueHolder;
import semantics.Actions;
import semantics.CustomAction;
import semantics.Properties;
import semantics.PropertyKey;
import semantics.PropertyReceiver;
import semantics.SemanticsProps;
import snapshots.StateMap;
import stdlib.Failures;
import stdlib.Lists;
import strings.StringChecks;
import sync.SyncPayload;
import tasks.PendingRunnable;
import text.LayoutResult;
import units.PackedOffset;
import units.ScreenDensity;

public final class DispatchingLambda implements Action1 {
    /**
     * Values 0 to 28 have explicit branches; every other value, including negatives, runs the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ReaderState state = (ReaderState) target;
                Action1 callback = (Action1) argument;
                String text = (String) obj;
                // Text is forwarded only while the reader state is editable, and a read-only state
                // silently drops it.
                if (!state.busy) {
                    callback.invoke(text);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String description = (String) target;
                Glyph glyph = (Glyph) argument;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                SemanticsProps.setContentDescription(receiver, description);
                // The content description is always set, but the glyph property is written only
                // when a glyph was captured.
                if (glyph != null) {
                    PropertyKey key = Properties.glyph;
                    key.set(receiver, glyph);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChatViewModel model = (ChatViewModel) target;
                MutableValue state = (MutableValue) argument;
                AuthAction step = (AuthAction) obj;
                // The model is reset before the new step is stored, so observers of state see the
                // step only after the reset.
                model.reset();
                state.setValue(step);
                return Unit.INSTANCE;
            }
            case 3: {
                Submission submission = (Submission) target;
                String note = (String) argument;
                // Returns a copy of the composer state carrying submission.value and a note; when
                // no note was captured, the note is a fixed prefix joined to submission.label.
                return ComposerState.copy((ComposerState) obj, null, false, false, null, null, null, null, 0, 0, 0, null, 0, "", submission.request,
                        note == null ? Hilt_MainActivity.concat("\u5df2\u6838\u5bf9\uff1a", submission.label) : note, null, null, false, false, 991231);
            }
            case 4: {
                ChatViewModel model = (ChatViewModel) target;
                List pictures = (List) argument;
                FileRef2 picture = (FileRef2) obj;
                ChatSessionManager manager = model.deviceController;
                // Finds the position among ready pictures of the first one whose id matches the
                // tapped one, and leaves -1 when none matches.
                Iterator iterator = pictures.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    FileRef2 current = (FileRef2) iterator.next();
                    if (current.isReady()) {
                        if (Checks.areEqual(current.id, picture.id)) {
                            break;
                        }
                        index++;
                    }
                }
                // Nothing is sent when there is no active channel or when no picture is ready.
                SessionChannel channel = manager.activeChannel;
                if (channel != null) {
                    ArrayList ready = new ArrayList<>();
                    Iterator readyIterator = pictures.iterator();
                    while (readyIterator.hasNext()) {
                        Object next = readyIterator.next();
                        // Only ready pictures are sent, and index counts positions among them:
                        // for [A not ready, B ready, C ready] with C tapped, index is 1,
                        // ready is [B, C], and the batch holds two payloads.
                        if (((FileRef2) next).isReady()) {
                            ready.add(next);
                        }
                    }
                    if (!ready.isEmpty()) {
                        // The payload list is sized from ready up front, since it receives exactly
                        // one payload per ready picture.
                        ArrayList payloads = new ArrayList<>(Iterables.sizeOrDefault(ready));
                        int size = ready.size();
                        int position = 0;
                        while (position < size) {
                            Object item = ready.get(position);
                            position++;
                            payloads.add(((FileRef2) item).toPayload());
                        }
                        JSONArray array = new JSONArray(payloads);
                        manager.send(channel, new PictureBatch(index, 0, array, ready));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object support = target;
                Action1 callback = (Action1) argument;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // The custom action is attached only when support is present; its callback is
                // wrapped in an ActionCallback of kind 1.
                if (support != null) {
                    List list = Lists.listOf(new CustomAction("\u66f4\u591a\u64cd\u4f5c", new ActionCallback(1, callback)));
                    PropertyKey key = Actions.customActions;
                    key.set(receiver, list);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String field = (String) target;
                MutableValue state = (MutableValue) argument;
                String text = (String) obj;
                String value = null;
                // Blank input clears the field: "  " stores EmptyItems, while "a" stores the
                // one-item list ["a"].
                if (!StringChecks.isBlank(text)) {
                    value = text;
                }
                ApprovalContent.writeStringList(state, field, value != null ? Lists.listOf(value) : EmptyItems.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                Haptics haptics = (Haptics) target;
                ValueHolder callbackState = (MutableValue) argument;
                Position position = (Position) obj;
                haptics.perform(0);
                ((Action1) callbackState.getValue()).invoke(position);
                return Unit.INSTANCE;
            }
            case 8: {
                Haptics haptics = (Haptics) target;
                Action1 callback = (Action1) argument;
                Position position = (Position) obj;
                haptics.perform(0);
                callback.invoke(position);
                return Unit.INSTANCE;
            }
            case 9: {
                ScopedModel scope = (ScopedModel) target;
                ChatSessionManager manager = (ChatSessionManager) argument;
                String error = (String) obj;
                // Errors are reported only when a scope was captured; with a null scope they are
                // dropped.
                if (scope != null) {
                    ChatPanels.reportError(manager, scope, error);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ChatSendController controller = (ChatSendController) target;
                MutableValue state = (MutableValue) argument;
                LayoutResult result = (LayoutResult) obj;
                // The layout result is stored before the controller is notified with the result's
                // input data.
                state.setValue(result);
                controller.onLayout(result.input.data);
                return Unit.INSTANCE;
            }
            case 11: {
                StateMap positions = (StateMap) target;
                String key = (String) argument;
                Coordinates coordinates = (Coordinates) obj;
                Coordinates parent = coordinates.parent();
                // The upper 32 bits of the packed position hold the x coordinate
                int start = (int) Float.intBitsToFloat((int) ((parent != null ? parent.positionOf(coordinates, 0L) : 0L) >> 32));
                // The span end is start plus the width taken from the upper 32 bits of the size: a
                // start of 12 and a width of 100 give IntSpan(12, 112, 1).
                positions.put(key, new IntSpan(start, (int) (coordinates.size() >> 32) + start, 1));
                return Unit.INSTANCE;
            }
            case 12: {
                RemoteDemoStore prefs = (RemoteDemoStore) target;
                MutableValue state = (MutableValue) argument;
                ConnectionMode mode = (ConnectionMode) obj;
                // The new mode goes to both the observable state and prefs.mode, so the screen and
                // the stored preference stay in step.
                state.setValue(mode);
                prefs.connectionMode = mode;
                return Unit.INSTANCE;
            }
            case 13: {
                List items = (List) target;
                AppColors colors = (AppColors) argument;
                LazyScope scope = (LazyScope) obj;
                int size = items.size();
                ItemKeys keys = new ItemKeys(1, items);
                FileRowContent content = new FileRowContent(items, colors);
                RetainedHolder holder = new RetainedHolder(802480018, content, true);
                // Adds one interval covering all items at once, with ItemKeys supplying the keys
                // and RowContent, held in a RetainedHolder, rendering each row.
                scope.intervals.add(size, new Interval(null, keys, holder));
                return Unit.INSTANCE;
            }
            case 14: {
                IntState position = (IntState) target;
                ValueHolder player = (MutableValue) argument;
                // The float is truncated, so 1234.9 becomes 1234, and the position is stored
                // before seeking.
                position.setIntValue((int) ((Float) obj).floatValue());
                try {
                    MediaPlayer value = (MediaPlayer) player.getValue();
                    if (value != null) {
                        value.seekTo(position.getIntValue());
                    }
                } catch (Throwable error) {
                    // Any Throwable from reading the player or seeking is caught and handed to
                    // Failures.create, so the stored position stays updated even when seeking
                    // fails.
                    Failures.create(error);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MediaSource source = (MediaSource) target;
                MutableValue errorState = (MutableValue) argument;
                Context context = (Context) obj;
                VideoView view = new VideoView(context);
                // Playback errors are written to errorState through the listener, and headers from
                // the source travel with the URI.
                view.setOnErrorListener(new VideoErrorListener(errorState, 0));
                view.setVideoURI(Uri.parse(source.url), (Map) source.headers);
                MediaController controller = new MediaController(context);
                // The media controller is anchored to the view before it is attached, and the view
                // is returned for the caller to host.
                controller.setAnchorView(view);
                view.setMediaController(controller);
                view.setOnPreparedListener(new VideoPreparedListener());
                return view;
            }
            case 16: {
                TaskScope scope = (TaskScope) target;
                Animator animator = (Animator) argument;
                float value = (Float) obj;
                // Launches the animation in the scope and returns at once without waiting for it
                // to finish.
                Launcher.launch(scope, null, new AnimateTask(animator, value, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 17: {
                PagerPosition pager = (DefaultPagerPosition) target;
                List pages = (List) argument;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // The page number is 1-based: page index 0 of a five-item list reads as page 1 of
                // 5.
                SemanticsProps.setContentDescription(receiver, "\u7b2c " + (pager.currentPage() + 1) + " \u5f20\uff0c\u5171 " + pages.size() + " \u5f20");
                return Unit.INSTANCE;
            }
            case 18: {
                String deviceId = (String) target;
                Account selection = (Account) argument;
                ReaderState state = (ReaderState) obj;
                // Returns a reader state switched to AppScreen.Devices that carries the captured
                // device id and selection.
                return ReaderState.copy$default(state, AppScreen.Devices, null, null, null, null, null, false, null, deviceId, null, selection, null, null,
                        null, false, null, null, null, false, false, null, null, null, false, false, false, null,
                        null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null,
                        null, null, null, null, false, null, false, null, null, null, null, null, -536940034,
                        33554431);
            }
            case 19: {
                ApiSession store = (ApiSession) target;
                InteractionDraft draft = (InteractionDraft) argument;
                SyncPayload payload = (SyncPayload) obj;
                ((TermsBinder) store.primary).bind(payload, draft);
                return Unit.INSTANCE;
            }
            case 20: {
                ApiSession store = (ApiSession) target;
                ChatDraft draft = (ChatDraft) argument;
                SyncPayload payload = (SyncPayload) obj;
                ((TermsBinder) store.secondary).bind(payload, draft);
                return Unit.INSTANCE;
            }
            case 21: {
                MutableValue credit = (MutableValue) target;
                MutableValue shown = (MutableValue) argument;
                // The credit is stored before shown becomes true, so anything reacting to shown
                // already finds the credit set.
                credit.setValue((ResetCredit) obj);
                shown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.lifecycle.t_2 owner = (androidx.lifecycle.t_2) target;
                VoiceInputController controller = (VoiceInputController) argument;
                // The watcher wraps the controller and is passed to owner.g().a; the returned
                // CleanupTask3 keeps owner, watcher and controller together.
                LifecycleHook watcher = new LifecycleHook(0, controller);
                owner.g().a(watcher);
                return new CleanupTask3(owner, watcher, controller, 0);
            }
            case 23: {
                File file = (File) target;
                byte[] bytes = (byte[]) argument;
                WorkspaceState state = (WorkspaceState) obj;
                // Exactly one source is kept: a null file keeps bytes with no path, while a
                // present file keeps its path and drops bytes.
                return WorkspaceState.copy(state, false, null, false, null, null, null, null, file == null ? bytes : null,
                        file != null ? file.getPath() : null, null, false, null, null, false, null, null, null, null, false,
                        false, null, 3144959);
            }
            case 24: {
                JSONObject json = (JSONObject) target;
                Uri uri = (Uri) argument;
                // The message joins a fixed prefix to the JSON "name" field, and the chosen
                // location is stored as the URI string.
                return WorkspaceState.copy((WorkspaceState) obj, false, null, false, null, null, null, null, null, null,
                        Hilt_MainActivity.concat("\u5df2\u4fdd\u5b58\u5230\u6240\u9009\u4f4d\u7f6e\uff1a", JsonFields.optString("name", json)), false,
                        uri.toString(), null, false, null, null, null, null, false, false, null, 4189183);
            }
            case 25: {
                ScreenDensity density = (ScreenDensity) target;
                Action1 block = (Action1) argument;
                DrawingScope scope = (DrawingScope) obj;
                // Draw with the given density, then restore the previous one
                ScreenDensity previous = scope.getDrawContext().getDensity();
                scope.getDrawContext().setDensity(density);
                try {
                    block.invoke(scope);
                } finally {
                    // Because the restore sits in finally, the previous density comes back even
                    // when the block throws.
                    scope.getDrawContext().setDensity(previous);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                MeasuredItem item = (MeasuredItem) target;
                LayerSpec layer = (LayerSpec) argument;
                Placement placement = (Placement) obj;
                // The item is placed at offset 0 with the layer's z-index.
                Placement.placeRelative(placement, item, 0L, layer.zIndex, 2);
                return Unit.INSTANCE;
            }
            case 27: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) target;
                PendingRunnable task = (PendingRunnable) argument;
                // Removes the pending runnable from the dispatcher's handler, so a runnable not
                // yet run never fires.
                dispatcher.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 28: {
                LayoutResult previous = (LayoutResult) target;
                Action1 callback = (Action1) argument;
                LayoutResult result = (LayoutResult) obj;
                // The comparison is against the result captured at construction, not the last one
                // seen, so every result that differs from that fixed value is forwarded.
                if (!Checks.areEqual(previous, result)) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            }
            default: {
                List items = (List) target;
                TextState textState = (TextState) argument;
                Placement placement = (Placement) obj;
                ArrayList list = TextPlacement.placeables(items, (Action0) textState.placementsProvider);
                // A null placeables list places nothing; otherwise each item is placed at the
                // offset from its provider, or at 0 when it has no provider.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ValuePair pair = (ValuePair) list.get(i);
                        MeasuredItem item = (MeasuredItem) pair.first;
                        Action0 offset = (Action0) pair.second;
                        Placement.place(placement, item, offset != null ? ((PackedOffset) offset.invoke()).packedValue : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
