/*
 * Runs one of eight short coroutine bodies, chosen by caseId. Each body reads captured UI or app
 * state and acts on it once. The bodies resolve an email-signup auth choice, sync a composer field
 * with the stored draft, open a chat from a pending push, persist flags to SharedPreferences,
 * shrink a large photo to a JPEG temp file, delete a document, or make two d0.j0_2 calls. The
 * coroutine machinery calls invoke, which uses create to copy the captured values into a fresh
 * instance with the same caseId and then runs the matching branch of invokeSuspend. No body
 * suspends, so each one runs straight through in a single call. The captured values sit in
 * receiver, arg1 and arg2, and their meaning depends on caseId and on which constructor filled
 * them.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prisalin.teleply.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Several coroutine bodies merged into one class; {@link #caseId} selects which one runs.
 */
public final class UploadStateJob extends SuspendLambda implements Function2 {
    /**
     * Selects the body: 0 auth choice, 1 composer sync, 2 push open, 3 screen flag, 4 sign-in
     * flag, 5 photo shrink, 6 document delete, and any other value the d0.j0_2 pair. create passes
     * it unchanged, so every copy runs the same body.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;
    /**
     * Not final because cases 6 and 7 get their CoroutineScope stored here after construction. The
     * other cases store their first captured value here.
     */
    public Object receiver;

    /**
     * Used only for cases 6 and 7, which capture two values and leave receiver free for the scope
     * that create assigns.
     */
    public UploadStateJob(Object obj, Object obj2, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * Stores the three values in declaration order: receiver, then arg1, then arg2.
     */
    public UploadStateJob(Object obj, Object obj2, Object obj3, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Stores the MutableState in arg1 and the second value in arg2, the reverse of the other
     * three-value constructor. Cases 1, 2 and 4 depend on this, because invokeSuspend reads their
     * MutableState from arg1.
     */
    public UploadStateJob(Object obj, Object obj2, MutableState mutableState, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = obj;
        this.arg2 = obj2;
        this.arg1 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UploadStateJob job;
        int i = this.caseId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 1:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 2:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 3:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 4:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 5:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            case 6:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
            default:
                job = (UploadStateJob) create(continuation, coroutineScope);
                break;
        }
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                job.invokeSuspend(unit);
                return unit;
            case 1:
                job.invokeSuspend(unit);
                return unit;
            case 2:
                job.invokeSuspend(unit);
                return unit;
            case 3:
                job.invokeSuspend(unit);
                return unit;
            case 4:
                job.invokeSuspend(unit);
                return unit;
            case 5:
                return job.invokeSuspend(unit);
            case 6:
                return job.invokeSuspend(unit);
            default:
                return job.invokeSuspend(unit);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.caseId) {
            case 0:
                return new UploadStateJob((Object) ((ReaderState) this.receiver), (Object) ((MutableState) this.arg1), (Object) ((MutableState) this.arg2), continuation, 0);
            case 1:
                return new UploadStateJob((ChatSendController) this.receiver, (ComposerState) this.arg2, (MutableState) this.arg1, continuation, 1);
            case 2:
                return new UploadStateJob((MainActivity) this.receiver, (ChatViewModel) this.arg2, (MutableState) this.arg1, continuation, 2);
            case 3:
                return new UploadStateJob((ReaderState) this.receiver, (SharedPreferences) this.arg1, (String) this.arg2, continuation, 3);
            case 4:
                return new UploadStateJob((ReaderState) this.receiver, (SharedPreferences) this.arg2, (MutableState) this.arg1, continuation, 4);
            case 5:
                return new UploadStateJob((Context) this.receiver, (Ref.ObjectRef) this.arg1, (Ref.ObjectRef) this.arg2, continuation, 5);
            case 6:
                // The scope goes into receiver after construction because the two-value
                // constructor leaves that field unset.
                UploadStateJob job = new UploadStateJob((Context) this.arg1, (Uri) this.arg2, continuation, 6);
                job.receiver = obj;
                return job;
            default:
                // Follows the same pattern as case 6. Here the stored scope matters, because both
                // d0.j0_2 calls are made on it.
                UploadStateJob job2 = new UploadStateJob((z1.v_2) this.arg1, (d0.i1_2) this.arg2, continuation, 7);
                job2.receiver = obj;
                return job2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (this.caseId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ReaderState chatState = (ReaderState) this.receiver;
                MutableState mutableState = (MutableState) obj3;
                n.r_2 spec = Motion.spec;
                // Acts only while the flag in arg1 is true and the email-signup state is no longer
                // Unknown. An Unknown state leaves the flag set, so a later run can try again.
                // Once the state is known the flag is cleared, and only Open switches the auth
                // action in arg2 to Register.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    ConnectionState connectionState = chatState.emailSignup;
                    ConnectionState connectionState2 = ConnectionState.Unknown;
                    if (connectionState != connectionState2) {
                        mutableState.setValue(Boolean.FALSE);
                        if (chatState.emailSignup == ConnectionState.Open) {
                            ((MutableState) obj2).setValue(AuthAction.Register);
                        }
                    }
                }
                return unit;
            case 1:
                MutableState mutableState2 = (MutableState) obj3;
                ResultKt.throwOnFailure(obj);
                ComposerState current = (ComposerState) ((ChatSendController) this.receiver).stateView.getValue();
                ChatKey chatKey = current.key;
                String draft = current.draft;
                // Syncs only when the controller's current composer still has the same chat key as
                // the ComposerState captured at launch. This keeps a draft from one chat from
                // overwriting the field of another.
                if (Intrinsics.areEqual(chatKey, ((ComposerState) obj2).key)) {
                    Object obj4 = AgentSupport.reasoningEffortLevels;
                    // The field state is rebuilt only when its a.e value differs from the current
                    // draft. The range is built from the draft length twice, so a 12-character
                    // draft gives q2.d0_2.b(12, 12).
                    if (!Intrinsics.areEqual(((v2.w_2) mutableState2.getValue()).a.e, draft)) {
                        int length = draft.length();
                        long range = q2.d0_2.b(length, length);
                        mutableState2.setValue(new v2.w_2(draft, range, 4));
                    }
                }
                return unit;
            case 2:
                State state = (MutableState) obj3;
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = (MainActivity) this.receiver;
                int i = MainActivity.$stable;
                t0.e1_2 pendingPush = mainActivity.pendingPush;
                PushOpenParams pushOpenParams = (PushOpenParams) pendingPush.getValue();
                // Handles a pending push only once the chat is not busy and an account is present.
                // Otherwise the pending value stays in place for a later run.
                if (pushOpenParams != null) {
                    String str2 = pushOpenParams.deviceId;
                    String str3 = pushOpenParams.appId;
                    if (!((ReaderState) state.getValue()).busy && ((ReaderState) state.getValue()).account != null) {
                        // The pending push and its three intent extras are cleared before any
                        // matching, so the same push is not handled twice, even when no device
                        // matches below.
                        pendingPush.setValue(null);
                        mainActivity.getIntent().removeExtra("teleply.push.device");
                        mainActivity.getIntent().removeExtra("teleply.push.app");
                        mainActivity.getIntent().removeExtra("teleply.push.chat");
                        // A chat opens only when the app id passes AgentJson.isValidKey and the
                        // device id equals the id of one of the account's computers. The first
                        // match sets the push's chat (server, app, scope, computer, chat) as the
                        // view model's target and ends the scan.
                        if (AgentJson.isValidKey(str3)) {
                            Account account = ((ReaderState) state.getValue()).account;
                            Intrinsics.checkNotNull(account);
                            if (!account.devices.isEmpty()) {
                                Iterator it = account.devices.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    if (Intrinsics.areEqual(((Computer) it.next()).id, str2)) {
                                        ((ChatViewModel) obj2).setTarget(new PushNavigation(new SavedSession(((ReaderState) state.getValue()).origin, str3, ((ReaderState) state.getValue()).scope, str2, pushOpenParams.chatId, "")));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                ReaderState chatState2 = (ReaderState) this.receiver;
                // Writes true under the key in arg2 only in a non-fixture session that has a
                // device set and whose screen is Chats or Reading.
                if (!chatState2.fixture && t6.l_2.G(new AppScreen[]{AppScreen.Chats, AppScreen.Reading}).contains(chatState2.screen) && chatState2.device != null) {
                    ((SharedPreferences) obj3).edit().putBoolean((String) obj2, true).apply();
                }
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                ReaderState chatState3 = (ReaderState) this.receiver;
                // Either an account or fixture mode clears the flag in arg1. Only a real account
                // outside fixture mode persists "signedIn", so fixture runs never write it.
                if (chatState3.account != null || chatState3.fixture) {
                    ((MutableState) obj3).setValue(Boolean.FALSE);
                }
                if (!chatState3.fixture && chatState3.account != null) {
                    ((SharedPreferences) obj2).edit().putBoolean("signedIn", true).apply();
                }
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.receiver;
                File file = (File) ((Ref.ObjectRef) obj3).element;
                String str4 = (String) ((Ref.ObjectRef) obj2).element;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(str4, "name");
                // The extension is the text after the last dot, lower-cased with Locale.ROOT, so
                // IMG_1.HEIC gives heic. A name without a dot gives an empty extension and ends in
                // null below.
                String lowerCase = StringsKt.substringAfterLast(str4, '.', "").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (d5.g0_2.b0(new String[]{"jpg", "jpeg", "heic", "heif"}).contains(lowerCase)) {
                    // Photos whose long side exceeds 2560 px are re-encoded as a smaller JPEG temp file.
                    File file2 = null;
                    Object result;
                    // Any throwable raised inside is caught below and captured with
                    // ResultKt.createFailure instead of escaping the body. This covers decoding,
                    // EXIF reading, temp-file creation and compression.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode reads the dimensions without allocating pixels. A
                        // photo whose longer side is at most 2560 px returns null here.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), options);
                        int max = Math.max(options.outWidth, options.outHeight);
                        if (max <= 2560) {
                            return null;
                        }
                        // Picks the largest power-of-two sample size that keeps the longer side at
                        // or above 2560 px. For a 6000 px side, 6000/2=3000 is kept and
                        // 6000/4=1500 is too small, so inSampleSize becomes 2.
                        int i2 = 1;
                        while (true) {
                            int i3 = i2 * 2;
                            if (max / i3 < 2560) {
                                break;
                            }
                            i2 = i3;
                        }
                        String path = file.getPath();
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = i2;
                        Bitmap decoded = BitmapFactory.decodeFile(path, options2);
                        if (decoded == null) {
                            return null;
                        }
                        // The decoded longer side is the divisor below, so a non-positive value
                        // recycles the bitmap and returns null.
                        int max2 = Math.max(decoded.getWidth(), decoded.getHeight());
                        if (max2 <= 0) {
                            decoded.recycle();
                            return null;
                        }
                        int i4 = 2560;
                        // The longer side becomes exactly 2560 and the shorter side is scaled with
                        // rounding, using long arithmetic. A 3000x2000 decode gives
                        // (2000*2560+1500)/3000 = 1707, so the result is 2560x1707. A square stays
                        // 2560x2560. Both sizes are clamped to at least 1.
                        int min = decoded.getWidth() >= decoded.getHeight() ? 2560 : (int) (((decoded.getWidth() * 2560L) + (max2 / 2)) / max2);
                        int i5 = min >= 1 ? min : 1;
                        if (decoded.getHeight() < decoded.getWidth()) {
                            i4 = (int) (((decoded.getHeight() * 2560L) + (max2 / 2)) / max2);
                        }
                        int i6 = i4 >= 1 ? i4 : 1;
                        Bitmap bitmap = decoded;
                        if (decoded.getWidth() != i5 || decoded.getHeight() != i6) {
                            bitmap = Bitmap.createScaledBitmap(decoded, i5, i6, true);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                        }
                        // createScaledBitmap may return the same object, so the decoded bitmap is
                        // recycled only when a new one was made.
                        if (bitmap != decoded) {
                            decoded.recycle();
                        }
                        // The EXIF orientation is read from the original file because
                        // BitmapFactory does not apply it. Values 3, 6 and 8 rotate by 180, 90 and
                        // 270 degrees, and any other value, including the default 1, leaves the
                        // bitmap as it is.
                        int attributeInt = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
                        float f = 0.0f;
                        float f2 = attributeInt != 3 ? attributeInt != 6 ? attributeInt != 8 ? 0.0f : 270.0f : 90.0f : 180.0f;
                        if (f2 != 0.0f) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postRotate(f2);
                            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
                            if (rotated != bitmap) {
                                bitmap.recycle();
                            }
                            bitmap = rotated;
                        }
                        Bitmap output;
                        // Bitmaps with alpha are drawn onto an opaque white ARGB_8888 canvas,
                        // because JPEG keeps no transparency. The -1 colour int is opaque white.
                        if (bitmap.hasAlpha()) {
                            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(output);
                            canvas.drawColor(-1);
                            canvas.drawBitmap(bitmap, f, f, null);
                            if (output != bitmap) {
                                bitmap.recycle();
                            }
                        } else {
                            output = bitmap;
                        }
                        // The returned name is the stem from FileNames.baseName without its
                        // extension, plus "-2560.jpg", so beach.heic becomes beach-2560.jpg. A
                        // blank stem falls back to "photo".
                        String baseName = FileNames.baseName(str4);
                        String substringBeforeLast = StringsKt.substringBeforeLast(baseName, '.', baseName);
                        if (StringsKt.isBlank(substringBeforeLast)) {
                            substringBeforeLast = "photo";
                        }
                        String str5 = substringBeforeLast + "-2560.jpg";
                        File parentFile = file.getParentFile();
                        // The temp file is created in the source file's directory, or in the app
                        // cache directory when the source has no parent.
                        file2 = File.createTempFile("shrunk-", ".jpg", parentFile == null ? context.getCacheDir() : parentFile);
                        try {
                            Intrinsics.checkNotNull(file2);
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                                // Encodes at JPEG quality 85. A false return from compress becomes
                                // an IllegalStateException, so it is handled like any other
                                // failure.
                                if (!output.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                            } catch (Throwable th) {
                                t6.l_2.o(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            output.recycle();
                            throw th2;
                        }
                        output.recycle();
                        // On success the result pairs the new temp file with the display name
                        // built above.
                        result = new Pair(file2, str5);
                    } catch (Throwable th3) {
                        result = ResultKt.createFailure(th3);
                    }
                    if (c5.j_2.a(result) != null && file2 != null) {
                        file2.delete();
                    }
                    Object shrunk = null;
                    if (!(result instanceof c5.i_2)) {
                        shrunk = result;
                    }
                    return (Pair) shrunk;
                }
                // Files whose extension is not jpg, jpeg, heic or heif are never decoded and give
                // null.
                return null;
            case 6:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                Context context2 = (Context) obj3;
                Uri uri = (Uri) obj2;
                Object deleted;
                try {
                    // The delete runs through the ContentResolver. A thrown exception is captured
                    // with ResultKt.createFailure instead of propagating out of this body.
                    deleted = Boolean.valueOf(DocumentsContract.deleteDocument(context2.getContentResolver(), uri));
                } catch (Throwable th4) {
                    deleted = ResultKt.createFailure(th4);
                }
                if (deleted instanceof c5.i_2) {
                    deleted = Boolean.FALSE;
                }
                return deleted;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                z1.v_2 syncTarget = (z1.v_2) obj3;
                d0.i1_2 syncOptions = (d0.i1_2) obj2;
                // Both d0.j0_2 instances share the captured target and options and differ only in
                // the last constructor argument, 1 then 2. The first call's result is dropped and
                // the second call's result is returned.
                b6.z_2.u(coroutineScope2, null, new d0.j0_2(syncTarget, syncOptions, null, 1), 1);
                return b6.z_2.u(coroutineScope2, null, new d0.j0_2(syncTarget, syncOptions, null, 2), 1);
        }
    }
}
