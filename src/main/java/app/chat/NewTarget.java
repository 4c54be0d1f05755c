/*
 * Immutable value describing the target of a new conversation: app, folder, a projectless flag,
 * the text, a switching flag and an optional NewJob to restore. equals compares all six fields in
 * declared order and stops at the first difference. hashCode folds the same fields in the same
 * order with multiplier 31, and a null restore adds 0. app's hashCode is called directly, so
 * hashing needs app to be non-null. Two targets that differ only in restore therefore differ in
 * equality, and usually in hash as well.
 */
package app.chat;

import app.util.CommonUtils;
import intrinsics.Intrinsics;

public final class NewTarget {
   public final String app;
   public final String folder;
   public final boolean projectless;
   public final String text;
   public final boolean switching;
   public final NewJob restore;

   public NewTarget(String app, String folder, boolean projectless, String text, boolean switching, NewJob restore) {
      this.app = app;
      this.folder = folder;
      this.projectless = projectless;
      this.text = text;
      this.switching = switching;
      this.restore = restore;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewTarget)) {
         return false;
      } else {
         NewTarget target = (NewTarget)other;
         if (!Intrinsics.areEqual(this.app, target.app)) {
            return false;
         } else if (!Intrinsics.areEqual(this.folder, target.folder)) {
            return false;
         } else if (this.projectless != target.projectless) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, target.text)) {
            return false;
         } else if (this.switching != target.switching) {
            return false;
         } else {
            return Intrinsics.areEqual(this.restore, target.restore);
         }
      }
   }

   public final int hashCode() {
      int hash = this.app.hashCode() * 31;
      hash = CommonUtils.hashString(hash, 31, this.folder);
      hash = CommonUtils.hashBoolean(hash, 31, this.projectless);
      hash = CommonUtils.hashString(hash, 31, this.text);
      hash = CommonUtils.hashBoolean(hash, 31, this.switching);
      NewJob restore = this.restore;
      return hash + (restore == null ? 0 : restore.hashCode());
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NewTarget(app=");
      builder.append(this.app);
      builder.append(", folder=");
      builder.append(this.folder);
      builder.append(", projectless=");
      builder.append(this.projectless);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", switching=");
      builder.append(this.switching);
      builder.append(", restore=");
      builder.append(this.restore);
      builder.append(")");
      return builder.toString();
   }
}
