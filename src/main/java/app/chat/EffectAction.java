/*
 * Builds one of three callbacks, picked by which constructor ran, and keeps their inputs in seven
 * untyped slots that j casts back. Selector 0 merges the chosen option labels with typed lines
 * into a JSON array and saves the updated session values through ChatSessionManager. Selector 1
 * creates a MediaPlayer for a MediaSource, publishes it, wires its listeners, starts async
 * preparation and returns a PlayerReleaseEffect. Selector 2 fills a sheet's (ViewState) observable
 * fields, adds it to its stack (PlaybackState) and returns the CleanupTask2 that unregisters it. Any throwable escaping j is
 * rethrown unchecked.
 */
package app.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EffectAction implements q5.c_2 {
    /**
     * Set only by a constructor: 0 for the form-field merge, 1 for the media player, 2 for
     * registration, which the default branch of j handles.
     */
    public final int switching_field;
    /**
     * The slots hold different types per selector, and j casts them back in a fixed pairing, so a
     * constructor and its branch must change together.
     */
    public final Object first;
    public final Object sixth;
    public final Object seventh;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public EffectAction(ViewState item, String primaryText, String secondaryText, PanelStyle kind, q5.a_2 onAction,
            b1.d_2 decoration, PlaybackState registry) {
        this.switching_field = 2;
        this.first = item;
        this.sixth = primaryText;
        this.seventh = secondaryText;
        this.second = kind;
        this.third = onAction;
        this.fourth = decoration;
        this.fifth = registry;
    }

    @Override
    public final Object j(Object obj) {
        try {
            switch (switching_field) {
                case 0:
                    {
                        JSONObject field = (JSONObject) this.first;
                        ChatSessionManager chatSessionManager = (ChatSessionManager) this.fifth;
                        String sessionId = (String) this.sixth;
                        JSONObject values = (JSONObject) this.second;
                        String key = (String) this.seventh;
                        String text = (String) obj;
                        r5.k_2.f(text, "text");
                        // Keep the selected values that match an option label, then add the non-blank typed lines.
                        Collection kept;
                        // For a single-choice field, the selections in this.third are never read;
                        // only the typed lines end up in the array.
                        if (field.optBoolean("isMultiple")) {
                            ArrayList matching = new ArrayList<>();
                            kept = matching;
                            Iterator iterator = ((Iterable) this.third).iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                String selected = (String) next;
                                Object options = this.fourth;
                                // With no options nothing can match, so every selection is
                                // dropped.
                                if (((Collection) options).isEmpty()) {
                                    continue;
                                }
                                Iterator optionIterator = ((Iterable) options).iterator();
                                while (optionIterator.hasNext()) {
                                    // A selection is kept when it equals the trimmed label of any
                                    // option; the break adds it at most once even when labels
                                    // repeat. Example: selected [A, Z] with option labels [A, B]
                                    // keeps [A].
                                    if (r5.k_2.b(ChatJson.optTrimmedString("label", (JSONObject) optionIterator.next()),
                                            selected)) {
                                        matching.add(next);
                                        break;
                                    }
                                }
                            }
                        } else {
                            kept = d5.w_2.d;
                        }
                        // Copies values through its JSON text, so the put below leaves the
                        // caller's object unchanged.
                        JSONObject updated = new JSONObject(values.toString());
                        Iterable lines = t6.l_2.F(text);
                        ArrayList typed = new ArrayList<>();
                        for (Object line : lines) {
                            if (!z5.g_2.A((String) line)) {
                                typed.add(line);
                            }
                        }
                        // Kept selections come first, then typed lines, in order. Example: kept
                        // [A] and typed [x, y] store ["A","x","y"] under key.
                        ArrayList merged = d5.n_2.v0(kept, typed);
                        String json = updated.put(key, new JSONArray(merged)).toString();
                        r5.k_2.e(json, "toString(...)");
                        // Sends the whole values object, with only key replaced, as one JSON
                        // string.
                        chatSessionManager.updateSessionField(sessionId, json);
                        return c5.o_2.a;
                    }
                case 1:
                    {
                        t0.w0_2 playerState = (t0.w0_2) this.first;
                        t0.b1_2 preparedValue = (t0.b1_2) this.second;
                        t0.w0_2 playingState = (t0.w0_2) this.third;
                        t0.b1_2 completedValue = (t0.b1_2) this.fourth;
                        t0.w0_2 errorState = (t0.w0_2) this.fifth;
                        Context context = (Context) this.sixth;
                        MediaSource mediaSource = (MediaSource) this.seventh;
                        t0.g0_2 scope = (t0.g0_2) obj;
                        r5.k_2.f(scope, "$this$DisposableEffect");
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // The player is published before setup, so it sits in playerState even if
                        // setDataSource fails.
                        playerState.setValue(mediaPlayer);
                        mediaPlayer.setOnPreparedListener(new EventListener(playingState, preparedValue));
                        mediaPlayer.setOnCompletionListener(new EventListeners(playingState, completedValue));
                        // All listeners are attached before prepareAsync, so no prepare,
                        // completion or error event can arrive unobserved.
                        mediaPlayer.setOnErrorListener(new PlaybackErrorListener(errorState, 1));
                        Object outcome;
                        try {
                            mediaPlayer.setDataSource(context, Uri.parse(mediaSource.url), (Map) mediaSource.headers);
                            mediaPlayer.prepareAsync();
                            outcome = c5.o_2.a;
                        } catch (Throwable th) {
                            outcome = t6.d_2.u(th);
                        }
                        // On success outcome is c5.o_2.a; when c5.j_2.a yields non-null,
                        // errorState is set to true, yet the player is still handed to
                        // PlayerReleaseEffect.
                        if (c5.j_2.a(outcome) != null) {
                            errorState.setValue(Boolean.TRUE);
                        }
                        return new CleanupTask(scope, mediaPlayer, playerState);
                    }
                default:
                    {
                        ViewState item = (ViewState) this.first;
                        String primaryText = (String) this.sixth;
                        String secondaryText = (String) this.seventh;
                        PanelStyle kind = (PanelStyle) this.second;
                        q5.a_2 onAction = (q5.a_2) this.third;
                        b1.d_2 decoration = (b1.d_2) this.fourth;
                        PlaybackState registry = (PlaybackState) this.fifth;
                        r5.k_2.f((t0.g0_2) obj, "$this$DisposableEffect");
                        // Every field is set before the item joins registry.entries, and
                        // registered becomes true only after the add.
                        item.text.setValue(primaryText);
                        item.error.setValue(secondaryText);
                        r5.k_2.f(kind, "<set-?>");
                        item.mode.setValue(kind);
                        r5.k_2.f(onAction, "<set-?>");
                        item.state.setValue(onAction);
                        item.selection.setValue(decoration);
                        registry.gate.add(item);
                        item.open.setValue(Boolean.TRUE);
                        return new CleanupTask2(1, item);
                    }
            }
        } catch (Throwable th2) {
            // The throw keeps the compiler satisfied; sneakyThrow never returns, so the original
            // throwable leaves j unwrapped.
            throw sneakyThrow(th2);
        }
    }

    /**
     * selected holds earlier chosen labels; options holds JSON objects read by their label key.
     */
    public EffectAction(JSONObject field, List selected, ChatSessionManager chatSessionManager, String sessionId,
            JSONObject values, String key, List options) {
        this.switching_field = 0;
        this.first = field;
        this.third = selected;
        this.fifth = chatSessionManager;
        this.sixth = sessionId;
        this.second = values;
        this.seventh = key;
        this.fourth = options;
    }

    public EffectAction(t0.w0_2 playerState, t0.b1_2 preparedValue, t0.w0_2 playingState, t0.b1_2 completedValue,
            t0.w0_2 errorState, Context context, MediaSource mediaSource) {
        this.switching_field = 1;
        this.first = playerState;
        this.second = preparedValue;
        this.third = playingState;
        this.fourth = completedValue;
        this.fifth = errorState;
        this.sixth = context;
        this.seventh = mediaSource;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased to Throwable, so it never raises ClassCastException.
        throw (T) thrown;
    }
}
