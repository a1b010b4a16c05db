/*
 * Integer helpers that place an offset against a start..end range, with a reversed flag choosing
 * the direction. The fit and span checks call each other with that flag flipped. adjustOffset uses
 * them to return the offset, offset minus start, or a span length.
 */
package app.core.offsets;

import markers.VideoCaptureSpecsFactory;

public final class OffsetSnapMath {

   /**
    * Flips the flag, so reversed gives end - start and forward gives 0.
    */
   public static final int reversedSpan(int start, int end, boolean reversed) {
      return forwardSpan(start, end, !reversed);
   }

   /**
    * start >= end returns forwardSpan at once. With start=2, end=10: forward offset 5 gives 3 and
    * offset 1 gives 1, while reversed offset 9 gives 7. With start=8, end=10 forward, offset 5
    * fits neither way and gives 0.
    */
   @VideoCaptureSpecsFactory
   public static final int adjustOffset(int offset, int start, int end, boolean reversed) {
      if (start >= end) {
         return forwardSpan(start, end, reversed);
      }
      if (fitsInOppositeDirection(offset, start, end, reversed)) {
         if (!reversed) {
            return offset - start;
         }
      } else {
         if (!fitsInDirection(offset, start, end, reversed)) {
            return reversedSpan(start, end, reversed);
         }
         if (reversed) {
            return offset - start;
         }
      }
      return offset;
   }

   // Default-argument bridge: bit 8 of the mask selects the default for "reversed".
   public static int adjustOffset$default(int offset, int start, int end, boolean reversed, int defaultsMask, Object marker) {
      return adjustOffset(offset, start, end, (defaultsMask & 8) != 0 ? true : reversed);
   }

   public static final int subtractIfReversed(int value, int amount, boolean reversed) {
      if (!reversed) {
         return value;
      }
      return value - amount;
   }

   public static final int subtractUnlessReversed(int value, int amount, boolean reversed) {
      if (reversed) {
         return value;
      }
      return value - amount;
   }

   public static final int forwardSpan(int start, int end, boolean reversed) {
      if (reversed) {
         return 0;
      }
      return end - start;
   }

   public static final boolean fitsInOppositeDirection(int offset, int start, int end, boolean reversed) {
      return fitsInDirection(offset, start, end, !reversed);
   }

   /**
    * Forward compares offset with the span length end - start, not with end itself.
    */
   public static final boolean fitsInDirection(int offset, int start, int end, boolean reversed) {
      if (reversed) {
         return start <= offset;
      }
      return end - start > offset;
   }
}
