package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.AppScreen;
import app.chat.ChatViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Jobs 13-16 from the computer list's account footer and menu and the settings' account page, against the relay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private RelayStandIn relay;
    private RelayStandIn.Account ada;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** ada signed in to the stand-in with her computer and a chat; the computer list is on the screen. */
    private void signedIn() throws Exception {
        relay = new RelayStandIn().start();
        ada = RelayStart.ada(relay);
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, ada);
        activity = Runs.start().get();
        ChatViewModel viewModel = Runs.viewModel(activity);
        // Its only computer opens by itself (job 3); the header's switcher leads to the computer list.
        assertTrue(Runs.settle(() -> shows("整理发票") && !viewModel.state.getValue().busy));
        Screen.of(activity).tap("书房电脑");
        Runs.tap(activity, "账号与电脑");
        assertTrue(Runs.settle(() -> shows("已登录：ada@mail.test") && !viewModel.state.getValue().busy));
    }

    /** Whether a text on the screen is or holds text. */
    private boolean shows(String text) {
        return Screen.of(activity).texts().stream().anyMatch(shown -> shown.contains(text));
    }

    /** Waits for the sign-in screen showing message. */
    private void assertSignedOutWith(String message) throws Exception {
        ChatViewModel viewModel = Runs.viewModel(activity);
        boolean out = Runs.settle(() -> viewModel.state.getValue().screen == AppScreen.Login && shows(message));
        assertTrue(Screen.of(activity).texts().toString(), out);
    }

    /** Job 13: 修改密码 (PageContent's password form) sets the new password on the relay and signs out. */
    @Test
    public void changePasswordSignsOut() throws Exception {
        signedIn();
        Screen.of(activity).tap("修改密码");
        Screen.of(activity).type("当前密码", "secret-1");
        Screen.of(activity).type("新密码（至少 12 位）", "new-secret-12");
        Screen.of(activity).type("确认新密码", "new-secret-12");
        Screen.of(activity).tap("提交");
        assertSignedOutWith("密码已更新，请用新密码登录");
        assertEquals("new-secret-12", ada.password);
        assertEquals(0, relay.sessions(ada));
    }

    /** The form's rules: a short or unconfirmed new password keeps 提交 off; a wrong current one shows the relay's refusal. */
    @Test
    public void passwordFormRulesAndWrongCurrentPassword() throws Exception {
        signedIn();
        Screen.of(activity).tap("修改密码");
        Screen.of(activity).type("当前密码", "wrong-one");
        Screen.of(activity).type("新密码（至少 12 位）", "short");
        assertTrue(shows("新密码至少需要 12 位"));
        Screen.of(activity).type("新密码（至少 12 位）", "new-secret-12");
        Screen.of(activity).type("确认新密码", "new-secret-1");
        assertTrue(shows("两次输入的密码不一致"));
        assertDisabled("提交");
        Screen.of(activity).type("确认新密码", "new-secret-12");
        Screen.of(activity).tap("提交");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("当前密码不对")));
        assertEquals("secret-1", ada.password);
        assertEquals(1, relay.sessions(ada));
    }

    private void assertDisabled(String text) {
        try {
            Screen.of(activity).tap(text);
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("is disabled"));
            return;
        }
        throw new AssertionError(text + " is enabled");
    }

    /** Job 15: 删除账号 with a wrong password shows the refusal; with the right one the relay forgets ada. */
    @Test
    public void deleteAccount() throws Exception {
        signedIn();
        Screen.of(activity).tap("删除账号");
        Screen.of(activity).type("密码", "wrong-one");
        Screen.of(activity).tap("删除账号");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("当前密码不对")));
        Screen.of(activity).type("密码", "secret-1");
        Screen.of(activity).tap("删除账号");
        assertSignedOutWith("账号已删除");
        assertNull(relay.find("ada"));
    }

    /**
     * Job 14: settings, 账号, 更换邮箱 (PageContent's e-mail form): a wrong password shows the refusal;
     * with the right one the relay takes the address and the page says the mail was sent.
     */
    @Test
    public void linkEmailFromTheAccountPage() throws Exception {
        signedIn();
        Screen.of(activity).tap("连接");
        assertTrue(Runs.settle(() -> shows("整理发票")));
        Screen.of(activity).tap("设置");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("账号")));
        Screen.of(activity).tap("账号");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("更换邮箱")));
        Screen.of(activity).tap("更换邮箱");
        Screen.of(activity).type("当前密码", "wrong-one");
        Screen.of(activity).type("邮箱", "ada@new.test");
        Screen.of(activity).tap("提交");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("当前密码不对")));
        Screen.of(activity).type("当前密码", "secret-1");
        Screen.of(activity).tap("提交");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("验证邮件已发送，请查收邮件")));
        assertEquals("ada@new.test", ada.email);
    }

    /** Job 16: the account menu's 退出登录, confirmed, ends the relay session and shows the sign-in screen. */
    @Test
    public void signOut() throws Exception {
        signedIn();
        Screen.of(activity).tap("账号");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("退出登录")));
        Screen.of(activity).tap("退出登录");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> shows("退出登录？")));
        Screen.of(activity).tap("退出登录");
        assertSignedOutWith("已退出登录");
        assertEquals(0, relay.sessions(ada));
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/logout 200"));
    }
}
