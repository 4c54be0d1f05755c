/*
 * Reads an agent chat's control JSON (the relay's session/control frames) into a ChatSnapshot and
 * folds later frames into the one held; reads capability flags and lists that the server overrides
 * per chat; gives the stand-in AgentInfo for an agent id the catalog lacks; and tells which apps an
 * app filter covers.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ControlParser {
    /** The content of a sheet (ViewState) that was given none yet: it draws nothing. */
    public static final b1.d_2 DEFAULT = new b1.d_2(1557102384, new q5.f_2() {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return c5.o_2.a;
        }
    }, false);

    /** The refresh icon of the sign-in screen's refresh button (ScreenContent mode 0), in the content colour. */
    public static final b1.d_2 iconButtonContent = new b1.d_2(-1093514880, new q5.f_2() {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            t0.r_2 c = (t0.r_2) composer;
            int flags = (Integer) changed;
            if (c.R(flags & 1, (flags & 0x11) != 16)) {
                q0.j0_2.b(androidx.compose.material.icons.filled.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Filled.INSTANCE), "刷新", f1.o_2.a, ((m1.u_2) c.j(q0.w_2.a)).a, c, 48);
            } else {
                c.U();
            }
            return c5.o_2.a;
        }
    }, false);

    /** A text button's content (a RowScope body): one filled icon with its description, in the content colour. */
    private static b1.d_2 iconContent(int key, final t1.f_2 icon, final String description) {
        return new b1.d_2(key, new q5.f_2() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                t0.r_2 c = (t0.r_2) composer;
                int flags = (Integer) changed;
                if (c.R(flags & 1, (flags & 0x11) != 16)) {
                    q0.j0_2.b(icon, description, f1.o_2.a, ((m1.u_2) c.j(q0.w_2.a)).a, c, 48);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            }
        }, false);
    }

    /** A menu item's text: one line of text in the item's content colour. */
    private static b1.d_2 menuText(int key, final String text) {
        return new b1.d_2(key, new q5.Function2() {
            @Override
            public Object invoke(Object composer, Object changed) {
                t0.r_2 c = (t0.r_2) composer;
                int flags = (Integer) changed;
                if (c.R(flags & 1, (flags & 3) != 2)) {
                    q0.l3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            }
        }, false);
    }

    /**
     * The four items of a received file's menu (SettingsSheetLambda branch 5): save it on the phone
     * (ActionRunner 14 hands its name to the save picker), share it or open it in another app
     * (ReloadAction 0 and 1: importFile's open false and true, as the preview's file menu, SharePanel),
     * and mark it linked (ActionTask 20).
     */
    public static final b1.d_2 firstMenuItem = menuText(-1904213571, "保存到手机");
    public static final b1.d_2 secondMenuItem = menuText(-1904213540, "系统分享");
    public static final b1.d_2 thirdMenuItem = menuText(-1904213509, "用其他应用打开");

    /**
     * The title of the dialog that confirms steering while a command runs (AgentSupport): the
     * running command is ended first, as the dialog's text explains.
     */
    public static final b1.d_2 defaultIcon = menuText(-1612731080, "结束命令？");
    public static final b1.d_2 fourthMenuItem = menuText(-1904213478, "标记为已关联");

    /** The copy button of an exit record (ActionHandler kind 4): copies the record. */
    public static final b1.d_2 seenRecordButtonLabel = iconContent(-1529467230,
            androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE), "复制记录");

    /** The dismiss button of a finished new-chat job (ActionHandler kind 6): removes the job. */
    public static final b1.d_2 jobButtonLabel = iconContent(1848302411,
            androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "移除");

    /** The save button of a restored draft (ActionHandler kind 9): saves the draft. */
    public static final b1.d_2 sessionButtonLabel = iconContent(-471350672,
            androidx.compose.material.icons.filled.DoneKt.getDone(androidx.compose.material.icons.Icons.Filled.INSTANCE), "保存草稿");

    /** A text button's content (a RowScope body): its label in the button's text style. */
    static b1.d_2 textContent(int key, final String label) {
        return new b1.d_2(key, new q5.f_2() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                t0.r_2 c = (t0.r_2) composer;
                int flags = (Integer) changed;
                if (c.R(flags & 1, (flags & 0x11) != 16)) {
                    q0.l3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            }
        }, false);
    }

    /** The exit record's copy button (ComposeSlotLambda, ActionCallback2 kind 16). */
    public static final b1.d_2 clearButtonLabel = textContent(-1960447413, "复制记录");

    /** The notice's button that asks to run unrestricted in the background (ActionCallback2 kind 20). */
    public static final b1.d_2 repoButtonLabel = textContent(1207340556, "允许后台运行");

    /** The downloaded update's install button (ActionCallback2 kind 22). */
    public static final b1.d_2 installButtonLabel = textContent(-88151347, "安装更新");

    /** The install button once installing needs the permission to install apps (ActionCallback2 kind 21). */
    public static final b1.d_2 permissionButtonLabel = textContent(1619934478, "允许并安装");

    /** The failed update's retry button: downloads the release again (ActionCallback2 kind 23). */
    public static final b1.d_2 retryButtonLabel = textContent(-695178833, "重新下载");

    /** The running update download's cancel button (PermissionDialogAction kind 0). */
    public static final b1.d_2 cancelButtonContent = textContent(-1187340544, "取消下载");

    /** The update dialog's close button (PermissionDialogAction kind 1): back to no dialog. */
    public static final b1.d_2 dismissButtonContent = textContent(1467795307, "关闭");

    /** The install permission dialog's button to the system setting (PermissionDialogAction kind 2). */
    public static final b1.d_2 openPermissionButtonContent = textContent(-304812286, "去设置");

    /** The install permission dialog's close button (PermissionDialogAction kind 3). */
    public static final b1.d_2 permissionDismissButtonContent = textContent(-949150131, "取消");

    /**
     * The confirm button's label of the permission choice (ScreenLambda2 kind 6, whose ActionRunner
     * sends the chosen permission): one line of text in the button's content colour.
     */
    public static final b1.d_2 actionLabel = new b1.d_2(-1357309210, new q5.f_2() {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            t0.r_2 c = (t0.r_2) composer;
            int flags = (Integer) changed;
            if (c.R(flags & 1, (flags & 17) != 16)) {
                q0.l3_2.b("确认", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
            } else {
                c.U();
            }
            return c5.o_2.a;
        }
    }, false);

    /**
     * A caption line under a field or a row: text in the small label style on modifier.
     * ComposeSlotLambda kind 1 is its restart as R8 left it; here it restarts itself.
     */
    public static final void CaptionText(final String text, final f1.r_2 modifier, t0.r_2 composer, final int changed) {
        composer.b0(-1203551921);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(text) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.R(dirty & 1, (dirty & 19) != 18)) {
            q2.n0_2 style = ((q0.o3_2) composer.j(q0.p3_2.a)).o;
            q0.l3_2.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 126, 0,
                    196604);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new q5.Function2() {
                @Override
                public Object invoke(Object c, Object flags) {
                    CaptionText(text, modifier, (t0.r_2) c, t0.b_2.E(changed | 1));
                    return c5.o_2.a;
                }
            };
        }
    }

    /**
     * The settings page's build information card (PageContent): the app's version as installed,
     * the Android release and API level, and the phone's maker and model.
     */
    public static final b1.d_2 buildInfoContent = new b1.d_2(905118477, new q5.f_2() {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            t0.r_2 c = (t0.r_2) composer;
            int flags = (Integer) changed;
            if (c.R(flags & 1, (flags & 0x11) != 16)) {
                android.content.Context context = (android.content.Context) c.j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
                String version;
                try {
                    android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    version = info.versionName != null ? info.versionName : "未知";
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    version = "未知";
                }
                String[] lines = {
                        "应用版本：" + version,
                        "安卓：" + android.os.Build.VERSION.RELEASE + "（API " + android.os.Build.VERSION.SDK_INT + "）",
                        "手机：" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL,
                };
                for (String line : lines) {
                    q0.l3_2.b(line, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                }
            } else {
                c.U();
            }
            return c5.o_2.a;
        }
    }, false);

    private ControlParser() {
    }

    /**
     * available and running come from their keys (a status of "running" also counts as running),
     * the active turn from turn_id (or turn), queued from the queued items (id, text, status), and
     * waiting from a status of "waiting" or an open question. The single active turn is reported
     * as inProgress while running and interrupted otherwise. The phone may drive the chat while the
     * computer side has it available.
     */
    public static ChatSnapshot parse(JSONObject control) {
        boolean available = control.optBoolean("available");
        String status = ChatJson.optTrimmedString("status", control);
        boolean running = control.optBoolean("running") || status.equals("running");
        String turn = ChatJson.optTrimmedString("turn_id", control);
        if (turn.isEmpty()) {
            turn = ChatJson.optTrimmedString("turn", control);
        }
        String activeTurn = running ? turn : "";
        List<QueuedItem> queued = new ArrayList<>();
        JSONArray queuedArray = control.optJSONArray("queued");
        if (queuedArray != null) {
            for (int i = 0; i < queuedArray.length(); i++) {
                JSONObject item = queuedArray.optJSONObject(i);
                if (item != null) {
                    queued.add(new QueuedItem(ChatJson.optTrimmedString("id", item),
                            ChatJson.optTrimmedString("text", item), ChatJson.optTrimmedString("status", item)));
                }
            }
        }
        Map<String, String> turnStates = new LinkedHashMap<>();
        if (!turn.isEmpty()) {
            turnStates.put(turn, running ? "inProgress" : "interrupted");
        }
        boolean waiting = status.equals("waiting");
        JSONArray questions = control.optJSONArray("questions");
        if (questions != null) {
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.optJSONObject(i);
                if (question != null && !ChatJson.optTrimmedString("status", question).equals("answered")) {
                    waiting = true;
                }
            }
        }
        return new ChatSnapshot(available, running, activeTurn, available, queued, turnStates, waiting,
                control.toString());
    }

    // An update frame's control folded into the snapshot held: its keys replace the held ones.
    public static ChatSnapshot mergeSnapshots(ChatSnapshot held, ChatSnapshot update) {
        try {
            return merge(held, new JSONObject(update.json));
        } catch (JSONException e) {
            return update;
        }
    }

    // A control JSON the relay answered with, folded into the snapshot held.
    public static ChatSnapshot merge(ChatSnapshot held, JSONObject update) {
        JSONObject merged;
        try {
            merged = held == null || held.json == null || held.json.isEmpty() ? new JSONObject() : new JSONObject(held.json);
            Iterator<String> keys = update.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, update.get(key));
            }
        } catch (JSONException e) {
            merged = update;
        }
        return parse(merged);
    }

    // The flag under key when the server sets it as a boolean, else the catalog's value.
    public static boolean readFlag(JSONObject now, String key, boolean fallback) {
        Object value = now.opt(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    // The strings under key when the server sends an array there, else the catalog's list.
    public static List readList(JSONObject now, String key, List fallback) {
        JSONArray array = now.optJSONArray(key);
        if (array == null) {
            return fallback;
        }
        ArrayList<String> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i, "").trim();
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * An agent the catalog does not list, with the defaults a catalog entry of only its id gets:
     * the id as its name, order 1000, grey colours, the generic icon, protocol 2, list and read
     * only, the standard statuses, default limits and the generic card layout.
     */
    public static AgentInfo fallbackAgent(String id) {
        List<String> none = new ArrayList<>();
        List<String> statuses = new ArrayList<>(List.of("running", "waiting", "idle", "unknown"));
        AgentCapabilities caps = new AgentCapabilities(true, true, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false, false, null, none, none,
                statuses, false);
        AgentParams params = new AgentParams(40L, 60L, 45L, 60L, 2500L, 5, 50L * 1048576, 20000);
        return new AgentInfo(id, new AgentName(id, id), 1000, "#6B7280", "#6B7280", "#6B7280",
                new AgentIcon("generic"), false, 2, caps, params, new AgentUi("generic.v1", "等待你处理"));
    }

    /**
     * The list source after the app filter picked is toggled in the filter current: "all" (or a
     * blank pick) gives "all"; otherwise picked joins or leaves the apps current covers, only the
     * device's apps (when it lists any) are kept, in the catalog agents' order, and none left, or
     * every app the device has, gives "all". Example: current "codex", picked "claude", apps
     * [codex, claude, deepseek] give "codex,claude"; current "codex,claude", picked "codex" give
     * "claude".
     */
    public static String parse(String current, String picked, List apps, List agents) {
        String pick = picked == null ? "" : picked.trim();
        if (pick.isEmpty() || pick.equals("all")) {
            return "all";
        }
        Set<String> chosen = current == null || current.equals("all") ? new LinkedHashSet<>() : appsOf(current);
        if (!chosen.remove(pick)) {
            chosen.add(pick);
        }
        if (!apps.isEmpty()) {
            chosen.retainAll(apps);
        }
        if (chosen.isEmpty() || (!apps.isEmpty() && chosen.containsAll(apps))) {
            return "all";
        }
        // Catalog order first, then any app the catalog does not list, in the order picked.
        List<String> ordered = new ArrayList<>();
        for (Object agent : agents) {
            String id = ((AgentInfo) agent).agentId;
            if (chosen.contains(id)) {
                ordered.add(id);
            }
        }
        for (String id : chosen) {
            if (!ordered.contains(id)) {
                ordered.add(id);
            }
        }
        return String.join(",", ordered);
    }

    /**
     * The list source after the app filter's option key is picked: with toggle, key joins or
     * leaves the apps current covers as in parse, kept in the order apps lists them; without it,
     * key replaces the filter. A blank key or "all" gives "all".
     */
    public static String resolveFilter(String current, String key, List apps, boolean toggle) {
        String pick = key == null ? "" : key.trim();
        if (pick.isEmpty() || pick.equals("all")) {
            return "all";
        }
        if (!toggle) {
            return pick;
        }
        String joined = parse(current, pick, apps, Collections.emptyList());
        if (joined.equals("all")) {
            return joined;
        }
        Set<String> chosen = appsOf(joined);
        List<String> ordered = new ArrayList<>();
        for (Object app : apps) {
            if (chosen.contains(app)) {
                ordered.add((String) app);
            }
        }
        for (String id : chosen) {
            if (!ordered.contains(id)) {
                ordered.add(id);
            }
        }
        return String.join(",", ordered);
    }

    // The app ids an app filter covers: the comma-separated ids it names.
    public static Set<String> appsOf(String app) {
        Set<String> apps = new LinkedHashSet<>();
        for (String part : app.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                apps.add(id);
            }
        }
        return apps;
    }

    /** A message's author: 我 for the user's, else the agent's role. */
    private static String author(Message message) {
        return "user".equals(message.role) ? "我" : message.role;
    }

    /** A message's author over its body. */
    public static void showAuthor(Message message, t0.r_2 composer, int changed) {
        q0.l3_2.b(author(message), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** The author as a label, with the message's status when it has one (running, failed). */
    public static void showAuthorLabel(Message message, t0.r_2 composer, int changed) {
        String author = author(message);
        q0.l3_2.b(message.status.isEmpty() ? author : author + " · " + message.status, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** A note line under a card (TimelineCardContent's footers): text in the given colour. */
    public static void NoteLine(String text, long color, t0.r_2 composer, int changed) {
        ApprovalContent.noteLine(text, color, composer, 0);
    }

    /** A plan step's status marker (ProgressTimeline's rows). */
    public static void StatusIcon(String status, f1.r_2 modifier, t0.r_2 composer, int changed) {
        ApprovalContent.planStatusIcon(status, modifier, composer, 0);
    }
}
