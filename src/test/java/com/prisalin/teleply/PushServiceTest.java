package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.service.notification.StatusBarNotification;

import app.chat.DownloadState;
import app.chat.PushModel;
import app.chat.PushStatus;
import app.chat.StatusBus;
import app.chat.VoiceServiceController;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.metrics.ConnectionCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;

import relay.RelayStandIn;

/**
 * Jobs 62, 63 and 65: the push service (PushService, started from the intent the app records, as
 * the system would) keeps its WebSocket to the stand-in's /push/android, posts the live cards and
 * the chat notices, and reconnects at once when the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RelayStandIn relay;
    private RelayStandIn.Account account;
    private ServiceController<PushService> service;

    @Before
    public void setUp() throws Exception {
        StatusBus.setState(new PushStatus());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        relay = new RelayStandIn().start();
        account = RelayStart.ada(relay);
        RelayStart.signedIn(app, relay, account);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        Runs.end(relay);
    }

    /**
     * The start command's stand-in for push (-Dstart.before='com.prisalin.teleply.PushServiceTest$Start'):
     * RelayStart's with 整理发票 working (grep), push turned on in the app (turnOn). Before each step
     * it starts the service the app asked for, as the system would (Robolectric only records
     * startForegroundService); at the end it prints the notifications posted.
     */
    public static final class Start extends RelayStart {
        private RelayStandIn relay;
        private ServiceController<PushService> service;

        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            this.relay = relay;
            relay.setChatState(account.computers.get(0).chats.get("c1"), "working", "grep");
        }

        @Override
        public void run() {
            super.run();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            try {
                turnOn(RuntimeEnvironment.getApplication(), relay);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String apply(String step) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && service == null) {
                service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
            }
            return super.apply(step);
        }

        @Override
        public void close() throws Exception {
            StringBuilder shown = new StringBuilder();
            for (StatusBarNotification notification : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
                Notification n = notification.getNotification();
                shown.append("\n").append(notification.getId()).append(' ').append(n.getChannelId()).append(": ").append(text(n, Notification.EXTRA_TITLE))
                        .append(" / ").append(text(n, Notification.EXTRA_TEXT)).append(" / ").append(text(n, Notification.EXTRA_SUB_TEXT));
            }
            System.out.println("== notifications:" + shown + "\n==");
            if (service != null) {
                service.destroy();
            }
            super.close();
        }
    }

    /** Push turned on as 打开 turns it on (VoiceServiceController.start: POST account/push/register, then the service's start); the intent it started. */
    private Intent turnOn() throws InterruptedException {
        return turnOn(app, relay);
    }

    static Intent turnOn(Application app, RelayStandIn relay) throws InterruptedException {
        VoiceServiceController controller = ((NativeApplication) app).services();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> {
            try {
                return controller.start(relay.origin(), done);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return shadowOf(app).getNextStartedService();
    }

    /** The service created from intent and started, as the system does after startForegroundService. */
    private PushService start(Intent intent) {
        service = Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
        return service.get();
    }

    /** Push on and the service receiving from the relay (its snapshot read: 书房电脑 online). */
    private PushService receiving() throws InterruptedException {
        PushService push = start(turnOn());
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.pushSockets(account) == 1 && StatusBus.state.getValue().online == 1));
        return push;
    }

    private Notification posted(String tag, int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(tag, id);
    }

    private static String text(Notification notification, String key) {
        CharSequence value = notification == null ? null : notification.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    private BooleanSupplier shows(String tag, int id, String text) {
        return () -> text.equals(text(posted(tag, id), Notification.EXTRA_TEXT));
    }

    private StatusBarNotification active(int id) {
        for (StatusBarNotification shown : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (shown.getId() == id) return shown;
        }
        return null;
    }

    private int cards() {
        int count = 0;
        for (StatusBarNotification shown : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (shown.getId() == 7301) count++;
        }
        return count;
    }

    private long sockets(String status) {
        return relay.log.stream().filter(("GET /push/android " + status)::equals).count();
    }

    /**
     * Push on: the app's start brings the service back (serviceStarter), which goes into the
     * foreground (7200) and receives; it keeps where it read to, and when the relay drops it, it
     * is back after 1 s and gets the notice sent while it was away (since = that point).
     */
    @Test
    public void serviceKeepsTheConnection() throws Exception {
        turnOn();
        Runs.start();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        assertEquals(relay.origin(), started.getStringExtra("teleply.push.origin"));
        PushService push = start(started);
        assertEquals(7200, shadowOf(push).getLastForegroundNotificationId());
        assertTrue(text(posted(null, 7200), Notification.EXTRA_TEXT), Runs.settle(shows(null, 7200, "在接收 · 1 台电脑在线")));
        SharedPreferences store = app.getSharedPreferences("push_channel", 0);
        assertEquals(relay.pushBoot(), store.getString("since_boot", null));

        relay.dropPush(1001);
        assertTrue(Runs.settle(shows(null, 7200, "连不上中转，正在重试")));
        relay.pushNotice(account.computers.get(0), "整理发票 做完了", "已按月份放进 12 个文件夹。");
        assertTrue(relay.log.toString(), Runs.settle(() -> sockets("101") == 2 && posted(account.computers.get(0).id + ":1", 7304) != null));
        assertEquals(DownloadState.Receiving, StatusBus.state.getValue().phase);
        assertEquals(1, store.getLong("since_seq", 0));
    }

    /** A phone the relay does not know (its token unregistered) gets 401 at the handshake: NeedsRenew, no retry, and a network coming back changes nothing. */
    @Test
    public void unknownPhoneIsAskedToRenew() throws Exception {
        app.getSharedPreferences("push_channel", 0).edit().putString("origin", relay.origin()).putString("secret", "ab".repeat(32)).commit();
        PushService push = start(new Intent(app, PushService.class));
        assertTrue(relay.log.toString(), Runs.settle(shows(null, 7200, "需要在设置里重新打开遥应通知")));
        assertEquals(DownloadState.NeedsRenew, StatusBus.state.getValue().phase);
        assertNull(push.getRetryJob());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
        Runs.settle(() -> false);
        assertEquals(relay.log.toString(), 1, sockets("401"));
    }

    /** Chats working or waiting show as live cards (at most three, then 还有 N 个在干活); one done loses its card; a notice frame posts a chat notice; the cards of a computer offline 30 minutes go. */
    @Test
    public void liveCardsAndNotices() throws Exception {
        receiving();
        RelayStandIn.Computer computer = account.computers.get(0);
        relay.setChatState(computer.chats.get("c1"), "working", "grep");
        relay.setChatState(computer.chats.get("c2"), "waiting", "");
        assertTrue(Runs.settle(() -> cards() == 2));
        Notification bills = posted(computer.id + "|codex|c1", 7301);
        assertEquals("书房电脑", text(bills, Notification.EXTRA_TITLE));
        assertEquals("在干活 · 搜索", text(bills, Notification.EXTRA_TEXT));
        assertEquals("Codex · 整理发票", text(bills, Notification.EXTRA_SUB_TEXT));
        assertEquals("teleply_live", bills.getChannelId());
        assertEquals("在等你", text(posted(computer.id + "|codex|c2", 7301), Notification.EXTRA_TEXT));

        relay.setChatState(relay.addChat(computer, "codex", "c3", "写周报"), "working", "");
        relay.setChatState(relay.addChat(computer, "codex", "c4", "看日志"), "working", "");
        assertTrue(Runs.settle(() -> cards() == 3 && "还有 1 个在干活".equals(text(posted("overflow", 7302), Notification.EXTRA_TITLE))));
        relay.setChatState(computer.chats.get("c1"), "done", "");
        assertTrue(Runs.settle(() -> cards() == 3 && posted("overflow", 7302) == null && posted(computer.id + "|codex|c1", 7301) == null));

        relay.pushNotice(computer, "整理发票 做完了", "已按月份放进 12 个文件夹。");
        assertTrue(Runs.settle(() -> active(7304) != null));
        StatusBarNotification notice = active(7304);
        assertEquals("整理发票 做完了", text(notice.getNotification(), Notification.EXTRA_TITLE));
        assertEquals("teleply_notice", notice.getNotification().getChannelId());
        assertEquals(computer.id, notice.getNotification().getGroup());

        relay.setOnline(computer, false);
        assertTrue(Runs.settle(() -> "电脑离线".equals(text(posted(computer.id + "|codex|c2", 7301), Notification.EXTRA_TEXT))));
        // Offline since 30 minutes ago less 2 s (the wall clock does not follow the looper's): the expiry drops its cards.
        // Less 0.1 s was already past when a busy machine took that long to reach scheduleExpiry, which then set no expiry.
        PushService push = service.get();
        push.state = new PushModel(push.state.getBoot(), push.state.getLastSeq(), push.state.getComputers(), push.state.getChats(), java.util.Map.of(computer.id, System.currentTimeMillis() - 1_798_000));
        push.scheduleExpiry();
        assertTrue(Runs.settle(() -> cards() == 0));
    }

    /** A frame of another boot (the relay started again: its snapshot follows) starts the model over, so a chat that ended meanwhile keeps no card. */
    @Test
    public void frameOfAnotherBootStartsTheModelOver() throws Exception {
        PushModel model = new PushModel("", 0, java.util.Map.of(), java.util.Map.of(), java.util.Map.of());
        JSONObject chat = new JSONObject().put("device", "d1").put("label", "书房电脑").put("app", "codex").put("chat", "c1").put("title", "整理发票").put("state", "working");
        model = ConnectionCallback.Companion.reduce$teleply(model, ConnectionCallback.parseFrame(new JSONObject().put("type", "chat").put("chat", chat).put("seq", 7).put("boot", "a")), 0);
        assertEquals(1, PushModel.Companion.buildSnapshot(model, 0).cards.size());
        JSONObject computer = new JSONObject().put("device", "d1").put("label", "书房电脑").put("online", true);
        model = ConnectionCallback.Companion.reduce$teleply(model, ConnectionCallback.parseFrame(new JSONObject().put("type", "computer").put("computer", computer).put("seq", 2).put("boot", "b")), 0);
        assertEquals(List.of("b", 2L, 0, 1), List.of(model.getBoot(), model.getLastSeq(), model.getChats().size(), model.getComputers().size()));
    }

    /** The network back (its callback, registered at onCreate) reconnects at once instead of after the long retry pending; onDestroy unregisters it. */
    @Test
    public void networkBackReconnectsAtOnce() throws Exception {
        PushService push = receiving();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        push.retryCount = 6;
        relay.dropPush(0);
        assertTrue(Runs.settle(() -> StatusBus.state.getValue().phase == DownloadState.Retrying));
        assertNotNull(push.getRetryJob());
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
        assertTrue(relay.log.toString(), Runs.settle(() -> sockets("101") == 2 && StatusBus.state.getValue().phase == DownloadState.Receiving));
        assertEquals(0, push.retryCount);
        service.destroy();
        service = null;
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }
}
