/*
 * Job 51, Codex's half: the model chip's picker lists the models of the chat's session
 * (its control's catalog); a model, the mode chip's 计划 and an effort are bound to the next
 * message (the chips show them at once), and the send carries them to the computer, which then
 * runs the chat with them.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class CodexModelTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /**
     * 整理发票 (Codex, no settings yet): GPT-5.5, then 计划 and 高 are picked; the next send takes them
     * to the chat and they leave the draft. Claude's catalog is not asked.
     */
    @Test
    public void pickedSettingsGoWithTheNextSend() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        RelayStandIn.Chat chat = account.computers.get(0).chats.get("c1");
        MainActivity activity = Runs.connect(relay, account, "整理发票");
        Screen.of(activity).tap("整理发票");
        assertTrue(Runs.settle(() -> Runs.viewModel(activity).chatController.state.getValue().ready));
        Screen.of(activity).type("输入消息", "按季度也分一下");
        Runs.tap(activity, "模型");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("GPT-5.5", "GPT-5.4 mini"))));
        Screen.of(activity).tap("GPT-5.5");
        Runs.tap(activity, "普通执行");
        Runs.tap(activity, "计划");
        Runs.tap(activity, "GPT-5.5 · 中");
        Runs.tap(activity, "高");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("GPT-5.5 · 高", "计划"))));
        assertEquals(0, chat.settings.length());
        Runs.tap(activity, "发送");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/send 200"))
                && !Runs.viewModel(activity).deviceController.stateView.getValue().saved.contains("\"settings\"")));
        assertEquals("gpt-5.5/high/plan", chat.settings.optString("model") + "/" + chat.settings.optString("effort") + "/" + chat.settings.optString("mode"));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("claude/catalog")));
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("GPT-5.5 · 高", "计划"))));
    }
}
