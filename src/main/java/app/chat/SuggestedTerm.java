/*
 * Immutable pair of a word and its count, with value equality on both.
 */
package app.chat;

public final class SuggestedTerm {
    public final String word;
    public final int count;

    public SuggestedTerm(String word, int count) {
        this.word = word;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedTerm)) {
            return false;
        }
        SuggestedTerm suggestedTerm = (SuggestedTerm) obj;
        return r5.k_2.b(this.word, suggestedTerm.word) && this.count == suggestedTerm.count;
    }

    @Override
    public final int hashCode() {
        // word.hashCode() is called directly, so word must be non-null. For word "a" (hash 97) and
        // count 2, the hash is 97*31 + 2 = 3009.
        return Integer.hashCode(this.count) + (this.word.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SuggestedTerm(word=" + this.word + ", count=" + this.count + ")";
    }
}
