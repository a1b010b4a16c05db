/*
 * Casts scope, index, composer and changed to LazyGridItemScope, Integer, Composer and Integer,
 * then passes them to SampleComponentsSingletons.composeLazyGridItem and returns its result.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import app.lazygrid.LazyGridItemScope;

import kotlin.jvm.functions.Function4;

public final class ComposeFourArgLambda implements Function4 {
   public ComposeFourArgLambda() {}

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      return SampleComponentsSingletons.composeLazyGridItem((LazyGridItemScope)scope, (Integer)index, (Composer)composer, (Integer)changed);
   }

   public ComposeFourArgLambda(int i) {}
}
