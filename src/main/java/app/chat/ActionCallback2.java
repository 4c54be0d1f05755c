/*
 * Runs one of thirty small zero-argument UI actions, chosen by kind, on a receiver and an argument
 * captured at construction. Each branch casts both objects to the types that kind expects, then
 * toggles Compose state, dispatches view-model jobs, edits shared preferences, copies to the
 * clipboard or starts system screens. Almost every branch returns Unit.INSTANCE. Case 5 instead
 * returns a FloatingPanelSpec for its caller to show. Nothing is kept between calls, so one
 * instance can be invoked any number of times.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.PowerManager;
import android.widget.Toast;

import com.prisalin.teleply.MainActivity;

import app.actions.SwitchTask;
import c5.Unit;
import q5.Function0;
import q5.Function1;
import r5.Intrinsics;
import t0.b1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class ActionCallback2 implements Function0 {
    /**
     * Values 0 to 28 select a named branch; any other value falls to default, which expects a
     * v2.w_2 receiver and a t0.w0_2 argument.
     */
    public final int kind;
    /**
     * receiver and argument have no fixed type: a mismatch with kind only fails as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object receiver;
    public final Object argument;

    public ActionCallback2(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
    @Override // q5.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onSwitch = (Function1) this.receiver;
                // Only Register maps to Verify; every other step, and a null argument, sends Reset
                // to the callback.
                onSwitch.invoke((AuthAction) this.argument == AuthAction.Register ? AuthAction.Verify : AuthAction.Reset);
                return Unit.INSTANCE;
            case 1:
                String id = (String) this.receiver;
                t0.w0_2 selection = (t0.w0_2) this.argument;
                // The id's current membership in the selected set picks which d5.g0_2 helper
                // builds the new set, so repeated calls alternate between the two helpers.
                selection.setValue(((Set) selection.getValue()).contains(id) ? d5.g0_2.Y((Set) selection.getValue(), id) : d5.g0_2.a0((Set) selection.getValue(), id));
                return Unit.INSTANCE;
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                // The session id is passed to Intrinsics.f under the label "id" before a
                // CodexSessionStarter is dispatched for it.
                String chatId = ((SessionItem) this.argument).id;
                Intrinsics.f(chatId, "id");
                chatViewModel.dispatch(new CodexSessionStarter(chatViewModel, chatId, null, 0));
                return Unit.INSTANCE;
            case 3:
                ReaderState state = (ReaderState) this.receiver;
                ViewModelState chat = (ViewModelState) this.argument;
                // While the chat state is busy, isLoading is left as it is; it is set to false
                // only once busy is false.
                if (!state.busy) {
                    chat.isLoading.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                ViewModelState chatState = (ViewModelState) this.receiver;
                ChatMessage message = (ChatMessage) this.argument;
                // The renderer is read from the mutable contentRenderer field at call time, so a
                // replacement renderer takes effect on the next invoke; the message gets a new
                // DeviceLink bound to the same chat state.
                chatState.contentRenderer.invoke(message, new DeviceLink(0, chatState));
                return Unit.INSTANCE;
            case 5:
                LocaleHolder viewModel = (LocaleHolder) this.receiver;
                ChatViewModel retainedHolder = (ChatViewModel) this.argument;
                l1.c_2 curr = viewModel.getState();
                // Builds a panel spec from the locale holder's current state, anchored BelowEnd,
                // whose content renderer is bound to the retained ChatViewModel.
                return new FloatingPanelSpec(curr, HitPosition.BelowEnd, "\u4f1a\u8bdd\u72b6\u6001", 300,
                     false, 0.0f, new b1.d_2(-637985436, new ComposableSectionRenderer(retainedHolder, 0), true), 112);
            case 6:
                g2.m1_2 handler = (g2.m1_2) this.receiver;
                String text = (String) this.argument;
                ((g2.i_2) handler).a(new q2.g_2(text));
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.receiver).invoke(this.argument);
                return Unit.INSTANCE;
            case 8:
                ChatViewModel queueOwner = (ChatViewModel) this.receiver;
                Row3 contextRow = (Row3) this.argument;
                ChatSendController messageSender = queueOwner.chatController;
                String actionId = contextRow.id;
                messageSender.getClass();
                // Queues a send tagged "queue-action" carrying the row's id; the other arguments
                // are fixed literals.
                ChatSendController.enqueueSend(messageSender, "queue-action", false, actionId, null, 26);
                return Unit.INSTANCE;
            case 9:
                Function0 callback = (Function0) this.receiver;
                ChatViewModel chatConfig = (ChatViewModel) this.argument;
                // The callback runs before navigation is reset, so it still sees the navigation
                // state as it was.
                callback.invoke();
                chatConfig.resetNavigation();
                return Unit.INSTANCE;
            case 10:
                Function0 setState = (Function0) this.receiver;
                b1_2 dashboardState = (b1_2) this.argument;
                // Steps g() down by one while it is positive, for example from 2 to 1 through
                // h(1); only at 0 does it invoke setState.
                if (dashboardState.g() > 0) {
                    dashboardState.h(dashboardState.g() - 1);
                } else {
                    setState.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                Function1 modifier = (Function1) this.receiver;
                Function0 onDismiss = (Function0) this.argument;
                // The receiver is given an empty string before onDismiss runs, so its value is
                // cleared before dismissal.
                modifier.invoke("");
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 12:
                ChatViewModel sessionOwner = (ChatViewModel) this.receiver;
                ChatSession session = ((TreeRow) this.argument).parent;
                Intrinsics.f(session, "chat");
                // Works from a snapshot of the current ReaderState; with no device or no client, it
                // returns without starting a job.
                ReaderState currentRow = (ReaderState) sessionOwner.state.getValue();
                Computer computer = currentRow.device;
                if (computer != null) {
                    ChatBackend row = sessionOwner.client;
                    if (row != null) {
                        int pageSize = sessionOwner.pageSize;
                        String phoneSessionLabel = AppUtils.chatKeyOf(session);
                        List<ChatSession> blobMessage = session.children;
                        // The stored list for this chat key is looked up; a missing entry falls
                        // back to d5.w_2.d so the merge below still gets a list.
                        List chatKeys = (List) currentRow.moreKids.get(phoneSessionLabel);
                        if (chatKeys == null) {
                            chatKeys = d5.w_2.d;
                        }
                        // The session's children and those stored entries are combined through
                        // d5.n_2.v0 before de-duplication.
                        ArrayList chatList = d5.n_2.v0(blobMessage, chatKeys);
                        ArrayList chatTimestamp = new ArrayList();
                        HashSet lastMessagePreview = new HashSet();
                        // Keep only the first session for each chat key
                        for (Object timestampLabel : chatList) {
                            if (lastMessagePreview.add(AppUtils.chatKeyOf((ChatSession) timestampLabel))) {
                                chatTimestamp.add(timestampLabel);
                            }
                        }
                        // Only the count of distinct chat keys goes to the job. If the combined
                        // list holds three sessions and two share a key, the count is 2. The job
                        // runs on the view model's coroutine scope.
                        b6.z_2.u(androidx.lifecycle.j0_2.g(sessionOwner), null, new LoadChildrenJob(row, computer, session, chatTimestamp.size(), currentRow, sessionOwner, pageSize, phoneSessionLabel, null), 3);
                    }
                }
                return Unit.INSTANCE;
            case 13:
                ChatViewModel chatlist = (ChatViewModel) this.receiver;
                Computer ch = (Computer) this.argument;
                // Reloading is dispatched as a job for the given Computer; nothing runs inline
                // here.
                chatlist.dispatch(new ReloadSessionJob(chatlist, ch, null));
                return Unit.INSTANCE;
            case 14:
                StateUpdater2 stateUpdater = (StateUpdater2) this.receiver;
                ChatViewModel project = (ChatViewModel) this.argument;
                // The updater's call runs before the ChatSessionStep is dispatched.
                stateUpdater.call();
                project.dispatch(new ChatSessionStep(project, null, 0));
                return Unit.INSTANCE;
            case 15:
                ChatViewModel storageSpecs = (ChatViewModel) this.receiver;
                Context activity = (MainActivity) this.argument;
                int stability = MainActivity.$stable;
                // The view model and its device controller both take the cache directory of the
                // same activity, so they point at one location.
                storageSpecs.cacheDir = activity.getCacheDir();
                storageSpecs.deviceController.cacheDir = activity.getCacheDir();
                return Unit.INSTANCE;
            case 16:
                Context clipContext = (Context) this.receiver;
                SeenRecord record = (SeenRecord) this.argument;
                // Copies record.details as plain text, then shows a short toast (Toast duration 0
                // is LENGTH_SHORT).
                clipContext.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("\u9000\u51fa\u8bb0\u5f55", record.details));
                Toast.makeText(clipContext, "\u5df2\u590d\u5236", 0).show();
                return Unit.INSTANCE;
            case 17:
                Context prefsContext = (Context) this.receiver;
                Function0 onContinue = (Function0) this.argument;
                SharedPreferences prefs = PairingScreensKt.getOnboardingPrefs(prefsContext);
                SharedPreferences.Editor editor = prefs.edit();
                ArrayList tipKeys = new ArrayList();
                // Matching keys are gathered first and removed in a second loop. A key is
                // collected when z5.n_2.m(key, "tip.", false) returns true.
                for (String key : prefs.getAll().keySet()) {
                    Intrinsics.c(key);
                    if (z5.n_2.m(key, "tip.", false)) {
                        tipKeys.add(key);
                    }
                }
                for (Object tipKey : tipKeys) {
                    editor.remove((String) tipKey);
                }
                // All removals go through a single editor and are committed asynchronously by
                // apply, before onContinue runs.
                editor.apply();
                onContinue.invoke();
                return Unit.INSTANCE;
            case 18:
                Context preferences = (Context) this.receiver;
                ChatViewModel dialogDispatcherV2 = (ChatViewModel) this.argument;
                // Mode 0 is MODE_PRIVATE; developer_unlocked is written as false and the view
                // model is then refreshed.
                preferences.getSharedPreferences("teleply_ui", 0).edit().putBoolean("developer_unlocked", false).apply();
                dialogDispatcherV2.refresh();
                return Unit.INSTANCE;
            case 19:
                SeenRecord seenRecord = (SeenRecord) this.receiver;
                t0.w0_2 isVisible = (t0.w0_2) this.argument;
                // The record is handed to SwitchTask kind 5 on CrashReporter2.writerExecutor;
                // isVisible is cleared immediately, without waiting for that task.
                CrashReporter2.writerExecutor.execute(new CallableRunner(0, new SwitchTask(5, seenRecord)));
                isVisible.setValue(null);
                return Unit.INSTANCE;
            case 20:
                Context context = (Context) this.receiver;
                t0.w0_2 isExpanded = (t0.w0_2) this.argument;
                // The expanded flag is reset before anything else, so it stays reset whichever
                // path follows.
                isExpanded.setValue(Boolean.FALSE);
                Intrinsics.f(context, "context");
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                // The request is made only when the app is not already exempt; a missing
                // PowerManager counts as not exempt.
                if (powerManager == null || !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                    Object outcome;
                    try {
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        context.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", uri));
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        // Any Throwable from parsing or from startActivity is caught here rather
                        // than propagated, and is turned into the outcome checked below.
                        outcome = t6.d_2.u(error);
                    }
                    // Fall back to the battery settings screen when the direct request fails
                    if (c5.j_2.a(outcome) != null) {
                        AppUtils.openBatterySettings(context);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                AppUpdater appUpdater = (AppUpdater) this.receiver;
                Permission action = (Permission) this.argument;
                // Cases 21 and 22 do the same install from two different state types, each
                // supplying its own release and file.
                appUpdater.installApk(action.release, action.file);
                return Unit.INSTANCE;
            case 22:
                AppUpdater updater = (AppUpdater) this.receiver;
                ReadyRelease pairingState = (ReadyRelease) this.argument;
                updater.installApk(pairingState.release, pairingState.file);
                return Unit.INSTANCE;
            case 23:
                ((AppUpdater) this.receiver).startDownload(((FailedState) this.argument).release);
                return Unit.INSTANCE;
            case 24:
                Function1 onDismissRequest = (Function1) this.receiver;
                ResetCredit formState = (ResetCredit) this.argument;
                onDismissRequest.invoke(formState);
                return Unit.INSTANCE;
            case 25:
                VoiceTerm term = (VoiceTerm) this.receiver;
                ((t0.w0_2) this.argument).setValue(term.word);
                return Unit.INSTANCE;
            case 26:
                Function1 onSelect = (Function1) this.receiver;
                VoiceTerm termWord = (VoiceTerm) this.argument;
                onSelect.invoke(termWord);
                return Unit.INSTANCE;
            case 27:
                Function1 onResult = (Function1) this.receiver;
                JSONObject result = (JSONObject) this.argument;
                // A null callback is allowed; the result is then dropped.
                if (onResult != null) {
                    onResult.invoke(result);
                }
                return Unit.INSTANCE;
            case 28:
                ChatSessionManager sessionManager = (ChatSessionManager) this.receiver;
                ChatViewModel serverAddress = (ChatViewModel) this.argument;
                sessionManager.clearDraft();
                serverAddress.clearChats();
                return Unit.INSTANCE;
            default:
                v2.w_2 newValue = (v2.w_2) this.receiver;
                t0.w0_2 fieldState = (t0.w0_2) this.argument;
                // The field is written only when the comparison of b or of c reports a difference,
                // so an unchanged value causes no state write.
                if (!q2.m0_2.b(newValue.b, ((v2.w_2) fieldState.getValue()).b) || !Intrinsics.b(newValue.c, ((v2.w_2) fieldState.getValue()).c)) {
                    fieldState.setValue(newValue);
                }
                return Unit.INSTANCE;
        }
    }
}
