/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderTwentyFour and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeImageLambda implements Function2 {
   public ComposeImageLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderTwentyFour((Composer)composer, (Integer)changed);
   }

   public ComposeImageLambda(int i) {}
}
