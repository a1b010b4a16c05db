/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderTwentyTwo and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeRowLambdaTwo implements Function2 {
   public ComposeRowLambdaTwo() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderTwentyTwo((Composer)composer, (Integer)changed);
   }

   public ComposeRowLambdaTwo(int i) {}
}
