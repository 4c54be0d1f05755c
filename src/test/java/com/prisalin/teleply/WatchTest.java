package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import app.chat.AppScreen;
import app.chat.AppUtils;
import app.chat.ChatKey;
import app.chat.NativeWatchManager;
import app.chat.PushStatus;
import app.chat.ReaderState;
import app.chat.StatusBus;
import app.chat.WatchSignal;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import relay.RelayStandIn;

/** Job 66: the background watch of one chat (JobScheduler 4104 → WatchJobService → notification 4105 on native_chat_status). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w960dp-h700dp")
public class WatchTest {
    /**
     * The same value forms the device part of every ChatKey built here and the /d/ path segment
     * that the relay log is checked for.
     */
    private static final String DEVICE = "0123456789abcdef0123456789abcdef";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned at the start of each test and handed to Runs.end in tearDown.
     */
    private RelayStandIn relay;

    /** RelayStart on a tablet (the watch card shows beside the chat list), notices allowed. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h700dp");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Before
    public void setUp() {
        // StatusBus holds static state, so a fresh PushStatus keeps a status left by an earlier
        // test in the same process from leaking in.
        StatusBus.setState(new PushStatus());
        // Tests begin with notices allowed; those that need them off deny the permission
        // explicitly.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    private JobScheduler scheduler() {
        return app.getSystemService(JobScheduler.class);
    }

    private Notification posted() {
        // Looks up id 4105 with no tag; null means nothing is posted, which the
        // assertNull(posted()) checks rely on.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, 4105);
    }

    /** The system runs job 4104 once: WatchJobService's onStartJob, until it reports the job finished. */
    private void runJob() throws Exception {
        WatchJobService service = Robolectric.buildService(WatchJobService.class).create().get();
        // JobParameters has no public constructor, so reflection builds one for job 4104 with
        // empty extras and null, 0 or false for the rest; the argument list must match the hidden
        // constructor of the SDK Robolectric runs.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null), ClassParameter.from(int.class, 4104),
                ClassParameter.from(PersistableBundle.class, new PersistableBundle()), ClassParameter.from(Bundle.class, new Bundle()),
                ClassParameter.from(android.content.ClipData.class, null), ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null), ClassParameter.from(Network.class, null));
        // true means the work goes on asynchronously, so the next line waits until the service
        // reports jobFinished through its shadow flag.
        assertTrue(service.onStartJob(params));
        assertTrue(Runs.settle(() -> shadowOf(service).getIsJobFinished()));
    }

    /** On a tablet's chat list: 关注「整理发票」 schedules the job; a question makes its run post 4105; its tap opens the chat; 停止关注 ends it. */
    @Test
    public void watchedChatNotifiesAndOpens() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        RelayStart.signedIn(app, relay, account);
        ActivityController<MainActivity> run = Runs.start();
        MainActivity activity = run.get();
        Runs.tap(activity, "关注「整理发票」");
        // The screen texts serve as the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("正在关注「整理发票」，状态变化时会发通知。")));
        JobInfo job = scheduler().getPendingJob(4104);
        // The scheduled job must be periodic, persisted and gated on battery not low.
        assertTrue(job.isPeriodic() && job.isPersisted() && job.isRequireBatteryNotLow());
        // A 200 on the session endpoint shows that starting the watch read the chat's current
        // state from the relay; the log is the failure message.
        assertTrue(relay.log.toString(), relay.log.toString().contains("GET /d/" + DEVICE + "/api/agents/codex/session 200"));

        RelayStandIn.Chat chat = account.computers.get(0).chats.get("c1");
        // A new question plus the waiting state differ from the state recorded at start, so the
        // job's check has a change to report.
        CardTest.question(relay, chat);
        relay.setChatState(chat, "waiting", "");
        runJob();
        Notification notice = posted();
        // The text comes from describeChange's question rule, which signalRules checks in
        // isolation.
        assertEquals("有新的问题等待回答", notice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("native_chat_status", notice.getChannelId());

        // Hands the notification's saved content intent to the running activity, as a tap on it
        // would.
        run.newIntent(shadowOf(notice.contentIntent).getSavedIntent());
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已按月份放进 12 个文件夹。")));
        assertEquals("c1", ((ReaderState) Runs.viewModel(activity).state.getValue()).chat.id);
        // The pending watch token is cleared once the chat has opened.
        assertNull(activity.pendingWatchToken.getValue());

        Screen.back(activity);
        Runs.tap(activity, "停止关注");
        // Stopping the watch cancels the job; the next assertion shows the posted notice is
        // removed too.
        assertTrue(Runs.settle(() -> scheduler().getPendingJob(4104) == null));
        assertNull(posted());
    }

    /** A watch started on another chat (修复登录页, the list searched for it) replaces the one held: the card names it. */
    @Test
    public void anotherChatReplacesTheWatch() throws Exception {
        relay = new RelayStandIn().start();
        RelayStart.signedIn(app, relay, RelayStart.ada(relay));
        MainActivity activity = Runs.start().get();
        Runs.tap(activity, "关注「整理发票」");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("正在关注「整理发票」，状态变化时会发通知。")));
        // Searching narrows the list so the second chat's watch button can be tapped.
        Screen.of(activity).type("搜索", "登录");
        Screen.of(activity).tap("搜索");
        Runs.tap(activity, "关注「修复登录页」");
        // Only the second chat is named afterwards, so one watch is held at a time.
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("正在关注「修复登录页」，状态变化时会发通知。")));
    }

    /** Notices not allowed: the card offers 开启通知, which opens the app's notification settings and schedules nothing. */
    @Test
    public void refusedNoticesOpenTheSettings() throws Exception {
        // Denied before connecting, so the card offers 开启通知 rather than a watch button.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.connect(relay, RelayStart.ada(relay), "整理发票");
        Runs.tap(activity, "开启通知");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The settings intent must name this app's package, or the system screen would not open on
        // its notification page.
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertNull(scheduler().getPendingJob(4104));
    }

    /** ada signed in (scope s1 saved, as the app saves it) and 整理发票 watched through startWatch itself. */
    private NativeWatchManager watching(RelayStandIn.Account account) throws Exception {
        RelayStart.signedIn(app, relay, account);
        Runs.saveSettings(app, Map.of("scope", "s1"));
        NativeWatchManager manager = ((NativeApplication) app).getWatchManager();
        // startWatch is a suspend function; the lambda's second argument is the continuation
        // runBlocking supplies. An offline computer makes it throw IllegalStateException, as
        // loginChangeEndsAndOfflineRefuses shows.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> manager.startWatch(new ChatKey("s1", DEVICE, "c1", "codex"), relay.origin(), done));
        assertNotNull(scheduler().getPendingJob(4104));
        return manager;
    }

    private static String check(NativeWatchManager manager) throws Exception {
        // Runs the same status check a job run performs and returns its status text, without going
        // through WatchJobService.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> manager.checkWatchStatus(done));
    }

    /** A run keeps the watch through what passes (no change, the chat read on screen, offline, notices off, an expired login) and ends it when the computer leaves the account. */
    @Test
    public void checkKeepsOrEndsTheWatch() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        NativeWatchManager manager = watching(account);
        RelayStandIn.Computer computer = account.computers.get(0);
        // Nothing has changed since startWatch, so the check posts no notice.
        assertEquals("已核对当前状态", check(manager));
        assertNull(posted());
        // With the watched chat marked as on screen, the state change that follows is not
        // notified.
        manager.setCurrentTarget(new ChatKey("s1", DEVICE, "c1", "codex"));
        relay.setChatState(computer.chats.get("c1"), "working", "grep");
        assertEquals("已核对当前状态", check(manager));
        manager.setCurrentTarget(null);
        // After the target is cleared, a second check still posts nothing, so a change seen while
        // the chat was on screen is not reported later.
        assertEquals("已核对当前状态", check(manager));
        assertNull(posted());
        relay.setOnline(computer, false);
        // An offline computer keeps the recorded state and the watch.
        assertEquals("电脑离线，保留原状态", check(manager));
        relay.setOnline(computer, true);
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals("通知权限未开启", check(manager));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new app.chat.CredentialStore(app).write(okhttp3.HttpUrl.get(relay.origin()).toString(), okhttp3.Cookie.parse(okhttp3.HttpUrl.get(relay.origin()), RelayStandIn.cookie("ended")).toString());
        assertEquals("登录失效，请重新登录后核对", check(manager));
        // Neither the denied permission nor the expired login cancels the job.
        assertNotNull(scheduler().getPendingJob(4104));
        RelayStart.signedIn(app, relay, account);
        Runs.saveSettings(app, Map.of("scope", "s1"));
        // The account list is edited under the relay's monitor.
        synchronized (relay) {
            account.computers.remove(computer);
        }
        assertEquals("电脑归属已变化，已停止检查", check(manager));
        // Losing the computer ends the watch: the job is cancelled and stateFlow cleared, after
        // which a check reports 未开启.
        assertNull(scheduler().getPendingJob(4104));
        assertNull(manager.stateFlow.getValue());
        assertEquals("未开启", check(manager));
    }

    /** Signing in elsewhere (another scope) ends the watch at its next run; startWatch refuses a computer that is offline. */
    @Test
    public void loginChangeEndsAndOfflineRefuses() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        NativeWatchManager manager = watching(account);
        // Saving another scope changes the login the watch was started under.
        Runs.saveSettings(app, Map.of("scope", "s2"));
        assertEquals("登录范围已变化，已停止检查", check(manager));
        assertNull(scheduler().getPendingJob(4104));
        relay.setOnline(account.computers.get(0), false);
        try {
            watching(account);
            // Reached only if startWatch accepted the offline computer.
            throw new AssertionError("started");
        } catch (IllegalStateException refused) {
            assertEquals("电脑不可用，尚未开启检查", refused.getMessage());
        }
        assertNull(scheduler().getPendingJob(4104));
    }

    /** The signal and its change text (AppUtilsWatch): questions by id first, then a finished run, a new turn, a status; origins compare canonically. */
    @Test
    public void signalRules() throws Exception {
        WatchSignal idle = AppUtils.toSignal(new JSONObject().put("status", "idle"));
        WatchSignal asked = AppUtils.toSignal(new JSONObject().put("status", "running").put("questions", new JSONArray().put(new JSONObject().put("id", "q1"))));
        // With no previous signal, the first observation is not a change.
        assertNull(AppUtils.describeChange(null, asked));
        // A signal round-tripped through toJson and parseSignal compares equal, so it reports no
        // change.
        assertNull(AppUtils.describeChange(asked, AppUtils.parseSignal(asked.toJson())));
        // Questions rank first: idle to a running signal with question q1 reads as a new question,
        // not a status change.
        assertEquals("有新的问题等待回答", AppUtils.describeChange(idle, asked));
        // A signal with running true followed by idle reads as a finished run.
        assertEquals("本轮已结束", AppUtils.describeChange(AppUtils.toSignal(new JSONObject().put("running", true)), idle));
        // Status stays idle, but a turn_id appears, which reads as a new reply.
        assertEquals("有新的回复", AppUtils.describeChange(idle, AppUtils.toSignal(new JSONObject().put("status", "idle").put("turn_id", 7))));
        // Any other status difference reports the new status by its display name.
        assertEquals("状态变为：出错", AppUtils.describeChange(idle, AppUtils.toSignal(new JSONObject().put("status", "failed"))));
        // Unparseable JSON yields null instead of throwing.
        assertNull(AppUtils.parseSignal("{broken"));
        // A bare host gets https, a lowercased host and no default port 443 or trailing slash.
        assertEquals("https://relay.example", AppUtils.parseOrigin("Relay.Example:443/").getOrigin());
        // An explicit http scheme and a non-default port are kept.
        assertEquals("http://localhost:8080", AppUtils.parseOrigin("http://localhost:8080").getOrigin());
        ChatKey key = new ChatKey("s1", DEVICE, "c1", "codex");
        app.chat.WatchTarget target = new app.chat.WatchTarget(key, "https://relay.example", "n1");
        // A saved session whose bare host normalises to the target's origin, with the same scope,
        // matches.
        assertTrue(AppUtils.matchesLogin(target, new app.chat.SavedSession("relay.example", "codex", "s1", "", "", "")));
        // A path after the host makes the origin differ, so the login does not match.
        assertFalse(AppUtils.matchesLogin(target, new app.chat.SavedSession("https://relay.example/x", "codex", "s1", "", "", "")));
        // An empty scope does not match scope s1.
        assertFalse(AppUtils.matchesLogin(target, new app.chat.SavedSession("https://relay.example", "codex", "", "", "", "")));
    }
}
