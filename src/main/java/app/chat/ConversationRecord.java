/*
 * Item of a keyed list that carries a sequence number, a boot string and a PushChat. The sequence
 * number serves as the timestamp and the boot string as the title. equals compares all three
 * fields. hashCode combines seq and boot with multiplier 31, then adds the conversation's hash,
 * which needs conversation to be non-null. toString prints the label "Conversation", not the class
 * name.
 */
package app.chat;

import app.util.CommonUtils;
import intrinsics.Intrinsics;

public final class ConversationRecord implements KeyedItem {
   public final long seq;
   public final String boot;
   public final PushChat conversation;

   public ConversationRecord(long seq, String boot, PushChat conversation) {
      this.seq = seq;
      this.boot = boot;
      this.conversation = conversation;
   }

   @Override
   public final long getTimestamp() {
      return this.seq;
   }

   @Override
   public final String getTitle() {
      return this.boot;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConversationRecord)) {
         return false;
      } else {
         ConversationRecord record = (ConversationRecord)other;
         if (this.seq != record.seq) {
            return false;
         } else if (!Intrinsics.areEqual(this.boot, record.boot)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.conversation, record.conversation);
         }
      }
   }

   public final int hashCode() {
      return this.conversation.hashCode() + CommonUtils.hashString(Long.hashCode(this.seq) * 31, 31, this.boot);
   }

   public final String toString() {
      return "Conversation(seq=" + this.seq + ", boot=" + this.boot + ", conversation=" + this.conversation + ")";
   }
}
