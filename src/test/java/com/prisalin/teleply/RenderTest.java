package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Jobs 32, 35, 36: a message's markdown and pictures, its menu (copy, share), its links. */
@RunWith(RobolectricTestRunner.class)
public class RenderTest {
    private RelayStandIn relay;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Runs.openChat with the given messages, shown. */
    private void open(Object... messages) throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, messages);
        assertTrue(Runs.settle(() -> !((ReaderState) Runs.viewModel(activity).state.getValue()).messages.isEmpty()));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    /** The shown text (of the screen's semantics tree) that starts with prefix, with its styles. */
    private AnnotatedString shown(String prefix) {
        Screen.of(activity);
        SemanticsNode at = node(Screen.tree(activity), prefix);
        for (AnnotatedString text : at == null ? List.<AnnotatedString>of() : at.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            if (text.getText().startsWith(prefix)) {
                return text;
            }
        }
        return null;
    }


    /** Job 32: an agent's markdown shows formatted: bold without its marks, a code block, a table. */
    @Test
    public void markdownShowsFormatted() throws Exception {
        open("整理一下", "已按 **月份** 整理。\n\n```bash\nls 发票\n```\n\n| 月份 | 张数 |\n|---|---|\n| 一月 | 3 |");
        assertTrue(Runs.settle(() -> shown("已按 月份 整理。") != null));
        AnnotatedString text = shown("已按 月份 整理。");
        boolean bold = false;
        for (AnnotatedString.Range<SpanStyle> span : text.getSpanStyles()) {
            bold |= FontWeight.Companion.getBold().equals(span.getItem().getFontWeight())
                    && text.getText().substring(span.getStart(), span.getEnd()).equals("月份");
        }
        assertTrue(text.toString(), bold);
        List<String> all = texts();
        assertTrue(all.toString(), all.contains("ls 发票") && all.contains("一月") && !all.toString().contains("**"));
    }

    /** A long press on the message showing text: the OnLongClick action of it or of its nearest parent with one. */
    private void longPress(String text) {
        Screen.of(activity);
        SemanticsNode at = node(Screen.tree(activity), text);
        while (at != null && !at.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
            at = at.getParent();
        }
        assertTrue("no long press at " + text, at != null);
        at.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
    }

    static SemanticsNode node(SemanticsNode node, String prefix) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (text.getText().startsWith(prefix)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Job 35: a long press opens the message menu; 复制 puts the text on the clipboard, 分享 opens the
     * share sheet, both without the message's memory citations.
     */
    @Test
    public void menuCopiesAndSharesTheMessage() throws Exception {
        open("整理一下", "已按月份整理。 <oai-mem-citation>发票</oai-mem-citation>");
        assertTrue(Runs.settle(() -> texts().contains("已按月份整理。")));
        longPress("已按月份整理。");
        assertTrue(Runs.settle(() -> texts().contains("复制") && texts().contains("分享")));
        Screen.of(activity).tap("复制");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertTrue(Runs.settle(() -> clipboard.hasPrimaryClip()));
        assertTrue("已按月份整理。".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()));
        longPress("已按月份整理。");
        assertTrue(Runs.settle(() -> texts().contains("分享")));
        Screen.of(activity).tap("分享");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(chooser), Intent.ACTION_SEND.equals(send.getAction()) && "已按月份整理。".equals(send.getStringExtra(Intent.EXTRA_TEXT)));
    }

    /** Job 36: a tapped web link in a message opens it (ACTION_VIEW); a link to the computer's own address is no link. */
    @Test
    public void webLinkOpens() throws Exception {
        open("整理一下", "见 [说明](https://docs.test/invoices)，[预览](http://localhost:3000)。");
        assertTrue(Runs.settle(() -> shown("见 说明") != null));
        assertTrue(shown("见 说明").getText(), shown("见 说明").getText().equals("见 说明，预览 （电脑本机网址，手机打不开）。"));
        // The link is a clickable child of the text's node (the Text's link annotation).
        SemanticsNode text = node(Screen.tree(activity), "见 说明");
        for (SemanticsNode link : text.getChildren()) {
            if (link.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                link.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(view), view != null && Intent.ACTION_VIEW.equals(view.getAction())
                && "https://docs.test/invoices".equals(String.valueOf(view.getData())));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /**
     * Job 32: a tool's message shows as its card (its status, its command in a mono block), not as a
     * tool's text; a plan shows its steps under its progress (进度 done / all).
     */
    @Test
    public void toolAndPlanShowAsCards() throws Exception {
        JSONObject plan = new JSONObject().put("id", "p1").put("role", "plan").put("text", "计划 1/2").put("items", new org.json.JSONArray()
                .put(new JSONObject().put("text", "读现有测试").put("status", "completed"))
                .put(new JSONObject().put("text", "跑全部测试").put("status", "in_progress")));
        open("跑一下测试", new JSONObject().put("id", "t1").put("role", "tool").put("text", "npm test")
                .put("tool_status", "completed").put("tool", "shell").put("title", "运行 npm test"), "好", plan);
        assertTrue(Runs.settle(() -> texts().contains("工具调用 · completed") && texts().contains("进度 1 / 2")));
        List<String> all = texts();
        assertTrue(all.toString(), all.contains("npm test") && !all.contains("tool")
                && all.indexOf("读现有测试") == all.indexOf("进度 1 / 2") + 1 && all.contains("跑全部测试") && !all.contains("计划 1/2"));
    }
    /**
     * An assistant's message with a picture (发票.png, img1), a link to its file 报告.pdf (out/report.pdf)
     * and its file 图表.png (out/chart.png) shown in its text.
     */
    static JSONObject pictureAndFile() throws Exception {
        return new JSONObject().put("id", "m3").put("role", "assistant").put("text", "照片在下面，见 [报告](out/report.pdf)。\n\n![图表](out/chart.png)")
                .put("images", new JSONArray().put(new JSONObject().put("id", "img1").put("name", "发票.png").put("url", "/api/codex/image?id=img1")))
                .put("files", new JSONArray().put(new JSONObject().put("id", "out/report.pdf").put("name", "报告.pdf").put("path", "out/report.pdf").put("kind", "pdf"))
                        .put(new JSONObject().put("id", "out/chart.png").put("name", "图表.png").put("path", "out/chart.png").put("kind", "image").put("view", "image").put("thumb", true)));
    }

    /** The chat holds the files pictureAndFile's message names (by their path, as the computer keeps them). */
    static void holdFiles(RelayStandIn relay, RelayStandIn.Chat chat) {
        synchronized (relay) {
            chat.files.put("out/report.pdf", RelayStandIn.pdf("report"));
            chat.files.put("out/chart.png", java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
    }

    /** Whether a node of the tree is described (an image's content description) as text. */
    static boolean described(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (described(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Job 32: a message's picture and a file picture its text shows come as their thumbnails from the computer (image route, file/thumb). */
    @Test
    public void pictureShowsItsThumbnail() throws Exception {
        open("整理一下", pictureAndFile());
        assertTrue(texts().toString(), Runs.settle(() -> { Screen.of(activity); return described(Screen.tree(activity), "发票.png") && described(Screen.tree(activity), "图表.png"); }));
        assertTrue(relay.log.toString(), relay.log.contains("GET /d/0123456789abcdef0123456789abcdef/api/codex/image 200")
                && relay.log.contains("GET /d/0123456789abcdef0123456789abcdef/api/file/thumb 200") && !texts().contains("发票.png"));
    }

    /**
     * Job 36: a link to one of the message's files, and the file's name under it, open its item: a
     * previewable one its preview page (file/meta), another goes to the system's chooser to open
     * with another app (the file menu's 用其他应用打开: GET api/file, ACTION_VIEW of its copy).
     */
    @Test
    public void itemLinkOpensTheItem() throws Exception {
        open("整理一下", pictureAndFile());
        holdFiles(relay, relay.find("ada").computers.get(0).chats.get("c1"));
        FilesTest.restored(activity);
        assertTrue(Runs.settle(() -> shown("照片在下面") != null));
        for (SemanticsNode link : node(Screen.tree(activity), "照片在下面").getChildren()) {
            if (link.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                link.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        Intent view = openedWith();
        assertTrue(relay.log.toString(), "application/pdf".equals(view.getType()) && relay.log.stream().anyMatch(line -> line.endsWith("/api/file 200")));
        Screen.of(activity).tap("报告.pdf");
        assertTrue("application/pdf".equals(openedWith().getType()));
        // A previewable file's name opens its preview page (file/meta), as its picture does.
        Screen.of(activity);
        node(node(Screen.tree(activity), "报告.pdf").getParent(), "图表.png").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().anyMatch(line -> line.endsWith("/api/file/meta 200"))));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /** The chooser the app starts next, within settle's time: the ACTION_VIEW it offers. */
    private Intent openedWith() throws InterruptedException {
        Intent[] started = new Intent[1];
        assertTrue(relay.log.toString(), Runs.settle(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        Intent view = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(started[0]), Intent.ACTION_CHOOSER.equals(started[0].getAction()) && Intent.ACTION_VIEW.equals(view.getAction()));
        return view;
    }

    /** Job 36's rule: with the message's files, a link to one is its item, a computer path none names is no link (找不到文件), a web address stays. */
    @Test
    public void linksAreSortedByWhatTheyName() throws Exception {
        open("整理一下", pictureAndFile().put("text", "[报告](out/report.pdf) [旧图](C:\\out\\old.png) [说明](https://docs.test/a)"));
        assertTrue(Runs.settle(() -> shown("报告") != null));
        AnnotatedString text = shown("报告");
        StringBuilder links = new StringBuilder();
        for (AnnotatedString.Range<androidx.compose.ui.text.LinkAnnotation> link : text.getLinkAnnotations(0, text.length())) {
            links.append(text.getText(), link.getStart(), link.getEnd()).append('=').append(((androidx.compose.ui.text.LinkAnnotation.Url) link.getItem()).getUrl().split(":")[0]).append(' ');
        }
        assertTrue(text.getText() + " " + links, text.getText().equals("报告 旧图 （找不到文件） 说明") && links.toString().equals("报告=teleply-item 说明=https "));
    }

    /**
     * For the start command (-Dstart.before='com.prisalin.teleply.RenderTest$Start'): RelayStart's
     * stand-in, its chat 整理发票 ending in pictureAndFile's message.
     */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            synchronized (relay) {
                account.computers.get(0).chats.get("c1").messages.add(pictureAndFile());
            }
            holdFiles(relay, account.computers.get(0).chats.get("c1"));
        }
    }

    /** Job 32: the agent's thinking (a message marked thinking) shows in another colour than its answer. */
    @Test
    public void thinkingShowsMuted() throws Exception {
        open("整理一下", new JSONObject().put("id", "k1").put("role", "assistant").put("text", "先看看目录").put("thinking", true), "好", "已整理。");
        assertTrue(Runs.settle(() -> node(Screen.tree(activity), "已整理。") != null));
        assertTrue(style("先看看目录"), !style("先看看目录").equals(style("已整理。")));
    }

    private String style(String text) {
        List<TextLayoutResult> out = new java.util.ArrayList<>();
        node(Screen.tree(activity), text).getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(out);
        return String.valueOf(out.get(0).getLayoutInput().getStyle());
    }
}
