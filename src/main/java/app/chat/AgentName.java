/*
 * Immutable pair of zh and en names with value equality; both are required at construction and
 * compared field by field.
 */
package app.chat;

import r5.Intrinsics;

public final class AgentName {
    public final String en;
    public final String zh;

    public AgentName(String zh, String en) {
        Intrinsics.f(zh, "zh");
        Intrinsics.f(en, "en");
        this.zh = zh;
        this.en = en;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentName)) {
            return false;
        }
        AgentName agentName = (AgentName) obj;
        return Intrinsics.b(this.zh, agentName.zh) && Intrinsics.b(this.en, agentName.en);
    }

    public final int hashCode() {
        // Computes zh's hash times 31 plus en's hash, matching equals so equal names hash alike.
        return this.en.hashCode() + (this.zh.hashCode() * 31);
    }

    public final String toString() {
        return "AgentName(zh=" + this.zh + ", en=" + this.en + ")";
    }
}
