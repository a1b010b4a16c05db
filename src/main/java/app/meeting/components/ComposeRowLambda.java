/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderTwentyThree and returns whatever that call
 * produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeRowLambda implements Function2 {
   public ComposeRowLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderTwentyThree((Composer)composer, (Integer)changed);
   }

   public ComposeRowLambda(int i) {}
}
