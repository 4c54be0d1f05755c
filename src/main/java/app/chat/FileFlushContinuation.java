/*
 * Holds state for FixtureRemoteApi.writeImage: s saves the result, sets label's sign bit and
 * re-enters writeImage with null arguments, false and itself, and any IOException it throws goes
 * on to the caller.
 */
package app.chat;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Estado de continuação da escrita em FixtureRemoteApi.
 */
public final class FileFlushContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final FixtureRemoteApi store;
    public FileOutputStream outputStream;

    public FileFlushContinuation(FixtureRemoteApi store, i5.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object s(Object $result) throws IOException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.store.writeImage(null, null, false, null, this);
    }
}
