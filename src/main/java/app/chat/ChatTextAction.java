/*
 * Composable body that shows a file preview by calling AppUtils.filePreview with the captured file
 * and modifier. Both tag branches do the same work, passing the composer and changed flags derived
 * from a fixed value. The second invoke argument is not read.
 */
package app.chat;

import functions.Function2;
import java.io.File;
import kotlin.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class ChatTextAction implements Function2 {
   public final int tag;
   public final File file;
   public final Modifier modifier;

   public ChatTextAction(File file, Modifier modifier, int changed, int tag) {
      this.tag = tag;
      this.file = file;
      this.modifier = modifier;
   }

   /**
    * Invokes the callback with the given arguments.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int tag = this.tag;
      Composer composer = (Composer)arg1;
      switch (tag) {
         case 0: {
            int flags = ChangedFlags.updateChangedFlags(49);
            AppUtils.filePreview(this.file, this.modifier, composer, flags);
            break;
         }
         default: {
            int flags = ChangedFlags.updateChangedFlags(49);
            AppUtils.filePreview(this.file, this.modifier, composer, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
