/*
 * Builds the rows of a lazy list from the apps JSON, or creates a preview WebView, depending on
 * which constructor was used. The phase fixed at construction selects the branch in invoke, and
 * the Object fields hold different things per phase, so each branch casts them to the types its
 * own constructor stored. In the list branch, the shared openedKeys set decides which app groups
 * and projects expand, and rows receive the session and onReload callbacks. In the WebView branch,
 * the new view is published through a one-slot array and handed to a client that shares the same
 * state objects.
 */
package app.chat;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.util.CommonUtils;
import c5.Unit;
import q5.Function0;
import q5.Function1;
import r5.Intrinsics;
import t0.MutableState;
import x.LazyListScope;

// phase 0：向 LazyColumn 填充错误、加载、应用、项目和条目行；phase 1：创建并加载预览 WebView。
public final class AppListContent implements Function1 {

    /**
     * List-building constructor (phase 0): stores the reader state, apps JSON and UI state that
     * invoke reads when filling the LazyColumn.
     */
    public AppListContent(ReaderState appState, JSONObject appsJson, ChatViewModel session, PairingNavigator projectState, MutableState openedKeys, t0.b1_2 theme, Context context, Function0 onReload) {
        this.phase = 0;
        this.appState = appState;
        this.appsJson = appsJson;
        this.session = session;
        this.projectState = projectState;
        this.openedKeys = openedKeys;
        this.theme = theme;
        this.context = context;
        this.onReload = onReload;
    }

    /**
     * Preview constructor (phase 1): the slot array goes in appState, the base URL in
     * projectState, the HTML in theme, the counter in context and the timestamp in onReload, so
     * field names do not match their content in this phase.
     */
    public AppListContent(WebView[] webViewSlot, String baseUrl, String html, MutableState openedKeys, AtomicInteger counter, AtomicLong time, ChatViewModel session, JSONObject appsJson) {
        this.phase = 1;
        this.appState = webViewSlot;
        this.projectState = baseUrl;
        this.theme = html;
        this.openedKeys = openedKeys;
        this.context = counter;
        this.onReload = time;
        this.session = session;
        this.appsJson = appsJson;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any phase other than 0 takes the WebView branch.
        switch (this.phase) {
            case 0:
                LazyListScope lazyScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                ReaderState appState = (ReaderState) this.appState;
                // An error row comes first when the tree failed; it does not stop app rows below
                // it from being added.
                if (appState.treeError != null) {
                    ChatViewModel session = this.session;
                    ComposeScreenContent errorContent = new ComposeScreenContent(5, appState.treeError, session, false);
                    LazyListScope.k(lazyScope, "error", new b1.d_2(-1688434627, errorContent, true));
                }
                List applications = ChatJson.parseArray(this.appsJson, "apps", new JsonLambdaDispatcher(21));
                // The loading row appears only with no apps and no error, so an error with an
                // empty list shows the error row alone.
                if (applications.isEmpty() && appState.treeError == null) {
                    ComposeScreenContent loadingPrompt = new ComposeScreenContent(6, appState, (PairingNavigator) this.projectState);
                    LazyListScope.k(lazyScope, "loading", new b1.d_2(-1396714462, loadingPrompt, true));
                }
                Iterator applicationIterator = applications.iterator();
                int index = 0;
                while (applicationIterator.hasNext()) {
                    Object element = applicationIterator.next();
                    int appIndex = index + 1;
                    // index only turns negative if the counter overflows past Integer.MAX_VALUE,
                    // which is treated as fatal.
                    if (index < 0) {
                        t6.l_2.throwIndexOverflow();
                        throw null;
                    }
                    JSONObject appJson = (JSONObject) element;
                    String appName = ChatJson.optTrimmedString("app", appJson);
                    String appKey = CommonUtils.concatPair("app:", appName);
                    MutableState openedKeys = this.openedKeys;
                    // Presence of the app key in openedKeys hides the app's projects; the header
                    // receives the negated flag, so a key in the set means a collapsed group.
                    boolean isAppOpened = ((Set) openedKeys.getValue()).contains(appKey);
                    GlassContent appHeader = new GlassContent(index, (t0.b1_2) this.theme, appName, appJson, isAppOpened ^ true, (Context) this.context, appKey, appState, openedKeys);
                    LazyListScope.k(lazyScope, appKey, new b1.d_2(-1407442739, appHeader, true));
                    if (!isAppOpened) {
                        List projectList = ChatJson.parseArray(appJson, "projects", new JsonLambdaDispatcher(22));
                        // An expanded app with no projects gets one placeholder row keyed from the
                        // app key and ":none".
                        if (projectList.isEmpty()) {
                            String placeholderKey = CommonUtils.concat2(appKey, ":none");
                            ChatActionLambda2 chatEmptyHint = new ChatActionLambda2((PairingNavigator) this.projectState, 5);
                            LazyListScope.k(lazyScope, placeholderKey, new b1.d_2(-1783561449, chatEmptyHint, true));
                        }
                        Iterator projectIterator = projectList.iterator();
                        while (projectIterator.hasNext()) {
                            JSONObject projectJson = (JSONObject) projectIterator.next();
                            // Keys nest by prefix: for app "mail" and project key "inbox" this is
                            // "project:mail:inbox", and the expand check, entry rows and more row
                            // all derive from it, keeping keys unique per app and project.
                            String projectItemKey = "project:" + appName + ":" + ChatJson.optTrimmedString("key", projectJson);
                            // Unlike apps, a project expands when the set contains its key
                            // prefixed with "open:", e.g. "open:project:mail:inbox".
                            boolean isProjectOpened = ((Set) openedKeys.getValue()).contains("open:" + projectItemKey);
                            String projectName = ChatJson.optTrimmedString("name", projectJson);
                            boolean isProjectless = projectJson.optBoolean("projectless");
                            String finalAppName = appName;
                            ChatSheetLambda gitRepoHeader = new ChatSheetLambda(projectName, isProjectless, isProjectOpened, appState, finalAppName, projectJson, (Function0) this.onReload, (ChatViewModel) this.session, (Context) this.context, projectItemKey, openedKeys);
                            LazyListScope.k(lazyScope, projectItemKey, new b1.d_2(574780302, gitRepoHeader, true));
                            appName = finalAppName;
                            if (isProjectOpened) {
                                List appEntries = ChatJson.parseArray(projectJson, "items", new JsonLambdaDispatcher(18));
                                Iterator entryIterator = appEntries.iterator();
                                while (entryIterator.hasNext()) {
                                    JSONObject entryJson = (JSONObject) entryIterator.next();
                                    Chat chatSession = ChatJson.parseSession(entryJson);
                                    String entryApp = ChatJson.optTrimmedString("app", entryJson);
                                    // An entry with a blank app name inherits the enclosing app's
                                    // name.
                                    if (z5.g_2.isBlank(entryApp)) entryApp = finalAppName;
                                    Intrinsics.checkNotNullExpressionValue(entryApp, "ifBlank(...)");
                                    // Copies the parsed session so its app field carries entryApp,
                                    // which the row then uses.
                                    Chat entryItem = Chat.copy(chatSession, null, entryApp, null, null, null, null, 0, 0, 0L, null, null, 0, null, 2097119);
                                    String entryKey = CommonUtils.concat3Plain(projectItemKey, ":", entryItem.id);
                                    SettingsSheetLambda gitRepoItem = new SettingsSheetLambda(entryItem, appState, finalAppName, entryJson, (Function0) this.onReload, (ChatViewModel) this.session);
                                    LazyListScope.k(lazyScope, entryKey, new b1.d_2(-1062238099, gitRepoItem, true));
                                }
                                // count is the project's total, minus the rows already emitted:
                                // count 10 with 3 items leaves 7 for the more row. A missing count
                                // reads as 0 through optInt, making remaining negative, so no more
                                // row is added.
                                int remaining = projectJson.optInt("count") - appEntries.size();
                                if (remaining > 0) {
                                    String moreKey = CommonUtils.concat2(projectItemKey, ":more");
                                    MoreChatsRow moreChats = new MoreChatsRow(remaining, (PairingNavigator) this.projectState, (ChatViewModel) this.session, finalAppName, projectJson);
                                    LazyListScope.k(lazyScope, moreKey, new b1.d_2(1506088324, moreChats, true));
                                }
                            }
                        }
                    }
                    // index advances after all of an app's rows, so headers receive 0, 1, 2 in
                    // list order.
                    index = appIndex;
                }
                return Unit.INSTANCE;

            default:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                CrashReporter2.recordEvent("网页视图开始画");
                WebView webView = new WebView(context);
                ((WebView[]) this.appState)[0] = webView;
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                webSettings.setAllowFileAccess(false);
                webSettings.setAllowContentAccess(false);
                webSettings.setSupportMultipleWindows(false);
                webSettings.setGeolocationEnabled(false);
                // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, which lets some insecure
                // subresources load on a secure page.
                webSettings.setMixedContentMode(2);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // Third-party cookies are refused for this view only.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
                WebView[] webViewSlot = (WebView[]) this.appState;
                MutableState openedKeys = this.openedKeys;
                ChatViewModel session = this.session;
                JSONObject appsJson = this.appsJson;
                // The client is attached before loading so it sees the first page's events; it
                // shares the slot, openedKeys, counter and timestamp passed to this object.
                webView.setWebViewClient(new PreviewWebViewClient(webViewSlot, openedKeys, (AtomicInteger) this.context, (AtomicLong) this.onReload, session, appsJson));
                // The HTML string is loaded against the stored base URL, so relative references
                // resolve against that URL; no history URL is set.
                webView.loadDataWithBaseURL((String) this.projectState, (String) this.theme, "text/html", "utf-8", null);
                return webView;
        }
    }

    /**
     * 0 builds list rows, anything else creates the WebView; fixed at construction.
     */
    public final int phase;

    public final Object appState;

    public final Object projectState;

    public final Object theme;

    public final MutableState openedKeys;

    public final Object context;

    public final Object onReload;

    public final ChatViewModel session;

    public final JSONObject appsJson;
}
