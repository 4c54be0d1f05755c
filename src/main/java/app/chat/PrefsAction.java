/*
 * Applies a setting change when invoked, passing the captured account, view model, preferences and
 * three pieces of UI state to AppUtils.applySetting. The mode chosen at construction only selects
 * the final boolean argument. Mode 0 passes true, and any other value passes false. The instance
 * can therefore serve as a ready-made click handler for either variant.
 */
package app.chat;

import android.content.SharedPreferences;
import functions.Function0;
import kotlin.Unit;
import runtime.MutableState;

public final class PrefsAction implements Function0 {
   public final int mode;
   public final ReaderState account;
   public final ChatViewModel config;
   public final SharedPreferences prefs;
   public final MutableState selected;
   public final MutableState expanded;
   public final MutableState enabled;

   public PrefsAction(ReaderState account, ChatViewModel config, SharedPreferences prefs, MutableState selected, MutableState expanded, MutableState enabled, int mode) {
      this.mode = mode;
      this.account = account;
      this.config = config;
      this.prefs = prefs;
      this.selected = selected;
      this.expanded = expanded;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      MutableState enabled = this.enabled;
      switch (mode) {
         case 0:
            AppUtils.applySetting(this.account, this.config, this.prefs, this.selected, this.expanded, enabled, true);
            break;
         default:
            AppUtils.applySetting(this.account, this.config, this.prefs, this.selected, this.expanded, enabled, false);
            break;
      }
      return Unit.INSTANCE;
   }
}
