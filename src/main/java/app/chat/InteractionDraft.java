/*
 * An immutable holder for six strings, with value equality, hashing and a readable toString. kind
 * is the only field not null-checked in the constructor, so it may be null.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import outline.Outlines;

public final class InteractionDraft {
    public final String scope;
    public final String device;
    public final String app;
    public final String chat;
    public final String kind;
    public final String value;

    public InteractionDraft(String scope, String device, String app, String chat, String kind, String value) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(chat, "chat");
        Intrinsics.checkNotNullParameter(value, "value");
        this.scope = scope;
        this.device = device;
        this.app = app;
        this.chat = chat;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InteractionDraft)) {
            return false;
        }
        InteractionDraft other = (InteractionDraft) o;
        // Fields are compared in declaration order. Intrinsics.areEqual accepts null, so a null
        // kind matches only another null kind.
        if (!Intrinsics.areEqual(scope, other.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(app, other.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(chat, other.chat)) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from scope.hashCode() × 31 and folds in device, app, chat and kind with
        // multiplier 31. value.hashCode() is added last without a multiplier.
        int hash = Outlines.hashStep(Outlines.hashStep(Outlines.hashStep(Outlines.hashStep(scope.hashCode() * 31, 31, device), 31, app), 31, chat), 31, kind);
        return value.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces "InteractionDraft(scope=…, device=…, app=…, chat=…, kind=…, value=…)" with the
        // fields in declaration order.
        StringBuilder builder = Outlines.newBuilder("InteractionDraft(scope=", scope, ", device=", device, ", app=");
        Outlines.appendPairs(builder, app, ", chat=", chat, ", kind=");
        return builder.append(kind).append(", value=").append(value).append(")").toString();
    }
}
