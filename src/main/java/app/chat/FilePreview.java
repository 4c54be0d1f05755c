/*
 * Shows file previews in a WebView. renderPreview puts a small HTML head before text source and
 * loads it against an https base address built from the file's path. renderBinaryPreview hands
 * word or sheet files, given as text or bytes, to OfficeWebViewFactory. Both keep their per-call
 * objects, such as a one-slot WebView array and a renderer-gone flag, by passing them to k0 and
 * reusing what O returns until a watched input changes. Both attach a WebViewDisposer to that
 * array and show an error panel instead of the view once the flag reads true. The four helpers at
 * the end are plain string functions on paths and names.
 */
package app.chat;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ActionTask;
import app.actions.SwitchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public abstract class FilePreview {
    /**
     * Lower-case extensions paired with content types; the field is typed Object, so a caller must
     * cast it before using it as a map.
     */
    public static final Object MIME_TYPES = d5.c0_2.W(new Pair<>("png", "image/png"), new Pair<>("jpg", "image/jpeg"), new Pair<>("jpeg", "image/jpeg"), new Pair<>("", ""), new Pair<>("gif", "image/gif"), new Pair<>("svg", "image/svg+xml"), new Pair<>("css", "text/css"), new Pair<>("", "text/javascript"), new Pair<>("", "text/javascript"), new Pair<>("json", "application/json"), new Pair<>("html", "text/html"), new Pair<>("", "text/html"), new Pair<>("woff", "font/woff"), new Pair<>("woff2", "font/woff2"), new Pair<>("", ""), new Pair<>("", ""), new Pair<>("txt", "text/plain"), new Pair<>("csv", "text/csv"));
    public static final Object PREVIEWABLE_TYPES = d5.c0_2.W(new Pair<>("html", "text/html"), new Pair<>("", "text/javascript"), new Pair<>("css", "text/css"));

    public static final void renderPreview(String source, JSONObject file, ChatViewModel viewModel, f1.r_2 modifier, t0.r_2 composer, int i) {
        composer.b0(-1594038091);
        // flags adds bits to i from the f and h results: 4, 32 and 256 when they return true for
        // source, file and viewModel, and 2, 16 and 128 otherwise, so with all three true it is i
        // | 292.
        int flags = i | (composer.f(source) ? 4 : 2) | (composer.h(file) ? 32 : 16) | (composer.h(viewModel) ? 256 : 128);
        // (flags & 0x493) equals 1170 only when bits 2, 16, 128 and 1024 are set and bit 1 is
        // clear; R then gets false, and when R returns false the else branch calls U and nothing
        // is built.
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            // When shouldShowBanner returns false nothing is drawn; a SettingsSaveAction with
            // variant 0 and the same arguments goes into the scope's d field, if there is a scope.
            if (!WebViewUtils.shouldShowBanner(modifier, composer)) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new SettingsSaveAction(source, file, viewModel, modifier, i, 0);
                    return;
                }
                return;
            }
            // (flags & 0xe) is 4 only when f(source) set bit 4 and neither 2 nor 8 is set; this
            // one flag decides whether the counter, budget, document and gone flag below are
            // rebuilt.
            boolean sourceChanged = (flags & 0xe) == 4;
            Object rememberedCount = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (sourceChanged || rememberedCount == empty) {
                // The counter restarts at 0 for each new source; it and the budget both go to
                // AppListContent.
                rememberedCount = new AtomicInteger(0);
                composer.k0(rememberedCount);
            }
            AtomicInteger renderCount = (AtomicInteger) rememberedCount;
            Object rememberedBudget = composer.O();
            if (sourceChanged || rememberedBudget == empty) {
                rememberedBudget = new AtomicLong(33554432L);
                composer.k0(rememberedBudget);
            }
            AtomicLong byteBudget = (AtomicLong) rememberedBudget;
            boolean fileChanged = composer.f(file);
            Object rememberedBaseUrl = composer.O();
            if (fileChanged || rememberedBaseUrl == empty) {
                String path = ChatJson.optTrimmedString("path", file);
                Iterable parts = z5.g_2.L(z5.g_2.S(z5.n_2.j(path, '\\', '/'), '/', ""), new char[]{});
                ArrayList<Object> segments = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        segments.add(part);
                    }
                }
                // Empty pieces were dropped, so no empty segments sit between slashes; each kept
                // segment goes through MappingLambda(29), a trailing '/' is always added, and the
                // host lies under the reserved .invalid top-level domain, which public DNS never
                // resolves.
                rememberedBaseUrl = "https://preview.teleply.invalid/" + d5.n_2.q0(segments, "/", null, null, new MappingLambda(29), 30) + "/";
                composer.k0(rememberedBaseUrl);
            }
            String baseUrl = (String) rememberedBaseUrl;
            Object rememberedDocument = composer.O();
            if (sourceChanged || rememberedDocument == empty) {
                // The charset and viewport tags come before the caller's text, so the source needs
                // no head of its own to get UTF-8 and device-width layout.
                rememberedDocument = "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                        .concat(source);
                composer.k0(rememberedDocument);
            }
            String document = (String) rememberedDocument;
            Object rememberedViews = composer.O();
            // The array is made only when O returns the empty marker, never because an input
            // changed, so the disposer and the factory keep sharing one slot.
            if (rememberedViews == empty) {
                rememberedViews = new WebView[1];
                composer.k0(rememberedViews);
            }
            WebView[] views = (WebView[]) rememberedViews;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object rememberedGone = composer.O();
            if (sourceChanged || rememberedGone == empty) {
                // The gone flag starts false and is reset for new source, so fresh content gets
                // another attempt after the view stopped.
                rememberedGone = t0.b_2.u(Boolean.FALSE);
                composer.k0(rememberedGone);
            }
            t0.w0_2 rendererGone = (t0.w0_2) rememberedGone;
            boolean viewsChanged = composer.h(views);
            Object rememberedDisposer = composer.O();
            if (viewsChanged || rememberedDisposer == empty) {
                rememberedDisposer = new WebViewDisposer(views, 2);
                composer.k0(rememberedDisposer);
            }
            Function1 disposer = (Function1) rememberedDisposer;
            t0.b_2.e(Unit.INSTANCE, disposer, composer);
            // Once the flag reads true, the view gives way to an error panel with the file name, a
            // message that the phone ran low on memory and the file is fine, and the retry
            // ActionTask.
            if ((Boolean) rendererGone.getValue()) {
                composer.a0(1465442936);
                String name = ChatJson.optTrimmedString("name", file);
                boolean retryChanged = composer.h(file) | composer.h(viewModel) | composer.h(context);
                Object retry = composer.O();
                if (retryChanged || retry == empty) {
                    retry = new ActionTask(file, viewModel, context, 21);
                    composer.k0(retry);
                }
                AppUtils.errorPanel(name, "手机内存不足，这一页的网页视图已停止。文件本身没有问题。", modifier, (Function0) retry, composer, 432, 0);
                composer.p(false);
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new SettingsSaveAction(source, file, viewModel, modifier, i, 1);
                    return;
                }
                return;
            }
            composer.a0(1460615213);
            composer.p(false);
            // The factory captures eight inputs and is rebuilt when any one changes, so a new
            // document or base address gets a new factory.
            boolean factoryChanged = composer.h(views) | composer.f(rendererGone) | composer.h(renderCount) | composer.h(viewModel) | composer.h(file) | composer.h(byteBudget) | composer.f(baseUrl)
                    | composer.f(document);
            Object rememberedFactory = composer.O();
            if (factoryChanged || rememberedFactory == empty) {
                AppListContent factory = new AppListContent(views, baseUrl, document, rendererGone, renderCount, byteBudget, viewModel, file);
                composer.k0(factory);
                rememberedFactory = factory;
            }
            Function1 factory = (Function1) rememberedFactory;
            boolean semanticsChanged = composer.h(file);
            Object rememberedSemantics = composer.O();
            if (semanticsChanged || rememberedSemantics == empty) {
                // JsonStateReducer(file, 3) goes with modifier and false to n2.n_2.a, and the
                // result is the modifier handed over with the factory.
                rememberedSemantics = new JsonStateReducer(file, 3);
                composer.k0(rememberedSemantics);
            }
            androidx.compose.ui.viewinterop.a_2.b(factory, n2.n_2.a(modifier, false, (Function1) rememberedSemantics), null, composer, 0, 4);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // Reaching the end stores variant 2; the two early returns store 0 and 1.
            scope.d = new SettingsSaveAction(source, file, viewModel, modifier, i, 2);
        }
    }

    public static final void renderBinaryPreview(JSONObject file, byte[] bytes, String text, Function0 failed, f1.r_2 modifier, t0.r_2 composer, int i) {
        composer.b0(411930282);
        // Same scheme as above for four arguments: 4, 32, 256 and 2048 for true results on file,
        // bytes, text and failed, otherwise 2, 16, 128 and 1024.
        int flags = i | (composer.h(file) ? 4 : 2) | (composer.h(bytes) ? 32 : 16) | (composer.f(text) ? 256 : 128)
                | (composer.h(failed) ? 2048 : 1024);
        // 0x2493 keeps the bits 1, 2, 16, 128, 1024 and 8192; a result of 9362 needs 2, 16, 128,
        // 1024 and 8192 set with 1 clear, and then R gets false.
        if (composer.R(flags & 1, (flags & 0x2493) != 9362)) {
            if (!WebViewUtils.shouldShowBanner(modifier, composer)) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new JsonPayloadContent(file, bytes, text, failed, modifier, i, 1);
                    return;
                }
                return;
            }
            String name = ChatJson.optTrimmedString("name", file);
            String kind = documentKind(name);
            // A null kind means the name is neither a word nor a sheet type; nothing is drawn and
            // variant 2 is stored.
            if (kind == null) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new JsonPayloadContent(file, bytes, text, failed, modifier, i, 2);
                    return;
                }
                return;
            }
            String extensionName = ChatJson.optTrimmedString("name", file);
            String extension = spreadsheetExtension(extensionName);
            // Only csv and tsv yield an extension; null becomes an empty string, so the factory
            // never receives null here.
            if (extension == null) {
                extension = "";
            }
            boolean enabled = ((PairingNavigator) composer.j(AppThemeKt.LocalSpacing)).enabled;
            t0.w0_2 currentFailed = t0.b_2.A(failed, composer);
            t0.s0_2 empty = t0.n_2.a;
            Function0 loader;
            // Text wins when both are given: SwitchTask variant 11 wraps the text and variant 10
            // the bytes; with neither, the loader stays null.
            if (text != null) {
                composer.a0(1094110603);
                // (flags & 0x380) is 256 only when f(text) set 256 and neither 128 nor 512 is set.
                boolean textChanged = (flags & 0x380) == 256;
                Object rememberedLoader = composer.O();
                if (textChanged || rememberedLoader == empty) {
                    rememberedLoader = new SwitchTask(11, text);
                    composer.k0(rememberedLoader);
                }
                loader = (Function0) rememberedLoader;
                composer.p(false);
            } else if (bytes != null) {
                composer.a0(1094210857);
                boolean bytesChanged = composer.h(bytes);
                Object rememberedLoader = composer.O();
                if (bytesChanged || rememberedLoader == empty) {
                    rememberedLoader = new SwitchTask(10, bytes);
                    composer.k0(rememberedLoader);
                }
                loader = (Function0) rememberedLoader;
                composer.p(false);
            } else {
                composer.a0(1094262596);
                composer.p(false);
                loader = null;
            }
            // == binds tighter than |, so either the text test above or f(bytes) being true resets
            // the gone flag.
            boolean dataChanged = (flags & 0x380) == 256 | composer.f(bytes);
            Object rememberedGone = composer.O();
            if (dataChanged || rememberedGone == empty) {
                rememberedGone = t0.b_2.u(Boolean.FALSE);
                composer.k0(rememberedGone);
            }
            t0.w0_2 rendererGone = (t0.w0_2) rememberedGone;
            // Groups the web view under a key made of the shown content
            t0.y1_2 reader = composer.G;
            int group = reader.g;
            Object key = t0.s_2.f(group < reader.h ? reader.p(reader.b, group) : null, bytes, text);
            // When f returns null, a t0.o0_2 made of bytes and text is used instead, so Y always
            // gets a non-null key.
            composer.Y(728042415, key == null ? new t0.o0_2(bytes, text) : key);
            Object rememberedViews = composer.O();
            if (rememberedViews == empty) {
                rememberedViews = new WebView[1];
                composer.k0(rememberedViews);
            }
            WebView[] views = (WebView[]) rememberedViews;
            boolean viewsChanged = composer.h(views);
            Object rememberedDisposer = composer.O();
            if (viewsChanged || rememberedDisposer == empty) {
                rememberedDisposer = new WebViewDisposer(views, 1);
                composer.k0(rememberedDisposer);
            }
            Function1 disposer = (Function1) rememberedDisposer;
            t0.b_2.e(Unit.INSTANCE, disposer, composer);
            if ((Boolean) rendererGone.getValue()) {
                composer.a0(1094522066);
                String errorName = ChatJson.optTrimmedString("name", file);
                // Unlike renderPreview, this panel gets null where the retry action would go.
                AppUtils.errorPanel(errorName, "手机内存不足，这一页的网页视图已停止。文件本身没有问题。", modifier, null, composer, 432, 8);
                composer.p(false);
            } else {
                composer.a0(728051027);
                // Seven inputs, including loader, enabled and extension, decide whether a new
                // OfficeWebViewFactory is made.
                boolean factoryChanged = composer.h(views) | composer.f(kind) | composer.f(currentFailed) | composer.f(rendererGone) | composer.f(loader) | composer.g(enabled) | composer.f(extension);
                Object rememberedFactory = composer.O();
                if (factoryChanged || rememberedFactory == empty) {
                    OfficeWebViewFactory factory = new OfficeWebViewFactory(views, extension, kind, currentFailed, rendererGone, loader, enabled);
                    composer.k0(factory);
                    rememberedFactory = factory;
                }
                androidx.compose.ui.viewinterop.a_2.b((Function1) rememberedFactory, modifier, null, composer, 48, 4);
                composer.p(false);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new JsonPayloadContent(file, bytes, text, failed, modifier, i, 0);
        }
    }

    public static final String stripSymbolSlashes(String path) {
        String normalized = normalizePath(path);
        // The lookahead removes only a slash that comes before printable ASCII punctuation and
        // keeps the symbol itself: a normalized docs/_build/x becomes docs_build/x.
        Pattern pattern = Pattern.compile("/(?=[!-/:-@\\[-`{-~])");
        return pattern.matcher(normalized).replaceAll("");
    }

    // Resolves "." and ".." segments and lower-cases the joined path
    public static final String normalizePath(String path) {
        ArrayDeque<String> segments = new ArrayDeque<>();
        for (String segment : (List<String>) z5.g_2.L(z5.n_2.j(path, '\\', '/'), new char[]{})) {
            switch (segment) {
                // Empty and "." segments add nothing to the result.
                case "":
                case ".":
                    continue;
                case "..":
                    // A ".." with nothing left to remove is dropped, so the result never climbs
                    // above its start: segments .., a, .., .., b give b.
                    if (!segments.isEmpty()) {
                        segments.removeLast();
                    }
                    continue;
                default:
                    segments.addLast(segment);
            }
        }
        return d5.n_2.q0(segments, "/", null, null, null, 62).toLowerCase(Locale.ROOT);
    }

    public static final String documentKind(String name) {
        // The extension is lower-cased first, so DOCX matches docx; csv, tsv, xls, xlsb, xlsm and
        // xlsx give sheet, docm, docx and dotx give word, and anything else gives null.
        String extension = z5.g_2.P(name, '.', "").toLowerCase(Locale.ROOT);
        switch (extension) {
            case "csv":
            case "tsv":
            case "xls":
                return "sheet";
            case "docm":
            case "docx":
            case "dotx":
                return "word";
            case "xlsb":
            case "xlsm":
            case "xlsx":
                return "sheet";
            default:
                return null;
        }
    }

    public static final String spreadsheetExtension(String name) {
        String extension = z5.g_2.P(name, '.', "").toLowerCase(Locale.ROOT);
        // Only csv and tsv come back lower-cased; every other extension, including the xls ones
        // that documentKind calls sheet, gives null.
        return !extension.equals("csv") && !extension.equals("tsv") ? null : extension;
    }
}
