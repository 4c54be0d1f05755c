/*
 * Holds a fixed view of the agents the chat screen knows about. It starts from three built-in
 * agents and can be extended with agents a server reports. The constructor derives an id-to-agent
 * map and an ordered id list from the agent list, and lookups go through findAgent, which falls
 * back to ControlParser.fallbackAgent for ids the map lacks. Capability questions (attachments,
 * permission, usage, per-session overrides from a JSON payload) are answered from the found
 * agent's caps. withServerApps and copy$default return new snapshots instead of changing this one.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class AgentCatalogSnapshot implements AllowList {
    public final boolean multiList;
    public final boolean fromServer;
    public final String version;
    public final List agents;
    /**
     * Maps agentId to AgentInfo in list order. If two agents share an id, the later one wins here,
     * while agentIds keeps both entries.
     */
    public final LinkedHashMap agentIndex;
    /**
     * Ids in the same order as agents, one per entry, duplicates included.
     */
    public final ArrayList agentIds;
    public static final long colorDark = m1.m0_2.d(4285231744L);
    public static final long colorLight = m1.m0_2.d(4288455599L);
    /**
     * Built-in agents in the order codex, claude, deepseek, each with its own capability set and
     * parameters. Code that branches on these ids, such as supportsPermission for deepseek,
     * depends on these entries.
     */
    public static final List defaultAgents = t6.l_2.G(new AgentInfo[]{new AgentInfo("codex", new AgentName("Codex", "Codex"), 10, "#1E222A", "#EEEEEE", "#111111", new AgentIcon("codex"), true, 1, new AgentCapabilities(true, true, false, true, true, t6.l_2.G(new String[]{"model", "effort"}), t6.l_2.G(new String[]{"send", "steer", "queue"}), t6.l_2.G(new String[]{"running", "waiting", "idle", "unknown"}), 35663872), new AgentParams(40L, 60L, 60L, 2500L, 224), new AgentUi("codex.v1", "\u7b49\u4f60\u5904\u7406")), new AgentInfo("claude", new AgentName("Claude", "Claude"), 20, "#D97757", "#D97757", "#D97757", new AgentIcon("claude"), true, 1, new AgentCapabilities(false, true, false, false, true, t6.l_2.G(new String[]{"model", "effort", "permission", "mode"}), t6.l_2.G(new String[]{"send", "steer"}), t6.l_2.G(new String[]{"running", "waiting", "idle", "unknown"}), 35663872), new AgentParams(20L, 60L, 70L, 5000L, 224), new AgentUi("claude.v1", "\u7b49\u5f85\u4f60\u5904\u7406")), new AgentInfo("deepseek", new AgentName("DeepSeek", "DeepSeek"), 30, "#4D6BFE", "#4D6BFE", "#4D6BFE", new AgentIcon("deepseek"), true, 1, new AgentCapabilities(true, false, true, false, false, t6.l_2.G(new String[]{"model", "permission"}), t6.l_2.G(new String[]{"send", "steer", "queue"}), t6.l_2.G(new String[]{"running", "waiting", "idle", "unknown"}), 35663872), new AgentParams(40L, 60L, 60L, 2500L, 224), new AgentUi("deepseek.v1", "\u7b49\u5f85\u4f60\u5904\u7406"))});
    /**
     * Static id lookup over defaultAgents, with a capacity of at least 16. It must come after
     * defaultAgents, because static initializers run in textual order and the block below reads
     * defaultAgents.
     */
    public static final LinkedHashMap agentsById = new LinkedHashMap(d5.c0_2.U(d5.o_2.d0(defaultAgents)) < 16 ? 16 : d5.c0_2.U(d5.o_2.d0(defaultAgents)));

    static {
        for (Object element : defaultAgents) {
            agentsById.put(((AgentInfo) element).agentId, element);
        }
    }

    /**
     * Starting snapshot: the built-in agents, not from a server and not multi-list. It builds its
     * own index in the constructor rather than reusing agentsById.
     */
    public static final AgentCatalogSnapshot EMPTY = new AgentCatalogSnapshot(defaultAgents, false, "", false);

    /**
     * Derives agentIndex and agentIds from agents once. If the list is changed afterwards, those
     * derived views no longer match it.
     */
    public AgentCatalogSnapshot(List agents, boolean fromServer, String version, boolean multiList) {
        Intrinsics.checkNotNullParameter(agents, "agents");
        this.agents = agents;
        this.fromServer = fromServer;
        this.version = version;
        this.multiList = multiList;
        LinkedHashMap byId = new LinkedHashMap(d5.c0_2.U(d5.o_2.d0(agents)) < 16 ? 16 : d5.c0_2.U(d5.o_2.d0(agents)));
        for (Object element : agents) {
            String key = ((AgentInfo) element).agentId;
            byId.put(key, element);
        }
        this.agentIndex = byId;
        Iterable agentList = this.agents;
        ArrayList ids = new ArrayList(d5.o_2.d0(agentList));
        for (Object item : agentList) {
            ids.add(((AgentInfo) item).agentId);
        }
        this.agentIds = ids;
    }

    /**
     * Copy helper driven by bit mask i. With bit 1 set, the current agents replace list; with bit
     * 4 set, the current version replaces str; with bit 8 set, multiList is kept, and when it is
     * clear multiList becomes false. fromServer is always carried over. Example: withServerApps
     * passes 14, so bit 1 is clear and the new list is used, while version and multiList are kept.
     */
    public static AgentCatalogSnapshot copy$default(AgentCatalogSnapshot agentCatalogSnapshot, ArrayList list, String str, int i) {
        List list2 = (i & 1) != 0 ? agentCatalogSnapshot.agents : list;
        boolean z = agentCatalogSnapshot.fromServer;
        if ((i & 4) != 0) {
            str = agentCatalogSnapshot.version;
        }
        boolean z2 = (i & 8) != 0 ? agentCatalogSnapshot.multiList : false;
        Intrinsics.checkNotNullParameter(list2, "agents");
        Intrinsics.checkNotNullParameter(str, "version");
        return new AgentCatalogSnapshot(list2, z, str, z2);
    }

    /**
     * Adds agents for server-reported apps the catalog does not yet know. Each entry of the "apps"
     * array supplies its trimmed "app" id. Ids that fail AgentJson.isValidKey, ids already in
     * agentIndex and ids already added earlier in this call are skipped.
     */
    public final AgentCatalogSnapshot withServerApps(JSONObject tree) {
        Object existing;
        Intrinsics.checkNotNullParameter(tree, "tree");
        ArrayList out = new ArrayList();
        List list = ChatJson.parseList(tree, "apps", new JsonMapper(5));
        Iterator appIterator = list.iterator();
        while (appIterator.hasNext()) {
            JSONObject app = (JSONObject) appIterator.next();
            String id = StringsKt.trim(ChatJson.optTrimmedString("app", app)).toString();
            if (!AgentJson.isValidKey(id) || this.agentIndex.containsKey(id)) {
                continue;
            }
            existing = null;
            // Linear scan over the agents collected so far, so a repeated id keeps its first
            // entry. For example, two apps with id x yield one agent, named after the first app.
            Iterator outIterator = out.iterator();
            while (outIterator.hasNext()) {
                Object candidate = outIterator.next();
                if (Intrinsics.areEqual(((AgentInfo) candidate).agentId, id)) {
                    existing = candidate;
                    break;
                }
            }
            if (existing == null) {
                // The display name falls back to the id when "name" is missing or blank, and the
                // same string is passed as both AgentName arguments.
                String n = ChatJson.optTrimmedString("name", app);
                if (StringsKt.isBlank(n)) {
                    n = id;
                }
                // A new agent starts from ControlParser.fallbackAgent(id) and is copied with the
                // new AgentName.
                out.add(AgentInfo.copy$default(ControlParser.fallbackAgent(id), new AgentName(n, n), null, null, null, null, null, 4093));
            }
        }
        // When nothing was added, the same instance is returned, so an unchanged catalog keeps its
        // identity.
        if (out.isEmpty()) {
            return this;
        }
        return copy$default(this, d5.n_2.v0(this.agents, out), null, 14);
    }

    /**
     * An index miss falls back to ControlParser.fallbackAgent(id), so ids the catalog lacks still
     * yield an agent to query.
     */
    public final AgentInfo findAgent(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        AgentInfo agentInfo = (AgentInfo) this.agentIndex.get(id);
        return agentInfo != null ? agentInfo : ControlParser.fallbackAgent(id);
    }

    // The usage section's title, under the name AllowList's callers use: see usageTitle.
    public final String localize(String text) {
        return usageTitle(text);
    }

    public final String label(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Goes through findAgent, so an unknown id gets the fallback agent's ui.cardLayout.
        return findAgent(id).ui.cardLayout;
    }

    /**
     * Static and bypasses findAgent. An id absent from agentIndex, or an agent whose localized
     * name for the default locale is null or blank, returns the raw id itself.
     */
    public static String displayName(AgentCatalogSnapshot snapshot, String id) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        Intrinsics.checkNotNullParameter(id, "id");
        AgentInfo agentInfo = (AgentInfo) snapshot.agentIndex.get(id);
        String localizedName = agentInfo != null ? agentInfo.localizedName(locale) : null;
        return localizedName == null || StringsKt.isBlank(localizedName) ? id : localizedName;
    }

    public final boolean checkCapability(String id, Function1 check) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(check, "check");
        // The predicate receives the found agent's caps, so an unknown id is tested against the
        // fallback agent's capabilities.
        return (Boolean) check.invoke(findAgent(id).caps);
    }

    public final boolean supportsAttachments(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        AgentInfo findAgent = findAgent(id);
        AgentCapabilities agentCapabilities = findAgent.caps;
        // Legacy agents report attachment support through either the attachments flag or the
        // slashCommands flag; other agents use inputExtras alone.
        if (findAgent.legacy) {
            return agentCapabilities.attachments || agentCapabilities.slashCommands;
        }
        return agentCapabilities.attachments;
    }

    public final boolean supportsPermission(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // deepseek is special-cased to the newPermission flag. Every other id, unknown ones
        // included, uses permissionMode.
        return Intrinsics.areEqual(id, "deepseek") ? findAgent(id).caps.createPermission : findAgent(id).caps.settings.contains("permission");
    }

    /**
     * Returns source when at least one non-legacy agent has the usage capability. Otherwise,
     * including for an empty agent list, the fixed string below is returned.
     */
    public final String usageTitle(String source) {
        List agentList = this.agents;
        if (!(agentList == null || agentList.isEmpty())) {
            Iterator it = agentList.iterator();
            while (it.hasNext()) {
                AgentInfo agent = (AgentInfo) it.next();
                if (!agent.legacy && agent.caps.usage) {
                    return source;
                }
            }
        }
        return "Codex \u548c Claude \u7684\u7528\u91cf";
    }

    /**
     * Merges per-session overrides onto an agent's catalog capabilities. When obj carries a
     * "capabilities_now" object, each flag and list is read with the catalog value as its default,
     * so keys the server omits keep their catalog value. Without obj or that object, the catalog
     * caps are returned as they are.
     */
    public final AgentCapabilities capabilitiesNow(String id, JSONObject obj) {
        JSONObject now;
        Intrinsics.checkNotNullParameter(id, "id");
        AgentCapabilities caps = findAgent(id).caps;
        Boolean skills = caps.skills;
        if (obj != null && (now = obj.optJSONObject("capabilities_now")) != null) {
            // skills changes only when the key is present. A catalog value of FALSE can't be
            // switched on by the server, while a null or TRUE catalog value takes the server's
            // boolean, which defaults to false.
            if (now.has("skills")) {
                if (Intrinsics.areEqual(skills, Boolean.FALSE)) {
                    skills = Boolean.FALSE;
                } else {
                    skills = now.optBoolean("skills", false);
                }
            }
            boolean fork = ControlParser.readFlag(now, "fork", caps.fork);
            boolean list = ControlParser.readFlag(now, "list", caps.list);
            boolean read = ControlParser.readFlag(now, "read", caps.read);
            boolean search = ControlParser.readFlag(now, "search", caps.search);
            boolean open = ControlParser.readFlag(now, "open", caps.open);
            boolean stop = ControlParser.readFlag(now, "stop", caps.stop);
            boolean queue = ControlParser.readFlag(now, "queue", caps.queue);
            boolean steer = ControlParser.readFlag(now, "steer", caps.steer);
            boolean approve = ControlParser.readFlag(now, "approve", caps.approve);
            boolean answer = ControlParser.readFlag(now, "answer", caps.answer);
            boolean newSession = ControlParser.readFlag(now, "new", caps.create);
            boolean newProjectless = ControlParser.readFlag(now, "new_projectless", caps.createProjectless);
            boolean newPermission = ControlParser.readFlag(now, "new_permission", caps.createPermission);
            boolean archive = ControlParser.readFlag(now, "archive", caps.archive);
            boolean restore = ControlParser.readFlag(now, "restore", caps.restore);
            boolean delete = ControlParser.readFlag(now, "delete", caps.delete);
            boolean usage = ControlParser.readFlag(now, "usage", caps.usage);
            boolean waiting = ControlParser.readFlag(now, "waiting", caps.waiting);
            boolean attachments = ControlParser.readFlag(now, "attachments", caps.attachments);
            boolean slashCommands = ControlParser.readFlag(now, "slash_commands", caps.slashCommands);
            List settings = ControlParser.readList(now, "settings", caps.settings);
            List sendModes = ControlParser.readList(now, "send_modes", caps.sendModes);
            List statuses = ControlParser.readList(now, "statuses", caps.statuses);
            return AgentCapabilities.copy(caps, list, read, search, open, stop, queue, steer, approve, answer, newSession, newProjectless, newPermission, archive, restore, delete, usage, waiting, attachments, slashCommands, skills, settings, sendModes, statuses, fork, 12288);
        }
        return caps;
    }

    /**
     * Returns the trimmed note under key in obj's "capability_notes" object. Falls back to an
     * empty string when obj, that object or the note is missing. id is only null-checked.
     */
    public static String capabilityNote(String id, JSONObject obj, String key) {
        JSONObject notes;
        Intrinsics.checkNotNullParameter(id, "id");
        String note = (obj == null || (notes = obj.optJSONObject("capability_notes")) == null) ? null : ChatJson.optTrimmedString(key, notes);
        return note == null ? "" : StringsKt.trim(note).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares only the four constructor fields. agentIndex and agentIds are left out because
        // they are derived from agents.
        if (!(obj instanceof AgentCatalogSnapshot) || !Intrinsics.areEqual(this.agents, ((AgentCatalogSnapshot) obj).agents) || this.fromServer != ((AgentCatalogSnapshot) obj).fromServer || !this.version.equals(((AgentCatalogSnapshot) obj).version) || this.multiList != ((AgentCatalogSnapshot) obj).multiList) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals, so equal snapshots hash alike.
        return Boolean.hashCode(this.multiList) + CommonUtils.hashString(CommonUtils.hashBoolean(this.agents.hashCode() * 31, 31, this.fromServer), 31, this.version);
    }

    @Override
    public final String toString() {
        return "AgentCatalogSnapshot(agents=" + this.agents + ", fromServer=" + this.fromServer + ", version=" + this.version + ", multiList=" + this.multiList + ")";
    }
}
