/*
 * Captures an index and forwards it, with an AnimationTransition.AnimationScope, composer and
 * changed value, to CallScreenComposables.animateReactionDp, returning its result.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import k2.AnimationTransition;

import kotlin.jvm.functions.Function3;

public final class IndexedComposeLambda implements Function3 {
   public final int index;


   public IndexedComposeLambda(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      return CallScreenComposables.animateReactionDp(this.index, (AnimationTransition.AnimationScope)scope, (Composer)composer, (Integer)changed);
   }
}
