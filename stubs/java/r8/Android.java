/*
 * Bridges for androidx.activity, androidx.core and OkHttp members whose shape R8 changed in the
 * app's files (see stubs/r8map.txt, group "androidx.activity, androidx.core and rare names"):
 * R8 inlined ActivityResultRegistry.register/unregister into the app, so the files build the
 * registry's own private objects (its launcher, its callback-and-contract pair) and the
 * activity-compose result callback themselves; R8 also folded constant arguments away
 * (BundleCompat's ActivityResult class, Platform's closeable name). Each bridge does the real
 * member's work through the library's classes.
 */
package r8;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.ui.graphics.Brush;
import androidx.core.app.NotificationCompat;
import androidx.core.os.BundleCompat;


import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.platform.Platform;

public final class Android {
    private Android() {
    }

    /**
     * The launcher that ActivityResultRegistry.register returns (its anonymous class
     * ActivityResultRegistry$register$3, whose constructor is not public): launch and unregister
     * go through the registry under the key.
     */
    public static ActivityResultLauncher registryLauncher(ActivityResultRegistry registry, String key, Object contract) {
        return (ActivityResultLauncher) construct("androidx.activity.result.ActivityResultRegistry$register$3",
                new Class<?>[] {ActivityResultRegistry.class, String.class, ActivityResultContract.class},
                registry, key, contract);
    }

    /**
     * ActivityResultRegistry's private CallbackAndContract(callback, contract), the value its
     * keyToCallback map holds for a registered key.
     */
    public static Object callbackAndContract(Object callback, Object contract) {
        return construct("androidx.activity.result.ActivityResultRegistry$CallbackAndContract",
                new Class<?>[] {ActivityResultCallback.class, ActivityResultContract.class}, callback, contract);
    }

    /**
     * The result callback that rememberLauncherForActivityResult registers (the library's lambda
     * ActivityResultRegistryKt...$1$1.invoke$lambda$0): it hands each result to the current
     * onResult function held in the state. R8 merged that lambda's class with Snapshot's
     * ObserverHandle lambda (d.b_2), so the files' type for it is ObserverHandle; the object
     * made here only ever serves as the result callback.
     */
    public static ObserverHandle resultCallback(State currentOnResult) {
        return new CurrentResultCallback(currentOnResult);
    }

    /** The state that a callback made by resultCallback reads its onResult function from. */
    public static State resultCallbackState(ObserverHandle callback) {
        return ((CurrentResultCallback) callback).currentOnResult;
    }

    /** rememberLauncherForActivityResult's callback: currentOnResult.value(result). */
    static final class CurrentResultCallback implements ActivityResultCallback<Object>, ObserverHandle {
        final State currentOnResult;

        CurrentResultCallback(State currentOnResult) {
            this.currentOnResult = currentOnResult;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onActivityResult(Object result) {
            ((Function1<Object, ?>) currentOnResult.getValue()).invoke(result);
        }

        /** Only Snapshot's own handles are disposed: a result callback is never one. */
        @Override
        public void dispose() {
            throw new UnsupportedOperationException("an activity result callback is not an observer handle");
        }
    }

    /**
     * The registry's typed lookup of a pending result: BundleCompat.getParcelable(bundle, key,
     * ActivityResult.class), the class argument R8 folded into the helper.
     */
    public static ActivityResult pendingActivityResult(String key, Bundle bundle) {
        return BundleCompat.getParcelable(bundle, key, ActivityResult.class);
    }

    /**
     * RealCall's call-start step: Platform.getStackTraceForCloseable with the closeable name
     * that RealCall passes ("response.body().close()"), which R8 folded into the method.
     */
    public static Object closeableStackTrace(Platform platform) {
        return platform.getStackTraceForCloseable("response.body().close()");
    }

    /**
     * NotificationCompat.Builder's private setFlag(mask, true), which R8 specialized from the
     * setters that call it (setOngoing, setOnlyAlertOnce, setAutoCancel...): each mask goes to
     * its public setter, any other to setFlag itself.
     */
    public static void setNotificationFlag(NotificationCompat.Builder builder, int mask) {
        switch (mask) {
            case android.app.Notification.FLAG_ONGOING_EVENT:
                builder.setOngoing(true);
                break;
            case android.app.Notification.FLAG_ONLY_ALERT_ONCE:
                builder.setOnlyAlertOnce(true);
                break;
            case android.app.Notification.FLAG_AUTO_CANCEL:
                builder.setAutoCancel(true);
                break;
            default:
                Fields.invoke(NotificationCompat.Builder.class, "setFlag", new Class<?>[] {int.class, boolean.class},
                        builder, mask, true);
        }
    }

    /** NotificationCompat.Builder's protected static limitCharSequenceLength. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return BuilderAccess.limit(text);
    }

    /** Reaches the Builder's protected static member as a subclass may; never instantiated. */
    static final class BuilderAccess extends NotificationCompat.Builder {
        private BuilderAccess() {
            super((android.content.Context) null, (String) null);
        }

        static CharSequence limit(CharSequence text) {
            return limitCharSequenceLength(text);
        }
    }

    /**
     * Brush.Companion.verticalGradient(vararg colorStops) with its default startY, endY and
     * tileMode, which R8 folded into a one-argument helper. Its JVM name carries Kotlin's
     * inline-class suffix, which Java cannot spell: it is called by reflection.
     */
    public static Brush verticalGradient(Pair[] colorStops) {
        // mask 0b1110: startY, endY and tileMode take their defaults
        return (Brush) Fields.invoke(Brush.Companion.class, "verticalGradient-8A-3gB4$default", new Class<?>[] {
            Brush.Companion.class, Pair[].class, float.class, float.class, int.class, int.class, Object.class},
                null, Brush.Companion, colorStops, 0f, 0f, 0, 14, null);
    }

    /** A library class's non-public constructor, called by reflection. */
    static Object construct(String className, Class<?>[] types, Object... args) {
        return Fields.construct(Fields.owner(className), types, args);
    }
}
