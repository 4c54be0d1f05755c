package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import app.chat.ChatSendController;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 38, 42, 43 and 50 in demo mode (settings → 本地示例): RemoteDemoStore answers, with no network. */
@RunWith(RobolectricTestRunner.class)
public class DemoSendTest {
    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    /** Demo mode signed in (any e-mail and password), 测试电脑 A connected, the chat title opened. */
    private static MainActivity open(String title) throws Exception {
        MainActivity activity = Runs.demo();
        // The list (全部) holds more chats than a screen shows: its search finds title (by its start); the claude tab lists Claude's.
        if (title.startsWith("Claude")) {
            Runs.tap(activity, "claude");
        } else {
            Screen.of(activity).type("搜索", title.substring(0, 4));
            Runs.tap(activity, "搜索");
        }
        Runs.tap(activity, title);
        return activity;
    }

    /** Jobs 38 and 42: 发送 in 原生阅读示例 is taken (no status row) and the demo's turn runs (发送（插话）); 停止这一轮 ends it. */
    @Test
    public void demoTakesTheSendAndStopsTheTurn() throws Exception {
        MainActivity activity = open("原生阅读示例");
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready));
        Screen.of(activity).type("输入消息", "按季度也分一下");
        Runs.tap(activity, "发送");
        boolean ran = Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("发送（插话）", "停止这一轮")));
        assertTrue(controller.state.getValue() + "\n" + Screen.of(activity).texts(), ran && !Screen.of(activity).texts().contains("上一条送达状态待确认"));
        Runs.tap(activity, "停止这一轮");
        assertTrue(Runs.settle(() -> !Screen.of(activity).texts().contains("停止这一轮") && Screen.of(activity).texts().contains("发送")));
    }

    /** Job 43: in 插话等待示例 (running a command) a steer waits on the command; 结束这条命令，马上插话 -> 结束命令 kills it (已结束命令，正在插话…). */
    @Test
    public void demoKillsTheCommand() throws Exception {
        MainActivity activity = open("插话等待示例");
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(controller.state.getValue() + "\n" + Screen.of(activity).texts(), Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready));
        Screen.of(activity).type("输入消息", "先别删");
        Runs.tap(activity, "发送（插话）");
        assertTrue(controller.state.getValue() + "\n" + Screen.of(activity).texts(), Runs.settle(() -> Screen.of(activity).texts().contains("结束这条命令，马上插话")));
        Runs.tap(activity, "结束这条命令，马上插话");
        Runs.tap(activity, "结束命令");
        // The demo answers killed; with no live connection in demo mode KillCommandJob does not read the control again, so the card stays.
        assertTrue(controller.state.getValue() + "\n" + Screen.of(activity).texts(), Runs.settle(() -> Screen.of(activity).texts().contains("已结束命令，正在插话…")));
    }

    /** Job 50 in Claude 下一步示例: the demo takes the next-step card's label and the task card's title and button. */
    @Test
    public void demoTakesTheNextStepAndTheTask() throws Exception {
        MainActivity activity = open("Claude 下一步示例");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("接着改说明文档")));
        Runs.tap(activity, "接着改说明文档");
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> Screen.of(activity).texts().contains("本地示例：已在电脑上点了「接着改说明文档」")));
        Runs.tap(activity, "在这里做");
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> Screen.of(activity).texts().contains("本地示例：已在电脑上点了「Do it here」")));
    }
}
