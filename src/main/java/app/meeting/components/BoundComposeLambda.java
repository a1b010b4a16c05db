/*
 * Binds a CursorAnimationMode and an index into a three-argument function that passes them, with
 * an animation scope, composer and changed value, to CallScreenComposables.animateReactionFloat.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import k2.AnimationTransition;

import kotlin.jvm.functions.Function3;

public final class BoundComposeLambda implements Function3 {
   public final CursorAnimationMode owner;


   public final int index;


   public BoundComposeLambda(CursorAnimationMode owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // The arguments are cast in order, and the result of animateReactionFloat is returned
      // unchanged.
      return CallScreenComposables.animateReactionFloat(this.owner, this.index, (AnimationTransition.AnimationScope)scope, (Composer)composer, (Integer)changed);
   }
}
