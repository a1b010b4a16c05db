/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderEight and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeDividerLambda implements Function2 {
   public ComposeDividerLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderEight((Composer)composer, (Integer)changed);
   }

   public ComposeDividerLambda(int i) {}
}
