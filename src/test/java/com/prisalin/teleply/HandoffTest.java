package com.prisalin.teleply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 29: a task card (a message of role task) Claude offers in a chat, its footer from the chat's session. */
@RunWith(RobolectricTestRunner.class)
public class HandoffTest {
    private static final String TITLE = "整理发布清单";
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Claude's task card in chat c1; tasks are what the computer's screen still offers (the session's on_screen tasks). */
    private static void offer(RelayStandIn relay, RelayStandIn.Chat chat, String... tasks) throws Exception {
        synchronized (relay) {
            chat.messages.add(new JSONObject().put("id", "t1").put("role", "task").put("text", TITLE).put("tool_id", "task-1")
                    .put("title", TITLE).put("brief", "列出新增的测试和受影响的页面。").put("offer", false));
            chat.tasks.addAll(Arrays.asList(tasks));
        }
    }

    /** Runs.openChat, with the task card offered before the chat opens. */
    private MainActivity open(String... tasks) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        offer(relay, account.computers.get(0).chats.get("c1"), tasks);
        MainActivity activity = Runs.connect(relay, account, "整理发票");
        Screen.of(activity).tap("整理发票");
        return activity;
    }

    /** The card shows the offer, its title and brief, and, while the computer still offers it, its buttons. */
    @Test
    public void offeredTaskShowsItsCard() throws Exception {
        MainActivity activity = open(TITLE);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("在这里做")));
        String shown = Screen.of(activity).texts().toString();
        assertTrue(shown, shown.contains("Claude 提议新开一个任务, " + TITLE + ", 列出新增的测试和受影响的页面。, 开始, 在这里做, 不要了"));
        assertTrue(relay.log.toString(), relay.log.toString().contains("/api/agents/codex/session 200"));
    }

    /** A card the computer no longer offers (handled there) shows that note instead of the buttons. */
    @Test
    public void handledTaskShowsNoteInsteadOfButtons() throws Exception {
        MainActivity activity = open();
        String note = "电脑上已经处理过了：开始了、在这里做了，或者关掉了。";
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains(note)));
        assertFalse(Screen.of(activity).texts().contains("在这里做"));
    }

    /** The start command's stand-in (-Dstart.before='com.prisalin.teleply.HandoffTest$Start'): RelayStart's, 整理发票 holding the offered card. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            offer(relay, account.computers.get(0).chats.get("c1"), TITLE);
        }
    }
}
