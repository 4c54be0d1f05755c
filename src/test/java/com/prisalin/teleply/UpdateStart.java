/*
 * The start command's update side (-Dstart.before=com.prisalin.teleply.UpdateStart): starts the
 * update stand-in (stubs/relay/relay/UpdateStandIn, loopback), points the app's update server
 * setting (app_updates "source") at it, and, since this build never checks (开发版不检查更新) and
 * nothing the stand-in serves is signed by the embedded key, begins behind those checks: it
 * publishes the stand-in's release as found, so the update dialog shows, with the download's
 * package info and signer as a real build of 1.0.28 would give them (UpdateInstallTest.signed).
 * With -Dupdate.check=1 it launches AppUpdater's check instead (a manual one), which refuses the
 * unsigned manifest.
 * The stand-in's log is printed at the end.
 */
package com.prisalin.teleply;

import android.app.Application;

import app.chat.AppUpdater;
import app.chat.FoundRelease;
import app.chat.ReleaseInfo;
import app.chat.UpdateCheckCoroutine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.robolectric.RuntimeEnvironment;

import relay.UpdateStandIn;

public class UpdateStart implements Runnable, AutoCloseable {
    private UpdateStandIn server;

    @Override
    public void run() {
        try {
            server = new UpdateStandIn().start();
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("app_updates", 0).edit().putString("source", server.source()).commit();
            AppUpdater updater = ((NativeApplication) app).appUpdater.getValue();
            if ("1".equals(System.getProperty("update.check"))) {
                BuildersKt.launch(updater.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new UpdateCheckCoroutine(updater, System.currentTimeMillis(), true, null));
            } else {
                UpdateInstallTest.signed(app, new File(app.getCacheDir(), "updates/update.part"), UpdateInstallTest.archive("com.prisalin.teleply", 39, "0a0b"));
                updater.mutableState.setValue(new FoundRelease(new ReleaseInfo("1.0.28", 39, server.apk.length,
                        new ArrayList<>(List.of(server.apkUrl())), UpdateStandIn.sha256(server.apk), "修正若干问题")));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws Exception {
        if (server != null) {
            System.out.println("== update server: " + String.join(", ", server.log) + " ==");
            server.close();
        }
    }
}
