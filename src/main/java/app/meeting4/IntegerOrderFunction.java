/*
 * Two-argument adapter: casts both arguments to Integer, either of which may be null, and returns
 * TimeLogWriter.compareNullableInts of them in order.
 */
package app.meeting4;

import kotlin.jvm.functions.Function2;

public final class IntegerOrderFunction implements Function2 {
   public IntegerOrderFunction() {
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return TimeLogWriter.compareNullableInts((Integer) first, (Integer) second);
   }

   public IntegerOrderFunction(int marker) {
   }
}
