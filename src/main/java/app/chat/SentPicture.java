/*
 * Immutable value pairing a picture id with its name. Two instances are equal only when both
 * strings match, and the hash and text form are built from the same two fields.
 */
package app.chat;

import r5.Intrinsics;

public final class SentPicture {
    public final String pictureId;
    public final String pictureName;

    public SentPicture(String pictureId, String pictureName) {
        this.pictureId = pictureId;
        this.pictureName = pictureName;
    }

    /**
     * Checks identity first, then type, then the id before the name, so a differing id returns
     * false without the names being compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SentPicture)) {
            return false;
        } else {
            SentPicture sentPicture = (SentPicture) other;
            if (!Intrinsics.areEqual(this.pictureId, sentPicture.pictureId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pictureName, sentPicture.pictureName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each directly. The
        // result is 31 times the id hash plus the name hash, which stays consistent with equals.
        int hashCode = this.pictureId.hashCode() * 31;
        return this.pictureName.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        String str = this.pictureId;
        String name = this.pictureName;
        StringBuilder stringBuilder = new StringBuilder("SentPicture(id=");
        stringBuilder.append(str);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
