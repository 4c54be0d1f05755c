/*
 * The agent catalog as the per-device status store and the settings screen see it:
 * AgentCatalogSnapshot is the one implementation. EMPTY is the built-in catalog, items the built-in
 * agents, and copyWith its copy helper (a set mask bit keeps the catalog's own agents, version or
 * multi-list flag).
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

public interface AllowList {
    AllowList EMPTY = AgentCatalogSnapshot.EMPTY;

    List items = AgentCatalogSnapshot.defaultAgents;

    static AllowList copyWith(AllowList catalog, ArrayList agents, String version, int mask) {
        return AgentCatalogSnapshot.copy$default((AgentCatalogSnapshot) catalog, agents, version, mask);
    }

    // The card layout (protocol) of the agent with this id.
    String label(String id);

    // The usage section's title: text when some agent reports usage, else the fixed title.
    String localize(String text);
}
