/*
 * The rule of the composer's mode chip for the built-in agents: whether renderComposer shows a
 * mode (or permission) chip beside the model chip.
 */
package app.chat;

import java.util.List;

public final class SelectorRules {
    private SelectorRules() {
    }

    /**
     * True when the agent's capabilities list a "mode" or "permission" setting. The built-in codex
     * agent lists neither but has its own execution modes (default and plan, the provider
     * settings' codex rows), so it shows the chip too, unless the session reported its live
     * capabilities (capabilities_now), which then decide alone.
     */
    public static boolean showsModeSelector(AgentCapabilities capabilities, String agentId, boolean live) {
        List settings = capabilities.settings;
        if (settings.contains("mode") || settings.contains("permission")) {
            return true;
        }
        return !live && "codex".equals(agentId);
    }
}
