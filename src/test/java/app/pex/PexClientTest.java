/*
 * Checks how the client routes incoming frames, built as flat key-value Hashtables. A frame goes
 * either to the session listener or to the pending request whose id it carries. Both listeners
 * write into one shared list, so a single ordered assertion shows which callbacks fired and in
 * what order. The request is placed in the pending map by hand, which is what lets frames carrying
 * its id find it.
 */
package app.pex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import org.junit.Test;

public class PexClientTest {
    /**
     * Both listeners append here, and the test asserts the order of the entries.
     */
    private final List<String> seen = new ArrayList<>();

    private PexCallback listener() {
        return new PexCallback() {
            public HashMap<String, String> getHeaders() { return null; }
            public void onClose() {}
            public void onConnected() {}
            public void onFailure(String id) {}
            public void onReply(Hashtable frame) { seen.add("reply"); }
            public void onRetry() {}
            public void onSession(Hashtable frame) { seen.add("session " + frame.get("mtype")); }
            public void onTimeout() {}
            public void onUpdate(Hashtable frame) { seen.add("update"); }
        };
    }

    private PexRequestListener requestListener() {
        return new PexRequestListener() {
            public void onSuccess(PexRequest request) { seen.add("ok " + request.getId()); }
            public void onFailure(PexRequest request) { seen.add("failed " + request.getId()); }
            public void onResponse(PexEnvelope response) { seen.add("code " + response.code); }
            public void onComplete(PexTiming timing, boolean success) {}
            public void onStart2(PexTiming timing) {}
            public void onFinish(PexTiming timing) {}
        };
    }

    /**
     * Takes keys and values in alternation; an odd number of arguments would throw at keyValues[i
     * + 1].
     */
    private static Hashtable frame(String... keyValues) {
        Hashtable frame = new Hashtable();
        for (int i = 0; i < keyValues.length; i += 2) {
            frame.put(keyValues[i], keyValues[i + 1]);
        }
        return frame;
    }

    @Test
    public void framesGoToTheSessionOrToTheRequestTheyAnswer() {
        PexClient client = new PexClient();
        client.listener = listener();
        PexRequest request = new PexGetRequest(app.route.ShortCode.CODE_CT, "chats", null);
        request.setListener(requestListener());
        client.pending.put(request.getId(), request);

        // A frame with mtype and no i goes to onSession.
        client.dispatch(frame("mtype", "2", "msg", "hi"), false);
        // Code 500 for the request reaches onResponse and then onFailure.
        client.dispatch(frame("i", request.getId(), "c", "500", "m", "x"), false);
        // Code 200 for the same id records only reply, with no onResponse or onSuccess entry,
        // unlike the 500 case.
        client.dispatch(frame("i", request.getId(), "c", "200"), false);
        // A frame with t, dispatched with the flag true, goes to onUpdate.
        client.dispatch(frame("t", "1"), true);

        assertEquals(Arrays.asList("session 2", "code 500", "failed " + request.getId(), "reply", "update"), seen);
    }
}
