package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.ActionRunner2;
import app.chat.AppScreen;
import app.chat.ChatViewModel;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 5: back between the screens, driven through the view model MainActivity's root made and the
 * app's own entry points (ActionRunner2 ids 2: settings, 17: service address, 27: developer).
 * Chats -> Devices lists the account's computers first: MainActivityTest walks it on the relay stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    private ChatViewModel vm;
    private MainActivity activity;
    private ActivityController<MainActivity> run;

    @Before
    public void startApp() throws Exception {
        Runs.saveSettings(RuntimeEnvironment.getApplication(), Collections.singletonMap("origin", Runs.deadRelay()));
        run = Runs.start();
        activity = run.get();
        vm = Runs.viewModel(activity);
        Runs.settle(() -> vm.state.getValue().error != null);
    }

    @After
    public void end() {
        Runs.finish(run);
    }

    private void open(int id) {
        new ActionRunner2(0, vm, ChatViewModel.class, "open", "open()V", 0, 0, id).invoke();
    }

    private AppScreen screen() {
        return vm.state.getValue().screen;
    }

    private void show(AppScreen screen, boolean withComputer) {
        vm.stateFlow.setValue(Runs.at(vm.state.getValue(), screen, withComputer ? Runs.computer() : null, withComputer ? Runs.chat() : null));
    }

    /** Back from Settings returns to the screen it was opened from. */
    @Test
    public void backFromSettingsReturnsToPreviousScreen() throws Exception {
        AppScreen before = screen();
        open(2);
        assertEquals(AppScreen.Settings, screen());
        boolean shown = Runs.settle(() -> Screen.of(activity).texts().contains("设置"));
        assertTrue(screen() + " " + Screen.of(activity).texts(), shown);
        vm.back();
        assertEquals(before, screen());
        boolean left = Runs.settle(() -> !Screen.of(activity).texts().contains("设置"));
        assertTrue(screen() + " " + Screen.of(activity).texts(), left);
    }

    /** The system back key (the root's BackHandler) leaves Settings for the screen before it. */
    @Test
    public void systemBackLeavesSettings() throws Exception {
        show(AppScreen.Devices, true);
        open(2);
        Runs.settle(() -> Screen.of(activity).texts().contains("设置"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(AppScreen.Devices, screen());
    }

    /** Developer goes back to Settings, which still returns to the screen before it. */
    @Test
    public void developerReturnsThroughSettings() {
        show(AppScreen.Devices, false);
        open(2);
        open(27);
        assertEquals(AppScreen.Developer, screen());
        vm.back();
        assertEquals(AppScreen.Settings, screen());
        vm.back();
        assertEquals(AppScreen.Devices, screen());
    }

    /** The service page returns where it was opened, and to Login when opened at launch. */
    @Test
    public void serviceReturnsToItsScreen() {
        show(AppScreen.Launch, false);
        open(17);
        assertEquals(AppScreen.Service, screen());
        vm.back();
        assertEquals(AppScreen.Login, screen());
        open(2);
        open(17);
        vm.back();
        assertEquals(AppScreen.Settings, screen());
    }

    /** Reading goes back to Chats closing the chat; Devices goes to Chats only with a computer chosen. */
    @Test
    public void readingAndDevicesGoToChats() {
        show(AppScreen.Reading, true);
        vm.back();
        assertEquals(AppScreen.Chats, screen());
        assertNull(vm.state.getValue().chat);
        show(AppScreen.Devices, false);
        vm.back();
        assertEquals(AppScreen.Devices, screen());
        show(AppScreen.Devices, true);
        vm.back();
        assertEquals(AppScreen.Chats, screen());
    }
}
