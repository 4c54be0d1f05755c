/*
 * Field callback for one tombstone backtrace frame (kind 3, ProtoReader.forEachField): the
 * relative pc (tag 8), function name (tag 34), function offset (tag 40), mapped file name (tag 50)
 * and build id (tag 66) go into the five holders ComposeSlotLambda prints the frame line from.
 * Other tags return false and are skipped by the loop.
 */
package app.chat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ChatLambda implements Function2<Object, Object, Object> {
    public final Ref.LongRef pc;
    public final Ref.ObjectRef symbolName;
    public final Ref.LongRef symbolOffset;
    public final Ref.ObjectRef mappedFile;
    public final Ref.ObjectRef buildId;
    public final int kind;

    public ChatLambda(Ref.LongRef pc, Ref.ObjectRef symbolName, Ref.LongRef symbolOffset, Ref.ObjectRef mappedFile,
            Ref.ObjectRef buildId, int kind) {
        this.pc = pc;
        this.symbolName = symbolName;
        this.symbolOffset = symbolOffset;
        this.mappedFile = mappedFile;
        this.buildId = buildId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reader, Object tag) {
        ProtoReader frame = (ProtoReader) reader;
        long key = (Long) tag;
        if (key == 8L) {
            this.pc.element = frame.readVarint();
        } else if (key == 34L) {
            this.symbolName.element = frame.readString();
        } else if (key == 40L) {
            this.symbolOffset.element = frame.readVarint();
        } else if (key == 50L) {
            this.mappedFile.element = frame.readString();
        } else if (key == 66L) {
            this.buildId.element = frame.readString();
        } else {
            return false;
        }
        return true;
    }
}
