/*
 * Keeps state for ChatSessionManager.cacheSentPicture: s saves the result, sets label's sign bit
 * and calls cacheSentPicture(null, null, false, this), leaving file, flag and stream untouched.
 */
package app.chat;

import java.io.File;

public final class FileReadContinuation extends i5.c_2 {
    public Object result;
    public int label;
    public final ChatSessionManager manager;
    public File file;
    public boolean flag;
    public ChatKey stream;

    public FileReadContinuation(final ChatSessionManager manager, i5.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.cacheSentPicture(null, null, false, this);
    }
}
