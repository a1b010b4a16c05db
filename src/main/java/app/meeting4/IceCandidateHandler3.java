/*
 * Handles one local ICE candidate for an UpStreamConnection. The first candidate creates the
 * pending list and, when an offer id is present, passes the candidate to the connection listener.
 * That first candidate is not added to the list. Later candidates are appended, and a
 * FlushPendingItemsJob is launched first if a track listener exists and the list is still empty.
 * Every call then launches a StartConnectionCoroutine and ends a running retry when the candidate
 * is server-reflexive or relayed. It also logs a summary whenever a logger is set.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.media.webrtc.IceCandidate2;
import app.streamlog.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import meeting.MediaKind;
import kotlinx.coroutines.Dispatchers;

public final class IceCandidateHandler3 extends SuspendLambda implements Function2<Object, Object, Object> {

	public final UpStreamConnection connection;
	public final IceCandidate2 candidate;

    public IceCandidateHandler3(UpStreamConnection connection, IceCandidate2 candidate, Continuation continuation) {
        super(2, continuation);

		this.connection = connection;
		this.candidate = candidate;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IceCandidateHandler3(connection, candidate, continuation);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        CoroutineScope scope = (CoroutineScope) arg1;
        Continuation continuation = (Continuation) arg2;
        return new IceCandidateHandler3(connection, candidate, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {

		ResultKt.throwOnFailure(arg0);

		var candidate = this.candidate;

		// A null pending list marks the first candidate for this connection. The empty list
		// created here is what sends later calls to the else branch.
		if (connection.getPendingStats() == null) {

			connection.setPendingStats(new ArrayList<>());

			String pendingId = connection.getPendingId();
            if (pendingId != null) {

				var listener = connection.getConnectionListener();
				if (listener != null) {
					// The offer goes out with the first candidate, only when both an offer and a
					// listener are present.
					listener.onJoined(pendingId, candidate, connection.getReconnection(), connection.getDisposed());
				}
            }

        } else {
			// For example, on the second call the list is empty, so a flush starts and the list
			// then grows to size 1. A third call sees size 1 and starts no flush, unless something
			// else has emptied the list.
			if ((connection.getTrackListener() != null)
				&& connection.getPendingStats().isEmpty()) {

				FlushPendingItemsJob flush = new FlushPendingItemsJob(connection);
				// The flush runs on the IO dispatcher alongside this coroutine, so nothing here
				// orders it against the add below.
				BuildersKt.launch(connection.getCoroutineScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
					(scope, continuation) -> flush.run(continuation));
			}

			ArrayList<IceCandidate2> pendingStats = connection.getPendingStats();
			// The list is read again, and the add is skipped if it has become null in the
			// meantime.
			if (pendingStats != null) {
				pendingStats.add(candidate);
			}
        }

		// Launched for every candidate, in both branches, with a new IceCandidateType and a null
		// completion.
		BuildersKt.launch(connection.getCoroutineScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartConnectionCoroutine(connection, new IceCandidateType(), (Continuation) null));

		// In ICE, srflx marks a server-reflexive candidate and relay marks a relayed one. Only
		// such a candidate, arriving while a retry is in progress, clears disposed and
		// retryInProgress and sets retrySuccess.
		if (connection.getRetryInProgress() &&
				(candidate.sdp.contains("srflx")
				|| candidate.sdp.contains("relay"))) {

			connection.setDisposed(false);
			connection.setRetryInProgress(false);
			connection.setRetrySuccess(true);
		}

		// When MeetingClient.logger is null, the whole summary is skipped.
		Logger2 logger = MeetingClient.logger;
		if (logger != null)
		{

			MediaKind mediaConnectionMode = connection.getMediaConnectionMode();
			ArrayList<IceCandidate2> pendingStats = connection.getPendingStats();

            // count stays null, and is logged as null, when the pending list is absent.
            Integer count = null;
            if (pendingStats != null) {
                count = new Integer(pendingStats.size());
            }

			Function3 sendIceCandidates = connection.getTrackListener();
			// This records only whether the candidate's toString is non-empty, not its text.
			boolean hasCandidate = candidate.toString().length() > 0;

			boolean isSrFlx = this.candidate.sdp.contains("srflx");
			boolean isRelay = this.candidate.sdp.contains("relay");

			var message = "onIceCandidate mediaConnectionMode=" + mediaConnectionMode + ", iceCandidates=" + count +
				", sendIceCandidates=" + sendIceCandidates + ", iceCandidate=" + hasCandidate + ", isSrFlx=" + isSrFlx + ", isRelay=" + isRelay;

			logger.log("UpStreamConnection", message);
		}

		return Unit.INSTANCE;

	}

}
