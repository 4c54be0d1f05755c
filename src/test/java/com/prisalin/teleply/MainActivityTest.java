package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.chat.AppScreen;
import app.chat.ChatViewModel;
import app.chat.ReaderState;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.TextLayoutResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The root composition (ScreenLambda2 kind 10) draws the app's logo; no computer is chosen yet. */
    @Test
    public void rootCompositionShowsLogoAndNoComputer() {
        MainActivity activity = Runs.start().get();
        List<String> texts = Screen.of(activity).texts();
        assertTrue(texts.toString(), texts.contains("Teleply"));
        assertTrue(texts.toString(), texts.contains("没有选择电脑"));
    }

    /** The logo (AppComposables.AppLogo, a row): each letter of Teleply stands right of the mark and of the letter before. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logoWordStandsBesideItsMark() {
        MainActivity activity = Runs.start().get();
        SemanticsNode word = RenderTest.node(Screen.tree(activity), "Teleply");
        Rect mark = word.getParent().getChildren().get(0).getBoundsInRoot();
        List<TextLayoutResult> layout = new ArrayList<>();
        word.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
        float right = mark.getRight() - word.getBoundsInRoot().getLeft();
        for (int i = 0; i < "Teleply".length(); i++) {
            Rect letter = layout.get(0).getBoundingBox(i);
            assertTrue(i + ": " + letter + " after " + right, letter.getLeft() >= right && letter.getRight() > letter.getLeft());
            right = letter.getRight();
        }
    }

    /** The relay stand-in with ada's computer 书房电脑, its Codex and two chats; the app signed in there. */
    private void signedInRelay() throws Exception {
        relay = new RelayStandIn().start();
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, RelayStart.ada(relay));
    }

    /**
     * Job 3: a saved session (the relay address setting and the account cookie) reconnects: the
     * relay's only computer is chosen and opened by itself (AutoStartFirstChat), and the screen shows
     * its chats, the computer and the account.
     */
    @Test
    public void savedSessionReconnectsToTheRelaysComputer() throws Exception {
        signedInRelay();
        MainActivity activity = Runs.start().get();
        ChatViewModel viewModel = Runs.viewModel(activity);
        boolean shown = Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("ada@mail.test", "整理发票"))
                && ((ReaderState) viewModel.state.getValue()).chats.size() == 2);
        assertTrue(relay.log + " " + Screen.of(activity).texts(), shown && Screen.of(activity).texts().contains("书房电脑"));
        assertEquals(AppScreen.Chats, viewModel.state.getValue().screen);
        ReaderState state = (ReaderState) viewModel.state.getValue();
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/select 200"));
        assertTrue(String.valueOf(state.device), state.device != null && state.device.label.equals("书房电脑"));
    }

    /**
     * Job 5 on the screen: the computer's chat list, a chat, back to the list (the system back),
     * and back again (the view model's) to the computers, where it stays (the first chat opens
     * once).
     */
    @Test
    public void backWalksFromReadingToChatsToDevices() throws Exception {
        signedInRelay();
        MainActivity activity = Runs.start().get();
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("修复登录页") && !((ReaderState) viewModel.state.getValue()).busy));
        Screen.of(activity).tap("整理发票");
        boolean reading = Runs.settle(() -> !Screen.of(activity).texts().contains("修复登录页"));
        assertTrue(Screen.of(activity).texts().toString(), reading && viewModel.state.getValue().screen == AppScreen.Reading);
        activity.getOnBackPressedDispatcher().onBackPressed();
        boolean chats = Runs.settle(() -> Screen.of(activity).texts().contains("修复登录页"));
        assertTrue(Screen.of(activity).texts().toString(), chats && viewModel.state.getValue().screen == AppScreen.Chats);
        viewModel.back();
        boolean devices = Runs.settle(() -> Screen.of(activity).texts().contains("选择要连接的电脑"));
        assertTrue(Screen.of(activity).texts().toString(), devices && viewModel.state.getValue().screen == AppScreen.Devices);
        int[] frames = {0};
        Runs.settle(() -> ++frames[0] > 20);
        assertEquals(AppScreen.Devices, viewModel.state.getValue().screen);
    }
}
