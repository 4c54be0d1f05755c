package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.AppScreen;
import app.chat.CredentialStore;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import relay.RelayStandIn;

/** Jobs 9 and 10: signing in, signing up and resetting the password on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private RelayStandIn relay;
    private ActivityController<MainActivity> run;
    private MainActivity activity;

    /** The stand-in with ada's account and computer; the app pointed at it, signed out, past the onboarding steps. */
    @Before
    public void setUp() throws Exception {
        DeviceKeyStore.install();
        relay = new RelayStandIn().start();
        RelayStart.ada(relay);
        RelayStart.pointAt(RuntimeEnvironment.getApplication(), relay.origin());
        RelayStart.onboarded(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        if (run != null) {
            Runs.finish(run);
        }
        relay.close();
    }

    private Screen screen() {
        return Screen.of(activity);
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> screen().texts().contains(text));
    }

    private String vaulted() {
        return new CredentialStore(activity).read(HttpUrl.get(relay.origin()).toString());
    }

    /** Job 9: email and password sign in; the relay's cookie is kept and the only computer's chat list shows (job 3). */
    @Test
    public void signInShowsTheComputersAndKeepsTheCookie() throws Exception {
        activity = (run = Runs.start()).get();
        assertTrue(screen().texts().toString(), shows("忘记密码"));
        screen().type("邮箱", "ada@mail.test");
        screen().type("密码", "secret-1");
        screen().tap("登录");
        assertTrue(screen().texts().toString(), Runs.settle(() -> Runs.viewModel(activity).state.getValue().screen == AppScreen.Chats) && shows("书房电脑"));
        assertTrue(vaulted(), vaulted().startsWith(RelayStandIn.COOKIE + "="));
    }

    /** A refused sign-in shows the relay's message and keeps the login screen. */
    @Test
    public void wrongPasswordShowsTheRelaysMessage() throws Exception {
        activity = (run = Runs.start()).get();
        assertTrue(shows("忘记密码"));
        screen().type("邮箱", "ada@mail.test");
        screen().type("密码", "secret-2");
        screen().tap("登录");
        assertTrue(screen().texts().toString(), Runs.settle(() -> screen().texts().stream().anyMatch(t -> t.contains("账号或密码不对"))));
        assertEquals(AppScreen.Login, Runs.viewModel(activity).state.getValue().screen);
        assertNull(vaulted());
    }

    /** Job 10: sign up, then the mailed code verifies the address and signs in. */
    @Test
    public void signUpVerifiesTheMailedCode() throws Exception {
        activity = (run = Runs.start()).get();
        assertTrue(shows("注册账号"));
        screen().tap("注册账号");
        screen().type("邮箱", "bo@mail.test");
        screen().type("密码（至少 12 位）", "long-password-1");
        screen().tap("注册");
        assertTrue(screen().texts().toString(), shows("验证码已发送至 bo@mail.test"));
        screen().type("验证码", relay.lastCode("bo@mail.test"));
        assertTrue(screen().texts().toString(), shows("已登录：bo@mail.test"));
        assertNotNull(vaulted());
    }

    /** Job 10: a forgotten password is reset with the mailed code; the new one then signs in. */
    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        activity = (run = Runs.start()).get();
        assertTrue(shows("忘记密码"));
        screen().tap("忘记密码");
        screen().type("邮箱", "ada@mail.test");
        screen().tap("发送验证码");
        assertTrue(screen().texts().toString(), shows("请查收邮件：ada@mail.test"));
        screen().type("验证码", relay.lastCode("ada@mail.test"));
        screen().type("新密码（至少 12 位）", "brand-new-secret-2");
        screen().tap("保存密码");
        assertTrue(screen().texts().toString(), Runs.settle(() -> Runs.viewModel(activity).state.getValue().screen == AppScreen.Chats) && shows("ada@mail.test"));
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/reset 200"));
    }

    /**
     * The form's rules before anything is sent (AuthAction.buildPayload): an address that is no
     * email, a short password; and a wrong code is the relay's refusal, shown on the form.
     */
    @Test
    public void formRulesAndAWrongCodeShowTheirMessages() throws Exception {
        activity = (run = Runs.start()).get();
        assertTrue(shows("注册账号"));
        screen().tap("注册账号");
        screen().type("邮箱", "bo at mail");
        screen().type("密码（至少 12 位）", "long-password-1");
        screen().tap("注册");
        assertTrue(screen().texts().toString(), shows("请输入有效的邮箱地址"));
        screen().type("邮箱", "bo@mail.test");
        screen().type("密码（至少 12 位）", "short-1");
        screen().tap("注册");
        assertTrue(screen().texts().toString(), shows("密码须为 12 至 256 个字符"));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("/account/register")));
        screen().type("密码（至少 12 位）", "long-password-1");
        screen().tap("注册");
        assertTrue(shows("验证码已发送至 bo@mail.test"));
        String wrong = relay.lastCode("bo@mail.test").equals("000000") ? "111111" : "000000";
        screen().type("验证码", wrong);
        assertTrue(screen().texts().toString(), shows("验证码不对"));
        assertEquals(AppScreen.Login, Runs.viewModel(activity).state.getValue().screen);
    }

    /** A kept cookie the relay no longer knows: the restore answers 401, the cookie goes, the login shows. */
    @Test
    public void unknownSessionLeadsToLoginAndDropsTheCookie() throws Exception {
        new CredentialStore(RuntimeEnvironment.getApplication()).write(HttpUrl.get(relay.origin()).toString(),
                RelayStandIn.COOKIE + "=gone; Path=/");
        activity = (run = Runs.start()).get();
        assertTrue(screen().texts().toString(), shows("忘记密码"));
        assertEquals(AppScreen.Login, Runs.viewModel(activity).state.getValue().screen);
        assertNull(vaulted());
    }
}
