/*
 * Holds one reading position as five strings: scope, device, app, chat and message. The
 * constructor refuses nulls. Equality compares all five fields, and the hash and string forms are
 * built from the same fields in the same order.
 */
package app.chat;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingPosition {
    public final String scope;
    public final String device;
    public final String app;
    public final String chat;
    public final String message;

    /**
     * Each argument is checked before it is stored, so every field is non-null. hashCode depends
     * on this, because it calls scope.hashCode() with no null guard.
     */
    public ReadingPosition(String scope, String device, String app, String chat, String message) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(chat, "chat");
        Intrinsics.checkNotNullParameter(message, "message");
        this.scope = scope;
        this.device = device;
        this.app = app;
        this.chat = chat;
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadingPosition)) return false;
        ReadingPosition that = (ReadingPosition) other;
        return Intrinsics.areEqual(this.scope, that.scope)
                && Intrinsics.areEqual(this.device, that.device)
                && Intrinsics.areEqual(this.app, that.app)
                && Intrinsics.areEqual(this.chat, that.chat)
                && Intrinsics.areEqual(this.message, that.message);
    }

    /**
     * Starts from scope's hash times 31, then nests CommonUtils.hashString calls that fold in
     * device, app, chat and message in that order, each with 31. The added Integer.hashCode(0) is
     * 0, so it leaves the sum unchanged.
     */
    public final int hashCode() {
        // the offset is always 0
        return Integer.hashCode(0)
                + CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(this.scope.hashCode() * 31, 31, this.device), 31, this.app), 31, this.chat), 31, this.message);
    }

    public final String toString() {
        // builderOf writes the first labels and values, appendParts continues through the message
        // label, and the trailing text writes offset=0, although no offset field exists.
        StringBuilder builder = CommonUtils.builderOf("ReadingPosition(scope=", this.scope, ", device=", this.device, ", app=");
        CommonUtils.appendParts(builder, this.app, ", chat=", this.chat, ", message=");
        builder.append(this.message);
        builder.append(", offset=0)");
        return builder.toString();
    }
}
