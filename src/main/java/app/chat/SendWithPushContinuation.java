/*
 * Coroutine continuation for FixtureRemoteApi.sendMessageWithPush, whose fields hold the locals
 * saved across a suspension. invokeSuspend stores the result, sets label's sign bit to mark a
 * resumption and re-enters that method with null arguments, so the method reads its state from
 * this object.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class SendWithPushContinuation extends ContinuationImpl {
   public String L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public String L$4;
   public boolean Z$0;
   public Object result;
   public int label;
   public final FixtureRemoteApi this$0;

   public SendWithPushContinuation(FixtureRemoteApi api, ContinuationImpl completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendMessageWithPush(null, null, null, null, null, null, false, this);
   }
}
