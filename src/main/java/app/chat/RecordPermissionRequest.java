/*
 * Starts audio recording when the record-audio permission is already held. Otherwise it requests
 * the permission through the launcher and stores the chat key in pending. Most states are passed
 * straight to AppUtils.startRecording.
 */
package app.chat;

import android.content.Context;

public final class RecordPermissionRequest implements q5.Function0 {
    public final Context context;
    public final ChatKey session;
    public final d.g_2 launcher;
    public final t0.MutableState granted;
    public final boolean autoStart;
    public final KeyEntry recorder;
    public final t0.MutableState onStart;
    public final t0.MutableState onFail;
    public final t0.MutableState onPending;
    public final ChatSendController owner;
    public final t0.MutableState pending;

    public RecordPermissionRequest(ChatSendController chatSendController, ChatKey chatKey, KeyEntry keyEntry, Context context, d.g_2 launcher, t0.MutableState mutableState, t0.MutableState mutableState2, t0.MutableState mutableState3, t0.MutableState mutableState4, t0.MutableState mutableState5, boolean autoStart) {
        this.context = context;
        this.session = chatKey;
        this.launcher = launcher;
        this.granted = mutableState;
        this.autoStart = autoStart;
        this.recorder = keyEntry;
        this.onStart = mutableState2;
        this.onFail = mutableState3;
        this.onPending = mutableState4;
        this.owner = chatSendController;
        this.pending = mutableState5;
    }

    @Override
    public final Object invoke() {
        // Reset before either branch, so it reads false both when recording starts at once and
        // while the request is outstanding.
        this.granted.setValue(false);
        Context context = this.context;
        ChatKey chatKey = this.session;
        // A result of 0 from t6.d_2.o sends control straight to startRecording with autoStart and
        // the stored states; any other result goes to the request branch.
        if (t6.d_2.o(context, "android.permission.RECORD_AUDIO") == 0) {
            AppUtils.startRecording(this.autoStart, context, this.recorder, this.onStart, this.onFail, this.onPending, chatKey, this.owner);
        } else {
            // Remember the session so recording can start once the permission is granted.
            this.pending.setValue(chatKey);
            this.launcher.d0("android.permission.RECORD_AUDIO");
        }
        return c5.Unit.a;
    }
}
