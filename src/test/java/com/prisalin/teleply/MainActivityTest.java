package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ChatViewModel;
import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        if (relay != null) {
            relay.close();
        }
    }

    /** The root composition (ScreenLambda2 kind 10) draws the app's logo; no computer is chosen yet. */
    @Test
    public void rootCompositionShowsLogoAndNoComputer() {
        MainActivity activity = Runs.start().get();
        List<String> texts = Screen.of(activity).texts();
        assertTrue(texts.toString(), texts.contains("Teleply"));
        assertTrue(texts.toString(), texts.contains("没有选择电脑"));
    }

    /**
     * A saved session (the relay address setting and the account cookie) reconnects: the relay's
     * only computer is chosen and its chats are listed. (The screen does not show them yet: see
     * the README.)
     */
    @Test
    public void savedSessionReconnectsToTheRelaysComputer() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        RelayStandIn.Computer computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        relay.addMessage(relay.addChat(computer, "codex", "c1", "整理发票"), "user", "把发票按月份整理");
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        ChatViewModel viewModel = Runs.viewModel(Runs.start().get());
        Runs.settle(() -> !((ReaderState) viewModel.state.getValue()).chats.isEmpty());
        ReaderState state = (ReaderState) viewModel.state.getValue();
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/select 200"));
        assertTrue(String.valueOf(state.device), state.device != null && state.device.label.equals("书房电脑"));
        assertTrue(state.chats.toString(), state.chats.size() == 1 && ((app.chat.Chat) state.chats.get(0)).title.equals("整理发票"));
    }
}
