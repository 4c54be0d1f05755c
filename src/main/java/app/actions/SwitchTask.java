/*
 * Runs one of many small no-argument actions, chosen by the integer kind fixed when the object is
 * built, against a payload that each branch casts to the type it needs. Branches either return a
 * computed value or a new stream, or perform a side effect and return the shared o_2.a value.
 * Every Throwable raised inside a(), checked or not, leaves unchanged through rethrow. An instance
 * therefore always takes the same branch on every call.
 */
package app.actions;

import app.api.DatabaseOpener;

import app.chat.ActivityOptionsHelper;
import app.chat.AppUpdater;
import app.chat.ChatSendController;
import app.chat.CrashReporter2;
import app.chat.DownloadingState;
import app.chat.DragState;
import app.chat.RequestController;
import app.chat.SeenRecord;
import app.chat.UsageWindow;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.autofill.AutofillManager;

import c5.o_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import r5.k_2;

public final class SwitchTask implements q5.a_2 {
    /**
     * The payload must match the cast of the branch selected by kind; a mismatch raises
     * ClassCastException, which passes out through rethrow like any other error.
     */
    public final int kind;    public final Object payload;
    public SwitchTask(int kind, Object payload) { this.kind = kind; this.payload = payload; }

    @Override
    public Object a() {
        // The single try lets checked exceptions, such as FileNotFoundException from the file
        // branch or CanceledException from a pre-34 send, escape without a throws clause.
        try {
        switch (kind) {
case 0: {
        l1.c_2 anchor = (l1.c_2) payload;
        return anchor;
}
case 1: {
        a3.b_2 parent = (a3.b_2) payload;
        t0.e1_2 centerLazy = parent.f;
        // a packed pair of NaNs marks an unspecified offset
        if (((l1.e_2) centerLazy.getValue()).a == 9205357640488583168L || l1.e_2.c(((l1.e_2) centerLazy.getValue()).a)) {
            return null;
        }
        // Only a specified offset reaches parent.d.b; the same packed long is read from centerLazy
        // each time.
        return parent.d.b(((l1.e_2) centerLazy.getValue()).a);
}
case 2: {
        g1.i_2 request = (g1.i_2) payload;
        // A null request skips the commit but still returns o_2.a.
        if (request != null) {
            AutofillManager autofillManager = (AutofillManager) ((g1.c_2) request).a.e;
            autofillManager.commit();
        }
        return o_2.a;
}
case 3: {
        ((RequestController) payload).setCurrent(null);
        return o_2.a;
}
case 4: {
        ChatSendController chat = (ChatSendController) payload;
        // the last argument masks the parameters that take their defaults
        ChatSendController.enqueueSend(chat, "send", true, null, null, 28);
        return o_2.a;
}
case 5: {
        SeenRecord entry = (SeenRecord) payload;
        // The crash file is deleted only when commit reports that the timestamp was written, so a
        // failed write leaves the file in place.
        if (CrashReporter2.getCrashPrefs().edit().putLong("seen", entry.timestamp).commit()) {
            CrashReporter2.getCrashFile().delete();
        }
        return o_2.a;
}
case 6: {
        return (m1.q0_2) payload;
}
case 7: {
        DragState dragState = (DragState) payload;
        t0.a1_2 floatState = dragState.progress;
        boolean enabled = dragState.enabled;
        float scale = 1.0f;
        // When dragging is disabled or progress is zero or negative, scale stays 1, and the guard
        // also prevents dividing by zero. Example: threshold 10, progress 20, offset 0.5 gives
        // ratio 0.5 and scale 1.25.
        if (enabled && !(floatState.g() <= 0.0f)) {
            float ratio = dragState.threshold / floatState.g();
            scale = 1.0f + (((Number) dragState.offset.d()).floatValue() * ratio);
        }
        return scale;
}
case 8: {
        AppUpdater agentSession = (AppUpdater) payload;
        if (agentSession != null) {
            agentSession.checkForUpdates(true);
        }
        return o_2.a;
}
case 9: {
        g2.n2_2 it = (g2.n2_2) payload;
        if (it != null) {
            ((g2.s1_2) it).a();
        }
        return o_2.a;
}
case 10: {
        byte[] data = (byte[]) payload;
        return new ByteArrayInputStream(data);
}
case 11: {
        String availablePath = (String) payload;
        Object openForReadNow;
        try {
            openForReadNow = new FileInputStream(availablePath);
        }
        catch (Throwable error) {
            openForReadNow = t6.d_2.u(error);
        }
        // Open errors are captured by t6.d_2.u rather than thrown; when the captured value is a
        // c5.i_2, the caller gets null instead of an exception.
        return (FileInputStream) (openForReadNow instanceof c5.i_2 ? null : openForReadNow);
}
case 12: {
        u2.r_2 parent = (u2.r_2) payload;
        p6.i_2 call = (p6.i_2) parent.f;
        if (call == null) {
            // If k_2.k returns, throw null still fails with a NullPointerException, so call.d()
            // never runs on a missing call.
            k_2.k("call");
            throw null;
        }
        call.d();
        return o_2.a;
}
case 13: {
        DownloadingState downloadingState = (DownloadingState) payload;
        // The cast to float comes before the division, so percent 45 gives 0.45f instead of
        // integer 0.
        return ((float) downloadingState.percent) / 100f;
}
case 14: {
        UsageWindow usageWindow = (UsageWindow) payload;
        return ((float) usageWindow.usedPercent) / 100f;
}
case 15: {
        r5.v_2 parent = (r5.v_2) payload;
        Object obj = parent.d;
        File file = (File) obj;
        // Unlike the string-path branch, a failure to open here propagates to the caller.
        return new FileInputStream(file);
}
case 16: {
        b0.b_2 state = (b0.b_2) payload;
        // Passes the negation of O, so each run flips the stored flag.
        state.P.j(!state.O);
        return o_2.a;
}
case 17: {
        c1.a_2 resultHolder = (c1.a_2) payload;
        c1.i_2 saver = resultHolder.d;
        Object savedResultBuilder = resultHolder.g;
        if (savedResultBuilder != null) { return saver.o(resultHolder, savedResultBuilder); }
        // g must be set before this runs; otherwise no result can be built.
        throw new IllegalArgumentException("Value should be initialized");
}
case 18: {
        c1.h_2 holder = (c1.h_2) payload;
        Bundle bundle = t5.a_2.f(Arrays.copyOf(new c5.g_2[0], 0));
        holder.e.y(bundle);
        // An empty bundle becomes null, so callers get nothing when y added no entries.
        if (bundle.isEmpty()) {
            return null;
        }
        return bundle;
}
case 19: {
        return (q2.g_2) payload;
}
case 20: {
        r.m1_2 anchor = (r.m1_2) payload;
        return new d0.x1_2(anchor, 0.0f);
}
case 21: {
        d0.y0_2 parent = (d0.y0_2) payload;
        return parent.d();
}
case 22: {
        c3.k_2 parent = (c3.k_2) payload;
        long now = parent.c();
        return new c3.j_2(now);
}
case 23: {
        d1.z_2 cacheFlusher = (d1.z_2) payload;
        do {
            // The c flag, read and set under the g lock, keeps a nested call from flushing again
            // while a flush is under way; finally clears it even if a callback throws.
            synchronized (cacheFlusher.g) {
            if (!cacheFlusher.c) {
            cacheFlusher.c = true;
            try {
                v0.b_2 entries = cacheFlusher.f;
                Object[] items = entries.d;
                int size = entries.f;
                for (int index = 0; index < size; index++) {
                    d1.y_2 cacheEntry = (d1.y_2) items[index];
                    k.o0_2 set = cacheEntry.g;
                    q5.c_2 callback = cacheEntry.a;
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    // Each metadata word covers eight slots. For every group before lastGroup, the
                    // shift yields count 8; at group == lastGroup, ~0 is -1, so count is 7 and the
                    // loop ends after it.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // groups whose slots are all empty or deleted are skipped
                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int count = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128 marks an occupied slot, whose element
                                    // sits at index group*8+slot.
                                    if ((255 & word) < 128) {
                                        callback.j(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // g.b() runs only after every occupied element of this entry has been passed
                    // to its callback.
                    cacheEntry.g.b();
                }
            } finally {
                cacheFlusher.c = false;
            }
            }
        }
        } while (cacheFlusher.b());
        return o_2.a;
}
case 24: {
        ArrayList list = (ArrayList) payload;
        return list.iterator();
}
case 25: {
        k0.e_2 cursor = (k0.e_2) payload;
        return cursor.w0();
}
case 26: {
        k0.b_2 parent = (k0.b_2) payload;
        parent.close();
        return o_2.a;
}
case 27: {
        RemoteAction action = (RemoteAction) payload;
        PendingIntent actionIntent = action.getActionIntent();
        // Only on API 34 and above is the intent sent with helper-prepared options and a
        // cancellation logged; the older path lets CanceledException propagate.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                ActivityOptions optionsActivityOptions = ActivityOptions.makeBasic();
                ActivityOptions options = ActivityOptionsHelper.prepareOptions(optionsActivityOptions);
                actionIntent.send(options.toBundle());
            } catch (PendingIntent.CanceledException e) {
                Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
            }
        } else {
            actionIntent.send();
        }
        return o_2.a;
}
case 28: {
        f1.q_2 node = (j0.f_2) payload;
        // j4.v_2.r runs only when node.q is set; otherwise the fixed g0.c_2.b value is returned.
        if (node.q) {
            return j4.v_2.r(node);
        }
        return g0.c_2.b;
}
default: {
        DatabaseOpener databaseOpener = (DatabaseOpener) payload;
        // Any kind not matched above, including negatives or values over 28, opens ":memory:"
        // through the payload's opener.
        return databaseOpener.open(":memory:");
    }
}
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the original Throwable is thrown; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
