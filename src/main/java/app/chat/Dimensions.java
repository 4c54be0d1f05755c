/*
 * Shared rounded-corner shapes built once when the class loads, so composables reuse the same
 * instances instead of allocating shapes while drawing. Most use one radius on every corner.
 * Several fields repeat a radius, for example 12, 16 and 20. cornerTop24 and cornerTop20 instead
 * pass separate corner values and a final argument to roundedCorners. The class is abstract and
 * has only static members.
 */
package app.chat;

import shape.CornerShapes;
import shape.RoundedCornerShape;

public abstract class Dimensions {
   public static final RoundedCornerShape spacing16 = CornerShapes.rounded((float)16);
   public static final RoundedCornerShape spacing24 = CornerShapes.rounded((float)24);
   public static final RoundedCornerShape cornerTop24 = CornerShapes.roundedCorners((float)24, (float)24, 0.0F, 12);
   public static final RoundedCornerShape cornerTop20 = CornerShapes.roundedCorners(0.0F, (float)20, (float)20, 9);
   public static final RoundedCornerShape corner26 = CornerShapes.rounded((float)26);
   public static final RoundedCornerShape corner20 = CornerShapes.rounded((float)20);
   public static final RoundedCornerShape corner14 = CornerShapes.rounded((float)14);
   public static final RoundedCornerShape corner16 = CornerShapes.rounded((float)16);
   public static final RoundedCornerShape corner12 = CornerShapes.rounded((float)12);
   public static final RoundedCornerShape inset12 = CornerShapes.rounded((float)12);
   public static final RoundedCornerShape inset20 = CornerShapes.rounded((float)20);
   public static final RoundedCornerShape inset16 = CornerShapes.rounded((float)16);
   public static final RoundedCornerShape inset14 = CornerShapes.rounded((float)14);
   public static final RoundedCornerShape inset18 = CornerShapes.rounded((float)18);

   /**
    * Returns the shared 26dp rounded shape.
    */
   public static RoundedCornerShape sheetShape() {
      return corner26;
   }
}
