/*
 * Runs one of many two-argument callbacks through a single implementation of q5.e_2's f method,
 * chosen by kind. Each constructor stores kind and two captured objects, and f casts first and
 * second back to the types its case expects. Most cases take a t0.r_2 composer and an Integer flag
 * word, then emit UI or hand off to another class's function, and return c5.o_2.a. Cases 12 and 13
 * instead walk ProtoReader fields to write one thread's name and its frames into a StringBuilder;
 * case 12 creates a kind-13 instance for that thread's frames. The casts are unchecked, so the
 * objects given to a constructor must match its kind or f throws ClassCastException.
 */
package app.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.FillElement;

import com.prisalin.teleply.NativeApplication;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class ComposeSlotLambda implements q5.e_2 {
    /**
     * Selects the case in f. Any value outside 0..28, including a negative one, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind. The same holds for second.
     */
    public final Object first;
    public final Object second;

    /**
     * The leading int is ignored; only kind, first and second are stored.
     */
    public ComposeSlotLambda(int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ComposeSlotLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other constructors: the ReaderState goes into first and
     * the other object into second. This matches cases 0, 3 and 5, which read ReaderState from
     * first.
     */
    public ComposeSlotLambda(Object second, ReaderState chatState, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = chatState;
    }

    /**
     * What p1 and p2 mean depends on kind: a composer with Integer flags for the UI cases, a
     * ProtoReader with a Long field number for 12 and 13, a Float with a packed l1.b_2 for 14, a
     * Float alone for 28, and two objects for 25 and the default. The result is c5.o_2.a, except
     * in 12 and 13, which return a Boolean that is true only when the expected field number
     * matched.
     */
    @Override
    public final Object f(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                ReaderState chatState = (ReaderState) first;
                AccountColors accentInput = (AccountColors) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                // R gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed 2 gives (0, false) and changed 3 gives (1, true). When R returns false,
                // only U runs and nothing else is emitted.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String text = chatState.fixture ? "本地示例" : "登录";
                    q2.n0_2 backdrop = ((q0.o3_2) composer.j(q0.p3_2.a)).e;
                    long fontSize = x1.c_2.B(30);
                    long lineHeight = x1.c_2.B(38);
                    // tint is derived from the backdrop style through q2.n0_2.a, using values
                    // built from 30, 38 and -0.8. The trailing integer is passed through as is.
                    q2.n0_2 tint = q2.n0_2.a(backdrop, 0L, fontSize, u2.k_2.h, null, x1.c_2.A(-0.8), lineHeight,
                            null, 16646009);
                    long long0 = accentInput.ink;
                    Object local0 = composer.O();
                    // The object from O() is reused on later calls. A new SemanticsBlock(3) is
                    // created and handed to k0 only when O() returns the sentinel t0.n_2.a.
                    if (local0 == t0.n_2.a) {
                        local0 = new SemanticsBlock(3);
                        composer.k0(local0);
                    }
                    q0.l3_2.b(text, n2.n_2.a(f1.o_2.a, false, (q5.c_2) local0), long0, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, tint, composer, 0, 0, 131064);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 1: {
                String text = (String) first;
                f1.r_2 modifier = (f1.r_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                // p2 is not read here; the flag word passed on is always t0.b_2.E(49).
                ControlParser.CaptionText(text, modifier, composer, t0.b_2.E(49));
                return c5.o_2.a;
            }

            case 2: {
                Message promptRow = (Message) first;
                q5.a_2 response = (q5.a_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                ApprovalContent.selectTextButton(promptRow, response, composer, t0.b_2.E(9));
                return c5.o_2.a;
            }

            case 3: {
                t0.w0_2 questionState = (t0.w0_2) second;
                ReaderState chatState = (ReaderState) first;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String text = (String) questionState.getValue();
                    boolean valueInput = composer.f(questionState);
                    Object local0 = composer.O();
                    // A new TextStateHandler is built and stored when f(questionState) is true or
                    // nothing is stored yet. Otherwise the handler from the earlier call is
                    // reused.
                    if (valueInput || local0 == t0.n_2.a) {
                        local0 = new TextStateHandler(questionState, 21);
                        composer.k0(local0);
                    }
                    // The ninth argument is !chatState.busy, so its value flips whenever a send
                    // starts or ends.
                    UiComponentsKt.OutlinedInputField(text, (q5.c_2) local0, "问题（可选）", null, null, false, 0, 0,
                            !chatState.busy, 0, null, null, composer, 384, 3832);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 4: {
                NewJob item = (NewJob) first;
                ChatViewModel chatViewModel = (ChatViewModel) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else if (item == null) {
                    composer.a0(1480747405);
                    UiComponentsKt.SectionText(
                            "请回到对话列表查看结果。",
                            androidx.compose.foundation.layout.a_2.n(f1.o_2.a, 0.0F, 16, 1),
                            0L,
                            composer,
                            54,
                            4);
                    composer.p(false);
                } else {
                    composer.a0(1480750302);
                    String promptText = item.text;
                    String text = item.note;
                    // The status stays empty for "accepted". A job with a usable note shows that
                    // note unchanged, whatever its state.
                    String string = "";
                    // Without a note the status line comes from the job state
                    if (z5.g_2.A(text)) {
                        // Matches only the exact strings listed. Any other state goes to
                        // AppUtils.statusText.
                        switch (item.getState()) {
                            case "accepted":
                                break;
                            case "failed":
                                string = "没发出去 · 点击处理";
                                break;
                            case "unconfirmed":
                                string = "尚未确认发送 · 点击核对";
                                break;
                            default:
                                string = AppUtils.statusText(item);
                                break;
                        }
                    } else {
                        string = text;
                    }
                    boolean b = item.needsRetry();
                    // The non-short-circuit | makes both h and f run on every call. With || the
                    // f(item) call would be skipped whenever h returned true.
                    boolean changedInputs = composer.h(chatViewModel) | composer.f(item);
                    Object local1 = composer.O();
                    if (changedInputs || local1 == t0.n_2.a) {
                        // The ChatJobTask is bound to both the view model and the item, so it is
                        // rebuilt when either one changes.
                        local1 = new ChatJobTask(chatViewModel, item, 0);
                        composer.k0(local1);
                    }
                    AppUtils.JobStatusRow(promptText, string, b, (q5.a_2) local1, composer, 0);
                    composer.p(false);
                }
                return c5.o_2.a;
            }

            case 5: {
                ReaderState chatState = (ReaderState) first;
                List<Submission> prompts = (List<Submission>) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    f1.r_2 modifier = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F), 0.0F, 16, 0.0F, 0.0F, 13);
                    v.s_2 measurePolicy = v.r_2.a(v.h_2.g(12), f1.c_2.p, composer, 6);
                    // int0 is compared against the stored value below. a1.c_2.s runs when
                    // composer.S is set or O() no longer matches int0.
                    int int0 = Long.hashCode(composer.T);
                    t0.j1_2 compositionLocalMap0 = composer.l();
                    f1.r_2 modifier1 = f1.a_2.c(modifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 j_2 = f2.k_2.b;
                    // d0 opens a group that must be closed by the final p(true). Between them,
                    // either k(j_2) runs (when S is set) or n0 runs.
                    composer.d0();

                    if (composer.S) {
                        composer.k(j_2);
                    } else {
                        composer.n0();
                    }

                    // The measure policy, the local map from l() and the modifier are passed to B
                    // under the distinct f2.k_2 keys f, e and d. The hash is passed under g.
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(compositionLocalMap0, f2.k_2.e, composer);
                    f2.i_2 i_2 = f2.k_2.g;
                    if (composer.S || !r5.k_2.b(composer.O(), int0)) {
                        a1.c_2.s(int0, composer, int0, i_2);
                    }

                    t0.b_2.B(modifier1, f2.k_2.d, composer);
                    // The a0 key opened here is closed by p(false) before the p(true) that closes
                    // d0. Swapping those two calls would unbalance the groups.
                    composer.a0(-27698242);
                    // One MessageBubble is emitted per submission, in list order. An empty list
                    // emits none, but the container is still opened and closed.
                    for (Submission message : prompts) {
                        String promptText = message.text;
                        String promptType = message.label;
                        Long promptTime = message.created;
                        // The agent is looked up by the submission's app, and its name is
                        // localized with the device's default locale at the time of each call.
                        AgentInfo agent = chatState.catalog.findAgent(message.app);

                        Locale locale0 = Locale.getDefault();
                        r5.k_2.e(locale0, "getDefault(...)");
                        // promptTime is a Long and may be null. It is passed through as is.
                        ApprovalContent.MessageBubble(promptText, promptType, true, null, null, null, null,
                                null, false, promptTime, agent.localizedName(locale0), null, composer, 384, 2552);
                    }

                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 6: {
                ConfigHolder floatingPanelScope = (ConfigHolder) first;
                FloatingPanelSpec spec = (FloatingPanelSpec) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The shared scope object is mutated: its index is reset to 0 before every
                    // content call, so content always starts from index 0.
                    floatingPanelScope.index = 0;
                    spec.content.e(floatingPanelScope, composer, 0);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 7: {
                q5.a_2 dismiss = (q5.a_2) first;
                t0.l2_2 thumbnailState = (t0.l2_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The same fill element sizes both the outer container and the image below.
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    long black = m1.u_2.b;

                    // dismiss and the label "关闭" go into this modifier and also into the icon
                    // button further down, so both paths run the same callback.
                    f1.r_2 modifier = androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.a_2.b(fill, black,
                                    m1.m0_2.a), false, "关闭", new n2.i_2(0), dismiss, 9);
                    d2.q0_2 q0_2 = v.l_2.d(f1.c_2.h, false);
                    int int0 = Long.hashCode(composer.T);
                    t0.j1_2 compositionLocalMap0 = composer.l();
                    f1.r_2 modifier1 = f1.a_2.c(modifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 j_2 = f2.k_2.b;
                    composer.d0();

                    if (composer.S) {
                        composer.k(j_2);
                    } else {
                        composer.n0();
                    }

                    t0.b_2.B(q0_2, f2.k_2.f, composer);
                    t0.b_2.B(compositionLocalMap0, f2.k_2.e, composer);
                    f2.i_2 i_2 = f2.k_2.g;
                    if (composer.S || !r5.k_2.b(composer.O(), int0)) {
                        a1.c_2.s(int0, composer, int0, i_2);
                    }

                    t0.b_2.B(modifier1, f2.k_2.d, composer);
                    m1.f_2 bitmap0 = (m1.f_2) thumbnailState.getValue();
                    // A null bitmap gets only its own a0 key and no image. Both branches are
                    // closed by the single p(false) that follows.
                    if (bitmap0 == null) {
                        composer.a0(1602244891);
                    } else {
                        composer.a0(1602244892);

                        t6.d_2.b(bitmap0, "图片", fill, d2.j_2.b,
                                composer, 25008, 232);
                    }

                    composer.p(false);
                    t1.f_2 session = ServiceRegistry.getSecondaryService();

                    f1.j_2 j_20 = f1.c_2.f;
                    f1.r_2 modifier2 = androidx.compose.foundation.layout.b_2.a.a(j_20);
                    WeakHashMap insetsCache = v.k1_2.v_3;
                    // The button background is built from black with 0.5F and padded by 8 inside
                    // the inset-based modifier. The tint passed is m1.u_2.c.
                    f1.r_2 modifier3 = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.l(v.b_2.p(modifier2,
                                    v.h0_2.e(composer).k), 8), m1.u_2.b(0.5F, black),
                            c0.e_2.a);
                    long long1 = m1.u_2.c;
                    UiComponentsKt.IconActionButton(session, "关闭", dismiss, modifier3, CornerStyle.Plain, false,
                            long1, null, 0L, composer, 1597488, 416);
                    // Closes the group opened by d0 above.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 8: {
                String message = (String) first;
                q5.a_2 confirmSecond = (q5.a_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                AgentSupport.modelDialog(message, confirmSecond, composer, t0.b_2.E(49));
                return c5.o_2.a;
            }

            case 9: {
                q5.a_2 onDismiss = (q5.a_2) first;
                PairingNavigator pairingNavigator = (PairingNavigator) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The body is wrapped by b1.j_2.d under the key -35948728 and runs
                    // ChatActionLambda2 kind 3 over the navigator.
                    q0.b2_2.d(onDismiss, null, false, null, null, null,
                            b1.j_2.d(-35948728, new ChatActionLambda2(pairingNavigator, 3), composer), composer,
                            805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 10: {
                q5.a_2 onConfirm = (q5.a_2) first;
                q5.a_2 onDismiss = (q5.a_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                AgentSupport.showConfirmDialog(onConfirm, onDismiss, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 11: {
                Context context = (Context) first;
                SeenRecord deleteAction = (SeenRecord) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    boolean row0 = composer.h(context);
                    boolean row1 = composer.f(deleteAction);
                    Object local0 = composer.O();
                    // The callback is rebuilt when either the context or the record changes.
                    // ActionCallback2 code 16 pairs them in that order.
                    if (row0 || row1 || local0 == t0.n_2.a) {
                        local0 = new ActionCallback2(16, context, deleteAction);
                        composer.k0(local0);
                    }
                    q0.b2_2.d((q5.a_2) local0, null, false, null, null, null, ControlParser.clearButtonLabel,
                            composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 12: {
                // Thread entry: write the crashed thread's name and then its frames
                r5.v_2 crashedThreadId = (r5.v_2) first;
                StringBuilder output = (StringBuilder) second;
                ProtoReader reader = (ProtoReader) p1;
                long fieldNumber = (Long) p2;
                r5.k_2.f(reader, "$this$fields");
                boolean handled = false;
                // Any field number other than 130 is left untouched, and false is returned.
                if (fieldNumber == 130L) {
                    r5.u_2 threadId = new r5.u_2();
                    r5.v_2 threadFields = new r5.v_2(0);
                    // A StreamFieldReader of kind 0 fills threadId and threadFields from the
                    // nested message.
                    reader.readLengthDelimited().forEachField(false, new StreamFieldReader(threadId, threadFields, 0));
                    long id = threadId.d;
                    Long expectedId = (Long) crashedThreadId.d;
                    // When no crashed id has been set, or the ids differ, nothing is written. The
                    // field still counts as handled.
                    if (expectedId != null && id == expectedId.longValue()) {
                        ProtoReader thread = (ProtoReader) threadFields.d;
                        if (thread != null) {
                            long tid = threadId.d;
                            ReportWriter writer = new ReportWriter(output);
                            r5.u_2 nameThreadId = new r5.u_2();
                            nameThreadId.d = tid;
                            r5.v_2 threadName = new r5.v_2(0);
                            // The name defaults to an empty string, so a thread with no name field
                            // still gets a header, ending in a space after the id.
                            threadName.d = "";
                            thread.forEachField(false, new StreamFieldReader(nameThreadId, threadName, 1));
                            long readId = nameThreadId.d;
                            // The header and frames are written only if the second pass leaves
                            // nameThreadId equal to tid.
                            if (readId == tid) {
                                writer.appendLine("崩溃线程：" + readId + " " + threadName.d);
                                r5.t_2 frameCount = new r5.t_2();
                                // A fresh frameCount is created for each matching thread, so the
                                // 40-frame cap applies per thread, not per report.
                                thread.forEachField(false, new ComposeSlotLambda(13, frameCount, writer));
                            }
                        }
                    }
                    // true is returned for every field 130, matched or not.
                    handled = true;
                }
                return handled;
            }

            case 13: {
                // Frame entry: at most 40 lines in tombstone backtrace format
                r5.t_2 frameCount = (r5.t_2) first;
                ReportWriter writer = (ReportWriter) second;
                ProtoReader reader = (ProtoReader) p1;
                long fieldNumber = (Long) p2;
                r5.k_2.f(reader, "$this$fields");
                boolean handled = false;
                // Once 40 frames have been written, later field-34 entries return false and are
                // not read.
                if (fieldNumber == 34L && frameCount.d < 40) {
                    ProtoReader frame = reader.readLengthDelimited();

                    // Post-increment gives the first frame index 0 and the fortieth index 39.
                    int index = frameCount.d++;
                    r5.u_2 pc = new r5.u_2();
                    r5.v_2 symbolName = new r5.v_2(0);
                    symbolName.d = "";
                    r5.u_2 symbolOffset = new r5.u_2();
                    r5.v_2 mappedFile = new r5.v_2(0);
                    mappedFile.d = "";
                    r5.v_2 buildId = new r5.v_2(0);
                    buildId.d = "";
                    frame.forEachField(false, new ChatLambda(pc, symbolName, symbolOffset, mappedFile, buildId, 3));

                    StringBuilder stringBuilder = new StringBuilder();
                    String indexText = z5.g_2.F(String.valueOf(index), 2);
                    long pcValue = pc.d;
                    z.n_2.a(16);
                    // The pc is converted with radix argument 16. The symbol offset below uses 10.
                    String pcText = z5.g_2.F(t6.l_2.c0(16, pcValue), 16);
                    Object file = mappedFile.d;
                    // Example: index 3, file libc.so, symbol abort, offset 12 gives "#" +
                    // indexText + " pc " + pcText + "  libc.so (abort+12)". The build id is
                    // appended only when present.
                    stringBuilder.append(a1.c_2.p("#", indexText, " pc ", pcText, "  ").append(file).toString());
                    // The symbol part is left out when the symbol name is empty, even if an offset
                    // was read.
                    if (((CharSequence) symbolName.d).length() > 0) {
                        Object symbol = symbolName.d;
                        String offsetText = t6.l_2.c0(10, symbolOffset.d);
                        stringBuilder.append(" (" + symbol + "+" + offsetText + ")");
                    }

                    if (((CharSequence) buildId.d).length() > 0) {
                        stringBuilder.append(" BuildId: " + buildId.d);
                    }

                    writer.appendLine(stringBuilder.toString());
                    handled = true;
                }
                return handled;
            }

            case 14: {
                t0.a1_2 dragDistance = (t0.a1_2) first;
                t0.w0_2 sheetHeightPx = (t0.w0_2) second;
                float totalDrag = (Float) p1;
                long containerSize = ((l1.b_2) p2).a;
                // Both values come straight from the caller; this case stores them without checks.
                dragDistance.h(totalDrag);
                sheetHeightPx.setValue(new l1.b_2(containerSize));
                return c5.o_2.a;
            }

            case 15: {
                ReaderState state0 = (ReaderState) first;
                NativeApplication app0 = (NativeApplication) second;
                t0.r_2 composer = (t0.r_2) p1;
                // The UI cases from here that just delegate ignore p2 and pass a fixed flag word
                // to the callee.
                AppUtils.AppRoot(state0, app0, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 16: {
                t0.w0_2 repoState = (t0.w0_2) first;
                Context context = (Context) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changedFlags = (Integer) p2;
                if (composer.R(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed = composer.f(repoState);
                    changed |= composer.h(context);

                    Object local0 = composer.O();
                    if (changed || local0 == t0.n_2.a) {
                        local0 = new ActionCallback2(20, context, repoState);
                        composer.k0(local0);
                    }
                    q0.b2_2.d((q5.a_2) local0, null, false, null, null, null, ControlParser.repoButtonLabel,
                            composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 17: {
                AppUpdater updateChecker = (AppUpdater) first;
                ReadyRelease releaseInfo = (ReadyRelease) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    boolean row0 = composer.h(updateChecker);
                    row0 |= composer.h(releaseInfo);

                    Object local0 = composer.O();
                    if (row0 || local0 == t0.n_2.a) {
                        local0 = new ActionCallback2(22, updateChecker, releaseInfo);
                        composer.k0(local0);
                    }
                    q0.b2_2.d((q5.a_2) local0, null, false, null, null, null,
                            ControlParser.installButtonLabel, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 18: {
                AppUpdater updateChecker = (AppUpdater) first;
                Permission updateAction = (Permission) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changedFlags = (Integer) p2;
                if (composer.R(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed = composer.h(updateChecker);
                    changed |= composer.h(updateAction);

                    Object local0 = composer.O();
                    if (changed || local0 == t0.n_2.a) {
                        local0 = new ActionCallback2(21, updateChecker, updateAction);
                        composer.k0(local0);
                    }
                    q0.b2_2.d((q5.a_2) local0, null, false, null, null, null, ControlParser.permissionButtonLabel,
                            composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 19: {
                FailedState updateState = (FailedState) first;
                AppUpdater updateChecker = (AppUpdater) second;
                t0.r_2 composer = (t0.r_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.a0(-1481620353);
                    boolean row0 = composer.h(updateChecker);
                    row0 |= composer.h(updateState);
                    Object local0 = composer.O();
                    if (row0 || local0 == t0.n_2.a) {
                        local0 = new ActionCallback2(23, updateChecker, updateState);
                        composer.k0(local0);
                    }
                    q0.b2_2.d((q5.a_2) local0, null, false, null, null, null, ControlParser.retryButtonLabel,
                            composer, 805306368, 510);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }

            case 20: {
                UsageWindow window = (UsageWindow) first;
                String timezone = (String) second;
                t0.r_2 composer = (t0.r_2) p1;
                AppUtils.UsageWindowCard(window, timezone, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 21: {
                VoiceInputController voiceInput = (VoiceInputController) first;
                f1.r_2 use = (f1.r_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                AppUtils.VoiceInputPanel(voiceInput, use, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 22: {
                o0.w0_2 root = (o0.w0_2) first;
                b1.d_2 content = (b1.d_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                d0.u0_2.c(root, content, composer, t0.b_2.E(49));
                return c5.o_2.a;
            }

            case 23: {
                k0.b_2 resource = (k0.b_2) first;
                g0.c_2 interleaved = (g0.c_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                i0.m_2.a(resource, interleaved, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 24: {
                i0.r_2 controller = (i0.r_2) first;
                Drawable enclosed = (Drawable) second;
                t0.r_2 composer = (t0.r_2) p1;
                controller.a(enclosed, composer, t0.b_2.E(49));
                return c5.o_2.a;
            }

            case 25: {
                o0.o1_2 fieldState = (o0.o1_2) first;
                b6.w_2 coroutineScope = (b6.w_2) second;
                f0.a_2 coming = (f0.a_2) p1;
                Context context = (Context) p2;
                boolean isPlaying = (Boolean) fieldState.m.getValue();
                q2.g_2 config0 = fieldState.l();
                // title is null when l() returns null.
                String title = config0 != null ? config0.e : null;

                q2.m0_2 range = fieldState.w;
                q2.m0_2 mappedRange = null;
                // With no range, mappedRange stays null and is passed on as null.
                if (range != null) {
                    long long0 = range.a;
                    v2.p_2 offsetMapping = fieldState.b;
                    // range.a packs two ints, one in the high 32 bits and one in the low 32 bits.
                    // Each is mapped through offsetMapping.r and then repacked. Example: (3 << 32)
                    // | 7 maps r(3) and r(7).
                    long long1 = q2.d0_2.b(
                            offsetMapping.r((int) (long0 >> 32)),
                            offsetMapping.r((int) (long0 & 0xFFFFFFFFL)));
                    mappedRange = new q2.m0_2(long1);
                }

                // The ConversationUpdate with code 18 captures the field state, the coroutine
                // scope and the context.
                o0.v_2.a(coming, context, isPlaying, title, mappedRange, fieldState.j,
                        new ConversationUpdate(fieldState, coroutineScope, context, 18));
                return c5.o_2.a;
            }

            case 26: {
                q.e_2 content = (q.e_2) first;
                q.c_2 title = (q.c_2) second;
                t0.r_2 composer = (t0.r_2) p1;
                content.a(title, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 27: {
                q0.x_2 content = (q0.x_2) first;
                VoiceTermsStore code = (VoiceTermsStore) second;
                t0.r_2 composer = (t0.r_2) p1;
                content.a(code, composer, t0.b_2.E(1));
                return c5.o_2.a;
            }

            case 28: {
                r5.s_2 position = (r5.s_2) first;
                r.u1_2 scrollScope = (r.u1_2) second;
                float delta = (Float) p1;

                float oldValue = position.d;
                // position.d keeps the running total. scrollScope.a gets only the change since the
                // last call, and whatever it returns is added back. Example: old value 10 and
                // delta 25 call a(15); a return of 15 stores 25, and a return of 5 stores 15.
                position.d = scrollScope.a(delta - oldValue) + oldValue;
                return c5.o_2.a;
            }

            default: {
                // Reached for every kind outside 0..28. id and rowArg come from p1 and p2.
                b1.k_2 holder = (b1.k_2) first;
                t0.c2_2 slotWriter = (t0.c2_2) second;
                int id = (Integer) p1;
                Object rowArg = p2;

                // A t0.j_2 is passed to holder.f.b. The slot writer is not touched in this case.
                if (rowArg instanceof t0.j_2) {
                    t0.j_2 item2 = (t0.j_2) rowArg;
                    holder.f.b(item2);

                } else if (rowArg instanceof t0.v1_2) {
                    t0.v1_2 move = (t0.v1_2) rowArg;

                    // A t0.v1_2 whose a field is a t0.p_2 is ignored. Otherwise g runs on the slot
                    // writer before holder.e receives the move.
                    if (!(move.a instanceof t0.p_2)) {
                        t0.s_2.g(slotWriter, id, rowArg);
                        holder.e(move);
                    }

                } else if (rowArg instanceof t0.o1_2) {
                    // A t0.o1_2 goes through g before its own d() runs. Any other type is ignored.
                    t0.s_2.g(slotWriter, id, rowArg);
                    ((t0.o1_2) rowArg).d();
                }

                return c5.o_2.a;
            }
        }
    }
}
