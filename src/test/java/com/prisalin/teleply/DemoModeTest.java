/*
 * Two Robolectric tests of demo mode, where a FixtureApiClient answers in place of the relay. The
 * first points the saved relay address at a closed port, enters the demo and checks that the slow
 * network setting delays the claude list. The second enters the demo from a signed-in session and
 * checks that 去登录 restores the relay client and origin.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.AppScreen;
import app.chat.ChatViewModel;
import app.chat.ConnectionMode;
import app.chat.FixtureApiClient;
import app.chat.ReaderState;

import android.os.SystemClock;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Job 74: demo mode (设置 → 本地示例) runs whole with the relay address on a closed port: RemoteDemoStore answers. */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** 本地示例 → 登录 → 连接 shows 测试电脑 A's chats; 示例网络 慢速: the claude list shows only after the store's 1.5 s. */
    @Test
    public void demoRunsWithoutTheRelayAndSlowsDown() throws Exception {
        // With the saved origin on a closed port, any request to a real relay would fail, so every
        // screen that shows must come from the demo store.
        Runs.saveSettings(RuntimeEnvironment.getApplication(), Collections.singletonMap("origin", Runs.deadRelay()));
        MainActivity activity = Runs.demo();
        ChatViewModel vm = Runs.viewModel(activity);
        assertTrue(vm.client instanceof FixtureApiClient);
        assertEquals("fixture://local", ((ReaderState) vm.state.getValue()).origin);
        Runs.tap(activity, "设置");
        Runs.tap(activity, "慢速");
        // The mode is read from the fixture client's own store, so the setting must have reached
        // the store and not only the screen.
        assertEquals(ConnectionMode.Slow, ((FixtureApiClient) vm.client).getDemo().store.connectionMode);
        Runs.tap(activity, "返回");
        Runs.tap(activity, "claude");
        // Taken just after the tap, so the measured span covers the store's delay before the list
        // appears.
        long tapped = SystemClock.uptimeMillis();
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("Claude 选项示例")));
        // Slow mode must hold the list back for at least 1500 ms.
        assertTrue(SystemClock.uptimeMillis() - tapped >= 1500);
    }

    /** The demo notice's 去登录 (ChatViewModel.refresh) leaves demo mode: the saved relay session comes back. */
    @Test
    public void signInLeavesDemoMode() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account ada = RelayStart.ada(relay);
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, ada);
        MainActivity activity = Runs.start().get();
        ChatViewModel vm = Runs.viewModel(activity);
        Runs.tap(activity, "设置");
        Runs.tap(activity, "本地示例");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("登录")));
        Screen.of(activity).type("邮箱", "demo@mail.test");
        Screen.of(activity).type("密码", "demo");
        Runs.tap(activity, "登录");
        Runs.tap(activity, "去登录");
        // ada's only computer opens by itself (job 3).
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("ada@mail.test")
                && ((ReaderState) vm.state.getValue()).screen == AppScreen.Chats));
        ReaderState state = (ReaderState) vm.state.getValue();
        assertEquals(relay.origin(), state.origin);
        assertFalse(vm.client instanceof FixtureApiClient);
        assertFalse(Screen.of(activity).texts().contains("去登录"));
    }
}
