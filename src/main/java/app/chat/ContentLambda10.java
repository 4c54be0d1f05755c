/*
 * Holds two composable bodies in one class, and tag picks which one runs: 0 for the "show more"
 * row of a tree list, 1 for an image preview. Each body first updates Compose's changed flags from
 * the scope. It then either draws or skips to the end of its group.
 */
package app.chat;

import android.graphics.Bitmap;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.util.CommonUtils;
import draw.BundleUtil;
import functions.Callback;
import functions.Function0;
import graphics.AndroidImageBitmap;
import intrinsics.Intrinsics;
import kotlin.Unit;
import lazy.LazyItemScope;
import material.SheetState;
import material.SheetStateKey;
import material.TextButtonInfo;
import runtime.Composer;
import runtime.ComposerCompanion;
import scale.ContentScales;
import semantics.Role;
import shape.CornerShapes;
import shared.ImageKt;
import style.TextStyle;
import ui.Modifier;
import ui.ModifierCompanion;
import unit.Dp;

public final class ContentLambda10 implements Callback {
   public final int tag;
   public final float scale;
   public final Object payload;
   public final Object detail;

   /**
    * Image constructor, which sets tag 1. Here scale is the bitmap's width-to-height aspect ratio,
    * and detail is the name used in the content description.
    */
   public ContentLambda10(float scale, Bitmap payload, String detail) {
      this.tag = 1;
      this.scale = scale;
      this.payload = payload;
      this.detail = detail;
   }

   /**
    * Invokes the callback with the given arguments.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      switch (this.tag) {
         case 0: {
            TreeRow row = (TreeRow)this.payload;
            ChatViewModel viewModel = (ChatViewModel)this.detail;
            LazyItemScope scope = (LazyItemScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = (Integer)arg3;
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            // When the caller has not set bits 6, this works out whether the scope changed: 4 for
            // changed, 2 for same.
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            // Runs the body unless the masked flags equal 18, which means the scope was unchanged
            // and bit 1 is clear.
            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               // The label shows at most 50, so 120 remaining out of 300 gives 50 and 300.
               String text = "再显示 " + Math.min(50, row.remaining) + " 个（共 " + ((Chat)row.parent).childCount + " 个）";
               TextStyle style = AppThemeKt.captionStyle((SheetState)composer.consume(SheetStateKey.LOCAL));
               long color = ((PairingNavigator)composer.consume(AppThemeKt.localSpacing)).textColor;
               Modifier rowModifier = LazyItemScope.itemModifier(scope);
               Role role = new Role(0);
               boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(row);
               Object action = composer.rememberedValue();
               // The click action is rebuilt only when the view model or row instance changes, so
               // recomposition keeps the same callback.
               if (invalid || action == ComposerCompanion.Empty) {
                  action = new ActionCallback2(12, viewModel, row);
                  composer.updateRememberedValue(action);
               }

               TextButtonInfo.text(text,
                  androidx.compose.foundation.layout.a_2.p(ClickableKt.clickable(rowModifier, false, null, role, (Function0)action, 11), 24 + this.scale, 6, 0.0F, 14, 4),
                  color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Bitmap bitmap = (Bitmap)this.payload;
            String name = (String)this.detail;
            BoxWithConstraintsScope scope = (BoxWithConstraintsScope)arg1;
            Composer composer = (Composer)arg2;
            int changed = (Integer)arg3;
            Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               float maxWidth = scope.getMaxWidth();
               float aspect = this.scale;
               // The height fits the full width but is capped at 360 dp, and the width then
               // follows the aspect ratio. With 300 dp available and aspect 2, the height is 150
               // and the width 300. With aspect 0.5, 600 is capped to 360 and the width becomes
               // 180.
               Dp fitted = new Dp(maxWidth / aspect);
               Dp limit = new Dp(360);
               Dp height = fitted.compareTo(limit) > 0 ? limit : fitted;
               AndroidImageBitmap image = new AndroidImageBitmap(bitmap);
               String description = CommonUtils.concatPair("图片：", name);
               ModifierCompanion base = ModifierCompanion.INSTANCE;
               float heightValue = height.value;
               ImageKt.Image(image, description,
                  BundleUtil.clip(SizeKt.height(SizeKt.width(base, aspect * heightValue), heightValue), CornerShapes.rounded(12)),
                  ContentScales.defaultScale, composer, 24576, 232);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Tree-row constructor, which sets tag 0. Here scale is added to the row's 24 dp start padding.
    */
   public ContentLambda10(TreeRow payload, ChatViewModel detail, float scale) {
      this.tag = 0;
      this.payload = payload;
      this.detail = detail;
      this.scale = scale;
   }
}
