/*
 * Coroutine continuation for ChatBackend.exportToStream, holding the stream and data across a
 * suspension. invokeSuspend stores the result, sets label's sign bit and re-enters it with
 * null arguments.
 */
package app.chat;

import coroutines.ContinuationImpl;
import java.io.IOException;
import java.io.OutputStream;

public final class WriteContinuation extends ContinuationImpl {
   public OutputStream stream;
   public Object data;
   public int label;
   public final ChatBackend writer;

   public WriteContinuation(ChatBackend writer, ContinuationImpl completion) {
      super(completion);
      this.writer = writer;
   }

   @Override
   public final Object invokeSuspend(Object result) throws IOException {
      this.data = result;
      this.label |= Integer.MIN_VALUE;
      return this.writer.exportToStream(null, null, null, null, this);
   }
}
