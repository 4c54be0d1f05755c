/*
 * Draws the body of a file preview page inside a frame scope, using fields captured at
 * construction and read only in invoke. In office mode it shows the title, an optional truncation
 * notice, and a weighted box whose content is chosen by mode's ordinal, followed by a footer.
 * Otherwise it shows the title, an error line, and either the text content in one of three
 * renderings or session controls, then the footer. Callbacks are kept in composer slots and
 * rebuilt only when their captured inputs change.
 */
package app.chat;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.AppTaskCoroutine;
import app.util.CommonUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Acts as a three-argument function taking the receiver scope, the composer and the changed flags.
 * It is invoked whenever the frame recomposes its content.
 */
public final class DocumentPreviewPage implements Function3 {
    public final boolean isOffice;
    public final WorkspaceState state;
    public final PairingNavigator detail;
    public final boolean hasRowLimit;
    public final JSONObject payload;
    public final ChatSessionManager failures;
    public final Context context;
    public final String errorText;
    public final String status;
    public final boolean markdownEnabled;
    public final ChatViewModel host;
    public final String title;
    public final boolean expanded;
    public final FileKind mode;
    public final ChatKey sink;
    public final d.g_2 fileLauncher;
    public final File file;
    public final byte[] bytes;
    public final t0.w0_2 pageState;
    public final t0.w0_2 scrollState;
    public final t0.w0_2 markdownState;

    /**
     * Stores every argument unchecked. bytes keeps the caller's array reference.
     */
    public DocumentPreviewPage(boolean isOffice, WorkspaceState state, PairingNavigator detail, boolean hasRowLimit, JSONObject payload, ChatSessionManager failures, Context context, String errorText, String status, boolean markdownEnabled, ChatViewModel host, String title, boolean expanded, FileKind mode, ChatKey sink, d.g_2 fileLauncher, File file, byte[] bytes, t0.w0_2 pageState, t0.w0_2 scrollState, t0.w0_2 markdownState) {
        this.isOffice = isOffice;
        this.state = state;
        this.detail = detail;
        this.hasRowLimit = hasRowLimit;
        this.payload = payload;
        this.failures = failures;
        this.context = context;
        this.errorText = errorText;
        this.status = status;
        this.markdownEnabled = markdownEnabled;
        this.host = host;
        this.title = title;
        this.expanded = expanded;
        this.mode = mode;
        this.sink = sink;
        this.fileLauncher = fileLauncher;
        this.file = file;
        this.bytes = bytes;
        this.pageState = pageState;
        this.scrollState = scrollState;
        this.markdownState = markdownState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.t_2 scope = (v.t_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$PageFrame");
        // If bits 2 and 4 of changed are both clear, the caller did not report whether scope
        // changed. The method asks composer.f(scope) and records 4 when f returns true, otherwise
        // 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second argument is false only when the bits selected by 0x13 equal 18. For example,
        // changed = 18 gives 18 and passes false, while changed = 20 gives 16 and passes true.
        // When R returns false, the else branch at the end calls composer.U instead of drawing.
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            f1.o_2 modifier = f1.o_2.a;
            boolean isOffice = this.isOffice;
            WorkspaceState state = this.state;
            PairingNavigator detail = this.detail;
            JSONObject payload = this.payload;
            ChatSessionManager failures = this.failures;
            Context context = this.context;
            ChatViewModel host = this.host;
            String title = this.title;
            boolean expanded = this.expanded;
            // composer.O() returns this sentinel for a slot that has never been written. Comparing
            // against it detects the first pass through each cached callback.
            t0.s0_2 empty = t0.n_2.a;
            if (isOffice) {
                // Every a0 group opened here must be closed by a matching p on every path. Empty
                // branches also open and close a group with their own key, so the composer sees a
                // consistent group layout whichever branch ran.
                composer.a0(1079555749);
                PageTexts.showTitle(state.transfer, detail.headerColor, composer, 0, 0);
                // The notice appears only when a row limit applies and the payload says rows were
                // truncated. optBoolean yields false when the key is missing.
                if (hasRowLimit && payload.optBoolean("rowsTruncated")) {
                    composer.a0(1079603706);
                    q2.n0_2 style = TextStyles.fromTypography((q0.o3_2) composer.j(q0.p3_2.a));
                    long mutedColor = detail.mutedText;
                    q0.l3_2.b("\u53ea\u663e\u793a\u4e86\u524d 5000 \u884c",
                            androidx.compose.foundation.layout.a_2.m(modifier, 16, 4), mutedColor, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, style, composer, 54, 0, 131064);
                } else {
                    composer.a0(1045010682);
                }
                composer.p(false);
                scope.getClass();
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // The content box is given weight 1 with fill set, so it takes the space left over
                // in the frame.
                f1.r_2 weighted = androidx.compose.foundation.layout.d_2.b(new LayoutWeightElement(1.0F, true), 1.0F);
                // The steps from here to the modifier setter create or reuse one layout node. The
                // order matters: compute the box policy, capture the compound hash and the locals,
                // materialize the modifier, start the node, and then apply the setters to it.
                d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
                int compoundHash = Long.hashCode(composer.T);
                t0.j1_2 locals = composer.l();
                f1.r_2 materialized = f1.a_2.c(weighted, composer);
                f2.l_2.b.getClass();
                f2.j_2 nodeFactory = f2.k_2.b;
                composer.d0();
                // composer.S selects between creating a node through nodeFactory and reusing the
                // existing one via n0.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                f2.i_2 setPolicy = f2.k_2.f;
                t0.b_2.B(boxPolicy, setPolicy, composer);
                f2.i_2 setLocals = f2.k_2.e;
                t0.b_2.B(locals, setLocals, composer);
                f2.i_2 setHash = f2.k_2.g;
                // The hash setter runs only when a node is being inserted or the stored hash
                // differs from compoundHash. This avoids rewriting an unchanged value.
                if (composer.S || !Intrinsics.areEqual(composer.O(), compoundHash)) {
                    CommonUtils.setCompositeHash(compoundHash, composer, compoundHash, setHash);
                }
                f2.i_2 setModifier = f2.k_2.d;
                t0.b_2.B(materialized, setModifier, composer);
                // ordinal selects one of ten renderings. Any value outside 0 to 9 falls to the
                // default branch, which throws.
                int ordinal = mode.ordinal();
                File file = this.file;
                byte[] bytes = this.bytes;
                switch (ordinal) {
                    // Ordinal 0 draws nothing in the box but still opens and closes its own group.
                    case 0:
                        composer.a0(-1715486197);
                        composer.p(false);
                        break;
                    // Ordinal 1 draws a centered row with an element in the accent colour, an
                    // 8-unit spacer, and a fixed status text in the muted colour.
                    case 1:
                        {
                            composer.a0(-1715530378);
                            f1.j_2 center = f1.c_2.h;
                            f1.r_2 aligned = androidx.compose.foundation.layout.b_2.a.a(center);
                            Object semantics = composer.O();
                            // The semantics block captures nothing, so it is created once when the
                            // slot is empty and reused on every later pass.
                            if (semantics == empty) {
                                semantics = new SemanticsBlock(20);
                                composer.k0(semantics);
                            }
                            f1.r_2 described = n2.n_2.a(aligned, false, (Function1) semantics);
                            f1.i_2 centerVertically = f1.c_2.n;
                            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            t0.j1_2 rowLocals = composer.l();
                            f1.r_2 rowModifier = f1.a_2.c(described, composer);
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            t0.b_2.B(rowPolicy, setPolicy, composer);
                            t0.b_2.B(rowLocals, setLocals, composer);
                            if (composer.S || !Intrinsics.areEqual(composer.O(), rowHash)) {
                                CommonUtils.setCompositeHash(rowHash, composer, rowHash, setHash);
                            }
                            t0.b_2.B(rowModifier, setModifier, composer);
                            q0.z1_2.a(androidx.compose.foundation.layout.d_2.i(modifier, 16), detail.accent, 2, 0L, 0, 0.0F, composer, 390, 56);
                            v.b_2.d(androidx.compose.foundation.layout.d_2.m(modifier, 8), composer);
                            q2.n0_2 style = TextStyles.fromTypography((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b("\u6b63\u5728\u7528\u7535\u8111\u4e0a\u7684 Office \u8f6c\u6210 PDF\u2026", null,
                                    detail.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                            // p(true) ends the row node and p(false) closes this case's group.
                            // Dropping either one would unbalance the groups opened above.
                            composer.p(true);
                            composer.p(false);
                            break;
                        }
                    case 2:
                        composer.a0(-1715515332);
                        // Ordinal 2 draws state.content as a table that uses the payload and the
                        // detail's table colour.
                        TableView.show(state.result, payload, detail.tableColor, androidx.compose.foundation.layout.d_2.c, composer, 3072);
                        composer.p(false);
                        break;
                    case 3:
                        composer.a0(-1715512007);
                        AppUtils.ActionPayloadView(host, payload, composer, 0);
                        composer.p(false);
                        break;
                    case 4:
                        composer.a0(-1715509708);
                        AppUtils.JsonObjectView(payload, composer, 0);
                        composer.p(false);
                        break;
                    case 5:
                        {
                            composer.a0(-1715507238);
                            // The select callback is rebuilt only when failures changes or on the
                            // first pass. Otherwise the instance stored in the slot is reused.
                            boolean failuresChanged = composer.h(failures);
                            Object onSelect = composer.O();
                            if (failuresChanged || onSelect == empty) {
                                onSelect = new RwActionAdapter(failures, 1);
                                composer.k0(onSelect);
                            }
                            Function1 selectCallback = (Function1) onSelect;
                            // Non-short-circuit | makes every composer.h call run on every pass,
                            // so the sequence of composer reads stays the same whether or not an
                            // earlier input changed.
                            boolean openChanged = composer.h(failures) | composer.h(context) | composer.h(state);
                            Object onOpen = composer.O();
                            if (openChanged || onOpen == empty) {
                                onOpen = new SessionContextAction(failures, context, state, 0);
                                composer.k0(onOpen);
                            }
                            Function0 openAction = (Function0) onOpen;
                            ChatKey sink = this.sink;
                            boolean sinkChanged = composer.f(sink) | composer.h(state);
                            d.g_2 fileLauncher = this.fileLauncher;
                            // The launch callback captures sink, state, fileLauncher, title and
                            // both state holders. Only the first four and title are compared here;
                            // the two holders are not checked.
                            boolean launchChanged = sinkChanged | composer.h(fileLauncher) | composer.f(title);
                            Object onLaunch = composer.O();
                            if (launchChanged || onLaunch == empty) {
                                onLaunch = new ApplyJsonResult(sink, state, fileLauncher, title, pageState, scrollState, 0);
                                composer.k0(onLaunch);
                            }
                            // Editing is enabled only when the page is expanded and state is not
                            // readOnly.
                            AppUtils.WorkspaceSection(payload, state, selectCallback, openAction, (Function0) onLaunch, expanded && !state.savingFile, composer, 0);
                            composer.p(false);
                            break;
                        }
                    case 6:
                        {
                            composer.a0(-1715499885);
                            // A file takes precedence over bytes. With a file, data is null and
                            // path is the file's path. Without one, bytes are passed and path is
                            // null.
                            byte[] data = file != null ? null : bytes;
                            String path = file != null ? file.getPath() : null;
                            boolean failuresChanged = composer.h(failures);
                            Object onFailed = composer.O();
                            if (failuresChanged || onFailed == empty) {
                                // Wraps failures.officeFailed as a no-argument callback. It is
                                // rebuilt only when failures changes.
                                onFailed = new BackgroundTask2(0, failures, ChatSessionManager.class, "officeFailed", "officeFailed()V", 0, 0, 9);
                                composer.k0(onFailed);
                            }
                            FilePreview.renderBinaryPreview(payload, data, path, (Function0) onFailed, androidx.compose.foundation.layout.d_2.c, composer, 24576);
                            composer.p(false);
                            break;
                        }
                    case 7:
                        composer.a0(-1715494860);
                        // Ordinal 7 draws from the file when one is present. Otherwise it requires
                        // bytes and throws IllegalArgumentException if bytes is also null.
                        if (file != null) {
                            composer.a0(-1715494215);
                            AppUtils.FilePreview(file, composer, 0);
                        } else {
                            composer.a0(-1715493434);
                            if (bytes == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            AppUtils.byteContent(bytes, composer, 0);
                        }
                        // The first p closes the file-or-bytes group opened just above. The second
                        // closes this case's group.
                        composer.p(false);
                        composer.p(false);
                        break;
                    case 8:
                        composer.a0(-1715490656);
                        // Ordinal 8 follows the same file-first, bytes-required rule as ordinal 7,
                        // but draws a document view.
                        if (file != null) {
                            composer.a0(-1715490017);
                            AppUtils.FileDetails(file, composer, 0);
                        } else {
                            composer.a0(-1715489044);
                            if (bytes == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            AppUtils.byteContentPreview(bytes, composer, 0);
                        }
                        composer.p(false);
                        composer.p(false);
                        break;
                    case 9:
                        composer.a0(-1715484389);
                        // Ordinal 9 passes state.content, the payload and the host view model to
                        // the office content view.
                        FilePreview.renderPreview(state.result, payload, host, androidx.compose.foundation.layout.d_2.c, composer, 3072);
                        composer.p(false);
                        break;
                    default:
                        // The group is closed before the throw, so the group structure stays
                        // balanced up to that point.
                        composer.a0(-1715531549);
                        composer.p(false);
                        throw new b6.q_2();
                }
                // Ends the weighted box node. The footer that follows is drawn outside the box,
                // with padding of 16 and 8.
                composer.p(true);
                AppUtils.WorkspaceConfigPanel(state, failures, context, payload, androidx.compose.foundation.layout.a_2.m(modifier, 16, 8), composer, 24576, 0);
                composer.p(false);
            } else {
                composer.a0(1081552149);
                PageTexts.showTitle(state.transfer, detail.headerColor, composer, 0, 0);
                String error = state.error;
                // An error line is drawn only when state.error is non-null. It uses the detail's
                // error colour.
                if (error == null) {
                    composer.a0(1081591735);
                    composer.p(false);
                } else {
                    composer.a0(1081591736);
                    q2.n0_2 style = TextStyles.fromTypography((q0.o3_2) composer.j(q0.p3_2.a));
                    q0.l3_2.b(error, null, detail.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    composer.p(false);
                }
                // Everything up to the matching else runs only when z5.g_2.A(state.content) is
                // false. When it is true, the page shows session controls instead.
                if (!z5.g_2.A(state.result)) {
                    composer.a0(1081721905);
                    // The failure note appears only when errorText is non-null and status is
                    // exactly "failed". A fixed fallback message replaces failureNote when
                    // z5.g_2.A(note) is true.
                    if (errorText != null && Intrinsics.areEqual(status, "failed")) {
                        composer.a0(1081757338);
                        String note = state.previewNote;
                        String message = z5.g_2.A(note)
                                ? "\u8868\u683c\u663e\u793a\u4e0d\u4e86\uff0c\u4e0b\u9762\u662f\u539f\u6587" : note;
                        q2.n0_2 style = TextStyles.fromTypography((q0.o3_2) composer.j(q0.p3_2.a));
                        q0.l3_2.b(message, null, detail.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    } else {
                        composer.a0(1045010682);
                    }
                    composer.p(false);
                    boolean markdownEnabled = this.markdownEnabled;
                    t0.l2_2 markdown = this.markdownState;
                    // Three-way choice. When markdown is enabled, markdownState holds true and the
                    // payload's view is "markdown", content is drawn under a provided task local.
                    // When the first two hold but the view differs, a plain text viewer fills the
                    // space. Otherwise copyable text is shown with a fixed copy label.
                    if (markdownEnabled && (Boolean) markdown.getValue() && Intrinsics.areEqual(ChatJson.stringOf("view", payload), "markdown")) {
                        composer.a0(1081941757);
                        t0.m2_2 local = MessageRendererPartsKt.getLocalImageBytesLoader();
                        boolean providedChanged = composer.h(host) | composer.h(payload);
                        Object provided = composer.O();
                        // One AppTaskCoroutine is kept per host and payload pair and provided to
                        // the nested content through ChatLocals.taskLocal.
                        if (providedChanged || provided == empty) {
                            provided = new AppTaskCoroutine(host, payload, null, 15);
                            composer.k0(provided);
                        }
                        t0.b_2.a(local.a((Function2) provided), b1.j_2.d(-688769929, new LambdaBodies(11, state), composer), composer, 56);
                        composer.p(false);
                    } else if (markdownEnabled && (Boolean) markdown.getValue()) {
                        composer.a0(-2043295778);
                        String content = state.result;
                        f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
                        MessageRenderer.renderMarkdown(content, filled, false, null, 0L, 0L, true, null, null, composer, 1572912, 444);
                        composer.p(false);
                    } else {
                        composer.a0(-2043293239);
                        // A code file (the payload gives its language) shows in the code viewer.
                        String lang = ChatJson.stringOf("lang", payload);
                        if (!z5.g_2.A(lang)) {
                            FilePreviewScreenKt.CodeViewer(title, state.result, lang, payload.optInt("line"), composer, 0);
                        } else {
                            UiComponentsKt.CodeCopyPanel(title, state.result, "\u590d\u5236\u6587\u4ef6\u5185\u5bb9", null, 0, false, composer, 384);
                        }
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    // Session controls are drawn only when the page is expanded. Otherwise an
                    // empty group keeps the structure the same.
                    if (expanded) {
                        composer.a0(-2043291099);
                        AppUtils.showSessionSettings(payload, state, failures, context, composer, 0);
                    } else {
                        composer.a0(1045010682);
                    }
                    composer.p(false);
                }
                // The footer is drawn here without an explicit modifier, unlike the office branch,
                // which passes padding.
                AppUtils.WorkspaceConfigPanel(state, failures, context, payload, null, composer, 0, 16);
                composer.p(false);
            }
        } else {
            // Reached when composer.R reported that nothing needs drawing. U skips the body and
            // keeps what was drawn before.
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
