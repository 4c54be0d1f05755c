/*
 * Value type for an image attached to a message, made of an id, a name and a URL. equals checks
 * all three fields with r5.k_2.b, and hashCode and toString are built from the same three fields.
 */
package app.chat;

import app.util.CommonUtils;

public final class MessageImage {
    public final String imageId;
    public final String imageName;
    public final String imageUrl;

    public MessageImage(String imageId, String imageName, String imageUrl) {
        this.imageId = imageId;
        this.imageName = imageName;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageImage)) {
            return false;
        }
        MessageImage other = (MessageImage) o;
        // Fields are checked in a fixed order (id, name, URL), and the first mismatch returns
        // false.
        if (!r5.k_2.b(imageId, other.imageId)) {
            return false;
        }
        if (!r5.k_2.b(imageName, other.imageName)) {
            return false;
        }
        if (!r5.k_2.b(imageUrl, other.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // imageId and imageUrl must not be null here because hashCode() is called on them
        // directly; imageName goes through CommonUtils.combineHash instead.
        int hash = CommonUtils.combineHash(imageId.hashCode() * 31, 31, imageName);
        return imageUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The pieces join into text of the form MessageImage(id=…, name=…, url=…).
        return CommonUtils.finishString(
                CommonUtils.startString("MessageImage(id=", imageId, ", name=", imageName, ", url="),
                imageUrl, ")");
    }
}
