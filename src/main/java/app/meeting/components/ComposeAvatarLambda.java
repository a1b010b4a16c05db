/*
 * Forwards a Composer and an Integer changed value to
 * SampleComponentsSingletons.composePlaceholderSeven and returns whatever that call produces.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeAvatarLambda implements Function2 {
   public ComposeAvatarLambda() {}

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SampleComponentsSingletons.composePlaceholderSeven((Composer)composer, (Integer)changed);
   }

   public ComposeAvatarLambda(int i) {}
}
