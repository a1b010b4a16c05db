/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderNineteen and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeTitleLambda implements Function2 {
   public ComposeTitleLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderNineteen((Composer)composer, (Integer)changed);
   }

   public ComposeTitleLambda(int i) {}
}
