/*
 * Tests the settings page against a relay from RelayStandIn. settings() connects, opens 设置 and
 * waits for the 版本 row, and each test then reads the screen through a fresh Screen. The tests
 * check the about rows and the intents their taps start, the licence list, and the dark theme.
 * That theme must be saved in the settings data store and read again by a new activity's view
 * model.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.chat.ReaderState;
import app.chat.SettingsKeysKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import relay.RelayStandIn;

/** Job 69: the settings page's about part (版本, 检查更新 held by the package gate, help, feedback, privacy, licences). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /**
     * Starts the relay into the field that tearDown ends, connects with RelayStart.ada(relay) and
     * 修复登录页, then opens settings.
     */
    private MainActivity settings() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.connect(relay, RelayStart.ada(relay), "修复登录页");
        Runs.tap(activity, "设置");
        assertTrue(Runs.settle(() -> texts(activity).contains("版本")));
        return activity;
    }

    /**
     * A new Screen on each call, so the texts come from whatever window is in front at that
     * moment, including a dialog's.
     */
    private static List<String> texts(MainActivity activity) {
        return Screen.of(activity).texts();
    }

    @Test
    public void aboutRowsFromTheDrawer() throws Exception {
        MainActivity activity = settings();
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains("1.0.27 开发版") && shown.contains("检查更新") && shown.contains("开发版不检查更新"));
        // The package gate: this build is not the published package, so the row is disabled.
        try {
            Screen.of(activity).tap("检查更新");
            // Reached only if tap found the row enabled. IllegalStateException is not an
            // AssertionError, so it escapes the catch and fails the test.
            throw new IllegalStateException("检查更新 is enabled");
        } catch (AssertionError disabled) {
            assertTrue(disabled.getMessage(), disabled.getMessage().contains("disabled"));
        }
        Runs.tap(activity, "使用帮助");
        // Robolectric hands out each started intent once, so every check here sees the intent of
        // the tap just before it.
        Intent help = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString(), help.getDataString().endsWith("/help"));
        Runs.tap(activity, "隐私政策");
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/privacy"));

        Runs.tap(activity, "反馈问题");
        assertTrue(Runs.settle(() -> texts(activity).contains("发送")));
        Screen.of(activity).type("问题或建议", "列表不刷新");
        Runs.tap(activity, "发送");
        // Feedback goes out through a chooser whose EXTRA_INTENT holds the send intent, with a
        // subject that joins the form's title and the version text.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("反馈问题 · 1.0.27 开发版", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(Runs.settle(() -> texts(activity).contains("谢谢！反馈已交给你选择的应用发送。")));
    }

    @Test
    public void licencesListTheLibraries() throws Exception {
        MainActivity activity = settings();
        assertFalse(texts(activity).contains("OkHttp"));
        Runs.tap(activity, "开源组件");
        assertTrue(Runs.settle(() -> texts(activity).contains("OkHttp") && texts(activity).contains("Apache-2.0")));
    }

    /** 外观 → 深色: shown at once, saved (theme=dark, dynamic=false), and read back by the next start's view model. */
    @Test
    public void darkThemeOutlastsTheActivity() throws Exception {
        MainActivity activity = settings();
        // 跟随系统 is the appearance value shown before the change; the last check expects it gone
        // after a restart.
        assertTrue(texts(activity).contains("跟随系统"));
        Runs.tap(activity, "外观");
        Runs.tap(activity, "深色");
        assertTrue(Runs.settle(() -> "dark".equals(((ReaderState) Runs.viewModel(activity).state.getValue()).theme)));
        // Reads the first value that the data store's flow emits, blocking until it arrives.
        Preferences saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first(SettingsKeysKt.getSettingsDataStore(activity).getData(), c));
        assertEquals("dark", saved.get(PreferencesKeys.stringKey("theme")));
        assertEquals(Boolean.FALSE, saved.get(PreferencesKeys.booleanKey("dynamic")));

        // The view model of the new start must read the theme from storage, not from the finished
        // activity.
        Runs.finishLast();
        MainActivity again = Runs.start().get();
        assertTrue(Runs.settle(() -> "dark".equals(((ReaderState) Runs.viewModel(again).state.getValue()).theme)));
        Runs.tap(again, "设置");
        assertTrue(texts(again).toString(), Runs.settle(() -> texts(again).contains("深色") && !texts(again).contains("跟随系统")));
    }
}
