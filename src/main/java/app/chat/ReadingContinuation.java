/*
 * Coroutine continuation for RelayApi.sendMessage that saves key across a suspension.
 * invokeSuspend flags resumption and re-enters sendMessage with null arguments.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class ReadingContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final RelayApi this$0;

   public ReadingContinuation(RelayApi api, ContinuationImpl completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendMessage(null, null, null, this);
   }
}
