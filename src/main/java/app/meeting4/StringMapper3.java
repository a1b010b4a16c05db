/*
 * Function1 adapter that casts its argument to String and returns MeetingApi.isAccessTokenHeader
 * for that header.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StringMapper3 implements Function1 {
   public StringMapper3() {
   }

   @Override
   public final Object invoke(Object header) {
      return MeetingApi.isAccessTokenHeader((String)header);
   }

   public StringMapper3(int i) {
   }
}
