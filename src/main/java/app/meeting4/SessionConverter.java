package app.meeting4;

import app.media.webrtc.IceCandidate2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SessionConverter {
    /**
     * Converts IceCandidatePayloads to IceCandidate2 values, keeping their order; a null list
     * returns null.
     */
    public static final ArrayList<IceCandidate2> toSessionInfos(List<RemoteIceCandidatesResponse> list) {
        String str;
        String str2;
        int i;
        if (list != null) {
            // Presizes to the list size, or to 10 when the size isn't known.
            ArrayList<IceCandidate2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<RemoteIceCandidatesResponse> it = list.iterator();
            while (it.hasNext()) {
                RemoteIceCandidatesResponse iceCandidatePayload = it.next();
                String str3 = iceCandidatePayload.getSdpMid();
                // A missing sdpMid becomes "", a missing sdpMLineIndex becomes 0, and a missing
                // candidate becomes "".
                if (str3 == null) {
                    str3 = "";
                }
                Integer num = iceCandidatePayload.getSdpMLineIndex();
                if (num != null) {
                    i = num.intValue();
                    str = str3;
                    str2 = "";
                } else {
                    str = str3;
                    str2 = "";
                    i = 0;
                }
                String str4 = iceCandidatePayload.getCandidate();
                if (str4 != null) {
                    str2 = str4;
                }
                arrayList.add(new IceCandidate2(str, i, str2));
            }
            return arrayList;
        }
        return null;
    }
}
