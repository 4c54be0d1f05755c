/*
 * Robolectric tests that run MainActivity into the background and back and check what follows it:
 * the request epoch, the job watchers' visibility, the chat pane's live binding and the
 * application's watch target. Each test starts from saved settings, waits for the start-up state
 * to settle, moves the controller through pause and stop, then idles the main looper so the
 * lifecycle callbacks have run before anything is asserted.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.AppScreen;
import app.chat.ChatKey;
import app.chat.ChatViewModel;
import app.chat.ReaderState;
import app.chat.RequestTrace;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: the root screen follows the activity into the background and back. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Before
    public void relay() throws Exception {
        // Runs before every test, so each activity starts with its origin set to what
        // Runs.deadRelay() returns.
        Runs.saveSettings(RuntimeEnvironment.getApplication(), Collections.singletonMap("origin", Runs.deadRelay()));
    }

    /** Stopping the activity starts a new request epoch and hides the job watchers; starting shows them again. */
    @Test
    public void stopAndStartReachTheViewModel() throws Exception {
        ActivityController<MainActivity> run = Runs.start();
        ChatViewModel vm = Runs.viewModel(run.get());
        // Waits for the state to carry an error, so start-up has settled before the epoch is read.
        Runs.settle(() -> vm.state.getValue().error != null);
        int epoch = RequestTrace.epoch;
        assertTrue(vm.jobController.getVisible());
        run.pause().stop();
        // Without idling, the stop callbacks may not have run yet; the epoch must rise by exactly
        // one, for example from 3 to 4.
        ShadowLooper.idleMainLooper();
        assertEquals(epoch + 1, RequestTrace.epoch);
        assertFalse(vm.jobController.getVisible());
        run.start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(vm.jobController.getVisible());
        Runs.finish(run);
    }

    /** Reading a chat on a computer binds the chat pane live and marks it as watched on screen; the background undoes both. */
    @Test
    public void readingChatIsLiveOnlyInForeground() throws Exception {
        ActivityController<MainActivity> run = Runs.start();
        MainActivity activity = run.get();
        ChatViewModel vm = Runs.viewModel(activity);
        Runs.settle(() -> vm.state.getValue().error != null);
        // Puts the view model on the Reading screen directly rather than tapping through the
        // lists.
        vm.stateFlow.setValue(Runs.at(vm.state.getValue(), AppScreen.Reading, Runs.computer(), Runs.chat()));
        ReaderState state = vm.state.getValue();
        // The chat id "chat-1" must match the key the chat controller binds for Runs.chat().
        ChatKey key = new ChatKey(state.scope, Runs.computer().id, "chat-1", state.app);
        NativeApplication app = (NativeApplication) activity.getApplication();
        // Binding is waited for, not assumed at once.
        assertTrue(Runs.settle(() -> key.equals(vm.chatController.getKey())));
        assertTrue(vm.chatController.getLive());
        assertEquals(key, app.getWatchManager().getCurrentTarget());
        run.pause().stop();
        ShadowLooper.idleMainLooper();
        assertFalse(vm.chatController.getLive());
        assertNull(app.getWatchManager().getCurrentTarget());
        Runs.finish(run);
    }
}
