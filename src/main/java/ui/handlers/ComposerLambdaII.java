/*
 * Adapts ComposableSingletons.drawGoodEmoji to Function2 by casting the arguments to Composer and
 * Integer. Arguments of other types throw ClassCastException.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerLambdaII implements Function2 {
   public ComposerLambdaII() {
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return ComposableSingletons.drawGoodEmoji((Composer)composer, (Integer)changed);
   }

   public ComposerLambdaII(int i) {
   }
}
