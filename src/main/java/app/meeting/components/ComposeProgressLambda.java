/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderFive and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeProgressLambda implements Function2 {
   public ComposeProgressLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderFive((Composer)composer, (Integer)changed);
   }

   public ComposeProgressLambda(int i) {}
}
