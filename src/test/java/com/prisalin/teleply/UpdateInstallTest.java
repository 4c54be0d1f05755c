package com.prisalin.teleply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import app.chat.AppUpdater;
import app.chat.FailedState;
import app.chat.FoundRelease;
import app.chat.IdleState;
import app.chat.Permission;
import app.chat.ReadyRelease;
import app.chat.ReleaseInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import relay.UpdateStandIn;

/**
 * Job 71: downloading and installing an update, from a release as a signed manifest would give it
 * (the app itself finds none: nothing the stand-in serves is signed by the embedded key), its
 * addresses on the update stand-in through the "source" setting.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateStandIn server;
    private AppUpdater updater;
    private final File apk = new File(app.getCacheDir(), "updates/update.apk");
    private final File part = new File(app.getCacheDir(), "updates/update.part");

    @Before
    public void setUp() throws IOException {
        server = new UpdateStandIn().start();
        app.getSharedPreferences("app_updates", 0).edit().putString("source", server.source()).commit();
        updater = ((NativeApplication) app).appUpdater.getValue();
        // A download is verified as a package before it becomes update.apk: this one passes.
        signed(app, part, archive("com.prisalin.teleply", 39, "0a0b"));
    }

    @After
    public void tearDown() throws IOException {
        Runs.finishLast();
        server.close();
    }

    /** The dialog: 下载更新 → the checked package → 安装更新 → no install permission yet → 去设置 opens the system switch. */
    @Test
    public void downloadThenAskForThePermission() throws Exception {
        MainActivity activity = Runs.start().get();
        updater.mutableState.setValue(new FoundRelease(release(server.apkUrl())));
        Runs.tap(activity, "下载更新");
        assertTrue(Runs.settle(() -> updater.state.getValue() instanceof ReadyRelease));
        assertArrayEquals(server.apk, Files.readAllBytes(apk.toPath()));
        assertFalse(new File(apk.getParentFile(), "update.part").exists());
        Runs.tap(activity, "安装更新");
        assertTrue(updater.state.getValue() instanceof Permission);
        Runs.tap(activity, "去设置");
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", intent.getAction());
        assertEquals("package:com.prisalin.teleply", intent.getDataString());
    }

    /** The failed dialog's 重新下载 downloads the same release again. */
    @Test
    public void retryDownloadsAgain() throws Exception {
        MainActivity activity = Runs.start().get();
        updater.mutableState.setValue(new FailedState(release(server.apkUrl()), "下载或校验没有完成"));
        Runs.tap(activity, "重新下载");
        assertTrue(Runs.settle(() -> updater.state.getValue() instanceof ReadyRelease));
        assertEquals(List.of("GET /android/Teleply-1.0.28-39.apk 200"), server.log);
    }

    /** The found dialog's 跳过此版本 records the release's code as skipped and closes the dialog, downloading nothing. */
    @Test
    public void skipRecordsTheVersion() throws Exception {
        MainActivity activity = Runs.start().get();
        updater.mutableState.setValue(new FoundRelease(release(server.apkUrl())));
        Runs.tap(activity, "跳过此版本");
        assertEquals(39, app.getSharedPreferences("app_updates", 0).getLong("skipped", 0));
        assertEquals(IdleState.INSTANCE, updater.state.getValue());
        assertTrue(Runs.settle(() -> !Screen.of(activity).texts().contains("下载更新")));
        assertTrue(server.log.isEmpty());
    }

    /** A package that does not hash to the announced SHA-256 is refused and not kept. */
    @Test
    public void aChecksumMismatchFails() throws Exception {
        ReleaseInfo announced = release(server.apkUrl());
        server.apk = "teleply 1.0.28 (40)".getBytes();
        assertFailed(announced);
        assertEquals(List.of("GET /android/Teleply-1.0.28-39.apk 200"), server.log);
    }

    /** A body longer than announced fails ("Too large"). */
    @Test
    public void aLongerBodyFails() throws Exception {
        ReleaseInfo announced = release(server.apkUrl());
        server.apk = "teleply 1.0.28 (39) and more".getBytes();
        assertFailed(announced);
    }

    /** An address outside the source's path (same host and port) is refused before any request. */
    @Test
    public void anUntrustedAddressIsNeverAsked() throws Exception {
        assertFailed(release(server.apkUrl().replace("/android/", "/other/")));
        assertTrue(server.log.isEmpty());
    }

    /** The addresses are tried in order: a 404 first, then the good one. */
    @Test
    public void theNextAddressIsTried() throws Exception {
        ReleaseInfo release = release(server.source() + "missing/Teleply-1.0.28-39.apk");
        release.urls.add(server.apkUrl());
        updater.startDownload(release);
        assertTrue(Runs.settle(() -> updater.state.getValue() instanceof ReadyRelease));
        assertEquals(List.of("GET /android/missing/Teleply-1.0.28-39.apk 404", "GET /android/Teleply-1.0.28-39.apk 200"), server.log);
    }

    /** A download from another signer fails verifyApk before the swap: no update.apk is kept. */
    @Test
    public void aDownloadFromAnotherSignerIsNotKept() throws Exception {
        signed(app, part, archive("com.prisalin.teleply", 39, "0c0d"));
        assertFailed(release(server.apkUrl()));
        assertEquals("下载或校验没有完成，原来的版本没有改动。请检查网络后重试。", ((FailedState) updater.state.getValue()).message);
    }

    /** Cancelling a running download returns to idle and removes the partial file. */
    @Test
    public void cancelRemovesThePartialFile() throws Exception {
        server.apk = new byte[200_000];
        server.throttle = 10_000;
        updater.startDownload(release(server.apkUrl()));
        File part = new File(apk.getParentFile(), "update.part");
        assertTrue(Runs.settle(part::exists));
        updater.cancel();
        assertTrue(Runs.settle(() -> !part.exists()));
        assertEquals(IdleState.INSTANCE, updater.state.getValue());
        assertFalse(apk.exists());
    }

    /** With the permission, a file that is no package is refused by verifyApk. */
    @Test
    public void aFileThatIsNoPackageIsNotInstalled() throws Exception {
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), server.apk);
        updater.installApk(release(server.apkUrl()), apk);
        assertTrue(updater.state.getValue() instanceof FailedState);
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** A checked package of this app, one code newer and from the same signer: the installer opens it with a read grant. */
    @Test
    public void theCheckedPackageOpensTheInstaller() throws Exception {
        ReleaseInfo release = release(server.apkUrl());
        installable(archive("com.prisalin.teleply", 39, "0a0b"));
        updater.installApk(release, apk);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.prisalin.teleply.files/updates/update.apk", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(IdleState.INSTANCE, updater.state.getValue());
    }

    /** Another signer, not newer than the installed 38, not the announced code, another package: refused, no installer. */
    @Test
    public void aPackageThatDiffersIsNotInstalled() throws Exception {
        assertRefused(archive("com.prisalin.teleply", 39, "0c0d"), 39);
        assertRefused(archive("com.prisalin.teleply", 38, "0a0b"), 38);
        assertRefused(archive("com.prisalin.teleply", 40, "0a0b"), 39);
        assertRefused(archive("com.example.teleply", 39, "0a0b"), 39);
    }

    private void assertRefused(PackageInfo archive, long announced) throws IOException {
        installable(archive);
        ReleaseInfo release = release(server.apkUrl());
        updater.installApk(new ReleaseInfo(release.version, announced, release.size, release.urls, release.sha256, release.notes), apk);
        assertTrue(archive.packageName + " " + archive.getLongVersionCode(), updater.state.getValue() instanceof FailedState);
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }

    static PackageInfo archive(String packageName, long code, String signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(code);
        info.signingInfo = new SigningInfo();
        Shadows.shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(signer)});
        return info;
    }

    /** update.apk on disk, the install permission, and the signed archive. */
    private void installable(PackageInfo archive) throws IOException {
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), server.apk);
        signed(app, apk, archive);
    }

    /** The archive's info for file, and the installed package signed by 0a0b (also UpdateStart's). */
    static void signed(Application app, File file, PackageInfo archive) {
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.getInternalMutablePackageInfo(app.getPackageName()).signingInfo = archive("com.prisalin.teleply", 38, "0a0b").signingInfo;
        packages.setPackageArchiveInfo(file.getPath(), archive);
    }

    private ReleaseInfo release(String url) {
        return new ReleaseInfo("1.0.28", 39, server.apk.length, new ArrayList<>(List.of(url)), UpdateStandIn.sha256(server.apk), "修正若干问题");
    }

    private void assertFailed(ReleaseInfo release) throws Exception {
        updater.startDownload(release);
        assertTrue(Runs.settle(() -> updater.state.getValue() instanceof FailedState));
        assertFalse(apk.exists());
    }
}
