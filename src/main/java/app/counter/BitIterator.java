package app.counter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class BitIterator {
   // Calls action with each set bit (lowest first) and its running index.
   public static final void forEachLowestBit(int bits, @NotNull Function2<? super Integer, ? super Integer, Unit> action) {
      int index = 0;

      // Each pass clears one bit, so this runs once per set bit; zero never calls action.
      while(bits != 0) {
         // Takes the lowest set bit as a mask, so 0b1010 yields 2 then 8 with indexes 0 and 1.
         int bit = Integer.lowestOneBit(bits);
         action.invoke(bit, index++);
         bits ^= bit;
      }

   }
}
