/*
 * Downloads an update, checks it, and hands it to the system installer, publishing each step
 * through mutableState. checkForUpdates and startDownload give UpdateCheckCoroutine or
 * BackgroundJob to b6.z_2.u on scope and keep the returned job in checkJob, so a running check and
 * a running download block each other. All network reads go through fetchWithRedirects, whose
 * response the caller must close. download streams the body to a file while hashing it, and
 * installApk checks that file again with verifyApk before it opens the installer. The state moves
 * between IdleState, DownloadingState, Permission and FailedState.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Set;

public final class AppUpdater {

    public final Context context;
    /**
     * Holds the "checked" timestamp read by checkForUpdates and the "skipped" version code written
     * by skipVersion.
     */
    public final SharedPreferences prefs;
    public final l6.q_2 httpClient;
    /**
     * Every state change in this class writes here with j(null, value); state at 32 is built from
     * this same flow in the constructor.
     */
    public final e6.o0_2 mutableState;
    public final e6.c0_2 state;
    public final g6.d_2 scope;

    /**
     * Holds the latest check or download job and is shared by both kinds of work. It is null until
     * the first launch.
     */
    public b6.r1_2 checkJob;

    public AppUpdater(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("app_updates", 0);
        l6.p_2 builder = new l6.q_2().a();
        builder.h = false;
        builder.i = false;
        builder.f = false;
        builder.w = m6.b_2.b(15L, "timeout");
        builder.b(20L);
        this.httpClient = new l6.q_2(builder);

        this.scope = b6.z_2.b(x1.c_2.M(b6.z_2.c(), kotlinx.coroutines.Dispatchers.getIO()));
        // Starts as IdleState. Because state is built from this flow, readers of state see every
        // later j() write.
        this.mutableState = e6.g0_2.a(IdleState.INSTANCE);
        this.state = new e6.c0_2(this.mutableState);
    }

    /**
     * Streams the release at url into file, hashing it with SHA-256 as it goes. It publishes
     * DownloadingState whenever the whole percentage changes. It throws IOException when the body
     * is missing, when the bytes pass releaseInfo.size or the fixed cap, when fewer bytes arrive
     * than announced, or when the digest string differs from releaseInfo.sha256. Success is shown
     * only by returning without an exception.
     */
    public static final void download(AppUpdater updater, b6.w_2 coroutineScope, String url, ReleaseInfo releaseInfo,
            File file) throws IOException, NoSuchAlgorithmException {
        long expectedSize = releaseInfo.size;
        l6.v_2 response = updater.fetchWithRedirects(url);
        try {
            l6.x_2 body = response.j;
            if (body == null) {
                throw new IOException("Empty download");
            }
            InputStream input = body.g().e0();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            FileOutputStream output = new FileOutputStream(file);
            long total = 0L;
            try {
                byte[] buffer = new byte[65536];
                int lastPercent = -1;
                while (true) {
                    // Called before every read, so b6.z_2.j gets coroutineScope.x() once per 64
                    // KiB buffer.
                    b6.z_2.j(coroutineScope.x());
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    total += (long) read;
                    // Never more than announced, and never more than 128 MiB
                    if (total > expectedSize || total > 134217728L) {
                        throw new IOException("Too large");
                    }
                    digest.update(buffer, 0, read);
                    output.write(buffer, 0, read);
                    // Example: with a size of 1,000,000 and a total of 65,536, the result is
                    // 100*65536/1000000 = 6. A size of 0 never reaches this division, because any
                    // byte read then has already failed the limit check.
                    int percent = (int) (100 * total / expectedSize);
                    // Only changed percentages are published. A file therefore gives at most 101
                    // updates, not one per buffer.
                    if (percent != lastPercent) {
                        e6.o0_2 mutableStateFlow = updater.mutableState;
                        // Only over a download state: a cancel() during the read has already set IdleState.
                        Object current = mutableStateFlow.getValue();
                        if (current instanceof DownloadingState) mutableStateFlow.compareAndSet(current, new DownloadingState(releaseInfo, percent));
                        lastPercent = percent;
                    }
                }
            } catch (Throwable e) {
                t6.l_2.o(output, e);
                throw e;
            }
            // output is closed before the final checks, so the file is complete on disk even when
            // those checks throw.
            output.close();
            // The total != expectedSize test catches a body that ended early, which the in-loop
            // limit cannot see. The digest bytes are joined by d5.m_2.j0 with FormatLambda(11) and
            // compared with releaseInfo.sha256 through r5.k_2.b.
            if (total != expectedSize
                    || !r5.k_2.b(d5.m_2.j0(digest.digest(), "", new FormatLambda(11), 30), releaseInfo.sha256)) {
                throw new IOException("Checksum mismatch");
            }
        } catch (Throwable e) {
            t6.l_2.o(response, e);
            throw e;
        }
        response.close();
    }

    /**
     * Turns each signer of a package into its char string for comparison in verifyApk. From API 28
     * it reads getApkContentsSigners from signingInfo; before that it reads the signatures array.
     * A null signingInfo or a null array returns null, which verifyApk rejects.
     */
    public static Set signingKeys(PackageInfo packageInfo) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            signatures = packageInfo.signatures;
        }
        if (signatures == null) return null;
        ArrayList list = new ArrayList(signatures.length);
        for (Signature signature : signatures) {
            list.add(signature.toCharsString());
        }
        return d5.n_2.H0(list);
    }

    /**
     * Reads the whole body of url into memory and refuses anything above maxSize bytes. For
     * example, a maxSize of 65,536 asks the source for 65,537 bytes.
     */
    public final byte[] fetchMetadata(long maxSize, String url) throws IOException {
        l6.v_2 response = fetchWithRedirects(url);
        byte[] bytes;
        try {
            l6.x_2 body = response.j;
            a7.k_2 source;
            if (body == null || (source = body.g()) == null) {
                throw new IOException("Empty");
            }
            // More than maxSize bytes available means the metadata is too big
            if (source.v(maxSize + 1L)) {
                throw new IOException("Metadata too large");
            }
            // The response is closed after a successful read. On failure it goes with the error to
            // t6.l_2.o before the error is rethrown.
            bytes = source.C();
        } catch (Throwable e) {
            t6.l_2.o(response, e);
            throw e;
        }
        response.close();
        return bytes;
    }

    /**
     * Starts an update check. Three gates apply: the package name, a once-a-day limit on automatic
     * checks, and a job that is already running. Manual calls skip the daily limit and show a
     * toast for each outcome. The time read here is passed to UpdateCheckCoroutine.
     */
    public final void checkForUpdates(boolean manual) {
        if (!isOwnPackage()) {
            if (manual) showToast("\u5f00\u53d1\u7248\u4e0d\u68c0\u67e5\u66f4\u65b0");
            return;
        }
        // Example: with "checked" at 1,000,000,000 and now at 1,050,000,000, the gap is
        // 50,000,000, which is under 86,400,000, so an automatic call returns. A missing key reads
        // as 0, so the first check always runs.
        long currentTimeMillis = System.currentTimeMillis();
        // Automatic checks run at most once a day
        if (!manual && currentTimeMillis - this.prefs.getLong("checked", 0L) < 86400000L) {
            return;
        }
        b6.r1_2 job = this.checkJob;
        // A new job starts only when checkJob is null or its b() returns false. Otherwise a manual
        // call just shows a message and an automatic call does nothing.
        if (job == null || !job.b()) {
            if (manual) showToast("\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026");
            UpdateCheckCoroutine coroutine = new UpdateCheckCoroutine(this, currentTimeMillis, manual, null);
            // This is the same field startDownload tests, so a running check also blocks a
            // download.
            this.checkJob = b6.z_2.u(this.scope, null, coroutine, 3);
        } else if (manual) {
            showToast("\u6b63\u5728\u68c0\u67e5\u6216\u4e0b\u8f7d\u66f4\u65b0");
        }
    }

    /**
     * Sets IdleState unless a DownloadingState is current, so this call never clears download
     * progress.
     */
    public final void resetState() {
        e6.o0_2 mutableStateFlow = this.mutableState;
        if (!(mutableStateFlow.getValue() instanceof DownloadingState)) {
            mutableStateFlow.j(null, IdleState.INSTANCE);
        }
    }

    /** Closes the update dialog (found release, failure or permission request): back to IdleState. */
    public final void dismiss() {
        this.mutableState.j(null, IdleState.INSTANCE);
    }

    /**
     * Opens the system screen that lets this app install packages; the Permission state stays, so
     * the dialog's install button tries again once the user comes back.
     */
    public final void openPermission() {
        Context context = this.context;
        // FLAG_ACTIVITY_NEW_TASK
        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
    }

    /** Stops the running download (its partial file is removed as it ends) and returns to IdleState. */
    public final void cancel() {
        b6.r1_2 job = this.checkJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.mutableState.j(null, IdleState.INSTANCE);
    }

    /**
     * Ignores the call without any message while checkJob's b() is true. Otherwise it publishes
     * DownloadingState at 0 percent before the job starts, so observers see the download at once,
     * and it stores the new job in checkJob.
     */
    public final void startDownload(ReleaseInfo releaseInfo) {
        b6.r1_2 job = this.checkJob;
        if (job != null && job.b()) return;
        DownloadingState downloadingState = new DownloadingState(releaseInfo, 0);
        e6.o0_2 mutableStateFlow = this.mutableState;
        mutableStateFlow.j(null, downloadingState);
        BackgroundJob coroutine = new BackgroundJob(this, releaseInfo, null, 0);
        this.checkJob = b6.z_2.u(this.scope, null, coroutine, 3);
    }

    /**
     * Returns true only when the running package name equals one fixed name; checkForUpdates skips
     * every other build.
     */
    public final boolean isOwnPackage() {
        return r5.k_2.b(this.context.getPackageName(), "com.example.teleply");
    }

    /**
     * Without install permission, this keeps the release and file in a Permission state and
     * returns without verifying anything.
     */
    public final void installApk(ReleaseInfo releaseInfo, File file) {
        Context context = this.context;
        e6.o0_2 mutableStateFlow = this.mutableState;
        if (!context.getPackageManager().canRequestPackageInstalls()) {
            Permission permission = new Permission(releaseInfo, file);
            mutableStateFlow.j(null, permission);
            return;
        }
        try {
            // Verification runs before any intent is sent. An exception from verifyApk, from
            // building the uri or from starting the activity ends in FailedState with a fixed
            // message.
            verifyApk(file, releaseInfo.code);
            // The content uri comes from k3.b_2.d, with the package name plus ".files" as its
            // authority.
            Uri uri = k3.b_2.d(context, context.getPackageName() + ".files", file);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(new Intent("android.intent.action.VIEW")
                    .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457));
            // IdleState is set as soon as the installer screen is launched; the result of the
            // install itself is not tracked here.
            mutableStateFlow.j(null, IdleState.INSTANCE);
        } catch (Exception e) {
            FailedState failedState = new FailedState(releaseInfo,
                    "\u8fd9\u4e2a\u5b89\u88c5\u5305\u88c5\u4e0d\u4e86\uff0c\u8bf7\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0\u3002");
            mutableStateFlow.j(null, failedState);
        }
    }

    /**
     * Throws NameNotFoundException if the package manager cannot find this app's own package.
     */
    public final PackageInfo getInstalledPackageInfo() throws PackageManager.NameNotFoundException {
        Context context = this.context;
        // GET_SIGNING_CERTIFICATES from API 28, GET_SIGNATURES before
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), Build.VERSION.SDK_INT >= 28 ? 134217728 : 64);
        return info;
    }

    /**
     * apply() writes the "skipped" version in the background, and the state then returns to idle.
     */
    public final void skipVersion(ReleaseInfo releaseInfo) {
        this.prefs.edit().putLong("skipped", releaseInfo.code).apply();
        e6.o0_2 mutableStateFlow = this.mutableState;
        mutableStateFlow.j(null, IdleState.INSTANCE);
    }

    /**
     * Follows redirects by hand so that every target passes isTrustedDownloadUrl, and returns a
     * 200 response that the caller must close. At most five requests are made, so four redirects
     * are followed; a fifth 3xx ends with "Too many redirects".
     */
    public final l6.v_2 fetchWithRedirects(String url) throws IOException {
        for (int i = 0; i < 5; i++) {
            // Every hop, redirects included, must point to a trusted address
            if (!UpdateManifest.isTrustedDownloadUrl(url, source())) {
                throw new IOException("Untrusted update address");
            }
            l6.q_2 client = this.httpClient;
            e4.a_2 requestBuilder = new e4.a_2();
            String httpUrl;
            // When the url matches "ws:" or "wss:", the first three or four characters are
            // replaced with "http:" or "https:"; any other url is used as is.
            if (z5.n_2.m(url, "ws:", true)) {
                httpUrl = "http:".concat(url.substring(3));
            } else if (z5.n_2.m(url, "wss:", true)) {
                httpUrl = "https:".concat(url.substring(4));
            } else {
                httpUrl = url;
            }
            j7.a_2 urlBuilder = new j7.a_2(2);
            urlBuilder.e(null, httpUrl);
            requestBuilder.b = urlBuilder.b();
            requestBuilder.j("User-Agent", "Teleply-Android-Updater");
            requestBuilder.j("Accept", "application/vnd.github+json, application/octet-stream");
            requestBuilder.j("Cache-Control", "no-cache");
            l6.s_2 request = requestBuilder.e();
            p6.i_2 call = new p6.i_2(client, request, false);
            // The flag on call.i makes a call single use. Each hop builds a fresh call, so this
            // test never fails here.
            if (!call.i.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            call.h.i();
            call.j = t6.n_2.a.g();
            l6.v_2 response;
            // The call is added to runningCalls of client.d under that object's lock before it
            // runs. Both the failure path and the success path then pass it to finished, so every
            // added call is also finished.
            try {
                okhttp3.Dispatcher remoteSource = client.d;
                synchronized (remoteSource) {
                    ((ArrayDeque) remoteSource.runningCalls).add(call);
                }
                response = call.g();
            } catch (Throwable e) {
                okhttp3.Dispatcher remoteSource = call.d.d;
                remoteSource.finished((ArrayDeque) remoteSource.runningCalls, call);
                throw e;
            }
            okhttp3.Dispatcher remoteSource = client.d;
            remoteSource.finished((ArrayDeque) remoteSource.runningCalls, call);
            int code = response.g;
            // Any 3xx counts as a redirect, including one with no Location header. Its response is
            // closed before the next hop.
            if (300 <= code && code < 400) {
                String header = l6.v_2.b("Location", response);
                response.close();
                URL baseUrl = new URL(url);
                if (header == null) throw new IOException("Missing redirect");
                url = new URL(baseUrl, header).toString();
                continue;
            }
            // Every other status fails and closes the response, including 2xx codes other than
            // 200.
            if (code != 200) {
                response.close();
                throw new IOException("Update unavailable");
            }
            return response;
        }
        throw new IOException("Too many redirects");
    }

    /**
     * A duration of 1 is Toast.LENGTH_LONG.
     */
    public final void showToast(String message) {
        // Posted to the main looper: checkUpdate calls this from the IO dispatcher, where a toast cannot be made.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(this.context, message, 1).show());
    }

    /**
     * The update server setting ("source", an address ending in "/"): when set, the check reads its
     * android-update.json and .sig there, and addresses under it pass the host rule. Unset (the
     * default), only the fixed hosts are used.
     */
    public final String source() {
        return this.prefs.getString("source", null);
    }

    /**
     * Throws unless the archive at file meets four conditions: it is this app's package, it
     * carries exactly the announced versionCode, it is newer than the installed version, and its
     * signer set is non-empty and equal to the installed one. Example: with 41 installed and 42
     * announced, an archive at 42 passes. An archive at 42 announced as 43 fails, and so does any
     * archive when 42 is installed.
     */
    public final void verifyApk(File file, long versionCode) throws PackageManager.NameNotFoundException, IOException {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        int flags = sdk >= 28 ? 134217728 : 64;
        PackageInfo installedPackageInfo = getInstalledPackageInfo();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), flags);
        // getPackageArchiveInfo returns null for a file it cannot parse.
        if (packageArchiveInfo == null) throw new IOException("Not a package");
        // Same package, the announced version, and newer than what is installed
        if (!r5.k_2.b(packageArchiveInfo.packageName, context.getPackageName())
                || (sdk >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode) != versionCode
                || versionCode <= (sdk >= 28 ? installedPackageInfo.getLongVersionCode()
                        : installedPackageInfo.versionCode)) {
            throw new IOException("Wrong package or version");
        }

        Set safeSigningKeys = signingKeys(installedPackageInfo);
        Set safeSigningKeys2 = signingKeys(packageArchiveInfo);
        // Null or empty signer sets fail even when both sides match, so an archive with no
        // readable signers is never accepted.
        if (safeSigningKeys != null && !safeSigningKeys.isEmpty()
                && safeSigningKeys2 != null && !safeSigningKeys2.isEmpty()
                && r5.k_2.b(safeSigningKeys, safeSigningKeys2)) {
            return;
        }
        throw new IOException("Signing key changed");
    }

}
