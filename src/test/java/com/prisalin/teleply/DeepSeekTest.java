/*
 * Job 48, DeepSeek's half: an approval DeepSeek waits on (the chat's control reports it
 * under interactions) is the first commit's card (批准这一步吗？ / 拒绝 / 仅允许本次); a button posts
 * deepseek/approval {event_id, choice} → POST /d/<dev>/api/agents/deepseek/answer, and the card leaves.
 * Job 51, DeepSeek's half: the model chip's picker reads deepseek/models and deepseek/permissions; a
 * model posts deepseek/model {settings}, a permission deepseek/permission {preset}.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeepSeekTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Chat chat;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** RelayStart's stand-in with DeepSeek on 书房电脑 and its chat 清理构建 waiting on an approval. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            deepseek(relay, account.computers.get(0));
        }
    }

    /** DeepSeek (its cards deepseek.v1) with the chat 清理构建 (s1) on deepseek-v4 · 高, 工作区内修改, which asks to run rm -rf build/ (event e1); DeepSeek offers DeepSeek V4 (高 / 低) and V4 Flash, the permissions 工作区内修改 and 只读. */
    static RelayStandIn.Chat deepseek(RelayStandIn relay, RelayStandIn.Computer computer) throws Exception {
        relay.addAgent(computer, "deepseek", "DeepSeek");
        RelayStandIn.Chat chat = relay.addChat(computer, "deepseek", "s1", "清理构建");
        relay.addMessage(chat, "assistant", "先删掉旧的构建目录");
        chat.interactions.add(new JSONObject().put("event", "approval/request").put("eventId", "e1")
                .put("request", new JSONObject().put("toolName", "shell").put("reason", "rm -rf build/").put("displayReason", "删除 build 目录")));
        computer.deepseekModels.add(new JSONObject().put("id", "deepseek").put("name", "DeepSeek").put("models", new JSONArray()
                .put(new JSONObject().put("id", "deepseek-v4").put("name", "DeepSeek V4").put("reasoning", new JSONObject().put("efforts", new JSONArray()
                        .put(new JSONObject().put("id", "high").put("name", "高")).put(new JSONObject().put("id", "low").put("name", "低")))))
                .put(new JSONObject().put("id", "deepseek-v4-flash").put("name", "V4 Flash"))));
        computer.deepseekPermissions.add(new JSONObject().put("value", "workspace").put("name", "工作区内修改").put("description", "只改项目里的文件"));
        computer.deepseekPermissions.add(new JSONObject().put("value", "readonly").put("name", "只读"));
        chat.settings.put("provider", "deepseek").put("model", "deepseek-v4").put("reasoningEffort", "high");
        chat.permission = "workspace";
        return chat;
    }

    /** The chat 清理构建 (deepseek) open, its chat in chat. */
    private MainActivity open() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        chat = deepseek(relay, account.computers.get(0));
        MainActivity activity = Runs.connect(relay, account, "清理构建");
        Screen.of(activity).tap("清理构建");
        return activity;
    }

    @Test
    public void allowOncePostsTheApprovalAndTheCardLeaves() throws Exception {
        MainActivity activity = open();
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(
                List.of("批准这一步吗？", "shell", "删除 build 目录", "rm -rf build/", "拒绝", "仅允许本次", "仅允许本次操作，下次仍需批准。"))));
        Screen.of(activity).tap("仅允许本次");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "agents/deepseek/answer 200")
                && !Screen.of(activity).texts().contains("批准这一步吗？")));
        assertTrue(chat.interactions.isEmpty());
        assertFalse(Screen.of(activity).texts().contains("仅允许本次"));
    }

    @Test
    public void aPickedModelBecomesTheChats() throws Exception {
        MainActivity activity = open();
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("deepseek-v4 · 高", "工作区内修改"))));
        Screen.of(activity).tap("deepseek-v4 · 高");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("DeepSeek V4", "V4 Flash"))));
        Screen.of(activity).tap("V4 Flash");
        assertTrue(relay.log + "\n" + Screen.of(activity).texts(), Runs.settle(() -> relay.log.contains("POST " + DEV + "deepseek/model 200")
                && Screen.of(activity).texts().contains("已切换到 V4 Flash")));
        assertEquals("deepseek-v4-flash", chat.settings.getString("model"));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("deepseek-v4-flash")));
        Screen.of(activity).tap("工作区内修改");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("只读", "只改项目里的文件"))));
        Screen.of(activity).tap("只读");
        assertTrue(relay.log + "\n" + Screen.of(activity).texts(), Runs.settle(() -> relay.log.contains("POST " + DEV + "deepseek/permission 200")
                && Screen.of(activity).texts().containsAll(List.of("已改为 只读", "只读")) && !Screen.of(activity).texts().contains("工作区内修改")));
        assertEquals("readonly", chat.permission);
    }

    /** An effort picked (低) closes the panel and becomes the chat's; the permission chip then opens its picker. */
    @Test
    public void aPickedEffortClosesThePanel() throws Exception {
        MainActivity activity = open();
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("deepseek-v4 · 高")));
        Screen.of(activity).tap("deepseek-v4 · 高");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("推理强度")));
        Screen.of(activity).tap("低");
        assertTrue(relay.log + "\n" + Screen.of(activity).texts(), Runs.settle(() -> Screen.of(activity).texts().contains("deepseek-v4 · 低")
                && !Screen.of(activity).texts().contains("推理强度")));
        assertEquals("low", chat.settings.getString("reasoningEffort"));
        Screen.of(activity).tap("工作区内修改");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("只读")));
    }

    /**
     * A model pick whose reply is lost (504 after the computer took it): once the lost reply's notice shows, 核对上次操作
     * reads the session back, finds the pick, and settles it. The check waits for the 504: checked while the pick is
     * still on its way, the pick settles and the 504 landing after it hides the check's notice.
     */
    @Test
    public void lostModelPickIsReadBack() throws Exception {
        MainActivity activity = open();
        relay.lostReplies = 1;
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("deepseek-v4 · 高")));
        Screen.of(activity).tap("deepseek-v4 · 高");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("V4 Flash")));
        Screen.of(activity).tap("V4 Flash");
        boolean lost = Runs.settle(() -> relay.log.contains("POST " + DEV + "deepseek/model 504")
                && Screen.of(activity).texts().containsAll(List.of("电脑没有及时回应", "核对上次操作")));
        assertTrue(relay.log + "\n" + Screen.of(activity).texts(), lost);
        int sent = relay.log.size();
        Runs.tap(activity, "核对上次操作");
        boolean settled = Runs.settle(() -> relay.log.stream().skip(sent).anyMatch(line -> line.equals("GET " + DEV + "agents/deepseek/session 200"))
                && Screen.of(activity).texts().contains("已读回所选设置") && !Screen.of(activity).texts().contains("核对上次操作"));
        assertTrue(relay.log + "\n" + Screen.of(activity).texts(), settled);
    }
}
