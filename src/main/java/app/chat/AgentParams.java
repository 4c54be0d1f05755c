/*
 * An agent's limits from its catalog entry's "params": the state, send, open and new-chat timeouts
 * in seconds, the refresh interval in milliseconds, the most images per message, the most bytes per
 * image and the longest text. The short constructor gives the built-in agents their timeouts and
 * fills the rest with the catalog defaults.
 */
package app.chat;

public final class AgentParams {
    public final long stateTimeoutS;
    public final long sendTimeoutS;
    public final long openTimeoutS;
    public final long newTimeoutS;
    public final long refreshMs;
    public final int maxImages;
    public final long maxImageBytes;
    public final int maxText;

    public AgentParams(long stateTimeoutS, long sendTimeoutS, long openTimeoutS, long newTimeoutS, long refreshMs,
            int maxImages, long maxImageBytes, int maxText) {
        this.stateTimeoutS = stateTimeoutS;
        this.sendTimeoutS = sendTimeoutS;
        this.openTimeoutS = openTimeoutS;
        this.newTimeoutS = newTimeoutS;
        this.refreshMs = refreshMs;
        this.maxImages = maxImages;
        this.maxImageBytes = maxImageBytes;
        this.maxText = maxText;
    }

    /**
     * The built-in agents' form: state, send and new-chat timeouts and the refresh interval given,
     * the open timeout at its default of 45 s; a set bit 5, 6 or 7 of mask takes the default image
     * count (5), image size (50 MiB) and text length (20000).
     */
    public AgentParams(long stateTimeoutS, long sendTimeoutS, long newTimeoutS, long refreshMs, int mask) {
        this(stateTimeoutS, sendTimeoutS, 45L, newTimeoutS, refreshMs, (mask & 32) != 0 ? 5 : 0,
                (mask & 64) != 0 ? 50L * 1048576 : 0L, (mask & 128) != 0 ? 20000 : 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentParams)) {
            return false;
        }
        AgentParams o = (AgentParams) other;
        return stateTimeoutS == o.stateTimeoutS && sendTimeoutS == o.sendTimeoutS && openTimeoutS == o.openTimeoutS
                && newTimeoutS == o.newTimeoutS && refreshMs == o.refreshMs && maxImages == o.maxImages
                && maxImageBytes == o.maxImageBytes && maxText == o.maxText;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(stateTimeoutS, sendTimeoutS, openTimeoutS, newTimeoutS, refreshMs, maxImages,
                maxImageBytes, maxText);
    }

    @Override
    public String toString() {
        return "AgentParams(stateTimeoutS=" + stateTimeoutS + ", sendTimeoutS=" + sendTimeoutS + ", openTimeoutS="
                + openTimeoutS + ", newTimeoutS=" + newTimeoutS + ", refreshMs=" + refreshMs + ", maxImages="
                + maxImages + ", maxImageBytes=" + maxImageBytes + ", maxText=" + maxText + ")";
    }
}
