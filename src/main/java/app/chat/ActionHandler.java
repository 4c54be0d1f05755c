/*
 * Backs one callback type whose single two-argument method `f` branches on the `kind` fixed at
 * construction and reads `payload`, `target` and `extra` as the values that branch expects. Most
 * kinds treat `arg1` as a `t0.r_2` composer and `arg2` as an int bit mask, and either build a
 * piece of UI or hand off to another composable. Kind 5 instead decodes one field of a crash
 * record into a `StringBuilder`. Kind 12 and the default branch update timer or animation holders.
 * The constructors are the only places that tie a kind to the order in which its three values are
 * stored.
 */
package app.chat;

import android.content.Context;

import app.actions.ActionTask;
import app.util.CommonUtils;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Instances are immutable after construction, so one handler can be invoked repeatedly with the
 * same captured values; only objects reached through them, such as `holder.d` or `timer.A`, change
 * between calls.
 */
public final class ActionHandler implements q5.e_2 {
    /**
     * Selects the branch in `f`; values 0 to 12 have their own case, and any other value,
     * including negative ones, falls to the default branch.
     */
    public final int kind;
    /**
     * The three captured values are untyped, and each case casts them to the types it needs, so
     * storing the wrong type for a kind only fails with a `ClassCastException` when `f` runs.
     */
    public final Object payload;
    public final Object target;
    public final Object extra;

    /**
     * The leading int is discarded; `kind` comes from the second argument.
     */
    public ActionHandler(int ignored, int kind, Object payload, Object target, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Returns `unit` for every kind except 5, which returns a Boolean saying whether the field tag
     * was consumed. `arg1` and `arg2` are cast per kind, so their types must match the kind.
     */
    @Override
    public final Object f(Object arg1, Object arg2) {
        int kindIndex = kind;
        // Sentinel compared with `composer.O()` to tell a never-filled slot apart from a cached
        // callback.
        t0.s0_2 empty = t0.n_2.a;
        // Stays false until kind 5 consumes a tag; the composable branches also read it as the
        // literal false in their ternaries.
        boolean handled = false;
        c5.o_2 unit = c5.o_2.a;
        Object extra = this.extra;
        Object target = this.target;
        Object payload = this.payload;
        switch (kindIndex) {
            case 0:
            {
                ReaderState chatState = (ReaderState) payload;
                ChatViewModel viewModel = (ChatViewModel) target;
                t0.w0_2 state = (t0.w0_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                // The second argument is false only when the two low bits of `intValue` equal 2,
                // for example 2 or 6, and true for 0, 1 or 3. When `R` returns false, the else
                // branch calls `U` and nothing below is built.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    f1.o_2 fillElement = f1.o_2.a;
                    f1.r_2 fill = androidx.compose.foundation.layout.d_2.b(fillElement, 1.0F);
                    v.c1_2 measurePolicy = v.b1_2.a(v.h_2.d, f1.c_2.m, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    t0.j1_2 locals = composer.l();
                    f1.r_2 combined = f1.a_2.c(fill, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 setter = f2.k_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(setter);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(locals, f2.k_2.e, composer);
                    f2.i_2 setBlock = f2.k_2.g;
                    // The hash is written again when `composer.S` is set or when the stored value
                    // no longer matches, so an unchanged hash is not rewritten on every pass.
                    if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                        CommonUtils.recordAndBind(hashCode, composer, hashCode, setBlock);
                    }
                    t0.b_2.B(combined, f2.k_2.d, composer);
                    f1.r_2 padded = androidx.compose.foundation.layout.a_2.m(fillElement, 12, 10);
                    // Each branch below opens with its own `a0` key and closes with `p(false)`; a
                    // new branch needs the same pairing so the outer `d0` and `p(true)` stay
                    // balanced.
                    if (chatState.fixture) {
                        composer.a0(1003035651);
                        boolean changed = composer.h(viewModel);
                        Object cached = composer.O();
                        // The runner is rebuilt only when `viewModel` changed or the slot is still
                        // the `empty` sentinel, and is stored with `k0` so later passes reuse it.
                        if (changed || cached == empty) {
                            cached = new ChatActionRunner(viewModel, 0);
                            composer.k0(cached);
                        }
                        AppComposables.ClickableLabel("返回登录", (q5.a_2) cached, composer, 6);
                        composer.p(false);
                    } else {
                        // When `fixture` is false, the label shown depends in order on
                        // `emailSignup` being Open, then Closed, then on `emailSignupReading`;
                        // anything else shows the retry label.
                        ConnectionState connection = chatState.emailSignup;
                        if (connection == ConnectionState.Open) {
                            composer.a0(1029447106);
                            // The bitwise `|` evaluates both checks, so both `h` and `f` are
                            // always called even when the first already reports a change.
                            boolean dirty = composer.h(viewModel) | composer.f(state);
                            Object cached = composer.O();
                            if (dirty || cached == empty) {
                                cached = new AuthActionHandler(viewModel, state, 1);
                                composer.k0(cached);
                            }
                            AppComposables.ClickableLabel("忘记密码？", (q5.a_2) cached, composer, 6);
                            // Fixed spacer between the two clickable labels; the two
                            // `AuthActionHandler` instances differ only in their last argument, 1
                            // or 2.
                            v.b_2.d(androidx.compose.foundation.layout.d_2.m(fillElement, 28), composer);
                            boolean dirtyOther = composer.h(viewModel) | composer.f(state);
                            Object cachedOther = composer.O();
                            if (dirtyOther || cachedOther == empty) {
                                cachedOther = new AuthActionHandler(viewModel, state, 2);
                                composer.k0(cachedOther);
                            }
                            AppComposables.ClickableLabel("创建账号", (q5.a_2) cachedOther, composer, 6);
                            composer.p(false);
                        } else if (connection == ConnectionState.Closed) {
                            composer.a0(1029829863);
                            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), null, null, 0L, 0L, null, 16777213);
                            q0.l3_2.b("暂未开放注册", padded, m1.m0_2.d(4290032825L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 438, 0, 131064);
                            composer.p(false);
                        } else if (chatState.emailSignupReading) {
                            composer.a0(1030222850);
                            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), null, null, 0L, 0L, null, 16777213);
                            q0.l3_2.b("正在确认是否开放注册…", padded, m1.m0_2.d(4290032825L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 438, 0, 131064);
                            composer.p(false);
                        } else {
                            composer.a0(1003069648);
                            boolean changed = composer.h(viewModel);
                            Object cached = composer.O();
                            if (changed || cached == empty) {
                                cached = new ChatActionRunner(viewModel, 1);
                                composer.k0(cached);
                            }
                            AppComposables.ClickableLabel("重新检查是否开放注册", (q5.a_2) cached, composer, 6);
                            composer.p(false);
                        }
                    }
                    // Closes the group opened by `d0` after every label branch has closed its own
                    // group.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1:
            {
                // Kinds 1, 2, 3, 10 and 11 only forward the captured values. The unboxing of
                // `arg2` exists only to make a null or non-Integer argument throw before the call.
                String text = (String) payload;
                q5.a_2 onClick = (q5.a_2) target;
                f1.r_2 modifier = (f1.r_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                ((Integer) arg2).getClass();
                ArchivedChatComposables.showNoticeDialog(text, onClick, modifier, composer, t0.b_2.E(1));
                return unit;
            }
            case 2:
            {
                List items = (List) payload;
                q5.f_2 onSelect = (q5.f_2) target;
                q5.a_2 onDismiss = (q5.a_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                ((Integer) arg2).getClass();
                ApprovalContent.showMessageList(items, onSelect, onDismiss, composer, t0.b_2.E(1));
                return unit;
            }
            case 3:
            {
                String query = (String) payload;
                q5.c_2 onQueryChange = (q5.c_2) target;
                q5.a_2 onSubmit = (q5.a_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                ((Integer) arg2).getClass();
                ChatUi.searchBar(query, onQueryChange, onSubmit, composer, t0.b_2.E(1));
                return unit;
            }
            case 4:
            {
                Context context = (Context) payload;
                SeenRecord record = (SeenRecord) target;
                q5.a_2 onClick = (q5.a_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                // Same bit rule as kind 0; `handled` is still false here, so the ternary yields
                // false when the low bits equal 2.
                if (composer.R(intValue & 1, (intValue & 3) != 2 ? true : handled)) {
                    boolean dirty = composer.h(context) | composer.f(record) | composer.f(onClick);
                    Object cached = composer.O();
                    if (dirty || cached == empty) {
                        // `ActionTask` selects its behaviour by the trailing 16; kinds 6 and 9 use
                        // 17 and 26 with the same caching pattern.
                        cached = new ActionTask(context, record, onClick, 16);
                        composer.k0(cached);
                    }
                    q0.b2_2.d((q5.a_2) cached, null, false, null, null, null, ControlParser.seenRecordButtonLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5:
            {
                r5.v_2 element = (r5.v_2) payload;
                r5.r_2 flag = (r5.r_2) target;
                StringBuilder builder = (StringBuilder) extra;
                // In this kind, `arg1` is a reader positioned on one field and `arg2` is its tag
                // as a Long.
                ProtoReader reader = (ProtoReader) arg1;
                long longValue = (Long) arg2;
                r5.k_2.f(reader, "$this$fields");
                // Field tags of the crash record
                if (longValue == 48) {
                    // A varint tag overwrites `element.d`, so a repeated tag keeps only the last
                    // value.
                    element.d = reader.readVarint();
                    handled = true;
                } else if (longValue == 74) {
                    // `flag.d` is cleared after the first command line is written, so a second tag
                    // of this value is left unconsumed and the method returns false.
                    if (flag.d) {
                        AppUtils.appendLine(builder, "进程命令：".concat(reader.readString()));
                        flag.d = false;
                        handled = true;
                    }
                } else if (longValue == 82) {
                    // The nested message is read into fresh holders, with names defaulting to
                    // `""`, so missing subfields print as 0 and an empty name.
                    ProtoReader nested = reader.readLengthDelimited();
                    r5.t_2 signal = new r5.t_2();
                    r5.v_2 signalName = new r5.v_2(0);
                    signalName.d = "";
                    r5.t_2 code = new r5.t_2();
                    r5.v_2 codeName = new r5.v_2(0);
                    codeName.d = "";
                    r5.r_2 hasAddress = new r5.r_2();
                    r5.u_2 addressValue = new r5.u_2();
                    // `ContentLambda3` with selector 5 fills the six holders as the nested fields
                    // are visited; the values are read only after `forEachField` returns.
                    nested.forEachField(false, new ContentLambda3(signal, signalName, code, codeName, hasAddress, addressValue, 5));
                    int signalValue = signal.d;
                    Object signalNameValue = signalName.d;
                    int codeValue = code.d;
                    Object codeNameValue = codeName.d;
                    String suffix = "";
                    // The fault address suffix is added only when `hasAddress.d` was set by a
                    // subfield. The value is rendered in base 16 after a `0x` prefix, so 255
                    // becomes `0xff`.
                    if (hasAddress.d) {
                        long addressBits = addressValue.d;
                        z.n_2.a(16);
                        suffix = CommonUtils.concatPair(" 故障地址：0x", t6.l_2.c0(16, addressBits));
                    }
                    // Example: signal 11, name `SIGSEGV`, code 1, name `SEGV_MAPERR`, with no
                    // address, gives `信号：11 SIGSEGV (1 SEGV_MAPERR)`.
                    AppUtils.appendLine(builder, "信号：" + signalValue + " " + signalNameValue + " (" + codeValue + " " + codeNameValue + ")" + suffix);
                    handled = true;
                } else if (longValue == 114) {
                    AppUtils.appendLine(builder, "abort message：".concat(reader.readString()));
                    handled = true;
                } else if (longValue == 122) {
                    // Subfields of this tag are appended to the same builder by `LambdaBodies`
                    // selector 6.
                    reader.readLengthDelimited().forEachField(false, new LambdaBodies(6, builder));
                    handled = true;
                }
                // Tags not matched above leave `handled` false, which lets the caller treat the
                // field as unknown.
                return handled;
            }
            case 6:
            {
                t0.w0_2 state = (t0.w0_2) extra;
                ChatViewModel viewModel = (ChatViewModel) target;
                NewJob job = (NewJob) payload;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2 ? true : handled)) {
                    boolean dirty = composer.f(state) | composer.h(viewModel) | composer.f(job);
                    Object cached = composer.O();
                    if (dirty || cached == empty) {
                        cached = new ActionTask(viewModel, job, state, 17);
                        composer.k0(cached);
                    }
                    q0.b2_2.d((q5.a_2) cached, null, false, null, null, null, ControlParser.jobButtonLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 7:
            {
                PlaybackState playback = (PlaybackState) payload;
                ViewState viewState = (ViewState) target;
                ViewState other = (ViewState) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // `viewState == other` compares references, so the flag is true only when both
                    // captured states are the same object.
                    SheetComponents.sheetContent(playback, viewState, viewState == other ? true : handled, composer, 6);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 8:
            {
                ZoneId zone = (ZoneId) payload;
                // Both states are read through `getValue`, so in kind 8 the captured `extra` holds
                // the credit and `target` holds the report.
                t0.l2_2 creditState = (t0.w0_2) extra;
                t0.l2_2 reportState = (t0.w0_2) target;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2 ? true : handled)) {
                    ResetCredit credit = (ResetCredit) creditState.getValue();
                    UsageReport report = (UsageReport) reportState.getValue();
                    Object max = null;
                    List windows;
                    // A null report or null window list falls back to `d5.w_2.d`, so the code
                    // below never iterates a null list.
                    if (report != null) {
                        windows = report.codex.windows;
                    } else {
                        windows = null;
                    }
                    if (windows == null) {
                        windows = d5.w_2.d;
                    }
                    r5.k_2.c(zone);
                    DateTimeFormatter timeFormatter = UsageKt.timeFormat;
                    // The explanatory line is always first; the credit line and the warning line
                    // are appended after it only when their conditions hold.
                    ArrayList lines = t6.l_2.J(new String[]{"会马上恢复 Codex 的用量限额。用掉就没了，不能撤回。"});
                    if (credit != null) {
                        Number expiresAt = credit.expiresAt;
                        String expiry;
                        if (expiresAt != null) {
                            // `expiresAt` is treated as seconds and scaled to milliseconds before
                            // conversion in `zone`, so 60 becomes 60000.
                            long epochMillis = expiresAt.longValue() * 1000;
                            expiry = UsageKt.epochToZoned(epochMillis, zone).getMonthValue() + "月"
                                    + UsageKt.epochToZoned(epochMillis, zone).getDayOfMonth() + "日 到期";
                            if (expiry == null) {
                                expiry = "不会过期";
                            }
                        } else {
                            expiry = "不会过期";
                        }
                        String title = credit.title;
                        // A title for which `z5.g_2.A` holds is replaced with the generic reset
                        // label.
                        lines.add("这次用：" + String.valueOf(z5.g_2.A(title) ? "用量重置" : title) + "，" + expiry);
                    }
                    Iterator iterator = windows.iterator();
                    // Finds the window with the highest `usedPercent`. The strict `<` keeps the
                    // earliest window on ties, so for 40, 75, 75 the first 75 wins; an empty list
                    // leaves `max` null.
                    if (iterator.hasNext()) {
                        max = iterator.next();
                        if (iterator.hasNext()) {
                            int maxPercent = ((UsageWindow) max).usedPercent;
                            while (true) {
                                Object next = iterator.next();
                                int nextPercent = ((UsageWindow) next).usedPercent;
                                if (maxPercent < nextPercent) {
                                    max = next;
                                    maxPercent = nextPercent;
                                }
                                if (!iterator.hasNext()) {
                                    break;
                                }
                            }
                        }
                    }
                    UsageWindow busiest = (UsageWindow) max;
                    // Warn only when no window has reached 90 % usage
                    checkLoop:
                    {
                        // With windows at 40 and 75, none reaches 90, so the line reports the 75
                        // window with 25 % left. With any window at 90 or more, `break checkLoop`
                        // skips the line entirely.
                        if (busiest != null) {
                            if (!windows.isEmpty()) {
                                Iterator iterator1 = windows.iterator();
                                while (iterator1.hasNext()) {
                                    if (((UsageWindow) iterator1.next()).usedPercent >= 90) {
                                        break checkLoop;
                                    }
                                }
                            }
                            lines.add("现在" + busiest.name + "还剩 " + (100 - busiest.usedPercent)
                                    + "%，还没用完，现在用可能浪费。");
                        }
                    }
                    // All collected lines are joined with newlines into one text block.
                    q0.l3_2.b(d5.n_2.q0(lines, "\n", null, null, null, 62), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 9:
            {
                t0.w0_2 state = (t0.w0_2) extra;
                ChatSessionManager sessionManager = (ChatSessionManager) payload;
                JSONObject json = (JSONObject) target;
                t0.r_2 composer = (t0.r_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2 ? true : handled)) {
                    // The three-way dirty check includes the state, the session manager and the
                    // JSON object, so a change to any of them replaces the cached `ActionTask`
                    // with selector 26.
                    boolean dirty = composer.f(state) | composer.h(sessionManager) | composer.h(json);
                    Object cached = composer.O();
                    if (dirty || cached == empty) {
                        cached = new ActionTask(sessionManager, json, state, 26);
                        composer.k0(cached);
                    }
                    q0.b2_2.d((q5.a_2) cached, null, false, null, null, null, ControlParser.sessionButtonLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 10:
            {
                ChatViewModel viewModel = (ChatViewModel) target;
                WorkspaceState workspaceState = (WorkspaceState) extra;
                ReaderState chatState = (ReaderState) payload;
                t0.r_2 composer = (t0.r_2) arg1;
                ((Integer) arg2).getClass();
                AppUtils.workspacePanel(viewModel, workspaceState, chatState, composer, t0.b_2.E(1));
                return unit;
            }
            case 11:
            {
                f1.r_2 modifier = (f1.r_2) payload;
                o0.o1_2 player = (o0.o1_2) target;
                b1.d_2 holder = (b1.d_2) extra;
                t0.r_2 composer = (t0.r_2) arg1;
                ((Integer) arg2).getClass();
                // Unlike the other forwarding kinds, this one passes 385 rather than 1 to
                // `t0.b_2.E`.
                d0.u0_2.f(modifier, player, holder, composer, t0.b_2.E(385));
                return unit;
            }
            case 12:
            {
                r.u0_2 timer = (r.u0_2) payload;
                r5.u_2 throttle = (r5.u_2) target;
                a2.e_2 sink = (a2.e_2) extra;
                z1.s_2 host = (z1.s_2) arg1;
                l1.b_2 duration = (l1.b_2) arg2;
                // In this kind, `arg1` and `arg2` are not ints: a host and a duration whose `a`
                // field is forwarded to the listener.
                long elapsed = f2.g_2.x(timer).b(0L);
                // `timer.A` is updated from `l1.b_2.e(elapsed, throttle.d)` only when `l1.b_2.c`
                // does not hold for the new and the previous reading.
                if (!l1.b_2.c(elapsed, throttle.d)) {
                    long delta = l1.b_2.e(elapsed, throttle.d);
                    timer.A = l1.b_2.f(timer.A, delta);
                }
                // Recording `elapsed` every call makes the next comparison relative to this call,
                // not to the first one.
                throttle.d = elapsed;
                j4.v_2.j(sink, host, timer.A);
                d6.v_2 listener = timer.x;
                // The listener is optional; when `timer.x` is null, only the sink is updated.
                if (listener != null) {
                    listener.k(new r.d0_2(duration.a));
                }
                return unit;
            }
            default:
            {
                r5.s_2 holder = (r5.s_2) payload;
                r.k2_2 converter = (r.k2_2) target;
                r.i2 animation = (r.i2) extra;
                float floatValue = (Float) arg1;
                ((Float) arg2).getClass();
                // The gap between the incoming float and the running total `holder.d` is converted
                // to the time value passed to `animation.a`.
                long nanos = converter.h(converter.d(floatValue - holder.d));
                r.k2_2 source = animation.a;
                float delta = converter.d(converter.g(source.c(source.k, nanos, 1)));
                // Adding the converted result to `holder.d` makes successive calls accumulate, so
                // each call only applies what the previous total has not yet covered.
                holder.d += delta;
                return unit;
            }
        }
    }

    /**
     * Fixes the kind to 10; the trailing int is ignored.
     */
    public ActionHandler(ChatViewModel target, WorkspaceState extra, ReaderState payload, int ignored) {
        this.kind = 10;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * General form used for any kind, with arguments in the order `payload`, `target`, `extra`,
     * `kind`.
     */
    public ActionHandler(Object payload, Object target, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes the kind to 8 and stores the credit state in `extra` and the report state in `target`,
     * the reverse of the order in which the branch reads them.
     */
    public ActionHandler(ZoneId payload, t0.w0_2 extra, t0.w0_2 target) {
        this.kind = 8;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Fixes the kind to 6; the job is the payload and the view model the target.
     */
    public ActionHandler(t0.w0_2 extra, ChatViewModel target, NewJob payload) {
        this.kind = 6;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the kind to 9; the session manager is the payload and the JSON object the target.
     */
    public ActionHandler(t0.w0_2 extra, ChatSessionManager payload, JSONObject target) {
        this.kind = 9;
        this.extra = extra;
        this.payload = payload;
        this.target = target;
    }
}
