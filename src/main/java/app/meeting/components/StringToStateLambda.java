/*
 * Casts its argument to String and returns the result of ParticipantTileKt.toDisplayName for it.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

public final class StringToStateLambda implements Function1 {
   public StringToStateLambda() {}

   @Override
   public final Object invoke(Object text) {
      return ParticipantTileKt.toDisplayName((String)text);
   }

   public StringToStateLambda(int i) {}
}
