/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderThree and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLabelLambda implements Function2 {
   public ComposeLabelLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderThree((Composer)composer, (Integer)changed);
   }

   public ComposeLabelLambda(int i) {}
}
