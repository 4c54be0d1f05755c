/*
 * Holds a list of live cards plus an overflow count, with equals and hashCode over both. The
 * constructor stores the given list itself, so later changes to that list show through here.
 */
package app.chat;

import java.util.ArrayList;

public final class PushLiveCards {
    public final ArrayList cards;
    public final int overflow;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PushLiveCards)) {
                return false;
            }
            PushLiveCards pushLiveCards = (PushLiveCards) obj;
            if (!this.cards.equals(pushLiveCards.cards) || this.overflow != pushLiveCards.overflow) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the list hash by 31 and adds the overflow hash, so equal values give equal
        // hashes.
        return Integer.hashCode(this.overflow) + (this.cards.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PushLiveCards(cards=" + this.cards + ", overflow=" + this.overflow + ")";
    }

    public PushLiveCards(int overflow, ArrayList arrayList) {
        this.cards = arrayList;
        this.overflow = overflow;
    }
}
