/*
 * Points the app at the relay stand-in (stubs/relay) before MainActivity starts, as a user who
 * signed in there before would have it: the stand-in's loopback origin in the settings DataStore's
 * "origin" (the relay-address setting restoreSession reads, written with the app's putHost), and
 * the stand-in's session cookie in the app's credential vault under that origin. As the start
 * command's -Dstart.before class it starts a stand-in holding one account with one computer, its
 * agents and chats, and signs in there (closed after the last step).
 */
package com.prisalin.teleply;

import android.content.Context;

import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.datastore.preferences.core.PreferencesKt;

import app.chat.CredentialStore;
import app.chat.SettingsKeysKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import relay.RelayStandIn;

public class RelayStart implements Runnable, AutoCloseable, UnaryOperator<String> {
    private RelayStandIn relay;

    /** The stand-in the start command runs against: ada's computer 书房电脑 with Codex and two chats; the microphone hears 把发票按月份整理. */
    @Override
    public void run() {
        try {
            DeviceKeyStore.install();
            relay = new RelayStandIn().start();
            microphone(speech(8000, "把", "发票", "按", "月份", "整理"));
            RelayStandIn.Account account = ada(relay);
            add(relay, account);
            if (this instanceof SignedOut) {
                pointAt(org.robolectric.RuntimeEnvironment.getApplication(), relay.origin());
            } else {
                signedIn(org.robolectric.RuntimeEnvironment.getApplication(), relay, account);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ada (secret-1, ada@mail.test) on the stand-in, her computer 书房电脑 running Codex (models GPT-5.5 and GPT-5.4 mini) with the chats 整理发票 and 修复登录页, and the folder D:\发票 (一月.pdf, 二月.pdf). */
    public static RelayStandIn.Account ada(RelayStandIn relay) throws org.json.JSONException {
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        RelayStandIn.Computer computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        computer.files.put("D:\\发票", java.util.List.of("一月.pdf", "二月.pdf"));
        computer.codexModels.add(new org.json.JSONObject().put("id", "gpt-5.5").put("name", "GPT-5.5").put("efforts", new org.json.JSONArray(java.util.List.of("low", "medium", "high"))).put("default_effort", "medium"));
        computer.codexModels.add(new org.json.JSONObject().put("id", "gpt-5.4-mini").put("name", "GPT-5.4 mini").put("efforts", new org.json.JSONArray(java.util.List.of("low", "medium"))).put("default_effort", "low"));
        RelayStandIn.Chat bills = relay.addChat(computer, "codex", "c1", "整理发票");
        relay.addMessage(bills, "user", "把发票按月份整理");
        relay.addMessage(bills, "assistant", "已按月份放进 12 个文件夹。");
        relay.addMessage(relay.addChat(computer, "codex", "c2", "修复登录页"), "user", "登录页在手机上错位了");
        return account;
    }

    /** What a test's start class adds to ada's computer before the app starts. */
    protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
    }

    /** The same stand-in, the app pointed at it with no session saved (signed out). */
    public static final class SignedOut extends RelayStart {
    }

    /** A step's {relay} is the stand-in's origin, {code:EMAIL} the last code it mailed there. */
    @Override
    public String apply(String step) {
        Matcher code = Pattern.compile("\\{code:([^}]*)}").matcher(step.replace("{relay}", relay.origin()));
        StringBuilder out = new StringBuilder();
        while (code.find()) {
            code.appendReplacement(out, String.valueOf(relay.lastCode(code.group(1))));
        }
        return code.appendTail(out).toString();
    }

    @Override
    public void close() throws Exception {
        if (relay != null) {
            System.out.println("== relay: " + String.join(", ", relay.log) + " ==");
            relay.close();
        }
    }

    /**
     * The phone's microphone, allowed to the app as a user allows it (RECORD_AUDIO granted): each
     * recording (Robolectric's AudioRecord shadow) hears pcm from its start, then silence, at the
     * pace of 16 kHz mono.
     */
    public static void microphone(short[] pcm) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The shadow asks the provider for a source at each read: each recording's place is kept here.
        java.util.Map<android.media.AudioRecord, int[]> places = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int[] at = places.computeIfAbsent(record, started -> new int[1]);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = at[0] + i < pcm.length ? pcm[at[0] + i] : 0;
                }
                at[0] += size;
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException stopped) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** The words said as the stand-in's recognizer hears them (RelayStandIn.VOICE_WORDS): 0.2 s silence, then each word's tone for 0.4 s and 0.2 s silence, at amplitude loudness. */
    public static short[] speech(int loudness, String... words) {
        short[] pcm = new short[3200 + words.length * 9600];
        for (int w = 0; w < words.length; w++) {
            int pitch = RelayStandIn.VOICE_WORDS.get(words[w]);
            for (int i = 0; i < 6400; i++) {
                pcm[3200 + w * 9600 + i] = (short) Math.round(loudness * Math.sin(2 * Math.PI * pitch * (i + 0.5) / 16000));
            }
        }
        return pcm;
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

    /**
     * Points the app at the relay and stores the account session's cookie as a login would, past the
     * onboarding steps (onboarded). The settings are cleared first: the DataStore outlives a test in
     * the same class, and a session an earlier test saved (its computer, its open chat) would be
     * restored at the start.
     */
    public static void signedIn(Context context, RelayStandIn relay, RelayStandIn.Account account) throws InterruptedException {
        DeviceKeyStore.install();
        onboarded(context);
        pointAt(context, null);
        pointAt(context, relay.origin());
        HttpUrl origin = HttpUrl.get(relay.origin());
        Cookie cookie = Cookie.parse(origin, RelayStandIn.cookie(relay.signIn(account)));
        new CredentialStore(context).write(origin.toString(), cookie.toString());
    }

    /** The onboarding steps taken before (tip.onboarding in the onboarding preferences): a signed-out start shows the sign-in form at once. */
    public static void onboarded(Context context) {
        app.chat.PairingScreensKt.getOnboardingPrefs(context).edit().putBoolean("tip.onboarding", true).commit();
    }
}
