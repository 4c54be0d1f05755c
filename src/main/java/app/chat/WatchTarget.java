/*
 * Immutable value pairing an origin string, a ChatKey and a nonce string, with equality and
 * hashing over all three.
 */
package app.chat;

public final class WatchTarget {
    public final String origin;
    public final ChatKey key;
    public final String nonce;

    /**
     * The parameter order is key, origin, nonce, which differs from the field and toString order,
     * so positional callers must pass key first. Only origin and key go through r5.k_2.f.
     */
    public WatchTarget(ChatKey key, String origin, String nonce) {
        r5.k_2.f(origin, "origin");
        r5.k_2.f(key, "key");
        this.origin = origin;
        this.key = key;
        this.nonce = nonce;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchTarget)) {
            return false;
        }
        WatchTarget watchTarget = (WatchTarget) obj;
        if (!r5.k_2.b(this.origin, watchTarget.origin)) {
            return false;
        }
        if (!r5.k_2.b(this.key, watchTarget.key)) {
            return false;
        }
        return r5.k_2.b(this.nonce, watchTarget.nonce);
    }

    @Override
    public int hashCode() {
        // Computes (origin hash × 31 + key hash) × 31 + nonce hash; for hashes 1, 2 and 3 that
        // gives (31 + 2) × 31 + 3 = 1026.
        int hashCode = (this.key.hashCode() + (this.origin.hashCode() * 31)) * 31;
        return this.nonce.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WatchTarget(origin=");
        sb.append(this.origin);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", nonce=");
        return a1.c_2.n(sb, this.nonce, ")");
    }
}
