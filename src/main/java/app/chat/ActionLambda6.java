/*
 * Packs fourteen one-argument actions into one Function1. classId chooses the branch, and target,
 * first, second and extra hold the objects that branch casts them to. The branches cover saving an
 * edited config, creating a configured WebView, driving a graphics layer, attaching captured or
 * picked files to the current session, registering a lifecycle observer, taking a dialog choice,
 * building new ReaderState values, opening a text input session, and per-frame steps for animations,
 * transitions and scrolling. The whole switch runs inside one try, so any Throwable, including
 * checked ones, leaves invoke unchanged through sneakyThrow.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prisalin.teleply.NativeApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.actions.AppTaskCoroutine;
import app.chat.LayoutHandle;
import app.chat.ScrollStopCheck;

public final class ActionLambda6 implements Function1 {
    /**
     * Selects the switch branch. The captured objects must match the types that branch casts to,
     * or invoke throws ClassCastException.
     */
    public final int classId;
    public final Object target;
    public final Object extra;
    public final Object first;
    public final Object second;

    /**
     * Form used by branch 7: first is the server address, second is the typed input, and extra is
     * the previous ReaderState.
     */
    public ActionLambda6(AppSettings target, ReaderState extra, String first, String second) {
        this.classId = 7;
        this.target = target;
        this.extra = extra;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.classId) {
                case 0: {
                    ChatSessionManager controller = (ChatSessionManager) this.target;
                    String configKey = (String) this.first;
                    JSONObject config = (JSONObject) this.extra;
                    String field = (String) this.second;
                    String value = (String) obj;
                    Intrinsics.checkNotNullParameter(value, "it");
                    // Going through toString builds a new JSONObject, so the captured config is
                    // left untouched. put replaces any existing value; for example, field theme
                    // and value dark set custom:theme to dark whether or not the key was there.
                    String json = new JSONObject(config.toString()).put("custom:" + field, value).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    // The whole updated object, not just the changed field, is saved under
                    // configKey.
                    controller.updateSessionField(configKey, json);
                    return Unit.INSTANCE;
                }
                case 1: {
                    WebView[] holder = (WebView[]) this.target;
                    String query = (String) this.first;
                    t0.w0_2 state = (t0.w0_2) this.extra;
                    String label = (String) this.second;
                    Context context = (Context) obj;
                    Intrinsics.checkNotNullParameter(context, "context");
                    CrashReporter2.recordEvent("\u7f51\u9875\u89c6\u56fe\u5f00\u59cb\u753b");
                    // The view is stored in holder[0] before loading, and the same holder goes to
                    // CodeViewClient, so the client and the caller share one reference.
                    WebView view = new WebView(context);
                    holder[0] = view;
                    WebSettings settings = view.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(false);
                    settings.setAllowFileAccess(false);
                    settings.setAllowContentAccess(false);
                    settings.setJavaScriptCanOpenWindowsAutomatically(false);
                    settings.setSupportMultipleWindows(false);
                    settings.setGeolocationEnabled(false);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(false);
                    view.setWebViewClient(new CodeViewerWebClient(holder, state, label));
                    // query is appended after the question mark as given, so it must already be a
                    // well-formed query string. The returned view is what the caller hosts.
                    view.loadUrl("https://viewer.teleply.invalid/code.html?" + query);
                    return view;
                }
                case 2: {
                    Function0 scale = (Function0) this.target;
                    Function0 alpha = (Function0) this.first;
                    Function0 offset = (Function0) this.second;
                    Function0 origin = (Function0) this.extra;
                    m1.n0_2 layer = (m1.n0_2) obj;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    // Each Function0 is invoked on every run, so the layer gets the values current
                    // at that moment. The one scale value goes to both layer.i and layer.l, and
                    // the offset's d is multiplied by layer.c() before layer.t.
                    float scaleValue = ((Number) scale.invoke()).floatValue();
                    layer.i(scaleValue);
                    layer.l(scaleValue);
                    layer.a(((Number) alpha.invoke()).floatValue());
                    float offsetDp = ((c3.f_2) offset.invoke()).d;
                    layer.t(layer.c() * offsetDp);
                    layer.q(((m1.t0_2) origin.invoke()).a);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChatViewModel viewModel = (ChatViewModel) this.target;
                    Context context = (Context) this.first;
                    t0.w0_2 pendingUri = (t0.w0_2) this.second;
                    t0.l2_2 currentKey = (t0.w0_2) this.extra;
                    boolean success = (Boolean) obj;
                    // Reading and clearing pendingUri before the check uses it up once, so a
                    // failed or stale capture leaves nothing behind for a later result.
                    Uri uri = (Uri) pendingUri.getValue();
                    pendingUri.setValue(null);
                    // Only attach when the session that started the capture is still the current one
                    if (success && uri != null && Intrinsics.areEqual(((WorkspaceState) viewModel.deviceController.stateView.getValue()).key, (ChatKey) currentKey.getValue())) {
                        viewModel.deviceController.importFile(context, uri, true);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    androidx.lifecycle.t_2 owner = (androidx.lifecycle.t_2) this.target;
                    NativeApplication application = (NativeApplication) this.first;
                    ChatViewModel viewModel = (ChatViewModel) this.second;
                    ReaderState state = (ReaderState) this.extra;
                    Intrinsics.checkNotNullParameter((t0.g0_2) obj, "$this$DisposableEffect");
                    // Registration on owner.g() happens before ChatScreens.bindLifecycle. The
                    // returned DisposeAction gets the same owner, observer, view model and
                    // application.
                    LifecycleHandler observer = new LifecycleHandler(application, owner, viewModel, state, 0);
                    owner.g().a(observer);
                    AppUtils.handleLifecycleEvent(owner, viewModel, application, state);
                    return new DisposeAction(owner, observer, viewModel, application, 1);
                }
                case 5: {
                    b6.w_2 scope = (b6.w_2) this.target;
                    t0.w0_2 selected = (t0.w0_2) this.first;
                    t0.w0_2 dialog = (t0.w0_2) this.second;
                    ChatViewModel viewModel = (ChatViewModel) this.extra;
                    String chosen = (String) obj;
                    Intrinsics.checkNotNullParameter(chosen, "chosen");
                    // The choice is stored and the dialog state cleared before the coroutine is
                    // handed to b6.z_2.u. AppTaskCoroutine also receives the chosen value and the
                    // dialog state.
                    selected.setValue(chosen);
                    dialog.setValue(null);
                    b6.z_2.u(scope, null, new AppTaskCoroutine(viewModel, chosen, dialog, null, 7), 3);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ChatViewModel viewModel = (ChatViewModel) this.target;
                    Page options = (Page) this.first;
                    ReaderState previous = (ReaderState) this.second;
                    Message message = (Message) this.extra;
                    ReaderState state = (ReaderState) obj;
                    // Entries are resolved against the incoming state, not previous. The
                    // ReplyTarget takes the session, agent, title and model ids from previous and
                    // the message id from the captured message.
                    List entries = viewModel.filterMessages(state, options.items);
                    String label = options.cursor;
                    boolean checked = options.hasMore;
                    boolean expanded = options.hasNewer;
                    ReadingPosition replyTarget = new ReadingPosition(previous.scope, previous.device.id, previous.app, previous.chat.id, message.id);
                    // revision grows by one on each call, for example 4 becomes 5. The two
                    // trailing ints of copy$default mark which arguments act as defaults, so most
                    // null and false arguments keep state's own values.
                    int revision = state.scrollRevision + 1;
                    String note = options.meta;
                    return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            null, false, null, entries, label, checked, expanded, null, d5.w_2.d, null, false, false, false, null,
                            null, false, null, null, null, replyTarget, revision, null, null, null, null, false, note, null, null,
                            null, null, null, null, false, null, false, null, null, null, null, null, -39714817,
                            33553395);
                }
                case 7: {
                    AppSettings profile = (AppSettings) this.target;
                    ReaderState previous = (ReaderState) this.extra;
                    String address = (String) this.first;
                    String input = (String) this.second;
                    ReaderState state = (ReaderState) obj;
                    // The login state is built fresh from the profile's account, label and
                    // remember flag, plus the captured address and input. From the previous state,
                    // only the address and status are read.
                    String account = profile.getApp();
                    String label = profile.getTheme();
                    boolean remember = profile.getDynamic();
                    // Keep the known server status only when the address did not change
                    ConnectionState status = Intrinsics.areEqual(previous.origin, address) ? previous.emailSignup : ConnectionState.Unknown;
                    return new ReaderState(AppScreen.Login, status, input, account, address, null, null, null, null, label, remember, null, false, false, null,
                            null, 2147483222, 33554430);
                }
                case 8: {
                    ChatSessionManager controller = (ChatSessionManager) this.target;
                    t0.l2_2 currentKey = (t0.w0_2) this.first;
                    t0.l2_2 pendingConfig = (t0.w0_2) this.second;
                    Context context = (Context) this.extra;
                    Uri uri = (Uri) obj;
                    // Unlike branch 3, the pending config is only read here, not cleared. A null
                    // uri, a changed session or a missing config each leave the file unapplied.
                    if (uri != null && Intrinsics.areEqual(((WorkspaceState) controller.stateView.getValue()).key, (ChatKey) currentKey.getValue())) {
                        JSONObject config = (JSONObject) pendingConfig.getValue();
                        if (config != null) {
                            controller.applyFile(context, uri, config);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    d0.y0_2 fieldState = (d0.y0_2) this.target;
                    v2.x_2 inputService = (v2.x_2) this.first;
                    v2.w_2 fieldValue = (v2.w_2) this.second;
                    v2.k_2 imeOptions = (v2.k_2) this.extra;
                    t0.g0_2 effectScope = (t0.g0_2) obj;
                    // Nothing is opened unless fieldState.b() holds, yet a new d0.h0_2 is returned
                    // either way.
                    if (fieldState.b()) {
                        u2.r_2 processor = fieldState.d;
                        d0.b0_2 onValueChange = fieldState.v;
                        d0.b0_2 onImeAction = fieldState.w;
                        // sessionRef starts empty and is filled only after the session exists, so
                        // the callback created before it can reach the session through the shared
                        // reference.
                        r5.v_2 sessionRef = new r5.v_2(0);
                        InputCallbackLambda callback = new InputCallbackLambda(processor, onValueChange, sessionRef, 14);
                        v2.r_2 platformInput = inputService.a;
                        platformInput.g(fieldValue, imeOptions, callback, onImeAction);
                        v2.b0_2 session = new v2.b0_2(inputService, platformInput);
                        // The session is published to both inputService.b and fieldState.e.
                        inputService.b.set(session);
                        sessionRef.d = session;
                        fieldState.e = session;
                    }
                    return new d0.h0_2();
                }
                case 10: {
                    n.b_2 animatable = (n.b_2) this.target;
                    n.k_2 animationState = (n.k_2) this.first;
                    Function1 block = (Function1) this.second;
                    r5.r_2 wasClamped = (r5.r_2) this.extra;
                    n.i_2 animationScope = (n.i_2) obj;
                    n.c_2.u(animationScope, animatable.c);
                    t0.e1_2 valueState = animationScope.e;
                    // clamped is n.b_2.a applied to the current value. When it differs, the
                    // animatable's state and animationState both take it before the block runs, so
                    // the block sees the new value. Then animationScope.a() is called and
                    // wasClamped.d records true.
                    Object clamped = n.b_2.a(animatable, valueState.getValue());
                    if (!Intrinsics.areEqual(clamped, valueState.getValue())) {
                        animatable.c.e.setValue(clamped);
                        animationState.e.setValue(clamped);
                        if (block != null) {
                            block.invoke(animatable);
                        }
                        animationScope.a();
                        wasClamped.d = true;
                    } else if (block != null) {
                        block.invoke(animatable);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    t0.l2_2 playTimeOverride = (t0.w0_2) this.target;
                    n.f0_2 transition = (n.f0_2) this.first;
                    r5.s_2 durationScale = (r5.s_2) this.second;
                    b6.w_2 scope = (b6.w_2) this.extra;
                    long frameTime = (Long) obj;
                    t0.l2_2 override = (t0.l2_2) playTimeOverride.getValue();
                    // An override state, when present, supplies the play time in place of the
                    // frame time.
                    long playTime = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                    long startTime = transition.c;
                    v0.b_2 animations = transition.a;
                    int index = 0;
                    // Restart all animations on the first frame or when the duration scale changed
                    if (startTime == Long.MIN_VALUE || durationScale.d != n.c_2.n(scope.x())) {
                        // Setting each animation's i flag makes the next timed pass record its
                        // start at the current elapsed time, so all animations restart together.
                        transition.c = frameTime;
                        Object[] items = animations.d;
                        int count = animations.f;
                        for (int i = 0; i < count; i++) {
                            ((n.d0_2) items[i]).i = true;
                        }
                        durationScale.d = n.c_2.n(scope.x());
                    }
                    float scale = durationScale.d;
                    // A zero scale jumps every animation straight to g.c and marks it for restart.
                    // transition.d is not updated on this path.
                    if (scale == 0.0F) {
                        Object[] items = animations.d;
                        int count = animations.f;
                        for (; index < count; index++) {
                            n.d0_2 animation = (n.d0_2) items[index];
                            Object endValue = animation.g.c;
                            animation.f.setValue(endValue);
                            animation.i = true;
                        }
                    } else {
                        // Elapsed time is measured from transition.c and divided by the scale; for
                        // example, start 1000, play time 1600 and scale 2 give 300.
                        long elapsed = (long) ((playTime - transition.c) / scale);
                        Object[] items = animations.d;
                        int count = animations.f;
                        boolean finished = true;
                        for (int i = 0; i < count; i++) {
                            n.d0_2 animation = (n.d0_2) items[i];
                            if (!animation.h) {
                                animation.k.b.setValue(Boolean.FALSE);
                                if (animation.i) {
                                    animation.i = false;
                                    // j holds the elapsed time at the animation's start, so
                                    // animationTime counts from 0 after a restart.
                                    animation.j = elapsed;
                                }
                                long animationTime = elapsed - animation.j;
                                Object value = animation.g.b(animationTime);
                                animation.f.setValue(value);
                                // h becomes true once g.g reports the time as done, and animations
                                // with h set are skipped on later frames.
                                animation.h = animation.g.g(animationTime);
                            }
                            if (!animation.h) {
                                finished = false;
                            }
                        }
                        // transition.d is true while at least one animation still has h false.
                        transition.d.setValue(!finished);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    r5.s_2 consumed = (r5.s_2) this.target;
                    i4.a_2 scrollScope = (i4.a_2) this.first;
                    r.i2 scrollable = (r.i2) this.second;
                    ScrollStopCheck shouldStop = (ScrollStopCheck) this.extra;
                    n.i_2 animationScope = (n.i_2) obj;
                    // delta is the scope's current value minus the total consumed so far.
                    float delta = ((Number) animationScope.e.getValue()).floatValue() - consumed.d;
                    if (!r.g1_2.a(delta)) {
                        // If r.g1_2.a rejects the part of delta that scrollScope.c did not take,
                        // animationScope.a() is called and the branch returns without counting
                        // delta. Otherwise the full delta is added to consumed.
                        if (!r.g1_2.a(delta - scrollScope.c(scrollable, delta))) {
                            animationScope.a();
                            return Unit.INSTANCE;
                        }
                        consumed.d += delta;
                    }
                    // shouldStop is asked with the running total, and a true answer also calls
                    // animationScope.a().
                    if ((Boolean) shouldStop.invoke(consumed.d)) {
                        animationScope.a();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    y.l0_2 layoutState = (y.l0_2) this.target;
                    y.b0_2 itemProvider = (y.b0_2) this.first;
                    d2.r1_2 subcompose = (d2.r1_2) this.second;
                    y.z0_2 prefetch = (y.z0_2) this.extra;
                    t0.g0_2 effectScope = (t0.g0_2) obj;
                    // The new LayoutHandle replaces layoutState.c, and the returned
                    // EffectResultLambda holds layoutState for later use.
                    layoutState.c = new LayoutHandle(itemProvider, subcompose, prefetch);
                    return new EffectResultLambda(12, layoutState);
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable from any branch leaves through sneakyThrow, which throws it
            // unchanged, so the throw keyword here is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General form: arguments arrive in the order target, first, second, extra.
     */
    public ActionLambda6(Object target, Object first, Object second, Object extra, int classId) {
        this.classId = classId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Same fields as the general form, but extra comes before second in the argument list, so
     * callers must follow this order.
     */
    public ActionLambda6(Object target, String first, Object extra, String second, int classId) {
        this.classId = classId;
        this.target = target;
        this.first = first;
        this.extra = extra;
        this.second = second;
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is, whether checked
        // or not. The RuntimeException return type exists only so invoke can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
