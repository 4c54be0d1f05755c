/*
 * Value that pairs a ChatKey with a title and a folder, with equality, hashing and a string form
 * over all three in key, title, folder order.
 */
package app.chat;

import r5.Intrinsics;

public final class VoiceDestination {
    public final ChatKey key;
    public final String title;
    public final String folder;

    public VoiceDestination(ChatKey key, String title, String folder) {
        this.key = key;
        this.title = title;
        this.folder = folder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceDestination)) return false;
        VoiceDestination that = (VoiceDestination) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.folder, that.folder)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash: key, then title, then folder.
        // Swapping two fields' values therefore gives a different hash.
        int result = key.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + folder.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "VoiceDestination(key=" + key + ", title=" + title + ", folder=" + folder + ")";
    }
}
