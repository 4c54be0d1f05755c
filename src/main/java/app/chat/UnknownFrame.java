/*
 * Keeps an unrecognized item as a value object so it still satisfies KeyedItem and compares by
 * content.
 */
package app.chat;

import app.util.CommonUtils;
import r5.Intrinsics;

// 类型未识别的条目；保留序号、启动标识和原始类型。
public final class UnknownFrame implements KeyedItem {

    public UnknownFrame(long sequence, String bootId, String type) {
        this.sequence = sequence;
        this.bootId = bootId;
        this.type = type;
    }

    @Override
    public final long getTimestamp() {
        // getTimestamp returns the sequence number unchanged, and getTitle returns the boot id.
        return this.sequence;
    }

    @Override
    public final String getTitle() {
        return this.bootId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFrame)) {
            return false;
        }
        UnknownFrame unknownFrame = (UnknownFrame) obj;
        // Equal only when sequence, bootId and type all match.
        if (this.sequence != unknownFrame.sequence || !Intrinsics.areEqual(this.bootId, unknownFrame.bootId) || !Intrinsics.areEqual(this.type, unknownFrame.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the sequence hash times 31, mixes in bootId, then adds type's hash,
        // so frames equal by equals hash alike.
        return this.type.hashCode() + CommonUtils.hashString(Long.hashCode(this.sequence) * 31, 31, this.bootId);
    }

    @Override
    public final String toString() {
        return "Unknown(seq=" + this.sequence + ", boot=" + this.bootId + ", type=" + this.type + ")";
    }

    public final long sequence;
    public final String bootId;
    public final String type;
}
