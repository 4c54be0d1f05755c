package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Jobs 30-33: open a chat and read it, older pages, live updates, rendering. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private static final String ID = "0123456789abcdef0123456789abcdef";
    private RelayStandIn relay;
    private RelayStandIn.Chat chat;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Runs.openChat with the given messages. */
    private void open(String... messages) throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, (Object[]) messages);
        chat = relay.find("ada").computers.get(0).chats.get("c1");
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    /** Job 30: a tapped chat shows its title over the computer and its messages, each under its author. */
    @Test
    public void openChatShowsItsMessages() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
        String shown = texts().toString();
        assertTrue(shown, shown.contains("整理发票, 书房电脑") && shown.contains("我, 把发票按月份整理, assistant"));
        assertTrue(relay.log.toString(), relay.log.toString().contains("GET /d/" + ID + "/api/chat 200"));
    }

    /** Jobs 3 and 30: the chat opened from the list is remembered: 刷新 starts over and reopens it, and so does the next start, each under its title. */
    @Test
    public void theChatOpenedIsReopened() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
        int before = relay.log.size();
        Runs.tap(activity, "对话菜单");
        Runs.tap(activity, "刷新");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().skip(before).anyMatch(line -> line.startsWith("POST /account/select"))
                && relay.log.stream().skip(before).anyMatch(line -> line.startsWith("GET /d/" + ID + "/api/chat "))));
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。") && !texts().contains("选择要连接的电脑"));
        // The chat opened by its id takes its title from the page (ModelUpdate 0), not 对话.
        assertTrue(texts().toString(), Runs.settle(() -> texts().toString().contains("整理发票, 书房电脑")));
        Runs.finishLast();
        activity = Runs.start().get();
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
        assertTrue(texts().toString(), Runs.settle(() -> texts().toString().contains("整理发票, 书房电脑")));
    }
}
