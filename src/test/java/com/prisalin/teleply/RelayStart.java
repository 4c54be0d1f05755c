/*
 * Points the app at the relay stand-in (stubs/relay) before MainActivity starts, as a user who
 * signed in there before would have it: the stand-in's loopback origin in the settings DataStore's
 * "origin" (the relay-address setting restoreSession reads, written with the app's putHost), and
 * the stand-in's session cookie in the app's credential vault under that origin.
 */
package com.prisalin.teleply;

import android.content.Context;

import androidx.datastore.preferences.core.PreferencesKt;

import app.chat.CredentialStore;
import app.chat.SettingsKeysKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import relay.RelayStandIn;

public final class RelayStart {
    private RelayStart() {
    }

    /** Writes the relay address setting; a null origin removes every setting (no saved session). */
    public static void pointAt(Context context, String origin) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PreferencesKt.edit(SettingsKeysKt.getSettingsDataStore(context), (prefs, c) -> {
                    if (origin == null) {
                        prefs.clear();
                    } else {
                        SettingsKeysKt.putHost(prefs, origin);
                    }
                    return Unit.INSTANCE;
                }, continuation));
    }

    /** Points the app at the relay and stores the account session's cookie as a login would. */
    public static void signedIn(Context context, RelayStandIn relay, RelayStandIn.Account account) throws InterruptedException {
        DeviceKeyStore.install();
        pointAt(context, relay.origin());
        HttpUrl origin = HttpUrl.get(relay.origin());
        Cookie cookie = Cookie.parse(origin, RelayStandIn.cookie(relay.signIn(account)));
        new CredentialStore(context).write(origin.toString(), cookie.toString());
    }
}
