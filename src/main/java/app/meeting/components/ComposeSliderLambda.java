/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderTwentyOne and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSliderLambda implements Function2 {
   public ComposeSliderLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderTwentyOne((Composer)composer, (Integer)changed);
   }

   public ComposeSliderLambda(int i) {}
}
