/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderOne and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeColumnLambda implements Function2 {
   public ComposeColumnLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderOne((Composer)composer, (Integer)changed);
   }

   public ComposeColumnLambda(int i) {}
}
