/*
 * Builds the agent catalog a computer reported: its agents, the catalog version and whether it
 * lists chats per agent.
 */
package app.chat;

import java.util.List;

public final class AllowLists {
    private AllowLists() {
    }

    public static AllowList create(String version, List agents, boolean multiList) {
        return new AgentCatalogSnapshot(agents, true, version, multiList);
    }
}
