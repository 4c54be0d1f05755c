/*
 * Value holder pairing an agent list with the multiList flag. Two answers are equal when the lists
 * match under Intrinsics.b and the flags are the same.
 */
package app.chat;

import r5.Intrinsics;

import java.util.List;

public final class AgentsAnswer {
    public final List agents;
    public final boolean multiList;

    public AgentsAnswer(List list, boolean z) {
        this.agents = list;
        this.multiList = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentsAnswer)) {
            return false;
        }
        AgentsAnswer agentsAnswer = (AgentsAnswer) other;
        return Intrinsics.b(this.agents, agentsAnswer.agents) && this.multiList == agentsAnswer.multiList;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the list hash with the flag's hash. For example, a list hash of 2 with
        // multiList true gives 2 * 31 + 1231 = 1293.
        int i = this.agents.hashCode() * 31;
        return Boolean.hashCode(this.multiList) + i;
    }

    public final String toString() {
        return "AgentsAnswer(agents=" + this.agents + ", multiList=" + this.multiList + ")";
    }
}
