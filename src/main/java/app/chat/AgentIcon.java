/*
 * Immutable value naming an icon by kind, key, path and etag, with equality, hashing and text form
 * all covering the four fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class AgentIcon {
    public final String kind;
    public final String key;
    public final String path;
    public final String etag;

    /**
     * Shorthand for a builtin icon: kind becomes "builtin" and path and etag are set to empty
     * strings, so two builtin icons with the same key compare equal.
     */
    public AgentIcon(String key) {
        this("builtin", key, "", "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentIcon)) {
            return false;
        }
        AgentIcon agentIcon = (AgentIcon) other;
        if (!Intrinsics.areEqual(this.kind, agentIcon.kind) || !Intrinsics.areEqual(this.key, agentIcon.key) || !Intrinsics.areEqual(this.path, agentIcon.path) || !Intrinsics.areEqual(this.etag, agentIcon.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31, matching equals field for field.
        // Every field must be non-null here, since a null one throws NullPointerException, while
        // equals accepts nulls.
        return (((((this.kind.hashCode() * 31) + this.key.hashCode()) * 31) + this.path.hashCode()) * 31) + this.etag.hashCode();
    }

    @Override
    public String toString() {
        return "AgentIcon(kind=" + this.kind + ", key=" + this.key + ", path=" + this.path + ", etag=" + this.etag + ")";
    }

    public AgentIcon(String kind, String key, String path, String etag) {
        this.kind = kind;
        this.key = key;
        this.path = path;
        this.etag = etag;
    }
}
