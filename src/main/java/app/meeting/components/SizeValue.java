/*
 * Holds an immutable width and height pair of ints; the constructor stores both values as given,
 * including zero or negatives.
 */
package app.meeting.components;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class SizeValue {
   public static final int VERSION = 0;


   public final int width;


   public final int height;


   public SizeValue(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }
}
