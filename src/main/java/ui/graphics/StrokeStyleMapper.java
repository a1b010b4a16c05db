/*
 * Maps integer stroke cap and join codes, compared against constants from h5_2 and i5_2, onto
 * Android Paint.Cap and Paint.Join values. Unmatched codes fall back to BUTT or MITER.
 */
package ui.graphics;

import android.graphics.Paint;

import androidx.compose.ui.graphics.h5_2;
import androidx.compose.ui.graphics.i5_2;

import androidx.annotation.NonNull;

public final class StrokeStyleMapper {
   @NonNull
   public static final Paint.Cap toPaintCap(int cap) {
      if (cap == h5_2.c) {
         return Paint.Cap.BUTT;
      } else {
         if (cap == h5_2.d) {
            return Paint.Cap.ROUND;
         } else {
            // Any code matching none of the three constants falls back to BUTT, the same result as
            // the first branch.
            return cap == h5_2.e ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
         }
      }
   }

   @NonNull
   public static final Paint.Join toPaintJoin(int join) {
      if (join == i5_2.c) {
         return Paint.Join.MITER;
      } else {
         if (join == i5_2.d) {
            return Paint.Join.ROUND;
         } else {
            // A code equal to none of the three constants falls back to MITER, matching the first
            // branch's result.
            return join == i5_2.e ? Paint.Join.BEVEL : Paint.Join.MITER;
         }
      }
   }
}
