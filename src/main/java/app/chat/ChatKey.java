/*
 * Identifies one chat by four strings (scope, device, chat and app) and acts as a value key:
 * equals compares all four and hashCode combines all four.
 */
package app.chat;

import app.util.CommonUtils;

public class ChatKey {
    public final String app;
    public final String chat;
    public final String device;
    public final String scope;

    /**
     * Arguments come in the order scope, device, chat, app, the reverse of the field declarations;
     * swapping two strings still compiles but yields a different key. Each argument goes through
     * r5.Intrinsics.f first.
     */
    public ChatKey(String scope, String device, String chat, String app) {
        r5.Intrinsics.f(scope, "scope");
        r5.Intrinsics.f(device, "device");
        r5.Intrinsics.f(chat, "chat");
        r5.Intrinsics.f(app, "app");
        this.scope = scope;
        this.device = device;
        this.chat = chat;
        this.app = app;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getChat() {
        return this.chat;
    }

    public final String getDevice() {
        return this.device;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatKey)) {
            return false;
        }
        ChatKey chatKey = (ChatKey) obj;
        if (!r5.Intrinsics.b(this.scope, chatKey.scope)) {
            return false;
        }
        if (!r5.Intrinsics.b(this.device, chatKey.device)) {
            return false;
        }
        if (!r5.Intrinsics.b(this.chat, chatKey.chat)) {
            return false;
        }
        if (!r5.Intrinsics.b(this.app, chatKey.app)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // scope's hash times 31 is folded with device and then chat through
        // CommonUtils.hashString, and app's hash is added last without a multiplier. The fields
        // used must stay the same as those equals compares.
        return this.app.hashCode() + CommonUtils.hashString(CommonUtils.hashString(this.scope.hashCode() * 31, 31, this.device), 31, this.chat);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatKey(scope=");
        sb.append(this.scope);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", chat=");
        sb.append(this.chat);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(")");
        return sb.toString();
    }
}
