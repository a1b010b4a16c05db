package app.view2;

import android.graphics.drawable.Drawable;
import android.view.View;

import n.l0_2;

import pi0.l_2;
import pi0.m_2;

public interface DrawableView extends fj.c_2 {
   /**
    * Interface static methods are neither inherited nor overridable, so implementations cannot
    * replace these no-ops; calling them never changes the view.
    */
   static void defaultApplyDrawable(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   static void defaultApplyTint(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   static void defaultApplyDrawableNonNull(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   @m_2
   Drawable getDrawable();

   @l_2
   View getView();

   /**
    * Deprecated helpers that do nothing, whatever view or drawable is passed, including a null
    * drawable.
    */
   final class DrawableViewUtils {
      @Deprecated
      @l0_2
      public static void applyDrawable(@l_2 DrawableView view, @m_2 Drawable drawable) {
         // No-op by default.
      }

      @Deprecated
      @l0_2
      public static void applyDrawableNonNull(@l_2 DrawableView view, @l_2 Drawable drawable) {
         // No-op by default.
      }

      @Deprecated
      @l0_2
      public static void applyTint(@l_2 DrawableView view, @m_2 Drawable drawable) {
         // No-op by default.
      }
   }
}
