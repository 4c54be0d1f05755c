/*
 * Packs several small callbacks into one class: kind chooses the behaviour in j, and the five
 * Object slots hold different captured values for each kind. Kind 0 registers a LifecycleHandler
 * on the owner, kind 1 guards launching a coroutine task, kind 2 reads a draft value from a
 * database table, and kind 3 wires a contract callback into a result registry. Kind 4 draws a
 * vertical cursor line, kind 5 copies text input settings into a target, and other kinds merge a
 * tracked change and snap an offset. The typed constructors fix the kind and put each value in the
 * slot that j reads it from.
 */
package app.chat;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;

import app.actions.AppTaskCoroutine;
import com.prisalin.teleply.NativeApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SideEffectLambda implements q5.c_2 {
    /**
     * Selects the branch of j, and the meaning of scope, state, store, source and handler depends
     * on it.
     */
    public final int kind;
    public final Object scope;
    public final Object state;
    public final Object store;
    public final Object source;
    public final Object handler;

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                int mode = 1;
                androidx.lifecycle.t_2 owner = (androidx.lifecycle.t_2) this.scope;
                t0.w0_2 mutableState = (t0.w0_2) this.state;
                t0.w0_2 mutableState2 = (t0.w0_2) this.store;
                KeyEntry keyEntry = (KeyEntry) this.source;
                t0.w0_2 mutableState3 = (t0.w0_2) this.handler;
                t0.g0_2 effectScope = (t0.g0_2) obj;
                r5.k_2.f(effectScope, "$this$DisposableEffect");
                // Registers the handler on owner.g() before building the EffectDisposable, which
                // receives the owner and the same handler together with keyEntry and the third
                // state.
                LifecycleHandler lifecycleHandler = new LifecycleHandler(mutableState, mutableState2, keyEntry, mutableState3, mode);
                owner.g().a(lifecycleHandler);
                return new EffectDisposable(owner, lifecycleHandler, keyEntry, mutableState3, 2);
            case 1:
                b6.w_2 coroutineScope = (b6.w_2) this.scope;
                q5.a_2 function0 = (q5.a_2) this.handler;
                t0.w0_2 mutableState4 = (t0.w0_2) this.state;
                NativeApplication nativeApplication = (NativeApplication) this.source;
                t0.w0_2 mutableState5 = (t0.w0_2) this.store;
                boolean checked = ((Boolean) obj).booleanValue();
                // The fourth state acts as a busy flag, and while it holds true nothing happens.
                // An unchecked input sets the flag and launches AppTaskCoroutine in the coroutine
                // scope, and a checked input calls function0 instead.
                if (!((Boolean) mutableState4.getValue()).booleanValue()) {
                    if (!checked) {
                        mutableState4.setValue(Boolean.TRUE);
                        b6.z_2.u(coroutineScope, null, new AppTaskCoroutine(nativeApplication, mutableState5, mutableState4, null, 8), 3);
                    } else {
                        function0.a();
                    }
                }
                return c5.o_2.a;
            case 2:
                // Reads the stored draft value for the given scope, device, app, chat and kind.
                try {
                    String draftScope = (String) this.scope;
                    String device = (String) this.state;
                    String app = (String) this.store;
                    String chat = (String) this.handler;
                    String draftKind = (String) this.source;
                    // A null scope, device, app or chat is bound with a(index), and a present one
                    // with n(value, index), while draftKind is always bound as a value. Parameter
                    // indices start at 1 and follow the order of the placeholders.
                    s4.c_2 statement = ((s4.a_2) obj)
                            .d0("SELECT value FROM interaction_draft WHERE scope=? AND device=? AND app=? AND chat=? AND kind=?");
                    try {
                        if (draftScope == null) {
                            statement.a(1);
                        } else {
                            statement.n(draftScope, 1);
                        }
                        if (device == null) {
                            statement.a(2);
                        } else {
                            statement.n(device, 2);
                        }
                        if (app == null) {
                            statement.a(3);
                        } else {
                            statement.n(app, 3);
                        }
                        if (chat == null) {
                            statement.a(4);
                        } else {
                            statement.n(chat, 4);
                        }
                        statement.n(draftKind, 5);
                        // When V() returns false or column 0 is null the result is null; otherwise
                        // column 0 is read through o(0).
                        return statement.V() && !statement.isNull(0) ? statement.o(0) : null;
                    } finally {
                        statement.close();
                    }
                } catch (Throwable th) {
                    // Any failure, checked or unchecked, leaves unchanged through rethrow.
                    throw rethrow(th);
                }
            case 3:
                d.a_2 launcherHolder = (d.a_2) this.scope;
                c.o_2 registry = (c.o_2) this.store;
                String str = (String) this.handler;
                a.a_2 contract = (a.a_2) this.source;
                t0.w0_2 callbackState = (t0.w0_2) this.state;
                t0.g0_2 disposableScope = (t0.g0_2) obj;
                d.b_2 dispatcher = new d.b_2(callbackState);
                t0.l2_2 currentCallback = (t0.w0_2) dispatcher.a;
                Bundle bundle = registry.g;
                Map codeMap = registry.a;
                LinkedHashMap linkedHashMap2 = registry.f;
                r5.k_2.f(str, "key");
                LinkedHashMap linkedHashMap3 = registry.b;
                // A key without a code gets the first value from the ProviderSupplier sequence
                // that codeMap does not already hold. The value is recorded both as code to key
                // and as key to code, and running out of values throws NoSuchElementException.
                if (((Integer) linkedHashMap3.get(str)) == null) {
                    ProviderSupplier providerSupplier = new ProviderSupplier(15);
                    n5.h_2 sequence = new n5.h_2(4, providerSupplier, new n.y0_2(20, providerSupplier));
                    Iterator it = new y5.a_2(sequence).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new java.util.NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        Object next = it.next();
                        if (!codeMap.containsKey(((Number) next).intValue())) {
                            int code = ((Number) next).intValue();
                            codeMap.put(Integer.valueOf(code), str);
                            linkedHashMap3.put(str, Integer.valueOf(code));
                            break;
                        }
                    }
                }
                // The callback entry is stored before any pending value is delivered. A value
                // waiting in registry.f is removed before the callback runs, so it is delivered
                // once.
                registry.e.put(str, new f.c_2(dispatcher, contract));
                if (linkedHashMap2.containsKey(str)) {
                    Object obj2 = linkedHashMap2.get(str);
                    linkedHashMap2.remove(str);
                    ((q5.c_2) currentCallback.getValue()).j(obj2);
                }
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                f.b_2 activityResult = null;
                // From API level 34 the stored result is read through c.j_2.b. Older levels use
                // getParcelable and keep the result only when it is an f.b_2.
                if (sdkInt >= 34) {
                    activityResult = (f.b_2) c.j_2.b(str, bundle);
                } else {
                    Parcelable parcelable = bundle.getParcelable(str);
                    if (f.b_2.class.isInstance(parcelable)) {
                        activityResult = (f.b_2) parcelable;
                    }
                }
                // A saved result is removed from the bundle first, then turned into the output
                // type by contract.Q with its e and d fields, and then passed to the current
                // callback.
                if (activityResult != null) {
                    bundle.remove(str);
                    Object parsed = contract.Q(activityResult.e, activityResult.d);
                    ((q5.c_2) currentCallback.getValue()).j(parsed);
                }
                // Sets launcherHolder.a to a launcher bound to the registry, key and contract,
                // then returns a CleanupTask2 that carries the holder.
                launcherHolder.a = new f.d_2(registry, str, contract);
                return new CleanupTask2(2, launcherHolder);
            case 4:
                m0.e_2 cursorState = (m0.e_2) this.scope;
                v2.p_2 offsetMapping = (v2.p_2) this.state;
                v2.w_2 textValue = (v2.w_2) this.store;
                d0.y0_2 layoutState = (d0.y0_2) this.handler;
                m1.s0_2 brush = (m1.s0_2) this.source;
                f2.o0_2 drawScope = (f2.o0_2) obj;
                drawScope.a();
                o1.b_2 canvasScope = drawScope.d;
                float alpha = cursorState.c.g();
                // Nothing is drawn while the alpha read from cursorState is zero.
                if (alpha != 0.0f) {
                    long selection = textValue.b;
                    int rangeValue = q2.m0_2.c;
                    // The high 32 bits of textValue.b give the selection offset, which
                    // offsetMapping.r converts before the cursor rectangle is looked up. Without a
                    // layout result a zero rectangle is used.
                    int transformedOffset = offsetMapping.r((int) (selection >> 32));
                    d0.b2_2 layoutResult = layoutState.d();
                    l1.c_2 cursorRect = layoutResult != null ? layoutResult.a.c(transformedOffset) : new l1.c_2(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width is rounded down and kept at least 1, so a width of 0.6
                    // becomes 1 and 2.8 becomes 2.
                    float strokeWidth = (float) Math.floor(drawScope.w(d0.k1_2.a));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    float canvasWidth = Float.intBitsToFloat((int) (canvasScope.e() >> 32));
                    float rectLeft = cursorRect.a;
                    float edgeX = strokeWidth / 2;
                    float cursorX = rectLeft + edgeX;
                    float maxX = canvasWidth - edgeX;
                    // Keeps the line within the canvas horizontally.
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    // After this step edgeX holds the clamped x: cursorX when it is at least half
                    // the stroke width, otherwise half the width. With width 2 on a canvas 100
                    // wide, cursorX 0.4 becomes 1 and 120 becomes 99.
                    if (!(cursorX < edgeX)) {
                        edgeX = cursorX;
                    }
                    // Odd widths centre on a half pixel and even widths on a whole one: with x
                    // 10.7, width 3 gives 10.5 and width 2 gives 11.
                    float alignedX = (int) strokeWidth % 2 == 1 ? ((float) Math.floor(edgeX)) + 0.5f : (float) Math.rint(edgeX);
                    // Each point packs x into the high 32 bits and y into the low 32 bits as float
                    // bits, so the line runs from the b edge to the d edge of the rectangle at the
                    // aligned x.
                    long start = ((long) Float.floatToRawIntBits(alignedX) << 32) | (Float.floatToRawIntBits(cursorRect.b) & 4294967295L);
                    long end = ((long) Float.floatToRawIntBits(alignedX) << 32) | (Float.floatToRawIntBits(cursorRect.d) & 4294967295L);
                    m1.s_2 canvas = canvasScope.d.c;
                    m1.g_2 strokePaint = canvasScope.g;
                    // The paint is created once with m(1) and cached in canvasScope.g for later
                    // draws.
                    if (strokePaint == null) {
                        strokePaint = m1.m0_2.g();
                        strokePaint.m(1);
                        canvasScope.g = strokePaint;
                    }
                    Paint nativePaint = strokePaint.a;
                    // Each paint property below is set only when it differs from the wanted value,
                    // so a reused paint is changed only where needed.
                    brush.a(alpha, canvasScope.e(), strokePaint);
                    if (!r5.k_2.b(strokePaint.d, null)) {
                        strokePaint.f(null);
                    }
                    if (strokePaint.b != 3) {
                        strokePaint.d(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        strokePaint.l(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (strokePaint.a() != 0) {
                        strokePaint.j(0);
                    }
                    if (strokePaint.b() != 0) {
                        strokePaint.k(0);
                    }
                    if (!r5.k_2.b(strokePaint.e, null)) {
                        strokePaint.h(null);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        strokePaint.g(1);
                    }
                    canvas.q(start, end, strokePaint);
                }
                return c5.o_2.a;
            case 5:
                v2.w_2 fieldValue = (v2.w_2) this.scope;
                m0.a_2 stateHolder = (m0.a_2) this.state;
                v2.k_2 imeOptions = (v2.k_2) this.store;
                ConversationUpdate conversationUpdate = (ConversationUpdate) this.handler;
                q5.c_2 callback = (q5.c_2) this.source;
                m0.n_2 target = (m0.n_2) obj;
                m0.j_2 node = stateHolder.a;
                target.h = fieldValue;
                target.i = imeOptions;
                target.c = conversationUpdate;
                target.d = callback;
                // With no node in the holder, the e, f and g fields of the target are cleared to
                // null.
                target.e = node != null ? node.s : null;
                target.f = node != null ? node.t : null;
                target.g = node != null ? (g2.t2_2) f2.g_2.i(node, g2.q1_2.s) : null;
                return c5.o_2.a;
            default:
                i4.a_2 tracker = (i4.a_2) this.scope;
                r5.v_2 lastRef = (r5.v_2) this.state;
                r5.s_2 offsetRef = (r5.s_2) this.store;
                r.k2_2 snapLayout = (r.k2_2) this.handler;
                r5.r_2 movedRef = (r5.r_2) this.source;
                float requested = ((Float) obj).floatValue();
                // When tracker.f yields no change, nothing is updated and false is returned.
                r.h1_2 change = i4.a_2.f((d6.f_2) tracker.f);
                if (change != null) {
                    tracker.g(change);
                    // The change is merged into the previous value in lastRef. Its a offset, reversed
                    // as the layout needs, becomes the float stored in offsetRef.
                    r.h1_2 merged = ((r.h1_2) lastRef.d).a(change);
                    lastRef.d = merged;
                    long index = snapLayout.e(merged.a);
                    float snapped = snapLayout.g(index);
                    offsetRef.d = snapped;
                    // movedRef gets the negation of r.g1_2.a applied to the gap between the
                    // snapped and requested offsets.
                    movedRef.d = !r.g1_2.a(snapped - requested);
                }
                return Boolean.valueOf(change != null);
        }
    }

    /**
     * The five values go into scope, state, store, handler and source in that order, which differs
     * from the slot order used by the typed constructors.
     */
    public SideEffectLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.scope = obj;
        this.state = obj2;
        this.store = obj3;
        this.handler = obj4;
        this.source = obj5;
    }

    /**
     * Fixes kind 1, storing the busy flag in state and the second state in store.
     */
    public SideEffectLambda(b6.w_2 coroutineScope, q5.a_2 function0, t0.w0_2 mutableState, NativeApplication nativeApplication, t0.w0_2 mutableState2) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.handler = function0;
        this.state = mutableState;
        this.source = nativeApplication;
        this.store = mutableState2;
    }

    /**
     * Fixes kind 0, with the owner in scope and the key entry in source.
     */
    public SideEffectLambda(androidx.lifecycle.t_2 owner, t0.w0_2 mutableState, t0.w0_2 mutableState2, KeyEntry keyEntry, t0.w0_2 mutableState3) {
        this.kind = 0;
        this.scope = owner;
        this.state = mutableState;
        this.store = mutableState2;
        this.source = keyEntry;
        this.handler = mutableState3;
    }

    /**
     * Fixes kind 3, with the registry in store, the key in handler and the callback state in
     * state.
     */
    public SideEffectLambda(d.a_2 launcherHolder, c.o_2 registry, String str, a.a_2 contract, t0.w0_2 mutableState) {
        this.kind = 3;
        this.scope = launcherHolder;
        this.store = registry;
        this.handler = str;
        this.source = contract;
        this.state = mutableState;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
