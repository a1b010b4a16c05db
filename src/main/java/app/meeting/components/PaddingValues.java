/*
 * Holds an immutable pair of ints, left and top, in public final fields that are also exposed
 * through getters.
 */
package app.meeting.components;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class PaddingValues {
   public static final int VERSION = 0;


   public final int left;


   public final int top;


   public PaddingValues(int left, int top) {
      this.left = left;
      this.top = top;
   }

   public final int getLeft() {
      return this.left;
   }

   public final int getTop() {
      return this.top;
   }

   /**
    * Returns left, the same value that getLeft returns.
    */
   public final int getOuterWidth() {
      return this.left;
   }

   /**
    * Returns top, the same value that getTop returns.
    */
   public final int getOuterHeight() {
      return this.top;
   }
}
