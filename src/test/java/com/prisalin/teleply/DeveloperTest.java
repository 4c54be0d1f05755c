/*
 * Drives the developer options through the real screens against a RelayStandIn relay, checking
 * both what is shown and what lands in the teleply_ui shared preferences. Each test starts its own
 * relay, and tearDown ends it. setUp resets the static RequestTrace flows first. The first test
 * unlocks the options by tapping 版本 five times, switches on timings and runs the connection test,
 * checking the relay's log. The second takes the computer offline to see its 503 reported, and the
 * third saves the switch before a restart, then checks a send's timing and its clearing.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.chat.ChatSendController;
import app.chat.RequestTrace;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Job 73: the developer options unlocked by tapping 版本, the request timings switch and the connection test. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {
    /**
     * Stays null if a test fails before starting a relay; tearDown passes it to Runs.end either
     * way.
     */
    private RelayStandIn relay;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // RequestTrace's enabled flag and entries are static, so a switch or entries left by an
        // earlier test would make the timing checks pass or fail regardless of the taps.
        RequestTrace.enabled.setValue(Boolean.FALSE);
        RequestTrace.entriesFlow.setValue(List.of());
    }

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    private static List<String> texts(MainActivity activity) {
        return Screen.of(activity).texts();
    }

    @Test
    public void unlockThenTimingsAndConnectionTest() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.connect(relay, RelayStart.ada(relay), "修复登录页");
        Runs.tap(activity, "设置");
        assertTrue(Runs.settle(() -> texts(activity).contains("版本")));
        assertFalse(texts(activity).contains("开发者选项"));
        // Three taps leave the hint 再点 2 次, so unlocking takes five taps in all.
        for (int i = 0; i < 3; i++) {
            Runs.tap(activity, "版本");
        }
        assertTrue(Runs.settle(() -> texts(activity).contains("再点 2 次开启开发者选项")));
        Runs.tap(activity, "版本");
        Runs.tap(activity, "版本");
        assertTrue(Runs.settle(() -> texts(activity).contains("已开启开发者选项")));
        // The unlock is kept under developer_unlocked, which the later tests write directly to
        // skip the taps.
        assertTrue(app.getSharedPreferences("teleply_ui", 0).getBoolean("developer_unlocked", false));

        Runs.tap(activity, "开发者选项");
        Runs.tap(activity, "显示操作耗时");
        assertTrue(Runs.settle(() -> (Boolean) RequestTrace.enabled.getValue()));
        assertTrue(app.getSharedPreferences("teleply_ui", 0).getBoolean("diagnostic_speed", false));
        Runs.tap(activity, "测一下连接");
        // The computer's id builds the /d/<id>/api/status path that the connection test must reach
        // after GET /account/config.
        String device = relay.find("ada").computers.get(0).id;
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("GET /account/config 200")
                && relay.log.contains("GET /d/" + device + "/api/status 200")));
    }

    /** 测一下连接 with the computer gone offline: the relay's 503 for its api/status is put on the developer page. */
    @Test
    public void connectionTestShowsTheFailure() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity starts and reads
        // it.
        app.getSharedPreferences("teleply_ui", 0).edit().putBoolean("developer_unlocked", true).commit();
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        Screen.back(activity);
        Runs.tap(activity, "设置");
        Runs.tap(activity, "开发者选项");
        Runs.tap(activity, "显示操作耗时");
        RelayStandIn.Computer computer = relay.find("ada").computers.get(0);
        // Taken offline only after the chat opened, so the connection test's status call is what
        // meets the 503.
        relay.setOnline(computer, false);
        Runs.tap(activity, "测一下连接");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("GET /d/" + computer.id + "/api/status 503")));
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).contains("HTTP 503 · device_offline · 电脑不在线")));
    }

    /** The switch saved on, a new start: a sent message's post is timed on the settings page; 清空记录 empties the list. */
    @Test
    public void savedSwitchTimesPostsUntilCleared() throws Exception {
        app.getSharedPreferences("teleply_ui", 0).edit().putBoolean("developer_unlocked", true).putBoolean("diagnostic_speed", true).commit();
        // Running onCreate again makes the application read the saved switch as a fresh start
        // would, before any activity opens.
        app.onCreate();
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready));
        Screen.of(activity).type("输入消息", "按季度也分一下");
        Runs.tap(activity, "发送");
        // Exactly one entry: the message's post is the only timed request.
        assertTrue(relay.log.toString(), Runs.settle(() -> ((List<?>) RequestTrace.entriesFlow.getValue()).size() == 1));
        Screen.back(activity);
        Runs.tap(activity, "设置");
        Runs.tap(activity, "操作耗时记录（1）  展开");
        // Matches any prefix, then 消息提交, a millisecond count and 成功.
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).stream().anyMatch(line -> line.matches(".*消息提交  \\d+ ms  成功"))));
        Runs.tap(activity, "开发者选项");
        Runs.tap(activity, "清空记录");
        assertTrue(Runs.settle(() -> ((List<?>) RequestTrace.entriesFlow.getValue()).isEmpty()));
    }
}
