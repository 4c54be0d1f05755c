package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;

import app.chat.DownloadState;
import app.chat.PushStatus;
import app.chat.StatusBus;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;

import relay.RelayStandIn;

/** Jobs 59-61 and 67: push notifications turned on and off, tested and kept running from settings → 通知. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {
    private RelayStandIn relay;
    private RelayStandIn.Account account;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The start command's stand-in for push: RelayStart's, with notifications allowed as a user allows them. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Before
    public void setUp() {
        StatusBus.setState(new PushStatus());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** ada signed in at the stand-in, settings → 通知 open. */
    private MainActivity notifications() throws Exception {
        relay = new RelayStandIn().start();
        account = RelayStart.ada(relay);
        MainActivity activity = Runs.connect(relay, account, "修复登录页");
        Runs.tap(activity, "设置");
        Runs.tap(activity, "通知");
        assertTrue(Runs.settle(() -> texts(activity).contains("后台运行设置")));
        return activity;
    }

    private static List<String> texts(MainActivity activity) {
        return Screen.of(activity).texts();
    }

    private boolean logged(String line) {
        return relay.log.contains(line);
    }

    /** Push turned on, the notifications already allowed: registered, the push service started. */
    private MainActivity turnedOn() throws Exception {
        MainActivity activity = notifications();
        Runs.tap(activity, "推送通知");
        assertTrue(relay.log.toString(), Runs.settle(() -> logged("POST /account/push/register 200") && texts(activity).contains("发送测试通知")));
        return activity;
    }

    /**
     * Job 59: 推送通知 asks for POST_NOTIFICATIONS; allowed, the phone registers with the relay and
     * PushService starts for the relay's origin; the 通知 row says 已开启.
     */
    @Test
    public void pushIsTurnedOnFromTheSettings() throws Exception {
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = notifications();
        assertTrue(texts(activity).contains("未开启"));
        Runs.tap(activity, "推送通知");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        assertFalse(logged("POST /account/push/register 200"));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(Runs.settle(() -> logged("POST /account/push/register 200") && texts(activity).contains("已开启")));
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        assertEquals(relay.origin(), started.getStringExtra("teleply.push.origin"));
        assertEquals(DownloadState.Connecting, StatusBus.state.getValue().phase);
        assertEquals(1, account.push.size());
    }

    /** Job 60: the switch turned off unregisters the phone, stops the service and forgets the secret. */
    @Test
    public void pushIsTurnedOff() throws Exception {
        MainActivity activity = turnedOn();
        Runs.tap(activity, "推送通知");
        assertTrue(relay.log.toString(), Runs.settle(() -> logged("POST /account/push/unregister 200") && !texts(activity).contains("发送测试通知")));
        assertEquals(PushService.class.getName(), Shadows.shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(app.getSharedPreferences("push_channel", Context.MODE_PRIVATE).getString("secret", null));
        assertTrue(account.push.isEmpty());
        assertTrue(texts(activity).contains("未开启"));
    }

    /**
     * Job 61: 发送测试通知 while push is on and the push service (made here from the intent the app
     * started) is connected: the relay sends the test frame, the service posts it (id 7303).
     */
    @Test
    public void testPushReachesThePhone() throws Exception {
        MainActivity activity = turnedOn();
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, Shadows.shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.pushSockets(account) > 0));
        Runs.tap(activity, "发送测试通知");
        assertTrue(relay.log.toString(), Runs.settle(() -> logged("POST /account/push/test 200") && texts(activity).contains("已发出测试通知，看看手机")));
        ShadowNotificationManager notices = Shadows.shadowOf(app.getSystemService(NotificationManager.class));
        assertTrue(Runs.settle(() -> notices.getNotification("test", 7303) != null));
        Notification test = notices.getNotification("test", 7303);
        assertEquals("遥应测试通知", test.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("中转能把通知推到这台手机了", test.extras.getString(Notification.EXTRA_TEXT));
        service.destroy();
    }

    /** Job 61, the computer's side: its ntfy pushes turned on (it pushes one), then 试推一条. */
    @Test
    public void computerPushesAreSetFromTheSettings() throws Exception {
        MainActivity activity = notifications();
        assertTrue(relay.log.toString(), Runs.settle(() -> texts(activity).contains("试推一条")));
        Runs.tap(activity, "试推一条");
        assertTrue(Runs.settle(() -> texts(activity).contains("推送还没打开")));
        Runs.tap(activity, "ntfy推送");
        assertTrue(relay.log.toString(), Runs.settle(() -> texts(activity).contains("已打开，刚推了一条")));
        Runs.tap(activity, "只推失败的");
        assertTrue(relay.log.toString(), Runs.settle(() -> texts(activity).contains("已保存")));
        assertEquals("failed", account.computers.get(0).automations);
        assertTrue(relay.log.toString(), logged("POST /d/" + account.computers.get(0).id + "/api/notify/ntfy 200"));
    }

    /**
     * Notices refused at the request: the switch says so and registers nothing. Allowed, but the
     * teleply_notice channel turned off: the app's notification settings open instead.
     */
    @Test
    public void refusedOrBlockedNoticesRegisterNothing() throws Exception {
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = notifications();
        Runs.tap(activity, "推送通知");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(Runs.settle(() -> texts(activity).contains("通知权限未开启，可以稍后在设置里打开。")));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("teleply_notice", "遥应通知", NotificationManager.IMPORTANCE_NONE));
        Runs.tap(activity, "推送通知");
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(logged("POST /account/push/register 200"));
        assertTrue(texts(activity).contains("未开启"));
    }

    /** A relay without Android push (404): the switch says so and stays off. */
    @Test
    public void aRelayWithoutPushIsTold() throws Exception {
        MainActivity activity = notifications();
        relay.pushEnabled = false;
        Runs.tap(activity, "推送通知");
        assertTrue(relay.log.toString(), Runs.settle(() -> texts(activity).contains("这个服务还没有安卓通知，请稍后再试")));
        assertTrue(texts(activity).contains("未开启"));
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    /**
     * Job 67: 后台运行设置 → 允许后台运行 asks the system to exempt the app from battery
     * optimizations; once exempt, nothing more is asked.
     */
    @Test
    public void batteryExemptionIsAsked() throws Exception {
        MainActivity activity = notifications();
        Runs.tap(activity, "后台运行设置");
        Runs.tap(activity, "允许后台运行");
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:com.prisalin.teleply", asked.getDataString());
        assertTrue(Runs.settle(() -> !texts(activity).contains("允许后台运行")));
        Shadows.shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Runs.tap(activity, "后台运行设置");
        Runs.tap(activity, "允许后台运行");
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
