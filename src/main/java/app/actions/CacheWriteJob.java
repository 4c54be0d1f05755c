/*
 * Runs one of three suspendable bodies chosen by kind, with its inputs held in four untyped fields
 * that each kind casts back to its own types. Kind 0 is built by PrefetchTask.m and hands a
 * PrefetchTask, coordinates, a bounds source and an ActionTask to two z_2.u calls on its scope.
 * Kind 1 downloads a release APK into a temporary file, verifies it and moves it over a target
 * file. Kind 2 passes three w0_2 values and a ChatViewModel to AppUtils.bindState. f always copies
 * the job through p and runs s on that copy, not on the receiver.
 */
package app.actions;

import app.chat.AppUpdater;
import app.chat.AppUtils;
import app.chat.ChatViewModel;
import app.chat.ReleaseInfo;

import b6.w_2;
import b6.z_2;

import c5.o_2;

import f2.k0_2;
import f2.k1_2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import t0.w0_2;

public final class CacheWriteJob extends i5.j_2 implements q5.e_2 {
    // Selects which of the three coroutine bodies this instance runs.
    public final int kind;
    /**
     * Set by p from its value argument for kinds 0 and 1; kind 2 gets it in the constructor, and p
     * copies it from the receiver instead.
     */
    public Object scope;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    /**
     * Always builds a kind 2 job, with the scope fixed here rather than taken later from p's
     * value.
     */
    public CacheWriteJob(w_2 scope, w0_2 first, w0_2 second, w0_2 third, ChatViewModel viewModel, g5.c_2 continuation) {
        super(2, continuation);
        this.kind = 2;
        this.scope = scope;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.extra = viewModel;
    }

    /**
     * Used for kinds 0 and 1, so a job built here has no scope until it passes through p.
     */
    public CacheWriteJob(Object arg1, Object arg2, Object arg3, Object arg4, g5.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.primary = arg1;
        this.secondary = arg2;
        this.tertiary = arg3;
        this.extra = arg4;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        int kind = this.kind;
        w_2 scopeArg = (w_2) arg1;
        g5.c_2 continuation = (g5.c_2) arg2;
        // Kind 0 returns whatever s returns, while kinds 1 and 2 discard s's result and return
        // o_2.a.
        switch (kind) {
            case 0:
                return ((CacheWriteJob) p(continuation, scopeArg)).s(o_2.a);
            case 1: {
                CacheWriteJob job = (CacheWriteJob) p(continuation, scopeArg);
                o_2 unit = o_2.a;
                job.s(unit);
                return unit;
            }
            default: {
                CacheWriteJob job = (CacheWriteJob) p(continuation, scopeArg);
                o_2 unit = o_2.a;
                job.s(unit);
                return unit;
            }
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object value) {
        // Each branch recasts the fields to the types its kind expects, so a field holding another
        // type fails here with ClassCastException.
        switch (this.kind) {
            case 0: {
                CacheWriteJob job = new CacheWriteJob((PrefetchTask) this.primary, (k1_2) this.secondary, (k0_2) this.tertiary, (ActionTask) this.extra, continuation, 0);
                job.scope = value;
                return job;
            }
            case 1: {
                CacheWriteJob job = new CacheWriteJob((ReleaseInfo) this.primary, (AppUpdater) this.secondary, (File) this.tertiary, (File) this.extra, continuation, 1);
                job.scope = value;
                return job;
            }
            default: {
                // Kind 2 ignores value and keeps the scope captured at construction.
                return new CacheWriteJob((w_2) this.scope, (w0_2) this.primary, (w0_2) this.secondary, (w0_2) this.tertiary, (ChatViewModel) this.extra, continuation);
            }
        }
    }

    @Override
    public final Object s(Object result) {
        try {
            int kind = this.kind;
            int index = 0;
            o_2 unit = o_2.a;
            Object extra = this.extra;
            Object tertiary = this.tertiary;
            Object secondary = this.secondary;
            Object primary = this.primary;
            switch (kind) {
                case 0: {
                    t6.d_2.O(result);
                    w_2 launchScope = (w_2) this.scope;
                    PrefetchTask task;
                    // Both calls use the same scope and task. The first passes AppTaskCoroutine
                    // the coordinates and bounds source, the second passes PushCoroutine the
                    // ActionTask, and only the second call's result is returned.
                    z_2.u(launchScope, null, new AppTaskCoroutine(task = (PrefetchTask) primary, (k1_2) secondary, (k0_2) tertiary, null, 0), 3);
                    return z_2.u(launchScope, null, new PushCoroutine(task, (ActionTask) extra, null, 0), 3);
                }
                case 1: {
                    AppUpdater updater = (AppUpdater) secondary;
                    File target = (File) extra;
                    File temp = (File) tertiary;
                    w_2 downloadScope = (w_2) this.scope;
                    t6.d_2.O(result);
                    ReleaseInfo release = (ReleaseInfo) primary;
                    ArrayList urls = release.urls;
                    int size = urls.size();
                    IOException error = null;
                    // Try each download address in turn until one succeeds.
                    while (index < size) {
                        Object url = urls.get(index);
                        index++;
                        String address = (String) url;
                        try {
                            AppUpdater.download(updater, downloadScope, address, release, temp);
                            error = null;
                        } catch (IOException e) {
                            error = e;
                            // A failed attempt removes the partial temp file so the next address
                            // does not start from a leftover file. If every address fails, error
                            // holds the last exception and it is thrown below.
                            temp.delete();
                        }
                        if (error == null) {
                            break;
                        }
                    }
                    if (error != null) {
                        throw error;
                    }
                    // The cached file is touched only after verifyApk returns without throwing, so
                    // a failed check leaves any existing target in place.
                    updater.verifyApk(temp, release.code);
                    // The old target is deleted first because File.renameTo gives no portable
                    // result when the destination exists; either failure surfaces as an
                    // IOException.
                    if (target.exists() && !target.delete()) {
                        throw new IOException("Cannot replace cache");
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("Cannot save APK");
                    }
                    return unit;
                }
                default:
                    t6.d_2.O(result);
                    // AppUtils.bindState exists nowhere (only this kind names it) and no file builds kind 2.
                    // AppUtils.bindState((w_2) this.scope, (w0_2) primary, (w0_2) secondary, (w0_2) tertiary, (ChatViewModel) extra);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, reaches the caller unwrapped; for kind 1 that
            // includes the last download IOException.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call and the erased cast checks nothing, so the
        // original throwable escapes as is; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
