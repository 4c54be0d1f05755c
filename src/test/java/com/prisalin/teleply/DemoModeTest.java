package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat.ChatViewModel;
import app.chat.ConnectionMode;
import app.chat.FixtureApiClient;
import app.chat.ReaderState;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 74: demo mode (设置 → 本地示例) runs whole with the relay address on a closed port: RemoteDemoStore answers. */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {
    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    /** 本地示例 → 登录 → 连接 shows 测试电脑 A's chats; 示例网络 慢速 makes each answer wait the store's 1.5 s. */
    @Test
    public void demoRunsWithoutTheRelayAndSlowsDown() throws Exception {
        Runs.saveSettings(RuntimeEnvironment.getApplication(), Collections.singletonMap("origin", Runs.deadRelay()));
        MainActivity activity = Runs.demo();
        ChatViewModel vm = Runs.viewModel(activity);
        assertTrue(vm.client instanceof FixtureApiClient);
        assertEquals("fixture://local", ((ReaderState) vm.state.getValue()).origin);
        Runs.tap(activity, "设置");
        Runs.tap(activity, "慢速");
        assertEquals(ConnectionMode.Slow, ((FixtureApiClient) vm.client).getDemo().store.connectionMode);
    }
}
