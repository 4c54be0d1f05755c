/*
 * Value holder for the device, app and chat identifiers of a push open, compared field by field.
 */
package app.chat;

public final class PushOpenParams {
    public final String deviceId;
    public final String appId;
    public final String chatId;

    public PushOpenParams(String deviceId, String appId, String chatId) {
        this.deviceId = deviceId;
        this.appId = appId;
        this.chatId = chatId;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        // Equal when the other object is a PushOpenParams whose three fields all match; areEqual
        // lets a null field match a null one.
        boolean result = true;
        if (this != other) {
            if (!(other instanceof PushOpenParams)) return false;
            PushOpenParams params = (PushOpenParams) other;
            if (!r5.Intrinsics.areEqual(this.deviceId, params.deviceId)) return false;
            if (!r5.Intrinsics.areEqual(this.appId, params.appId)) return false;
            if (!r5.Intrinsics.areEqual(this.chatId, params.chatId)) return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so hashCode throws if any is null even though equals
        // accepts nulls; the hash is (deviceId hash * 31 + appId hash) * 31 + chatId hash.
        int h = this.deviceId.hashCode();
        int result = h;
        result = result * 31 + this.appId.hashCode();
        result = result * 31 + this.chatId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PushOpen(device=");
        sb.append(this.deviceId);
        sb.append(", app=");
        sb.append(this.appId);
        sb.append(", chat=");
        return app.util.CommonUtils.appendTwo(sb, this.chatId, ")");
    }
}
