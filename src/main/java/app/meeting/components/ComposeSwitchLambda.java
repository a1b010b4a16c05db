/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderFourteen and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
   public ComposeSwitchLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderFourteen((Composer)composer, (Integer)changed);
   }

   public ComposeSwitchLambda(int i) {}
}
