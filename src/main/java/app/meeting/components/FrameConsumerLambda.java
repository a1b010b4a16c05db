/*
 * Casts its single argument to Payload and returns the result of LazyListHelper.onFrame for it.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

import y5.Payload;

public final class FrameConsumerLambda implements Function1 {
   public FrameConsumerLambda() {}

   @Override
   public final Object invoke(Object payload) {
      return LazyListHelper.onFrame((Payload)payload);
   }

   public FrameConsumerLambda(int i) {}
}
