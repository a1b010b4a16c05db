package app.meeting4;

import meeting.MediaKind;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import logger.Logger;
import logging.LogManager;

import app.media.webrtc.IceCandidate2;

/**
 * Handles one local ICE candidate. The first candidate is sent directly and starts a pending list;
 * later ones are queued for batch sending.
 */
public final class IceCandidateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

   public final DownStreamConnection connection;
   public final IceCandidate2 candidate;

   public IceCandidateHandler(DownStreamConnection connection, IceCandidate2 candidate, Continuation completion) {
      super(2, completion);
      this.connection = connection;
      this.candidate = candidate;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      ArrayList iceCandidates = this.connection.iceCandidates;
      // A null list means no candidate has been seen yet on this connection.
      if (iceCandidates == null) {
         // First candidate: start collecting and send this one directly
         this.connection.iceCandidates = new ArrayList<>();
         String sdpDescription = this.connection.sdpDescription;
         // If no SDP description or sender is set yet, the first candidate is dropped rather than
         // queued.
         if (sdpDescription != null) {
            IceCandidateSender sender = this.connection.onIceCandidate;
            if (sender != null) {
               sender.notifyAsync(sdpDescription, this.candidate, this.connection.isReconnecting, this.connection.deferSubCategory);
            }
         }
      } else {
         // A drain job is launched only when the list is empty, so one batch has one drainer; the
         // candidate is added after the launch.
         if (this.connection.eventHandler != null && iceCandidates.isEmpty()) {
            BuildersKt.launch$default(this.connection.scope, Dispatchers.getIO(), null, new DrainIceCandidatesBlock(this.connection, null), 2, null);
         }

         ArrayList pending = this.connection.iceCandidates;
         // Checked again because another coroutine may have cleared the list since it was read.
         if (pending != null) {
            pending.add(this.candidate);
         }
      }

      IceCandidateType candidateType = new IceCandidateType();
      // Runs for every candidate, including the first one.
      BuildersKt.launch$default(this.connection.scope, Dispatchers.getIO(), null, new ModeSwitchContinuation(this.connection, candidateType, null), 2, null);
      // A server-reflexive or relay candidate during a retry means the retry got past plain host
      // candidates, so it is marked successful.
      if (this.connection.retryMechanismInProgress && (StringsKt.contains$default(this.candidate.sdp, "srflx", false, 2, null) || StringsKt.contains$default(this.candidate.sdp, "relay", false, 2, null))) {
         this.connection.deferSubCategory = false;
         this.connection.retryMechanismInProgress = false;
         this.connection.retryMechanismSuccess = true;
      }

      Logger logger = LogManager.logger;
      if (logger != null) {
         MediaKind mediaConnectionMode = this.connection.mediaConnectionMode;
         ArrayList candidates = this.connection.iceCandidates;
         Integer candidateCount = candidates != null ? Integer.valueOf(candidates.size()) : null;
         Function3 eventHandler = this.connection.eventHandler;
         // Only whether the candidate prints as non-empty is logged, not its content.
         boolean hasCandidate = this.candidate.toString().length() > 0;
         boolean isSrFlx = StringsKt.contains$default(this.candidate.sdp, "srflx", false, 2, null);
         boolean isRelay = StringsKt.contains$default(this.candidate.sdp, "relay", false, 2, null);
         logger.log("DownStreamConnection", "onIceCandidate mediaConnectionMode=" + mediaConnectionMode + ", iceCandidates=" + candidateCount + ", sendIceCandidates=" + eventHandler + ", iceCandidate=" + hasCandidate + ", isSrFlx=" + isSrFlx + ", isRelay=" + isRelay);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new IceCandidateHandler(this.connection, this.candidate, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CoroutineScope scope = (CoroutineScope)value;
      Continuation continuation = (Continuation)completion;
      return new IceCandidateHandler(this.connection, this.candidate, continuation).invokeSuspend(Unit.INSTANCE);
   }
}
