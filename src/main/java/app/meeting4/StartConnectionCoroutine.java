/*
 * Logs one analytics event through ConferenceAnalytics for the upstream connection. The event
 * carries the current sub-category, ChannelState.INTERMEDIATE, an upstream descriptor chosen from
 * the media connection mode, the stored TextValue mode, false and null. create and invoke rebuild
 * the coroutine from the same session and mode.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TextValue mode;
   public final UpStreamConnection session;

   public StartConnectionCoroutine(UpStreamConnection session, TextValue mode, Continuation continuation) {
      super(2, continuation);
      this.session = session;
      this.mode = mode;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StartConnectionCoroutine(this.session, this.mode, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new StartConnectionCoroutine(this.session, this.mode, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      UpStreamConnection connection = this.session;
      SubCategory subCategory = connection.getCurrentSubCategory();
      ChannelState channelState = ChannelState.INTERMEDIATE;
      int ordinal = connection.getMediaConnectionMode().ordinal();
      StringValue upstream;
      // Picks the descriptor by ordinal: 0 gives AudioUpstreamType, 1 gives VideoUpstreamCategory
      // and 2 gives ScreenShareUpstream; any other ordinal throws NoWhenBranchMatchedException, so
      // a fourth mode constant would fail here. Example: ordinal 1 logs a VideoUpstreamCategory.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new NoWhenBranchMatchedException();
            }

            upstream = new ScreenShareUpstream();
         } else {
            upstream = new VideoUpstreamCategory();
         }
      } else {
         upstream = new AudioUpstreamType();
      }

      ConferenceAnalytics.INSTANCE.logEvent(subCategory, channelState, upstream, this.mode, false, null);
      return Unit.INSTANCE;
   }
}
