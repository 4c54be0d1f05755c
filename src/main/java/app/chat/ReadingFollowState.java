/*
 * Immutable pair of flags: whether reading follows new content, and whether unseen content exists.
 * equals compares both flags. hashCode is following times 31 plus unseen, so the four combinations
 * hash to distinct values.
 */
package app.chat;

public final class ReadingFollowState {
   public final boolean following;
   public final boolean unseen;

   public ReadingFollowState(boolean following, boolean unseen) {
      this.following = following;
      this.unseen = unseen;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadingFollowState)) {
         return false;
      } else {
         ReadingFollowState state = (ReadingFollowState)other;
         if (this.following != state.following) {
            return false;
         } else {
            return this.unseen != state.unseen ? false : true;
         }
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.following) * 31 + Boolean.hashCode(this.unseen);
   }

   public final String toString() {
      return "ReadingFollow(following=" + this.following + ", unseen=" + this.unseen + ")";
   }
}
