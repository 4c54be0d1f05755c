/*
 * Carries state for ThumbnailCache.writeToCache across calls: s stores the incoming result, marks
 * label and calls writeToCache again with null arguments and this object as the only context.
 */
package app.chat;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Estado de continuação da escrita em ThumbnailCache.
 */
public final class FileWriteContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final ThumbnailCache writer;
    public File tempFile;
    public File file;

    public FileOutputStream outputStream;

    public FileWriteContinuation(ThumbnailCache writer, i5.c_2 completion) {
        super(completion);
        this.writer = writer;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // ORs in the sign bit and leaves the lower bits alone, so for example label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.writer.writeToCache(null, null, null, null, null, this);
    }
}
