/*
 * Field callback for a tombstone's thread records (ProtoReader.forEachField). Kind 0 reads one
 * entry of the threads map: the key (tag 8, the thread id) into id and the value (tag 18, the
 * Thread message) into value as a sub-reader. Kind 1 reads a Thread message: its id (tag 8) into
 * id and its name (tag 18) into value. Other tags return false and are skipped by the loop.
 */
package app.chat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class StreamFieldReader implements Function2<Object, Object, Object> {
    public final Ref.LongRef id;
    public final Ref.ObjectRef value;
    public final int kind;

    public StreamFieldReader(Ref.LongRef id, Ref.ObjectRef value, int kind) {
        this.id = id;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reader, Object tag) {
        ProtoReader fields = (ProtoReader) reader;
        long key = (Long) tag;
        if (key == 8L) {
            this.id.element = fields.readVarint();
            return true;
        }
        if (key == 18L) {
            this.value.element = this.kind == 0 ? fields.readLengthDelimited() : fields.readString();
            return true;
        }
        return false;
    }
}
