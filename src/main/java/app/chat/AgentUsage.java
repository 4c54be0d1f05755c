/*
 * Holds one agent's usage; equality, hash and text form all cover the seven fields in declaration
 * order.
 */
package app.chat;

import java.util.ArrayList;

public final class AgentUsage {
    public final String id;
    public final boolean available;
    public final String reason;
    public final String source;
    public final long asOf;
    public final String text;
    public final ArrayList windows;

    public AgentUsage(String id, boolean available, String reason, String source, long asOf, String text, ArrayList windows) {
        this.id = id;
        this.available = available;
        this.reason = reason;
        this.source = source;
        this.asOf = asOf;
        this.text = text;
        this.windows = windows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AgentUsage) {
                AgentUsage agentUsage = (AgentUsage) obj;
                // Every field must match: the strings and windows by equals, available and asOf by
                // ==. ArrayList equality goes element by element in order, so the same windows
                // listed in a different order make two records unequal.
                if (this.id.equals(agentUsage.id) && this.available == agentUsage.available && this.reason.equals(agentUsage.reason) && this.source.equals(agentUsage.source) && this.asOf == agentUsage.asOf && this.text.equals(agentUsage.text) && this.windows.equals(agentUsage.windows)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() * 31 and folds in available, reason, source, asOf and text in
        // that order through a1.c_2 helpers, with 31 each time, then adds windows.hashCode().
        return this.windows.hashCode() + a1.c_2.d(a1.c_2.c(a1.c_2.d(a1.c_2.d(a1.c_2.f(this.id.hashCode() * 31, 31, this.available), 31, this.reason), 31, this.source), 31, this.asOf), 31, this.text);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgentUsage(id=");
        sb.append(this.id);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", reason=");
        // One helper call receives reason and source with the ", source=" and ", asOf=" labels
        // between them, and asOf follows next in the chain.
        a1.c_2.x(sb, this.reason, ", source=", this.source, ", asOf=");
        return sb.append(this.asOf).append(", text=").append(this.text).append(", windows=").append(this.windows).append(")").toString();
    }
}
