/*
 * What the app-shell tests share: MainActivity started as MainActivityTest starts it (animations
 * off), the ChatViewModel its root composition made (ViewModelProvider on the activity), the
 * settings DataStore written as the app writes it, a relay address on loopback that nothing
 * answers, and waiting for the main looper's work to settle.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModelProvider;

import app.chat.AppScreen;
import app.chat.Chat;
import app.chat.ChatViewModel;
import app.chat.Computer;
import app.chat.ReaderState;
import app.chat.SettingsKeysKt;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import relay.RelayStandIn;

final class Runs {
    private Runs() {
    }

    /** Demo mode from the start: 设置 → 本地示例, signed in (any e-mail and password), 测试电脑 A connected, its list shown. */
    static MainActivity demo() throws Exception {
        MainActivity activity = start().get();
        tap(activity, "设置");
        tap(activity, "本地示例");
        assertTrue(settle(() -> Screen.of(activity).texts().contains("登录")));
        Screen.of(activity).type("邮箱", "demo@mail.test");
        Screen.of(activity).type("密码", "demo");
        tap(activity, "登录");
        tap(activity, "连接");
        assertTrue(Screen.of(activity).texts() + "", settle(() -> Screen.of(activity).texts().contains("原生阅读示例")));
        return activity;
    }

    /** The activity start() started last: settle lays out its screen after each frame. */
    private static MainActivity started;

    static ActivityController<MainActivity> start() {
        return start(null);
    }

    /** start() with the intent the activity is opened with (say a notification's tap); null: the launcher's. */
    static ActivityController<MainActivity> start(android.content.Intent intent) {
        wakeCompose();
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started = run.get();
        last = run;
        return run;
    }

    private static ActivityController<MainActivity> last;

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, which runs every recomposition and
     * the snapshot-apply loop) is made once per process, on the first test's Choreographer. When a
     * test ends while its looper message or that Choreographer's vsync is queued, Robolectric's reset
     * drops it, and the dispatcher and Choreographer stay marked as scheduled: no later test of the
     * process would compose. This clears those marks and dispatches once, so what waits runs.
     */
    private static void wakeCompose() {
        try {
            CoroutineDispatcher main = (CoroutineDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
            Choreographer choreographer = ((AndroidUiDispatcher) main).getChoreographer();
            Field frameScheduled = Choreographer.class.getDeclaredField("mFrameScheduled");
            frameScheduled.setAccessible(true);
            Field lock = AndroidUiDispatcher.class.getDeclaredField("lock");
            lock.setAccessible(true);
            frameScheduled.setBoolean(choreographer, false);
            synchronized (lock.get(main)) {
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    Field scheduled = AndroidUiDispatcher.class.getDeclaredField(name);
                    scheduled.setAccessible(true);
                    scheduled.setBoolean(main, false);
                }
            }
            main.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the activity start() started last, if it still runs (see finish): for a test's @After. */
    static void finishLast() {
        if (last != null && !last.get().isDestroyed()) {
            finish(last);
        }
        last = null;
    }

    /** A test's end (its @After): the activity start() started last ends (finishLast), then the stand-in, if any. */
    static void end(RelayStandIn relay) throws IOException {
        finishLast();
        if (relay != null) {
            relay.close();
        }
    }

    /**
     * Ends the activity and runs what its end posted. A runnable left on the main looper when a
     * test ends is dropped, and Compose's snapshot-apply loop (one per process) may be the one
     * dropped, so later tests would not recompose.
     */
    static void finish(ActivityController<MainActivity> run) {
        run.pause().stop().destroy();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static ChatViewModel viewModel(MainActivity activity) {
        return new ViewModelProvider(activity).get(ChatViewModel.class);
    }

    /** Taps the text once it shows and can be tapped (a button enabled after a frame or a reply), within settle's time. */
    static void tap(android.app.Activity activity, String text) throws InterruptedException {
        assertTrue(Screen.of(activity).texts().toString(), settle(() -> {
            try {
                Screen.of(activity).tap(text);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
    }

    /** Runs the main looper (its clock too, so frames are drawn) until done holds, for at most ten seconds. */
    static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (started == null || started.isDestroyed()) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            } else {
                Screen.frame(started, 20);
            }
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The reader tests' start: ada's 书房电脑 (Codex) with the chat c1 整理发票 holding the messages
     * (the user's and the assistant's in turn; a JSONObject goes in as it stands), the app signed in
     * at the relay, its chat list shown and 整理发票 tapped. The computer is
     * relay.find("ada").computers.get(0).
     */
    static MainActivity openChat(RelayStandIn relay, Object... messages) throws Exception {
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        RelayStandIn.Computer computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        RelayStandIn.Chat chat = relay.addChat(computer, "codex", "c1", "整理发票");
        for (int i = 0; i < messages.length; i++) {
            if (messages[i] instanceof JSONObject) {
                synchronized (relay) {
                    chat.messages.add((JSONObject) messages[i]);
                }
            } else {
                relay.addMessage(chat, i % 2 == 0 ? "user" : "assistant", (String) messages[i]);
            }
        }
        MainActivity activity = connect(relay, account, "整理发票");
        Screen.of(activity).tap("整理发票");
        return activity;
    }

    /**
     * The app signed in at the relay as account (RelayStart.signedIn) and started, its only computer
     * opened by itself (AutoStartFirstChat), and its chat list shown with title in it, the start's
     * requests ended.
     */
    static MainActivity connect(RelayStandIn relay, RelayStandIn.Account account, String title) throws Exception {
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        MainActivity activity = start().get();
        assertTrue(Screen.of(activity).texts().toString(), settle(() -> Screen.of(activity).texts().contains(title)
                && !((ReaderState) viewModel(activity).state.getValue()).busy));
        return activity;
    }

    /** A relay address on loopback with no one listening: every request fails at once. */
    static String deadRelay() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort();
        }
    }

    /** The state with another screen, computer and open chat, the rest kept (ReaderState's copy, as ActionRunner2 calls it). */
    static ReaderState at(ReaderState s, AppScreen screen, Computer device, Chat chat) {
        int mask = ~(1 | 1 << 10 | 1 << 16);
        return ReaderState.copy$default(s, screen, null, null, null, null, null, false, null, null, device, null, null, null, null, false, chat, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, mask, 33554431);
    }

    static Computer computer() {
        return new Computer("0123456789abcdef0123456789abcdef", "Desk", true);
    }

    static Chat chat() {
        return new Chat("chat-1", "Chat one", "", "", "", "codex", 0L, false, "", "", "", new java.util.ArrayList<>(), 0, 0, 0L, null, "", "", 0, new java.util.ArrayList<>(), "");
    }

    /** Writes string keys into the app's settings DataStore; a null value removes its key. */
    static void saveSettings(Context context, Map<String, String> values) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
            PreferencesKt.edit(SettingsKeysKt.getSettingsDataStore(context), (prefs, step) -> {
                MutablePreferences edit = (MutablePreferences) prefs;
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    if (entry.getValue() == null) {
                        edit.remove(PreferencesKeys.stringKey(entry.getKey()));
                    } else {
                        edit.set(PreferencesKeys.stringKey(entry.getKey()), entry.getValue());
                    }
                }
                return Unit.INSTANCE;
            }, done));
    }
}
