package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.actions.AppTaskCoroutine;
import app.chat.ChatSessionManager;
import app.chat.OfficePreviewWebViewClient;
import app.chat.RemoteFile;
import app.chat.WorkspaceState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import relay.RelayStandIn;

/** Job 54, the second half: the previews of PDF, Office/HTML, ZIP and audio/video files. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The start command's stand-in: RelayStart's, the chat 整理发票 holding 季度.ppt, 归档.zip (说明.txt in docs/), 工具.py and 简报.docx. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            synchronized (relay) {
                account.computers.get(0).chats.get("c1").files.put("out/季度.ppt", new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0});
                account.computers.get(0).chats.get("c1").files.put("out/归档.zip", zip("docs/说明.txt", "发票说明"));
                account.computers.get(0).chats.get("c1").files.put("out/工具.py", "print('发票')".getBytes(StandardCharsets.UTF_8));
                account.computers.get(0).chats.get("c1").files.put("out/简报.docx", docx());
            }
        }
    }

    /** 对话菜单 → 对话里的文件 → 季度.ppt: the phone cannot draw it, so the computer renders it as PDF (file/pdf), the page hands that PDF (one page) to the PdfRenderer once the conversion note goes, and shows its page (the picture 第1页, a description, not a text). */
    @Test
    @Config(shadows = {PdfShadow.class, PdfPageShadow.class})
    public void aPresentationOpensAsItsPdf() throws Exception {
        PdfShadow.made = 0;
        MainActivity activity = openFile("out/季度.ppt", new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0});
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> PdfShadow.made > 0 && !Screen.of(activity).texts().contains("正在用电脑上的 Office 转成 PDF…")));
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.endsWith("/api/file/pdf 200")));
        assertTrue(PdfShadow.handed.startsWith("%PDF-"));
        assertEquals(1, PdfShadow.pages);
        assertTrue(Runs.settle(() -> RenderTest.described(Screen.tree(activity), "第1页")));
    }

    /** An audio file plays from the computer's stream (api/file): 播放 once the player is prepared, 暂停 while it plays. */
    @Test
    public void anAudioFilePlaysFromTheComputersStream() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSessionManager manager = FilesTest.restored(activity);
        files().put("out/提示音.mp3", new byte[]{'I', 'D', '3'});
        java.util.List<String> sources = new java.util.ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(ReflectionHelpers.getField(source, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        manager.openFile(new JSONObject().put("id", "out/提示音.mp3").put("name", "提示音.mp3").put("view", "audio"));
        Runs.tap(activity, "播放");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("暂停")));
        assertTrue(sources.toString(), sources.get(0).contains("/api/file?app=codex&id=c1&file=out%2F%E6%8F%90%E7%A4%BA%E9%9F%B3.mp3"));
    }

    /** A file the computer cannot render as PDF leaves the page with its answer as the error, no longer converting or loading. */
    @Test
    public void aFileTheComputerCannotRenderSaysSo() throws Exception {
        relay = new RelayStandIn().start();
        ChatSessionManager manager = opened();
        files().put("D:/报告/数据.bin", new byte[]{1, 2, 3});
        pdf(manager, "D:/报告/数据.bin", manager.requestSeq);
        WorkspaceState state = manager.stateView.getValue();
        assertEquals("这个文件不能转成 PDF", state.error);
        assertEquals(false, state.converting);
        assertEquals(false, state.busy);
    }

    /** A PDF asked for by a request the user has left (an older seq) is not shown. */
    @Test
    public void aLeftRequestsPdfIsDropped() throws Exception {
        relay = new RelayStandIn().start();
        ChatSessionManager manager = opened();
        files().put("D:/报告/合同.pdf", RelayStandIn.pdf("contract"));
        pdf(manager, "D:/报告/合同.pdf", manager.requestSeq - 1);
        assertNull(manager.stateView.getValue().previewBytes);
    }

    /** 对话里的文件 → 归档.zip: the page lists the archive's entries, each with its name and size (a folder without one). */
    @Test
    public void aZipFileShowsItsEntries() throws Exception {
        MainActivity activity = openFile("out/归档.zip", zip("docs/", null, "docs/说明.txt", "发票说明"));
        boolean listed = Runs.settle(() -> Screen.of(activity).texts().contains("docs/说明.txt"));
        java.util.List<String> texts = Screen.of(activity).texts();
        assertTrue(texts.toString(), listed && texts.contains("docs/") && texts.contains("12 B"));
        assertEquals(texts.toString(), 1, texts.stream().filter(text -> text.endsWith(" B") && !text.contains("·")).count());
    }

    /** A ZIP file's index (file/zip) lists its entries; a file that is no ZIP gives none, so the page says it cannot be read. */
    @Test
    public void aZipIndexListsTheArchivesEntries() throws Exception {
        relay = new RelayStandIn().start();
        ChatSessionManager manager = opened();
        files().put("D:/归档.zip", zip("docs/", null, "docs/说明.txt", "十个字节的内容"));
        files().put("D:/坏.zip", "not a zip".getBytes(StandardCharsets.UTF_8));
        JSONArray entries = zipIndex(manager, "D:/归档.zip").getJSONArray("entries");
        assertEquals(2, entries.length());
        assertEquals("docs/说明.txt", entries.getJSONObject(1).getString("name"));
        assertEquals(21, entries.getJSONObject(1).getLong("size"));
        assertTrue(entries.getJSONObject(0).getBoolean("dir"));
        assertNull(zipIndex(manager, "D:/坏.zip"));
    }

    /** An HTML or Markdown file's relative pictures are fetched next to it (file/resource); a path out of its folder or to the web is not asked for. */
    @Test
    public void resourcesStayInTheFilesFolder() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        FilesTest.restored(activity);
        files().put("D:/站点/img/logo.png", new byte[]{7, 7});
        files().put("D:/秘密.txt", new byte[]{9});
        JSONObject file = new JSONObject().put("path", "D:\\站点\\index.html");
        AppTaskCoroutine loader = new AppTaskCoroutine(Runs.viewModel(activity), file, null, 15);
        assertEquals(2, ((byte[]) resource(loader, "img/logo.png")).length);
        assertNull(resource(loader, "../秘密.txt"));
        assertNull(resource(loader, "https://example.com/logo.png"));
        assertTrue(relay.log.toString(), relay.log.toString().contains("/api/file/resource"));
    }

    /** The Office viewer's WebView answers only its own page host: the document's stream as "file", no climbing out of office/, a 404 elsewhere. */
    @Test
    public void theOfficeViewerServesOnlyItsHost() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        byte[] document = {1, 2, 3};
        OfficePreviewWebViewClient client = new OfficePreviewWebViewClient(new WebView[]{view}, null, null, () -> new ByteArrayInputStream(document));
        WebResourceResponse file = client.shouldInterceptRequest(view, request("https://docs.viewer.example/file"));
        assertEquals("application/octet-stream", file.getMimeType());
        assertEquals(3, file.getData().readAllBytes().length);
        assertEquals(404, client.shouldInterceptRequest(view, request("https://docs.viewer.example/../secret.css")).getStatusCode());
        assertEquals(404, client.shouldInterceptRequest(view, request("https://elsewhere.example/file")).getStatusCode());
        assertEquals(false, client.shouldOverrideUrlLoading(view, request("https://docs.viewer.example/word.html#p2")));
        assertEquals(true, client.shouldOverrideUrlLoading(view, request("https://docs.viewer.example/other.html")));
    }

    /** 对话菜单 → 对话里的文件 → 工具.py: the code viewer's WebView loads code.html with the language, and its client serves the file's text and the fetched highlighter. */
    @Test
    public void aCodeFileOpensInTheCodeViewer() throws Exception {
        WebView view = opened("out/工具.py", "print('发票')".getBytes(StandardCharsets.UTF_8));
        assertTrue(Shadows.shadowOf(view).getLastLoadedUrl(), Shadows.shadowOf(view).getLastLoadedUrl().endsWith("/code.html?lang=py"));
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        assertEquals("print('发票')", new String(client.shouldInterceptRequest(view, request("https://viewer.teleply.invalid/text")).getData().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(client.shouldInterceptRequest(view, request("https://viewer.teleply.invalid/highlight.min.js")).getData().readAllBytes().length > 10000);
    }

    /** 对话菜单 → 对话里的文件 → 简报.docx: the Office WebView loads word.html; its client serves both pages (text/html), their fetched scripts (text/javascript) and the document at "file" (a 404 is text/plain and empty). */
    @Test
    public void anOfficeFilesPagesAreServed() throws Exception {
        byte[] document = docx();
        WebView view = opened("out/简报.docx", document);
        assertEquals("https://docs.viewer.example/word.html", Shadows.shadowOf(view).getLastLoadedUrl());
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        for (String page : new String[]{"word.html text/html", "sheet.html text/html", "mammoth text/javascript", "xlsx text/javascript"}) {
            WebResourceResponse served = client.shouldInterceptRequest(view, request("https://docs.viewer.example/" + page.split(" ")[0]));
            assertEquals(page, page.split(" ")[1], served.getMimeType());
            assertTrue(page, served.getData().readAllBytes().length > 500);
        }
        assertEquals(document.length, client.shouldInterceptRequest(view, request("https://docs.viewer.example/file")).getData().readAllBytes().length);
    }

    /** A Word document of one paragraph, 发票 (the one part mammoth reads: word/document.xml). */
    static byte[] docx() throws java.io.IOException {
        return zip("word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>发票</w:t></w:r></w:p></w:body></w:document>");
    }

    /** A ZIP of the given entries: each name, then its text (null for a folder). */
    static byte[] zip(String... entries) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                if (entries[i + 1] != null) zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    /** The chat's file at path (bytes) opened as a user opens it (FilesTest.pick): the activity showing its page. */
    private MainActivity openFile(String path, byte[] bytes) throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        FilesTest.restored(activity);
        files().put(path, bytes);
        FilesTest.pick(activity, path.substring(path.lastIndexOf('/') + 1));
        return activity;
    }

    /** The chat's file opened as a user opens it: the WebView its page shows. */
    private WebView opened(String path, byte[] bytes) throws Exception {
        MainActivity activity = openFile(path, bytes);
        WebView[] found = new WebView[1];
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> (found[0] = webView(activity.getWindow().getDecorView())) != null));
        return found[0];
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The chat 整理发票 opened at the stand-in: its session manager, with the session and client set. */
    private ChatSessionManager opened() throws Exception {
        ChatSessionManager manager = FilesTest.restored(Runs.openChat(relay));
        assertTrue(manager.api != null);
        return manager;
    }

    private Map<String, byte[]> files() {
        return relay.find("ada").computers.get(0).chats.get("c1").files;
    }

    private static void pdf(ChatSessionManager manager, String path, int seq) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                manager.openPdfPreview(manager.session, manager.api, new RemoteFile(path, path.substring(path.lastIndexOf('/') + 1), 4L, 0L, ""), seq, c));
    }

    private static JSONObject zipIndex(ChatSessionManager manager, String path) throws InterruptedException {
        return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                manager.loadZipIndex(new RemoteFile(path, path, 0L, 0L, ""), c));
    }

    private static Object resource(AppTaskCoroutine loader, String path) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.invoke(path, c));
    }

    /** PdfRenderer on the phone (Robolectric has none): it reads the file the app hands it, a page per "/Type /Page ". */
    @Implements(PdfRenderer.class)
    public static class PdfShadow {
        static String handed = "";
        static int made;
        static int pages;
        @RealObject PdfRenderer real;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws java.io.IOException {
            handed = new String(new java.io.FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            pages = handed.split("/Type /Page ", -1).length - 1;
            made++;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real), ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /** A page of US letter size that draws nothing. */
    @Implements(PdfRenderer.Page.class)
    public static class PdfPageShadow {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 612;
        }

        @Implementation
        protected int getHeight() {
            return 792;
        }

        @Implementation
        protected void render(android.graphics.Bitmap bitmap, android.graphics.Rect clip, android.graphics.Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
