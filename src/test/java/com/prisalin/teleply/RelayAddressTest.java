package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.room.Room;

import app.api.ApiSession;
import app.chat.ApiClient;
import app.chat.AppScreen;
import app.chat.AuthAction;
import app.chat.ChatRepository2;
import app.chat.ChatViewModel;
import app.chat.ComputersKt;
import app.chat.ConnectionState;
import app.chat.CredentialStore;
import app.chat.LoginTask;
import app.chat.ReaderState;
import app.chat.SettingsKeysKt;
import app.chat.Site;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class RelayAddressTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private RelayStandIn relay;
    private RelayStandIn other;
    private ActivityController<MainActivity> run;

    @After
    public void tearDown() throws Exception {
        if (run != null) {
            Runs.finish(run);
        }
        for (RelayStandIn r : new RelayStandIn[] {relay, other}) {
            if (r != null) {
                r.close();
            }
        }
    }

    private MainActivity startSignedIn() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        RelayStart.signedIn(app, relay, account);
        run = Runs.start();
        MainActivity activity = run.get();
        // Its only computer opens by itself (job 3).
        assertTrue(Runs.settle(() -> Runs.viewModel(activity).state.getValue().screen == AppScreen.Chats && !Runs.viewModel(activity).state.getValue().busy));
        return activity;
    }

    private static ReaderState state(ChatViewModel viewModel) {
        return (ReaderState) viewModel.state.getValue();
    }

    private Preferences saved() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first(SettingsKeysKt.getSettingsDataStore(app).getData(), c));
    }

    /**
     * Jobs 6 and 8 on the screen, signed out: the service page (settings, 服务地址) shows the
     * address in use, the site picker puts a region's address in the field (nothing is asked of
     * it), an address that does not answer is refused, and another address typed and connected is
     * probed, saved and restored there.
     */
    @Test
    public void servicePageShowsTheAddressAndConnectsToAnother() throws Exception {
        relay = new RelayStandIn().start();
        other = new RelayStandIn().start();
        DeviceKeyStore.install();
        RelayStart.pointAt(app, relay.origin());
        RelayStart.onboarded(app);
        run = Runs.start();
        MainActivity activity = run.get();
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("忘记密码")));
        Screen.of(activity).tap("设置");
        Screen.of(activity).tap("服务地址");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains(relay.origin())));
        Screen.of(activity).tap("海外");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains(Site.Global.url)));
        Screen.of(activity).type("服务地址", Runs.deadRelay());
        Screen.of(activity).tap("连接这个服务");
        String unreachable = "连不上这个服务，请检查地址和网络后重试。";
        assertTrue(Runs.settle(() -> unreachable.equals(state(viewModel).error) && state(viewModel).screen == AppScreen.Service));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains(unreachable)));
        Screen.of(activity).type("服务地址", other.origin());
        Screen.of(activity).tap("连接这个服务");
        boolean moved = Runs.settle(() -> state(viewModel).screen == AppScreen.Login && state(viewModel).origin.equals(other.origin()));
        assertTrue(state(viewModel).screen + " " + state(viewModel).error, moved);
        assertTrue(other.log.toString(), other.log.contains("GET /account/config 200") && other.log.contains("GET /account/state 401"));
        assertEquals(other.origin(), saved().get(PreferencesKeys.stringKey("origin")));
        // The region pick only filled in the field: the login screen reports nothing.
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("忘记密码")));
        assertFalse(Screen.of(activity).texts().toString(), Screen.of(activity).texts().toString().contains("连不上"));
    }

    /**
     * Job 7: the preference sync runs at the start (service_moved recorded, a current address kept);
     * a session saved under the old address moves its credential and address to the default one.
     */
    @Test
    public void legacyCredentialMovesToTheDefaultAddress() throws Exception {
        MainActivity activity = startSignedIn();
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertEquals(Boolean.TRUE, saved().get(PreferencesKeys.booleanKey("service_moved")));
        assertEquals(relay.origin(), saved().get(PreferencesKeys.stringKey("origin")));
        Runs.finish(run);
        run = null;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                PreferencesKt.edit(SettingsKeysKt.getSettingsDataStore(app), (prefs, step) -> {
                    ((MutablePreferences) prefs).remove(PreferencesKeys.booleanKey("service_moved"));
                    ((MutablePreferences) prefs).set(PreferencesKeys.stringKey("origin"), "https://203.0.113.10");
                    return Unit.INSTANCE;
                }, c));
        CredentialStore vault = new CredentialStore(app);
        vault.write("https://203.0.113.10/", "legacy-cookie");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((kotlin.jvm.functions.Function1) viewModel.getSyncPrefs()).invoke(c));
        assertEquals("legacy-cookie", vault.read("https://app.service.example/"));
        assertNull(vault.read("https://203.0.113.10/"));
        assertEquals("https://app.service.example", saved().get(PreferencesKeys.stringKey("origin")));
        assertEquals(Boolean.TRUE, saved().get(PreferencesKeys.booleanKey("service_moved")));
    }

    /**
     * Job 8's rule (LoginTask): a login the China site refuses with bad_login is tried again on the
     * Global site. Both sites are stand-ins, reached through the view model's client factory.
     */
    @Test
    public void loginRefusedInChinaRetriesGlobal() throws Exception {
        DeviceKeyStore.install();
        relay = new RelayStandIn().start();
        other = new RelayStandIn().start();
        other.addComputer(other.addAccount("ada", "secret-1", "ada@mail.test"), "0123456789abcdef0123456789abcdef", "书房电脑", true);
        RelayStart.pointAt(app, Site.China.url);
        ChatViewModel viewModel = sitesModel();
        assertTrue(Runs.settle(() -> state(viewModel).screen == AppScreen.Login && !state(viewModel).busy));
        viewModel.dispatch(new LoginTask("ada", "secret-1", viewModel, () -> Unit.INSTANCE, null));
        boolean signedIn = Runs.settle(() -> state(viewModel).account != null && !state(viewModel).busy);
        assertTrue(state(viewModel).error + " " + relay.log + other.log, signedIn);
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/login 401"));
        assertTrue(other.log.toString(), other.log.contains("POST /account/login 200"));
        assertEquals("app.service.example", state(viewModel).origin);
        assertEquals(Site.Global.message, state(viewModel).errorDetail);
    }

    /** A view model whose client factory reaches the China site at relay and the Global site at other. */
    private ChatViewModel sitesModel() {
        CredentialStore vault = new CredentialStore(app);
        Map<String, String> sites = Map.of("cn.app.service.example", relay.origin(), "app.service.example", other.origin());
        return new ChatViewModel(
                new ChatRepository2(new ApiSession(app), Room.inMemoryDatabaseBuilder(app, ReadingDatabase.class).build()),
                c -> Unit.INSTANCE, () -> Unit.INSTANCE,
                url -> new ApiClient(sites.get(url.replaceFirst("^https://", "")), vault));
    }

    /**
     * Job 8: the sign-up form's site picker (chooseSite) sends the sign-up there: 中国大陆 picked
     * while the app is at the Global site, the register and the code's verify go to the China site,
     * which signs the new account in.
     */
    @Test
    public void signUpGoesToThePickedSite() throws Exception {
        DeviceKeyStore.install();
        relay = new RelayStandIn().start();
        other = new RelayStandIn().start();
        RelayStart.pointAt(app, Site.Global.url);
        ChatViewModel viewModel = sitesModel();
        assertTrue(Runs.settle(() -> state(viewModel).screen == AppScreen.Login && !state(viewModel).busy));
        ComputersKt.chooseSite(viewModel, Site.China);
        viewModel.login(AuthAction.Register, "bo@mail.test", "long-password-1", "", code -> Unit.INSTANCE, () -> Unit.INSTANCE);
        boolean mailed = Runs.settle(() -> relay.lastCode("bo@mail.test") != null && !state(viewModel).busy);
        assertTrue(relay.log + " " + other.log, mailed);
        viewModel.login(AuthAction.Verify, "bo@mail.test", "long-password-1", relay.lastCode("bo@mail.test"), code -> Unit.INSTANCE, () -> Unit.INSTANCE);
        boolean signedIn = Runs.settle(() -> state(viewModel).account != null && !state(viewModel).busy);
        assertTrue(state(viewModel).error + " " + relay.log, signedIn);
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/verify 200") && relay.log.contains("GET /account/state 200"));
        assertTrue(other.log.toString(), other.log.stream().noneMatch(line -> line.startsWith("POST")));
    }

    /**
     * Job 11: the login screen offers 注册账号 only while the relay's config says email sign-up is
     * open; probing again (checkLoginStatus) picks up the change.
     */
    @Test
    public void signUpFollowsTheRelaysEmailSetting() throws Exception {
        relay = new RelayStandIn().start();
        relay.emailEnabled = false;
        DeviceKeyStore.install();
        RelayStart.pointAt(app, relay.origin());
        RelayStart.onboarded(app);
        run = Runs.start();
        MainActivity activity = run.get();
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("忘记密码") && state(viewModel).emailSignup == ConnectionState.Closed));
        assertFalse(Screen.of(activity).texts().contains("注册账号"));
        relay.emailEnabled = true;
        viewModel.startPolling();
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("注册账号")));
        assertEquals(ConnectionState.Open, state(viewModel).emailSignup);
    }

    /**
     * Job 12: an account with no computer yet shows how to pair one (the refresh panel's three
     * steps); its 刷新 asks the relay for the computers again.
     */
    @Test
    public void accountWithoutComputerShowsHowToPair() throws Exception {
        NoComputer start = new NoComputer();
        start.run();
        relay = start.relay;
        run = Runs.start();
        MainActivity activity = run.get();
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(
                java.util.List.of("1. 在电脑上安装并打开遥应", "2. 用同一个账号登录", "3. 点「绑定这台电脑」"))));
        long asked = relay.log.stream().filter("GET /account/state 200"::equals).count();
        Screen.of(activity).tap("刷新");
        assertTrue(Runs.settle(() -> relay.log.stream().filter("GET /account/state 200"::equals).count() > asked));
    }

    /**
     * Job 12: signed out, the onboarding steps come first; 登录 on their last page leads to the form,
     * which the next start shows at once; the settings' 重新显示提示 brings the steps back.
     */
    @Test
    public void onboardingStepsShowUntilOneIsTaken() throws Exception {
        relay = new RelayStandIn().start();
        RelayStart.pointAt(app, relay.origin());
        MainActivity first = (run = Runs.start()).get();
        Runs.tap(first, "下一页");
        Runs.tap(first, "下一页");
        Runs.tap(first, "登录");
        assertTrue(Screen.of(first).texts().toString(), Runs.settle(() -> Screen.of(first).texts().contains("忘记密码")));
        Runs.finish(run);
        MainActivity activity = (run = Runs.start()).get();
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("忘记密码")));
        assertFalse(Screen.of(activity).texts().contains("下一页"));
        Runs.tap(activity, "设置");
        Runs.tap(activity, "重新显示提示");
        Runs.tap(activity, "返回");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("下一页")));
    }

    /**
     * A start for the start command (-Dstart.before='com.prisalin.teleply.RelayAddressTest$NoComputer'):
     * ada / secret-1 signed in on a relay stand-in where her account has no computer.
     */
    public static final class NoComputer implements Runnable, AutoCloseable {
        RelayStandIn relay;

        @Override
        public void run() {
            try {
                relay = new RelayStandIn().start();
                RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, relay.addAccount("ada", "secret-1", "ada@mail.test"));
                System.setProperty("relay.origin", relay.origin());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void close() throws Exception {
            System.out.println("== relay: " + String.join(", ", relay.log) + " ==");
            relay.close();
        }
    }
}
