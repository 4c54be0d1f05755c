/*
 * Holds codex and claude usage, a now value and a map of agents, and bases equality on all four
 * fields.
 */
package app.chat;

import java.util.Map;

public final class UsageReport {
    public final CodexUsage codex;
    public final ClaudeUsage claude;
    public final long now;
    public final Map agents;

    public UsageReport(CodexUsage codexUsage, ClaudeUsage claudeUsage, long now, Map agents) {
        // Only agents goes through r5.k_2.f before being stored; codex and claude are stored as
        // given.
        r5.k_2.f(agents, "agents");
        this.codex = codexUsage;
        this.claude = claudeUsage;
        this.now = now;
        this.agents = agents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageReport)) {
            return false;
        }
        UsageReport usageReport = (UsageReport) obj;
        if (!r5.k_2.b(this.codex, usageReport.codex)) {
            return false;
        }
        if (!r5.k_2.b(this.claude, usageReport.claude) || this.now != usageReport.now || !r5.k_2.b(this.agents, usageReport.agents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, in the order codex, claude, now,
        // agents, with multiplier 31 at each step.
        return this.agents.hashCode() + a1.c_2.c((this.claude.hashCode() + (this.codex.hashCode() * 31)) * 31, 31, this.now);
    }

    @Override
    public final String toString() {
        return "UsageReport(codex=" + this.codex + ", claude=" + this.claude + ", now=" + this.now + ", agents=" + this.agents + ")";
    }
}
