/*
 * Handles one locally gathered ICE candidate for a DownStreamConnection on a coroutine. While the
 * connection's candidate list is still null, the candidate goes straight to the connection's
 * network-state callback; later ones are queued in that list, and the first queued one also starts
 * a SpeakerNotifyCoroutine when an event handler is set. Every candidate then launches a
 * ModeSwitchContinuation, can close an active retry, and is logged when a logger is installed.
 */
package app.meeting4;

import meeting.MediaKind;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import kotlinx.coroutines.CoroutineStart;

import app.media.webrtc.IceCandidate2;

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
      ResultKt.throwOnFailure($result);
      ArrayList iceCandidates = this.connection.getIceCandidates();
      // A null list means no candidate has been handled yet. Example: the first call creates an
      // empty list and sends c1 directly without storing it; the second finds the empty list,
      // launches the notify coroutine if an event handler exists, and stores c2; the third only
      // appends c3.
      if (iceCandidates == null) {
         // First candidate: start collecting and send this one directly
         this.connection.setIceCandidates(new ArrayList<>());
         String sdpDescription = this.connection.getSdpDescription();
         // Without an SDP description or a callback the first candidate goes nowhere, since it is
         // never added to the list.
         if (sdpDescription != null) {
            MeetingCallbacks sender = this.connection.getNetworkState();
            if (sender != null) {
               sender.onEvent(sdpDescription, this.candidate, this.connection.isReconnecting(), this.connection.getDeferSubCategory());
            }
         }
      } else {
         // Checked before appending, so the isEmpty test is true only for the first queued
         // candidate.
         if (this.connection.getEventHandler() != null && iceCandidates.isEmpty()) {
            BuildersKt.launch(this.connection.getCoroutineScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new SpeakerNotifyCoroutine(this.connection));
         }

         ArrayList pending = this.connection.getIceCandidates();
         if (pending != null) {
            pending.add(this.candidate);
         }
      }

      IceCandidateType candidateType = new IceCandidateType();
      BuildersKt.launch(this.connection.getCoroutineScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ModeSwitchContinuation(this.connection, candidateType, null));
      // A server-reflexive or relayed candidate (sdp containing srflx or relay) ends a running
      // retry as a success and clears the defer flag; other candidates leave the retry running.
      if (this.connection.getRetryMechanismInProgress() && (this.candidate.sdp.contains("srflx") || this.candidate.sdp.contains("relay"))) {
         this.connection.setDeferSubCategory(false);
         this.connection.setRetryMechanismInProgress(false);
         this.connection.setRetryMechanismSuccess(true);
      }

      Logger2 logger = MeetingClient.logger;
      if (logger != null) {
         MediaKind mediaConnectionMode = this.connection.getMediaConnectionMode();
         ArrayList candidates = this.connection.getIceCandidates();
         // The count is logged as null when the list is missing.
         Integer candidateCount = candidates != null ? Integer.valueOf(candidates.size()) : null;
         Function3 eventHandler = this.connection.getEventHandler();
         // Only whether the candidate's text is non-empty is logged, not the text.
         boolean hasCandidate = this.candidate.toString().length() > 0;
         boolean isSrFlx = this.candidate.sdp.contains("srflx");
         boolean isRelay = this.candidate.sdp.contains("relay");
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
      // Builds a fresh handler for this run and starts it at once with Unit as the resume value.
      return new IceCandidateHandler(this.connection, this.candidate, continuation).invokeSuspend(Unit.INSTANCE);
   }
}
