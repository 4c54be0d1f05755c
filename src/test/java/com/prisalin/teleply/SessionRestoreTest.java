/*
 * Checks that a saved session in the settings store reaches ChatViewModel when the activity
 * starts, and that saveLastChat keeps or drops the saved chat title. Values go in through
 * Runs.saveSettings and AccountSettings before Runs.start. They are then read back from the view
 * model's ReaderState, from getSavedSession, or from a fresh loadSavedSession. The relay from
 * Runs.deadRelay does not answer, so each start ends with an error in the state, and the tests
 * wait for that error before reading.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.chat.AccountSettings;
import app.chat.ChatViewModel;
import app.chat.ReaderState;
import app.chat.SavedSession;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 3: the saved session is read at start and applied. Reconnecting to the saved computer and
 * chat needs the relay stand-in; here the relay does not answer, so the restore stops after the
 * saved values are taken up.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRestoreTest {
    /**
     * The Robolectric application context, used both for Runs.saveSettings and for
     * AccountSettings, so the tests and forget work on the same store.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() throws Exception {
        // Each key that the first test writes is passed with a null value to Runs.saveSettings
        // after every test.
        Map<String, String> none = new HashMap<>();
        for (String key : new String[] {"origin", "app", "scope", "device", "chat", "title"}) {
            none.put(key, null);
        }
        Runs.saveSettings(context, none);
    }

    /** At start the view model takes the saved server, source app and account, and keeps the rest for connect. */
    @Test
    public void startRestoresTheSavedSession() throws Exception {
        String relay = Runs.deadRelay();
        Map<String, String> saved = new HashMap<>();
        saved.put("origin", relay);
        saved.put("app", "claude");
        saved.put("scope", "scope-1");
        saved.put("device", "0123456789abcdef0123456789abcdef");
        saved.put("chat", "chat-1");
        saved.put("title", "Saved chat");
        Runs.saveSettings(context, saved);
        // runBlocking supplies saveAccount's continuation as done and blocks until it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
            new AccountSettings(context).saveAccount(relay, "me@mail.test", done));

        ActivityController<MainActivity> run = Runs.start();
        ChatViewModel vm = Runs.viewModel(run.get());
        // An error in the state marks that the start has run into the silent relay, after the
        // saved values were taken up.
        assertTrue(Runs.settle(() -> vm.state.getValue().error != null));
        Runs.finish(run);
        ReaderState state = vm.state.getValue();
        assertEquals(relay, state.origin);
        assertEquals("claude", state.app);
        assertEquals("me@mail.test", state.accountNote);
        // Scope, device, chat id and title are not applied to ReaderState; they are kept unchanged
        // in the saved session for a later connect.
        assertEquals(new SavedSession(relay, "claude", "scope-1", "0123456789abcdef0123456789abcdef", "chat-1", "Saved chat"), vm.getSavedSession());
    }

    /** Remembering another chat drops the saved title; the same chat keeps it. */
    @Test
    public void savedTitleBelongsToItsChat() throws Exception {
        Map<String, String> saved = new HashMap<>();
        saved.put("origin", Runs.deadRelay());
        saved.put("chat", "chat-1");
        saved.put("title", "Saved chat");
        Runs.saveSettings(context, saved);
        ActivityController<MainActivity> run = Runs.start();
        ChatViewModel vm = Runs.viewModel(run.get());
        Runs.settle(() -> vm.state.getValue().error != null);
        AccountSettings settings = new AccountSettings(context);
        // This saves the same chat id as the stored one, and the title read back through a
        // separate AccountSettings must survive.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> vm.saveLastChat("s", "d", "chat-1", done));
        SavedSession same = (SavedSession) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> settings.loadSavedSession(done));
        assertEquals("Saved chat", same.getChatTitle());
        // A different chat id is stored, and the old title is not kept with it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> vm.saveLastChat("s", "d", "chat-2", done));
        SavedSession other = (SavedSession) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> settings.loadSavedSession(done));
        assertEquals("chat-2", other.getChatId());
        assertEquals("", other.getChatTitle());
        Runs.finish(run);
    }
}
