/*
 * Adapts ComposableSingletons.drawExcellentEmoji to Function2 by casting the arguments to Composer
 * and Integer. Arguments of other types throw ClassCastException.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerLambdaI implements Function2 {
   public ComposerLambdaI() {
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return ComposableSingletons.drawExcellentEmoji((Composer)composer, (Integer)changed);
   }

   public ComposerLambdaI(int i) {
   }
}
