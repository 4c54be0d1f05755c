/*
 * What the composer's send button does and shows: the send mode it submits with, its label, and
 * whether a menu of the other modes hangs off it (steer and queue both apply while a reply runs).
 */
package app.chat;

import java.util.Objects;

public final class SendButtonSpec {
    public final SendMode mode;
    public final String label;
    public final boolean hasMenu;

    public SendButtonSpec(SendMode mode, String label, boolean hasMenu) {
        this.mode = mode;
        this.label = label;
        this.hasMenu = hasMenu;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendButtonSpec)) {
            return false;
        }
        SendButtonSpec o = (SendButtonSpec) other;
        return this.mode == o.mode && Objects.equals(this.label, o.label) && this.hasMenu == o.hasMenu;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(this.mode) * 31 + Objects.hashCode(this.label)) * 31 + (this.hasMenu ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "SendButtonSpec(mode=" + this.mode + ", label=" + this.label + ", hasMenu=" + this.hasMenu + ")";
    }
}
