/*
 * Casts the scope to z2_2 and forwards it, with the composer and changed value, to
 * ComposableSingletons3.plusButtonContent, returning its result.
 */
package app.meeting.components;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class RowContentLambda implements Function3 {
   public RowContentLambda() {}

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      return ComposableSingletons3.plusButtonContent((z2_2)scope, (Composer)composer, (Integer)changed);
   }

   public RowContentLambda(int i) {}
}
