/*
 * Wraps LocalPinMemberQueries.notifyTableChanged in a Function1, casting the argument to Function1
 * before passing it on.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ToggleMapper implements Function1 {
   public ToggleMapper() {}

   @Override
   public final Object invoke(Object callback) {
      return LocalPinMemberQueries.notifyTableChanged((Function1)callback);
   }

   public ToggleMapper(int i) {}
}
