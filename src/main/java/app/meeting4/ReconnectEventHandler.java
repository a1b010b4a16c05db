/*
 * Collects media-operation events and routes each by the ordinal of its mediaOperation. Ordinals 1
 * and 3 launch background work on the IO dispatcher in the handler's scope and return at once, so
 * the upstream flow is not held up; ordinal 4 runs the stored action inline and makes the flow
 * wait for it; every other ordinal is ignored.
 */
package app.meeting4;

import meeting.MediaKind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import logger.Logger;
import logging.LogManager;

public final class ReconnectEventHandler implements FlowCollector {

   public final MeetingController owner;
   public final SubCategory stateFlowHolder;
   public final SuspendLambda action;
   public final CoroutineScope scope;

   public ReconnectEventHandler(CoroutineScope scope, Function1 action, MeetingController owner, SubCategory stateFlowHolder) {
      this.scope = scope;
      // The action must be a SuspendLambda or construction fails with ClassCastException.
      this.action = (SuspendLambda)action;
      this.owner = owner;
      this.stateFlowHolder = stateFlowHolder;
   }

   public final Object handleState(MeetingsMediaData type, Continuation continuation) {
      // Routing depends on enum order, so reordering or inserting constants in that enum changes
      // which branch runs.
      int ordinal = type.mediaOperation.ordinal();
      if (ordinal != 1) {
         if (ordinal != 3) {
            if (ordinal == 4) {
               // Invoked with the collector's own continuation, so a suspension here suspends the
               // emit call.
               Object result = ((Function1)this.action).invoke(continuation);
               if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return result;
               }
               return Unit.INSTANCE;
            }
         } else {
            BuildersKt.launch$default(this.scope, Dispatchers.getIO(), null, new AudioStreamCoroutine(this.owner, this.stateFlowHolder, null), 2, null);
            Logger logger = LogManager.logger;
            if (logger != null) {
               MediaKind mode = MediaKind.AUDIO;
               // These values are read only for the log line.
               Object networkAvailable = this.owner.eventTracker.connectionFlow.getValue();
               Object meetingEnded = this.owner.state.meetingEndedFlow.getValue();
               logger.log("DownStreamConnection", "onReconnect mediaConnectionMode=" + mode + ", isNetworkAvailable=" + networkAvailable + ", isMeetingEnded=" + meetingEnded);
            }
         }
      } else {
         BuildersKt.launch$default(this.scope, Dispatchers.getIO(), null, new ReconnectCoroutine(this.owner, type, this.stateFlowHolder, null), 2, null);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return this.handleState((MeetingsMediaData)value, continuation);
   }
}
