/*
 * Packs ten one-shot coroutine jobs into one suspend lambda, each picked by mode and working on
 * the target object. invoke builds a fresh copy bound to the given continuation through p, then
 * runs that copy's body s once with Unit. The jobs range from an update check over signed
 * manifests to small service, preference and UI actions. Every job is one straight pass with no
 * suspension points of its own.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.textclassifier.TextClassificationManager;

import app.util.CommonUtils;

import com.prisalin.teleply.PushService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTask extends i5.j_2 implements q5.Function2 {

    public final  int mode;
    /**
     * Typed Object. p and s cast it to the class that mode expects, so the mode passed to the
     * constructor must match the target's class.
     */
    public final Object target;

    public BackgroundTask(Object cover, g5.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.target = cover;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundTask task;
        int i = this.mode;
        c5.Unit unit = c5.Unit.INSTANCE;
        b6.w_2 coroutineScope = (b6.w_2) obj;
        g5.Continuation continuation = (g5.Continuation) obj2;
        switch (i) {
            case 0:
                return ((BackgroundTask) p(continuation, coroutineScope)).s(unit);
            case 1:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 2:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 3:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 4:
                return ((BackgroundTask) p(continuation, coroutineScope)).s(unit);
            case 5:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 6:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 7:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            case 8:
                task = (BackgroundTask) p(continuation, coroutineScope);
                task.s(unit);
                return unit;
            default:
                return ((BackgroundTask) p(continuation, coroutineScope)).s(unit);
        }
    }

    @Override
    public final g5.Continuation p(g5.Continuation continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new BackgroundTask((AppUpdater) target,continuation,0);
            case 1:
                return new BackgroundTask((LoadCallback) target, continuation,1);
            case 2:
                return new BackgroundTask((ReaderState) target, continuation,2);
            case 3:
                return new BackgroundTask((VoiceInputController) target, continuation,3);
            case 4:
                return new BackgroundTask((File) target, continuation,4);
            case 5:
                return new BackgroundTask((PushService) target, continuation,5);
            case 6:
                return new BackgroundTask((SharedPreferences) target, continuation,6);
            case 7:
                return new BackgroundTask((ChatViewModel) target, continuation,7);
            case 8:
                return new BackgroundTask((g3.s_2) target, continuation,8);
            default:
                return new BackgroundTask((o0.t_2) target, continuation,9);
        }
    }

    @Override
    public final Object s(Object obj) {
        // Any Throwable from a job, including checked JSON exceptions, is rethrown unchanged
        // through sneakyThrow.
        try {
            ReleaseInfo releaseInfo = null;
            switch (this.mode) {

                case 0: {
                    t6.d_2.O(obj);
                    AppUpdater updater = (AppUpdater) target;
                    PackageInfo packageInfo = updater.getInstalledPackageInfo();
                    // API 28 and above read the long version code; older releases use the int
                    // versionCode widened to long.
                    long long_code = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    try {
                        z5.f_2 patternWrapper = UpdateManifest.VERSION_PATTERN;
                        // The first attempt fetches the manifest as bytes and its signature as
                        // text, passing 16384 (16 KiB) for each. parseManifest then checks them
                        // against the installed code, with no release object. If it returns null
                        // without throwing, no fallback runs.
                        // The update server setting, when set, stands for the fixed address.
                        String base = updater.source() != null ? updater.source() : "https://updates.example/android/";
                        byte[] bytes1 = updater.fetchMetadata(16384L, base + "android-update.json");
                        String str1 = new String(updater.fetchMetadata(16384L, base + "android-update.json.sig"), z5.Charsets.d);

                        String pub = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEGQXbCb+PFAo2XvdaqpJZASVfo+YutyAFJ5yylPh6DCGGFrNx9AQPslqykjzXrGO/y4K79GsQhV/FfqPYiwEPKA==";

                        releaseInfo = UpdateManifest.parseManifest(bytes1, str1, long_code, null, pub);
                    } catch (CancellationException e4) {
                        throw e4;
                    } catch (Exception e5) {
                        // With the update server setting there is no GitHub fallback.
                        if (updater.source() != null) throw e5;
                        z5.f_2 patternWrapper2 = UpdateManifest.VERSION_PATTERN;
                        // Any other failure falls back to the GitHub release listing: 2097152 (2
                        // MiB) is passed, and up to 30 entries are requested.
                        byte[] bytes2 = updater.fetchMetadata(2097152L, "https://api.github.com/repos/example-user/example-app/releases?per_page=30");

                        JSONArray jSONArray = new JSONArray(new String(bytes2, z5.Charsets.a));

                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            // Drafts and releases without an assets array are skipped.
                            if (!jSONObject.optBoolean("draft")) {
                                JSONArray jSONArray2 = jSONObject.optJSONArray("assets");
                                if (jSONArray2 != null) {
                                    w5.b_2 entry = a.a_2.W(0, jSONArray2.length());
                                    ArrayList arrayList = new ArrayList(d5.o_2.d0(entry));
                                    w5.c_2 it = (w5.c_2) entry.iterator();
                                    while (it.f) {
                                        // optString yields an empty string when an asset has no
                                        // browser_download_url, and that never matches the
                                        // expected paths.
                                        arrayList.add(jSONArray2.getJSONObject(it.nextInt()).optString("browser_download_url"));
                                    }

                                    String v = jSONObject.optString("tag_name");
                                    // A release qualifies only if its assets include both the
                                    // manifest path under its tag_name and the same path with .sig
                                    // appended.
                                    String concat = CommonUtils.concat3("https://github.com/example-user/example-app/releases/download/", v, "/android-update.json");
                                    if (arrayList.contains(concat) && arrayList.contains(concat + ".sig")) {
                                        r5.Intrinsics.f(concat, "it");
                                        byte[] bytes3 = updater.fetchMetadata(16384L, concat);
                                        String str2 = concat + ".sig";

                                        r5.Intrinsics.f(str2, "it");
                                        byte[] bytes4 = updater.fetchMetadata(16384L, str2);

                                        String str = new String(bytes4, z5.Charsets.d);
                                        String pub2 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEGQXbCb+PFAo2XvdaqpJZASVfo+YutyAFJ5yylPh6DCGGFrNx9AQPslqykjzXrGO/y4K79GsQhV/FfqPYiwEPKA==";
                                        // Only manifests whose signature verifies against the
                                        // embedded public key are parsed, this time together with
                                        // the release JSON.
                                        if (UpdateManifest.verifySignature(str, pub2, bytes3)) {
                                            String pub1 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEGQXbCb+PFAo2XvdaqpJZASVfo+YutyAFJ5yylPh6DCGGFrNx9AQPslqykjzXrGO/y4K79GsQhV/FfqPYiwEPKA==";
                                            ReleaseInfo releaseInfo1 = UpdateManifest.parseManifest(bytes3, str, long_code, jSONObject, pub1);
                                            // Keeps the highest code among valid releases:
                                            // candidates 41 then 43 end at 43, and a later 42 is
                                            // ignored. The result stays null if none qualify.
                                            if (releaseInfo1 != null && (releaseInfo == null || releaseInfo1.code > releaseInfo.code)) {
                                                releaseInfo = releaseInfo1;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                    return releaseInfo;
                }
                case 1: {
                    t6.d_2.O(obj);
                    LoadCallback callback = (LoadCallback) target;

                    // Reads the pending status, then clears it before delivering, so a second run
                    // finds null and delivers nothing.
                    t0.e1_2 mutableState  = callback.pendingStatus;

                    FloatingPanelSpec statusText = (FloatingPanelSpec) mutableState.getValue();
                    if (statusText != null) {
                        mutableState.setValue(null);
                        callback.deliver(statusText);
                    }
                    return c5.Unit.INSTANCE;
                }
                case 2: {
                    t6.d_2.O(obj);
                    ReaderState mainActivity = (ReaderState) target;
                    AppScreen screen = mainActivity.screen;
                    String jid = mainActivity.app;
                    // Records only on the Reading screen, with a chat open and an app key accepted
                    // by AgentJson.isValidKey.
                    if (screen == AppScreen.Reading && mainActivity.chat != null && AgentJson.isValidKey(jid)) {
                        Context context = CrashReporter2.appContext;
                        CrashReporter2.recordEvent("打开对话 " + jid);
                    }
                    return c5.Unit.INSTANCE;
                }
                case 3: {
                    t6.d_2.O(obj);
                    VoiceInputController voiceInputController = (VoiceInputController) target;
                    voiceInputController.stop();
                    return c5.Unit.INSTANCE;
                }
                case 4:
                    t6.d_2.O(obj);
                    // Passes the file and 2048 to loadSampledBitmap and returns its result to the
                    // caller of invoke.
                    return BitmapDecoder.loadSampledBitmap((File) target, 2048);
                case 5: {

                    t6.d_2.O(obj);
                    PushService mainActivity = (PushService) target;
                    // Skipped once the service is destroyed or the push phase is NeedsRenew.
                    // Otherwise retryCount is reset to 0. cancelRetry and connect run only when
                    // connectJob is null, so an existing connectJob is left alone.
                    if (!mainActivity.destroyed && ((PushStatus) StatusBus.state.getValue()).phase != DownloadState.NeedsRenew) {

                        mainActivity.retryCount = 0;
                        if (mainActivity.connectJob == null) {
                            mainActivity.cancelRetry();
                            mainActivity.connect();
                        }
                    }
                    return c5.Unit.INSTANCE;
                }
                case 6: {
                    t6.d_2.O(obj);
                    SharedPreferences sharedPreferences = (SharedPreferences) target;

                    // apply() writes the flag asynchronously, so the job returns without waiting
                    // for the write.
                    sharedPreferences.edit().putBoolean("notice", true).apply();
                    return c5.Unit.INSTANCE;
                }
                case 7: {
                    t6.d_2.O(obj);
                    ChatViewModel mainActivity = (ChatViewModel) target;
                    mainActivity.setSearching(null);
                    return c5.Unit.INSTANCE;
                }
                case 8: {
                    t6.d_2.O(obj);
                    g3.s_2 dialog = (g3.s_2) target;
                    dialog.show();
                    return c5.Unit.INSTANCE;
                }
                default: {
                    t6.d_2.O(obj);
                    o0.t_2 textClassifierHolder = (o0.t_2) target;
                    Context context = textClassifierHolder.b;
                    o0.x_2 textKind = textClassifierHolder.c;
                    TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                    String widget;
                    int ordinal = textKind.ordinal();
                    // Ordinal 0 maps to "edittext" and 1 to "textview"; any other kind throws
                    // b6.q_2.
                    if (ordinal == 0) {
                        widget = "edittext";
                    } else if (ordinal == 1) {
                        widget = "textview";
                    } else {
                        throw new b6.q_2();
                    }
                    // (R8 read o0.r_2.q() here for its class initialisation only; the outline class has no such member)
                    // The new session is stored in the holder's field f and also returned, and
                    // invoke passes it on for mode 9.
                    return textClassifierHolder.f = textClassificationManager.createTextClassificationSession(o0.r_2.f(context.getPackageName(), widget).build());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON, I/O) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
