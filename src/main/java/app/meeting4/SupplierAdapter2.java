/*
 * Function0 supplier that returns ConferenceInfo.nullableStringListSerializer() each time it is
 * invoked.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SupplierAdapter2 implements Function0 {
   public SupplierAdapter2() {
   }

   @Override
   public final Object invoke() {
      return ConferenceInfo.nullableStringListSerializer();
   }

   public SupplierAdapter2(int i) {
   }
}
