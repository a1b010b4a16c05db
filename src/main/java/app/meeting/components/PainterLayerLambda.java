/*
 * Casts its argument to d3_2 and returns the result of BreakOutRoomKt.rotateGraphicsLayer applied
 * to it.
 */
package app.meeting.components;

import androidx.compose.ui.graphics.d3_2;

import kotlin.jvm.functions.Function1;

public final class PainterLayerLambda implements Function1 {
   public PainterLayerLambda() {}

   @Override
   public final Object invoke(Object layerScope) {
      return BreakOutRoomKt.rotateGraphicsLayer((d3_2)layerScope);
   }

   public PainterLayerLambda(int i) {}
}
