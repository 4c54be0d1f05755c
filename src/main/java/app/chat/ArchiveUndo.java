/*
 * Immutable value holding a chat together with its index, a waiting flag and a serial number, with
 * value equality over all four fields.
 */
package app.chat;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveUndo {
    public final Chat chat;
    public final int index;
    public final boolean waiting;
    public final long serial;

    public ArchiveUndo(Chat chat, int index, boolean waiting, long serial) {
        this.chat = chat;
        this.index = index;
        this.waiting = waiting;
        this.serial = serial;
    }

    /**
     * Returns a new copy with waiting set to false and chat, index and serial kept; the argument
     * itself is left untouched.
     */
    public static ArchiveUndo resetWaiting(ArchiveUndo archiveUndo) {
        return new ArchiveUndo(archiveUndo.chat, archiveUndo.index, false, archiveUndo.serial);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArchiveUndo)) {
            return false;
        }
        ArchiveUndo archiveUndo = (ArchiveUndo) obj;
        if (!Intrinsics.areEqual(this.chat, archiveUndo.chat) || this.index != archiveUndo.index || this.waiting != archiveUndo.waiting) {
            return false;
        }
        return this.serial == archiveUndo.serial;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal instances hash alike.
        // chat.hashCode() is called directly, so a null chat throws NullPointerException here.
        return Long.hashCode(this.serial) + CommonUtils.hashBoolean(CommonUtils.hashInt(this.index, this.chat.hashCode() * 31, 31), 31, this.waiting);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ArchiveUndo(chat=" + this.chat + ", index=" + this.index + ", waiting=" + this.waiting + ", serial=" + this.serial + ")";
    }
}
