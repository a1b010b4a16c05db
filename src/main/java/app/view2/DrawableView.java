/*
 * A Coil target that also exposes its View and its current drawable. All six static helpers, three
 * on the interface and three in DrawableViewUtils, have empty bodies, so calling them changes
 * nothing.
 */
package app.view2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawableView extends coil.target.Target {
   static void defaultApplyDrawable(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   static void defaultApplyTint(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   static void defaultApplyDrawableNonNull(DrawableView view, Drawable drawable) {
      // No-op by default.
   }

   /**
    * Marked nullable, so callers must handle a view that has no drawable.
    */
   @Nullable
   Drawable getDrawable();

   @NotNull
   View getView();

   /**
    * Static-only holder; its deprecated methods are main-thread annotated, but their bodies are
    * empty, so they touch no view.
    */
   final class DrawableViewUtils {
      @Deprecated
      @MainThread
      public static void applyDrawable(@NotNull DrawableView view, @Nullable Drawable drawable) {
         // No-op by default.
      }

      @Deprecated
      @MainThread
      public static void applyDrawableNonNull(@NotNull DrawableView view, @NotNull Drawable drawable) {
         // No-op by default.
      }

      @Deprecated
      @MainThread
      public static void applyTint(@NotNull DrawableView view, @Nullable Drawable drawable) {
         // No-op by default.
      }
   }
}
