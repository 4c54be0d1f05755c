/*
 * Immutable pair of a card layout and a waiting text, compared by value on both fields.
 */
package app.chat;

public final class AgentUi {
    public final String cardLayout;
    public final String waitingText;

    public AgentUi(String cardLayout, String waitingText) {
        this.cardLayout = cardLayout;
        this.waitingText = waitingText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentUi)) {
            return false;
        }
        AgentUi agentUi = (AgentUi) obj;
        return r5.k_2.b(this.cardLayout, agentUi.cardLayout) && r5.k_2.b(this.waitingText, agentUi.waitingText);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times cardLayout's hash plus waitingText's hash, so hashes of 1 and 2 give
        // 33. A null field throws here.
        return this.waitingText.hashCode() + (this.cardLayout.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AgentUi(cardLayout=" + this.cardLayout + ", waitingText=" + this.waitingText + ')';
    }
}
