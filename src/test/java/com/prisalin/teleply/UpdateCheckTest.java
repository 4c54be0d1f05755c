package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import app.chat.AppUpdater;
import app.chat.IdleState;
import app.chat.UpdateCheckCoroutine;
import app.chat.UpdateManifest;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import relay.UpdateStandIn;

/**
 * Job 70: checking for an app update. This build (com.prisalin.teleply) is not the package the
 * updater checks for, so the app never checks; behind that gate, AppUpdater's own check against
 * the update stand-in (the "source" setting) refuses the manifest the embedded key did not sign.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateStandIn server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws IOException {
        server = new UpdateStandIn().start();
        prefs = app.getSharedPreferences("app_updates", 0);
        prefs.edit().putString("source", server.source()).commit();
    }

    @After
    public void tearDown() throws IOException {
        Runs.finishLast();
        server.close();
    }

    @Test
    public void theAppDoesNotCheckThisBuild() throws Exception {
        Runs.start();
        assertTrue(server.log.isEmpty());
        assertFalse(prefs.contains("checked"));
        AppUpdater updater = ((NativeApplication) app).appUpdater.getValue();
        updater.checkForUpdates(true);
        ShadowLooper.idleMainLooper();
        assertEquals("开发版不检查更新", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.isEmpty());
    }

    /** Behind the gate: the unsigned manifest is refused, the check is backdated 23 h and a manual check says so. */
    @Test
    public void anUnsignedManifestIsRefused() throws Exception {
        AppUpdater updater = check();
        assertEquals(List.of("GET /android/android-update.json 200", "GET /android/android-update.json.sig 200"), server.log);
        assertEquals(IdleState.INSTANCE, updater.state.getValue());
        assertEquals("无法检查更新，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    /** A redirect off the source's address is refused before anything is asked of it. */
    @Test
    public void aRedirectToAnUntrustedHostIsNotFollowed() throws Exception {
        server.redirect.put("/android/android-update.json", "https://elsewhere.example/android-update.json");
        check();
        assertEquals(List.of("GET /android/android-update.json 302"), server.log);
    }

    /** Five redirects inside the source end the check ("Too many redirects"). */
    @Test
    public void fiveRedirectsAreTooMany() throws Exception {
        server.redirect.put("/android/android-update.json", server.source() + "android-update.json");
        check();
        assertEquals(5, server.log.size());
    }

    /** A manifest over 16 KiB is refused before its signature is fetched. */
    @Test
    public void anOversizedManifestIsRefused() throws Exception {
        server.manifest = "x".repeat(16385);
        check();
        assertEquals(List.of("GET /android/android-update.json 200"), server.log);
    }

    @Test
    public void theHostRule() {
        String source = server.source();
        assertTrue(UpdateManifest.isTrustedDownloadUrl(source + "a.apk", source));
        assertFalse(UpdateManifest.isTrustedDownloadUrl(source + "a.apk", null));
        assertFalse(UpdateManifest.isTrustedDownloadUrl(source + "../a.apk", source));
        assertFalse(UpdateManifest.isTrustedDownloadUrl(source + "a.apk?x=1", source));
        assertFalse(UpdateManifest.isTrustedDownloadUrl(source.replace("/android/", "/other/a.apk"), source));
        assertFalse(UpdateManifest.isTrustedDownloadUrl("http://10.0.2.2/android/a.apk", "http://10.0.2.2/android/"));
        assertFalse(UpdateManifest.isTrustedDownloadUrl("https://updates.example/android/android-update.json", null));
        assertTrue(UpdateManifest.isTrustedDownloadUrl("https://updates.mirror.example/android/a.apk", source));
        assertFalse(UpdateManifest.isTrustedDownloadUrl("http://updates.mirror.example/android/a.apk", source));
        assertFalse(UpdateManifest.verifySignature(server.signature, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE", new byte[0]));
    }

    /** Runs AppUpdater's check as checkForUpdates launches it (a manual one) and waits for its toast. */
    private AppUpdater check() throws Exception {
        AppUpdater updater = new AppUpdater(app);
        long now = System.currentTimeMillis();
        BuildersKt.launch(updater.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckCoroutine(updater, now, true, null));
        assertTrue(Runs.settle(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(now - TimeUnit.HOURS.toMillis(23), prefs.getLong("checked", 0));
        return updater;
    }
}
