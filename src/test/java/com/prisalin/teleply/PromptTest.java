package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat.ApprovalContent;
import app.chat.ChatSendController;
import app.chat.ReaderState;

import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 47: the prompt library of the open chat (对话菜单 → 提示语). */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The open chat's composer once it is ready (插入 puts a prompt into the draft only then). */
    private static ChatSendController composer(MainActivity activity) throws InterruptedException {
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        return controller;
    }

    private static void openLibrary(MainActivity activity) throws InterruptedException {
        Screen.of(activity).tap("对话菜单");
        Screen.of(activity).tap("提示语");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("添加提示语")));
    }

    private static void add(MainActivity activity, String name, String content) throws InterruptedException {
        Screen.of(activity).tap("添加提示语");
        Screen.of(activity).type("名称", name);
        Screen.of(activity).type("内容", content);
        Runs.tap(activity, "保存");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains(name)
                && Screen.of(activity).texts().contains("添加提示语")));
    }

    /** Job 47: a prompt added in the library goes into the composer with 插入, and is there again in a new activity. */
    @Test
    public void addAPromptAndInsertIt() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSendController controller = composer(activity);
        openLibrary(activity);
        assertTrue(Screen.of(activity).texts().contains("添加后，写消息时可直接插入提示语。"));
        add(activity, "季度", "按季度也分一下");
        Screen.of(activity).tap("插入");
        assertTrue(Runs.settle(() -> "按季度也分一下".equals(controller.state.getValue().draft)));
        assertTrue(Screen.of(activity).texts().contains("发送"));
        Runs.finishLast();
        // The new activity reopens the chat read last.
        MainActivity again = Runs.start().get();
        composer(again);
        openLibrary(again);
        assertTrue(Screen.of(again).texts().containsAll(List.of("季度", "按季度也分一下", "插入")));
    }

    /** 编辑 saves over the same prompt; 删除 asks first (取消 keeps it); the stored list follows. */
    @Test
    public void editAndDeleteAreStored() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        composer(activity);
        openLibrary(activity);
        add(activity, "季度", "按季度也分一下");
        add(activity, "月份", "按月份也分一下");
        Screen.of(activity).tap("编辑");
        Screen.of(activity).type("名称", "季度汇总");
        Runs.tap(activity, "保存");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("季度汇总")));
        assertEquals(List.of(new Pair<>("季度汇总", "按季度也分一下"), new Pair<>("月份", "按月份也分一下")),
                ApprovalContent.loadPromptLibrary(activity));
        Screen.of(activity).tap("删除");
        assertTrue(Screen.of(activity).texts().contains("删除这条提示语？"));
        Screen.of(activity).tap("取消");
        assertEquals(2, ApprovalContent.loadPromptLibrary(activity).size());
        Screen.of(activity).tap("删除");
        Screen.of(activity).tap("删除");
        assertTrue(Runs.settle(() -> !Screen.of(activity).texts().contains("季度汇总")));
        assertEquals(List.of(new Pair<>("月份", "按月份也分一下")), ApprovalContent.loadPromptLibrary(activity));
    }

    /** 插入 into a draft that holds text puts the prompt on a new line after it (ActionTask 3). */
    @Test
    public void insertJoinsTheDraft() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSendController controller = composer(activity);
        activity.runOnUiThread(() -> controller.onTextChanged("先看一下发票  "));
        openLibrary(activity);
        add(activity, "季度", "按季度也分一下");
        Screen.of(activity).tap("插入");
        assertTrue(Runs.settle(() -> "先看一下发票\n按季度也分一下".equals(controller.state.getValue().draft)));
    }
}
