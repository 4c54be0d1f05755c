/*
 * Tags a ChatKey with a generation and an invalidation flag. matches holds only when the entry is
 * not invalidated, number equals generation and chatKey equals key.
 */
package app.chat;

import r5.Intrinsics;

public final class KeyEntry {
    public int generation;
    public boolean invalidated;
    public final ChatKey key;

    public KeyEntry(ChatKey chatKey) {
        Intrinsics.checkNotNullParameter(chatKey, "key");
        this.key = chatKey;
    }

    public final boolean matches(int number, ChatKey chatKey) {
        return !this.invalidated && number == this.generation && Intrinsics.areEqual(chatKey, this.key);
    }
}
