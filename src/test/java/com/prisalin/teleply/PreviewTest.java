package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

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

import relay.RelayStandIn;

/** Job 54, the second half: the previews of PDF, Office/HTML, ZIP and audio/video files. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** An Office file the phone does not show is rendered as PDF by the computer (file/pdf) and becomes the preview; one it cannot render says so. */
    @Test
    public void anOfficeFileIsPreviewedAsTheComputersPdf() throws Exception {
        relay = new RelayStandIn().start();
        ChatSessionManager manager = opened();
        files().put("D:/报告/季度.docx", new byte[]{'P', 'K', 3, 4});
        files().put("D:/报告/数据.bin", new byte[]{1, 2, 3});
        pdf(manager, "D:/报告/季度.docx", manager.requestSeq);
        WorkspaceState state = manager.stateView.getValue();
        assertTrue(new String(state.previewBytes, StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        assertEquals("季度.docx", state.previewFile);
        assertEquals(false, state.busy);
        assertTrue(relay.log.toString(), relay.log.toString().contains("/api/file/pdf"));
        pdf(manager, "D:/报告/数据.bin", manager.requestSeq);
        assertEquals("这个文件不能转成 PDF", manager.stateView.getValue().error);
        assertEquals(false, manager.stateView.getValue().converting);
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

    /** A ZIP file's index (file/zip) lists its entries; a file that is no ZIP gives none, so the page says it cannot be read. */
    @Test
    public void aZipIndexListsTheArchivesEntries() throws Exception {
        relay = new RelayStandIn().start();
        ChatSessionManager manager = opened();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("docs/"));
            zip.putNextEntry(new ZipEntry("docs/说明.txt"));
            zip.write("十个字节的内容".getBytes(StandardCharsets.UTF_8));
        }
        files().put("D:/归档.zip", bytes.toByteArray());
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
        assertTrue(Runs.settle(() -> Runs.viewModel(activity).deviceController.session != null));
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

    /** The chat 整理发票 opened at the stand-in: its session manager, with the session and client set. */
    private ChatSessionManager opened() throws Exception {
        MainActivity activity = Runs.openChat(relay);
        ChatSessionManager manager = Runs.viewModel(activity).deviceController;
        assertTrue(Runs.settle(() -> manager.session != null && manager.api != null && manager.stateView.getValue().ready));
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
