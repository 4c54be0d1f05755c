/*
 * Bundles many unrelated two-argument callbacks into one q5.e_2 implementation: f switches on
 * kind, casts captured to the type that branch needs, and casts p0 and p1 to match. Many branches
 * emit text or content through a t0.r_2 passed as p0, gated by the low bits of the Integer in p1.
 * Others rename a stored origin across preferences and live state, compare items, check lists
 * before saving them, merge change sets atomically, scan hash-set control bytes, or pack alignment
 * offsets into a long. Branches share no state: an instance only reads kind and captured, and some
 * branches change the captured object.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;

import com.prisalin.teleply.NativeApplication;
import com.prisalin.teleply.PushService;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

// Two-argument lambda bodies, chosen by kind.
public final class LambdaBodies implements q5.e_2 {
    /**
     * Selects the branch in f; values 0 to 28 have their own case and any other value falls to the
     * default alignment branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, cast without checks, so a kind paired with the wrong
     * captured type fails with ClassCastException on the first call.
     */
    public final Object captured;

    public LambdaBodies(int kind, Object captured) { this.kind = kind; this.captured = captured; }

    /**
     * The first argument is dropped, so this builds the same instance as the two-argument
     * constructor.
     */
    public LambdaBodies(int ignored, int kind, Object captured) { this.kind = kind; this.captured = captured; }

    /**
     * The return type depends on the branch: content and effect branches return c5.o_2.a, while
     * others return a Boolean, an Integer comparison, a list, a packed c3.j_2 or a Flow depth
     * count.
     */
    @Override public Object f(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                AccountColors c = (AccountColors) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                // R gets the lowest bit of $changed and whether the low two bits differ from 2;
                // for example $changed = 2 passes 0 and false. When R returns false, U is called
                // and nothing is emitted.
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else {
                    q0.o3_2 typography = (q0.o3_2) composer.j(q0.p3_2.a);
                    // The style copies typography.j with two size values from x1.c_2.B(15) and
                    // x1.c_2.B(24); 16646141 is the mask that goes with those overrides.
                    q2.n0_2 style = q2.n0_2.a(typography.j, 0L, x1.c_2.B(15), null, null, 0L, x1.c_2.B(24), null, 16646141);
                    // Draws a fixed notice in the captured palette's muted colour with the style
                    // built above.
                    q0.l3_2.b("示例无需真实账号或密码。",
                        null, c.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0x6, 0, 0x1FFFA);
                }
                return c5.o_2.a;
            }
            case 1: {
                Computer topic = (Computer) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else q0.l3_2.b(a1.c_2.A("撤销「", topic.label, "」的远程访问，不删除电脑上的文件。"),
                       null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x0, 0, 0x3FFFE);
                return c5.o_2.a;
            }
            case 2: {
                NewHandoff h = (NewHandoff) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else {
                    String msg = h.text;
                    // The object from composer.O() is reused across calls; only when it is the
                    // t0.n_2.a sentinel is a new ActionLambdaBodies(18) built and handed to
                    // composer.k0, so the same callback instance reaches noticeRow every time.
                    Object loop = composer.O();
                    if (loop == t0.n_2.a) {
                        loop = new ActionLambdaBodies(18);
                        composer.k0(loop);
                    }
                    AppUtils.noticeRow(msg, "", false, (q5.a_2) loop, composer, 3504);
                }
                return c5.o_2.a;
            }
            case 3: {
                NativeApplication app = (NativeApplication) captured;
                // Renames an origin: p0 is the old value and p1 the new one, and the change goes
                // both to the watch target and to the voice store when each still holds the old
                // value.
                String from = (String) p0;
                String to = (String) p1;
                NativeWatchManager nwm = app.getWatchManager();
                SharedPreferences prefs = nwm.prefs;
                WatchTarget tg = (WatchTarget) nwm.stateFlow.getValue();
                // Runs only when the current watch target's origin matches from, so a rename for
                // another origin leaves the target untouched.
                if (tg != null && AppUtils.textEquals(tg.origin, from)) {
                    Object attempt;
                    try {
                        String tOnce = prefs.getString("target", null);
                        r5.k_2.c(tOnce);
                        attempt = new JSONObject(tOnce);
                    } catch (Throwable e) { attempt = t6.d_2.u(e); }
                    JSONObject o = (JSONObject) (attempt instanceof c5.i_2 ? null : attempt);
                    try {
                        // commit writes synchronously and returns whether it succeeded, so the
                        // in-memory target is replaced only after the stored JSON holds the new
                        // origin, which keeps the two in step.
                        if (o != null && prefs.edit().putString("target", o.put("origin", to).toString()).commit()) {
                            e6.o0_2 mutableStateFlow = nwm.sessionState;
                            ChatKey chatKey = tg.key;
                            String token = tg.nonce;
                            // The replacement keeps the old key and token and changes only the
                            // origin.
                            WatchTarget replacement = new WatchTarget(chatKey, to, token);
                            mutableStateFlow.getClass();
                            // Sets the flow value to the replacement.
                            mutableStateFlow.setValue(replacement);
                        }
                    } catch (JSONException e) { throw sneakyThrow(e); }
                }
                VoiceServiceController vlc = app.getServiceController();
                VoiceTermsStore vsl = vlc.engine;
                vsl.getClass();
                // This check stands apart from the watch-target check, so the voice store is
                // renamed even when no watch target matched.
                if (AppUtils.textEquals(vsl.getOrigin(), from))
                    ((SharedPreferences) vsl.prefs).edit().putString("origin", to).apply();
                // The push origin is updated only while the store's pattern flow holds true; any
                // throwable from the update goes to t6.d_2.u and the rename still returns
                // normally.
                if ((Boolean) ((e6.o0_2) vsl.pattern).getValue()) {
                    try {
                        int zero = PushService.$stable;
                        AppUtils.updatePushOrigin(vlc.context, to);
                    } catch (Throwable e) { t6.d_2.u(e); }
                }
                return c5.o_2.a;
            }
            case 4: {
                SeenRecord t = (SeenRecord) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else q0.l3_2.b(t.text,
                       t6.l_2.R(f1.o_2.a, t6.l_2.O(composer), true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x0, 0, 0x3FFFC);
                return c5.o_2.a;
            }
            case 5: {
                FileNote m = (FileNote) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else {
                    String reason = m.reason;
                    String note = m.text;
                    List reasons = FileViewer.reasons;
                    String text;
                    // Maps the reason code to a fixed message; only "too_large" and unknown codes
                    // may show the detail text instead.
                    switch (reason) {
                        case "not_found": text = "电脑上没找到这个文件（回答写的是相对位置，在对话文件夹里没找到）"; break;
                        case "not_local": text = "文件在网络位置或别的电脑上，遥应只读这台电脑自己的磁盘"; break;
                        case "old_pc": text = "电脑端版本较旧，更新到 dev.55 或以后才能看"; break;
                        case "local_web": text = "这是电脑本机的网址，手机打不开"; break;
                        // When z5.g_2.A(note) is true the fixed size message is shown; otherwise
                        // the detail string from the note is shown.
                        case "too_large": String nz = z5.g_2.A(note) ? "文件太大，超过手机上直接看的上限；可以保存或用其他应用打开" : note; text = nz; break;
                        case "decode": text = "读不出这个文件的文字编码；可以保存后用其他应用打开"; break;
                        case "unsupported": text = "这种文件手机上不能直接显示；可以保存或用其他应用打开"; break;
                        case "missing": text = "文件已移动或删除"; break;
                        case "denied": text = "出于安全，遥应不让手机读这个文件（可能含密钥或登录信息）"; break;
                        case "changed": text = "文件刚改过，重新打开就是新的"; break;
                        case "folder": text = "这是文件夹，可以在「电脑上的文件」里看"; break;
                        case "offline": text = "电脑离线，连上后再试"; break;
                        // Any reason not listed shows note, or a generic message when
                        // z5.g_2.A(note) is true.
                        default: text = z5.g_2.A(note) ? "这个文件现在给不了" : note;
                    }
                    q0.l3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x0, 0, 0x3FFFE);
                }
                return c5.o_2.a;
            }
            case 6: {
                StringBuilder sb = (StringBuilder) captured;
                ProtoReader r = (ProtoReader) p0; long tag = (Long) p1;
                // Only field tag 10 is read here; returning false for other tags leaves those
                // fields for the caller to handle.
                if (tag != 10) return false;
                // Each matching field adds one line, so repeated tag-10 fields produce one cause
                // line each, in the order they are read.
                AppUtils.appendLine(sb, "cause：".concat(r.readString()));
                return true;
            }
            case 7: {
                NewJob job = (NewJob) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else { String st = job.getState();
                       // Chooses an explanation by status: "failed" and "accepted" get their own
                       // text and every other status, including an unknown one, gets the general
                       // text.
                       String line = st.equals("failed") ? "这条首条消息没发出去。移除后手机上不再留着它的内容。"
                           : st.equals("accepted") ? "对话已经建好，在对话列表里能找到。移除的只是这条提示。"
                           : "移除只是手机不再跟踪这一条，不会重复发送。电脑上如果已经建好对话，会照常出现在对话列表里。";
                       q0.l3_2.b(line, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x0, 0, 0x3FFFE); }
                return c5.o_2.a;
            }
            case 8: {
                f1.r_2 modifier = (f1.r_2) captured;
                t0.r_2 composer = (t0.r_2) p0;
                // This branch never reads p1 and always passes t0.b_2.E(1) as the last argument.
                AppUtils.placeholder(modifier, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }
            case 9: {
                FailedState st = (FailedState) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else q0.l3_2.b(st.message,
                       null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x0, 0, 0x3FFFE);
                return c5.o_2.a;
            }
            case 10: {
                Collator collator = (Collator) captured;
                VoiceTerm x1 = (VoiceTerm) p0;
                VoiceTerm x2 = (VoiceTerm) p1;
                // Orders voice terms by their word field using the captured Collator, so the order
                // follows its locale rules and strength rather than char codes.
                return collator.compare(x1.word, x2.word);
            }
            case 11: {
                WorkspaceState ws = (WorkspaceState) captured;
                t0.r_2 composer = (t0.r_2) p0; int $changed = (Integer) p1;
                if (!composer.R($changed & 1, ($changed & 3) != 2)) { composer.U(); }
                else MessageRenderer.renderMarkdown(ws.result,
                       androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), false, null, 0L, 0L, true, null, null, composer, 0x180030, 0x1BC);
                return c5.o_2.a;
            }
            case 12: {
                q5.e_2 save = (q5.e_2) captured;
                c1.a_2 nsc = (c1.a_2) p0;
                // The captured saver produces the list first, and every element is checked before
                // anything is returned.
                List list = (List) save.f(nsc, p1);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (item == null) continue;
                    // Null elements are skipped; a non-null element fails only when nsc.e exists
                    // and rejects it, and the error names its index, for example "item at index
                    // 2".
                    if (nsc.e != null && !nsc.e.c(item))
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                }
                // An empty list is saved as null, and a non-empty one as a new ArrayList copy, so
                // later changes to the source list do not reach the saved value.
                return list.isEmpty() ? null : new ArrayList(list);
            }
            case 13: {
                o0.a1_2 listSaver = (o0.a1_2) captured;
                c1.a_2 nsc = (c1.a_2) p0; Long value = (Long) p1;
                // The Long is kept only when o0.b1_2.a accepts it for the captured list saver;
                // otherwise null is returned.
                return o0.b1_2.a(listSaver, value.longValue()) ? value : null;
            }
            case 14: {
                o0.o1_2 p = (o0.o1_2) captured;
                t0.r_2 composer = (t0.r_2) p0;
                d0.u0_2.i(p, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }
            case 15: {
                d0.i1_2 s = (d0.i1_2) captured;
                // Only the long field a of the l1.b_2 is used; anim is read but not passed on.
                z1.s_2 anim = (z1.s_2) p0; long n = ((l1.b_2) p1).a;
                s.e(n); return c5.o_2.a;
            }
            case 16: {
                d0.d2_2 t = (d0.d2_2) captured;
                t0.r_2 composer = (t0.r_2) p0;
                t.a(t0.b_2.E(1), composer);
                return c5.o_2.a;
            }
            case 17: {
                d1.z_2 lf = (d1.z_2) captured;
                Set changed = (Set) p0;
                d1.g_2 ctx = (d1.g_2) p1;
                // Merges the changed set into the pending value held in lf.b without a lock,
                // retrying until a compare-and-set succeeds.
                AtomicReference ar = lf.b;
                while (true) {
                    Object current = ar.get();
                    Object nv;
                    // Pending value rules: null becomes the set itself, an existing Set is
                    // combined with the new one through t6.l_2.G, and an existing List gets the
                    // new set appended; any other type fails.
                    if (current == null) {
                        nv = changed;
                    } else if (current instanceof Set) {
                        nv = t6.l_2.G(new Set[] { (Set) current, changed });
                    } else {
                        if (!(current instanceof List)) {
                            t0.s_2.d("Unexpected notification");
                            throw new b6.q_2();
                        }
                        nv = d5.n_2.v0((Collection) current, t6.l_2.F(changed));
                    }
                    do {
                        // After the swap succeeds, a follow-up a0.a_2(23, lf) is handed to lf.a.j
                        // only when lf.b() returns true.
                        if (ar.compareAndSet(current, nv)) {
                            if (lf.b()) lf.a.j(new a0.a_2(23, lf));
                            return c5.o_2.a;
                        }
                    } while (ar.get() == current);
                }
            }
            case 18: {
                f6.p_2 p = (f6.p_2) captured;
                // n is a running count and elem one context element; each call checks that element
                // against the one under the same key in p.h.
                int n = (Integer) p0;
                g5.f_2 elem = (g5.f_2) p1;
                g5.g_2 key = elem.getKey();
                g5.f_2 expectedElement = p.h.P(key);

                // For the job key, the emitting job must lead back to the collector's job, passing
                // only through g6.r_2 scope jobs.
                if (key == b6.t_2.e) {
                    b6.c1_2 currentParent = (b6.c1_2) expectedElement;
                    b6.c1_2 job = (b6.c1_2) elem;
                    b6.c1_2 foundJob = null;
                    // Walk up through scope coroutines until the expected parent or another job is reached.
                    while (job != null) {
                        if (job == currentParent || !(job instanceof g6.r_2)) { foundJob = job; break; }
                        // Each g6.r_2 step reads its handle through b6.j1_2.e; a null handle ends
                        // the walk with no job found, which fails the check unless the expected
                        // job is null.
                        b6.k_2 handle = (b6.k_2) b6.j1_2.e.get((g6.r_2) job);
                        if (handle != null) {
                            job = handle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    if (foundJob != currentParent)
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + foundJob) + ", expected child of " + currentParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    // A matching job counts one more only when an expected parent exists; two null
                    // jobs leave n unchanged.
                    return (currentParent != null) ? (n + 1) : n;
                } else if (elem == expectedElement) {
                    return n + 1;
                } else {
                    // Integer.MIN_VALUE marks a mismatch, so any later n + 1 stays negative and
                    // cannot equal a valid count.
                    return Integer.MIN_VALUE;
                }
            }
            case 19: {
                n.f0_2 h = (n.f0_2) captured;
                t0.r_2 composer = (t0.r_2) p0;
                h.a(t0.b_2.E(1), composer);
                return c5.o_2.a;
            }
            case 20: {
                o0.w0_2 state = (o0.w0_2) captured;
                f0.a_2 builder = (f0.a_2) p0;
                Context ctx = (Context) p1;
                // When state.e() returns null, both cfg and off are passed as null.
                c5.g_2 pair = state.e();
                q2.g_2 cfg    = (pair != null) ? (q2.g_2) pair.d   : null;
                q2.m0_2 off = (pair != null) ? (q2.m0_2) pair.e : null;
                o0.v_2.a(builder, ctx, false, cfg, off, state.w,
                         new d0.p1_2(13, state, ctx));
                return c5.o_2.a;
            }
            case 21: {
                d2.w_2 c  = (d2.w_2) captured;
                // Compares two items by their positions after c.r maps each one into the captured
                // coordinate space.
                o0.o_2 lh = (o0.o_2) p0;
                o0.o_2 rh = (o0.o_2) p1;
                d2.w_2 lVec = lh.c();
                d2.w_2 rVec = rh.c();
                // Missing layout coordinates count as a packed offset of zero.
                long lPacked = 0L;
                if (lVec != null) lPacked = c.r(lVec, 0L);
                long rPacked = 0L;
                if (rVec != null) rPacked = c.r(rVec, 0L);
                // Each packed long holds two floats: the low 32 bits are compared first and the
                // high 32 bits break ties.
                float lX = Float.intBitsToFloat((int) (lPacked & 0xFFFFFFFFL));
                float rX = Float.intBitsToFloat((int) (rPacked & 0xFFFFFFFFL));
                // For example, two items whose low-half floats are both 10.0f are then ordered by
                // their high-half floats, say 5.0f before 7.0f.
                if (lX == rX)
                    return x1.c_2.k(
                        Float.valueOf(Float.intBitsToFloat((int) (lPacked >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (rPacked >> 32))));
                else
                    return x1.c_2.k(
                        Float.valueOf(Float.intBitsToFloat((int) (lPacked & 0xFFFFFFFFL))),
                        Float.valueOf(Float.intBitsToFloat((int) (rPacked & 0xFFFFFFFFL))));
            }
            case 22: {
                d2.b0_2 c  = (d2.b0_2) captured;
                RectF lhRect = (RectF) p0;
                RectF rhRect = (RectF) p1;
                l1.c_2 lb = m1.m0_2.C(lhRect);
                l1.c_2 rb = m1.m0_2.C(rhRect);
                boolean within;
                // Kind 13 of the captured value uses lb.g(rb) to decide; every other kind tests
                // one point.
                switch (c.a) {
                    case 13:
                        within = lb.g(rb);
                        break;
                    default: {
                        // Otherwise: whether the point lb.b() lies inside rb.
                        long off = lb.b();
                        float x = Float.intBitsToFloat((int) (off >> 32));
                        float y = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL));
                        // The bounds are half-open: a point on the left or top edge counts as
                        // inside, one on the right or bottom edge does not. The single & evaluates
                        // every test, with the same result as &&.
                        within = x >= rb.a & x < rb.c &
                                 y >= rb.b & y < rb.d;
                        break;
                    }
                }
                return within;
            }
            case 23: {
                r.e2_2 c  = (r.e2_2) captured;
                float x = (Float) p0;
                float y = (Float) p1;
                // Starts the r.d2_2 work with c.C0() and flag 3, then returns true at once, so the
                // caller treats the event as handled before the work ends.
                b6.z_2.u(c.C0(), null, new r.d2_2(c, x, y, null), 3);
                return Boolean.TRUE;
            }
            case 24: {
                b1.k_2 cb = (b1.k_2) captured;
                Object v = p1;
                // Only p1 is used; the value is checked against three types separately, so a value
                // of several of them goes through each matching step.
                if (v instanceof t0.j_2) {
                    t0.j_2 record = (t0.j_2) v;
                    k.o0_2 ra = cb.h;
                    // The holder in cb.h is created on first use and then kept, so later records
                    // join the same holder.
                    if (ra == null) {
                        k.o0_2 empty = k.v0_2.a;
                        ra = new k.o0_2();
                        cb.h = ra;
                    }
                    ra.j(record);
                    cb.f.b(record);
                }
                if (v instanceof t0.v1_2) cb.e((t0.v1_2) v);
                if (v instanceof t0.o1_2) {
                    ((t0.o1_2) v).d();
                }
                return c5.o_2.a;
            }
            case 25: {
                t0.s1_2 c = (t0.s1_2) captured;
                Set invalidated = (Set) p0;
                d1.g_2 ctx = (d1.g_2) p1;
                b6.h_2 scopes;
                synchronized (c.b) {
                    // The set is processed only while the state flow's value is at or after Idle
                    // in its order; otherwise scopes is null and nothing is resumed.
                    if (((t0.p1_2) c.t.getValue()).compareTo(t0.p1_2.Idle) >= 0) {
                        k.o0_2 ra = c.g;
                        if (invalidated instanceof v0.d_2) {
                            Object[] values; long[] meta;
                            { v0.d_2 arr = (v0.d_2)invalidated;
                              values = arr.d.b;
                              meta = arr.d.a; }
                            // Scan the hash set's control bytes for occupied slots.
                            int j = meta.length - 2;
                            if (j >= 0) {
                                int b = 0;
                                while (true) {
                                    long g = meta[b];
                                    // The group is skipped only when every byte has its top bit
                                    // set and its lowest bit clear; otherwise its slots are
                                    // examined one byte at a time.
                                    if ((~(g << 7) & g & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // count is 8 for every group except the last (b == j),
                                        // where it is 7, and the loop stops after that group.
                                        int count = 8 - (~(b - j) >>> 31);
                                        for (int i = 0; i < count; i++) {
                                            // A control byte below 128 marks an occupied slot;
                                            // values holds slot i of group b at index b * 8 + i.
                                            if ((g & 0xFF) < 128L) {
                                                Object scope = values[(b << 3) + i];
                                                // A d1.f0_2 scope is added only when e(1) returns
                                                // true; any other object is always added.
                                                if (!(scope instanceof d1.f0_2) || ((d1.f0_2)scope).e(1))
                                                    ra.a(scope);
                                            }
                                            g >>= 8;
                                        }
                                        if (count != 8) break;
                                    }
                                    if (b == j) break;
                                    b++;
                                }
                            }
                        } else {
                            Iterator it = invalidated.iterator();
                            while (it.hasNext()) {
                                Object scope = it.next();
                                // The same filter as the control-byte scan, applied through the
                                // iterator for other Set types.
                                if (scope instanceof d1.f0_2 && !((d1.f0_2)scope).e(1)) continue;
                                ra.a(scope);
                            }
                        }
                        // c.w() runs inside the lock, and its result is resumed with c5.o_2.a
                        // after the lock is released.
                        scopes = (b6.h_2) c.w();
                    } else scopes = null;
                }
                // Resuming outside the synchronized block keeps whatever runs next from executing
                // while c.b is held.
                if (scopes != null) scopes.i(c5.o_2.a);
                return c5.o_2.a;
            }
            case 26: {
                d6.v_2 bc = (d6.f_2) captured;
                Set invalidated = (Set) p0;
                d1.g_2 ctx = (d1.g_2) p1;
                if (invalidated instanceof v0.d_2) {
                    Object[] values; long[] meta;
                    { v0.d_2 arr = (v0.d_2)invalidated;
                      values = arr.d.b;
                      meta = arr.d.a; }
                    // Scan the hash set's control bytes for occupied slots.
                    int j = meta.length - 2;
                    if (j >= 0) {
                        int b = 0;
                        while (true) {
                            long g = meta[b];
                            if ((~(g << 7) & g & 0x8080808080808080L) != 0x8080808080808080L) {
                                int count = 8 - (~(b - j) >>> 31);
                                for (int i = 0; i < count; i++) {
                                    if ((g & 0xFF) < 128L) {
                                        Object scope = values[(b << 3) + i];
                                        // Here the filter uses e(4), and the first match hands the
                                        // whole set to bc.k once and returns; no match sends
                                        // nothing.
                                        if (!(scope instanceof d1.f0_2) || ((d1.f0_2)scope).e(4)) {
                                            bc.k(invalidated);
                                            return c5.o_2.a;
                                        }
                                    }
                                    g >>= 8;
                                }
                                if (count != 8) break;
                            }
                            if (b == j) break;
                            b++;
                        }
                    }
                } else {
                    Iterator it = invalidated.iterator();
                    while (it.hasNext()) {
                        Object scope = it.next();
                        if (scope instanceof d1.f0_2 && !((d1.f0_2)scope).e(4)) continue;
                        bc.k(invalidated);
                        return c5.o_2.a;
                    }
                }
                return c5.o_2.a;
            }
            case 27: {
                f1.h_2 alignment = (f1.h_2) captured;
                c3.l_2 p = (c3.l_2) p0;
                c3.m_2 constraints = (c3.m_2) p1;
            // Packs the offset with 0 in the low 32 bits and the alignment result in the high 32;
            // for example a result of 12 gives 12L << 32.
            return new c3.j_2((0 & 0xFFFFFFFFL) |
                             ((long)alignment.a(0, (int)(p.a >> 32), constraints) << 32));
            }
            case 28: {
                f1.i_2 alignment = (f1.i_2) captured;
                c3.l_2 p1Constraints = (c3.l_2) p0;
                c3.m_2 p2HPos = (c3.m_2) p1;
            // The mirror of kind 27: 0 goes in the high 32 bits and the alignment result, masked
            // to 32 bits, in the low half.
            return new c3.j_2(((long) 0 << 32) |
                             (alignment.a(0, (int)(p1Constraints.a & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
            }
            default: {
                f1.j_2 alignIgnored = (f1.j_2) captured;
                c3.l_2 p = (c3.l_2) p0;
                c3.m_2 size = (c3.m_2) p1;
            // Passes the whole packed p.a and the p1 value to the alignment, and wraps its long
            // result unchanged.
            return new c3.j_2(alignIgnored.a(0L, p.a, size));
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does nothing at run time and the original
        // exception is thrown as is; callers write throw sneakyThrow(e) so the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
