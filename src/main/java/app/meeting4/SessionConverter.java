/*
 * Turns remote ICE candidate payloads into IceCandidate2 values and replaces each missing field
 * with a default.
 */
package app.meeting4;

import app.media.webrtc.IceCandidate2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SessionConverter {
    public static final ArrayList<IceCandidate2> toSessionInfos(List<RemoteIceCandidatesResponse> candidates) {
        String candidate;
        int sdpMLineIndex;
        // A null list yields null rather than an empty list, so callers must check the result.
        if (candidates != null) {
            // The capacity equals the list's size, because a List is always a Collection.
            ArrayList<IceCandidate2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
            Iterator<RemoteIceCandidatesResponse> it = candidates.iterator();
            while (it.hasNext()) {
                RemoteIceCandidatesResponse iceCandidatePayload = it.next();
                String sdpMid = iceCandidatePayload.getSdpMid();
                if (sdpMid == null) {
                    sdpMid = "";
                }
                Integer givenSdpMLineIndex = iceCandidatePayload.getSdpMLineIndex();
                if (givenSdpMLineIndex != null) {
                    sdpMLineIndex = givenSdpMLineIndex.intValue();
                    candidate = "";
                } else {
                    // Example: a payload with a null sdpMid, a null index and candidate "c"
                    // becomes IceCandidate2("", 0, "c").
                    candidate = "";
                    sdpMLineIndex = 0;
                }
                // The empty candidate set above is kept only when the payload has no candidate of
                // its own.
                String givenCandidate = iceCandidatePayload.getCandidate();
                if (givenCandidate != null) {
                    candidate = givenCandidate;
                }
                arrayList.add(new IceCandidate2(sdpMid, sdpMLineIndex, candidate));
            }
            return arrayList;
        }
        return null;
    }
}
