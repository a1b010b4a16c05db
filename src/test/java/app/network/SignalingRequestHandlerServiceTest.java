/*
 * Builds a signaling service over a recording socket and checks the JSON it sends for an attendee
 * state with only the audio flag set. A dynamic proxy implements the socket interface and records
 * every string passed to send. The first recorded string is parsed, and the test checks its method
 * name and the keys of its attendees object.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import app.session.model.AttendeeState;
import app.session.model.MediaStatus;
import app.session.model.MeetingDetails2;
import app.session.model.SessionInfo2;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import meeting.model.SessionType;
import org.junit.Test;
import socket.MessageSocket;

/** Fails when an attendee state request no longer carries only the flags the caller set. */
public class SignalingRequestHandlerServiceTest {
    @Test
    public void attendeeStateSendsOnlyTheFlagsSet() {
        List<String> sent = new ArrayList<>();
        MessageSocket socket = (MessageSocket) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MessageSocket.class}, (p, m, a) -> {
                    if (m.getName().equals("send")) sent.add((String) a[0]);
                    // Boolean methods return true, so the service sees each send succeed; every
                    // other method returns null, which would fail for a primitive return type.
                    return m.getReturnType() == boolean.class ? true : null;
                });
        // All three media flags are off, and this one status object is used for both of the user's
        // media statuses.
        MediaStatus off = new MediaStatus(false, false, false, "c", null);
        SessionInfo2 info = new SessionInfo2(
                new SessionInfo2.SessionParams("h", "p", "me", "attendee", "conf", "v", "s", "d", null), "m",
                new MeetingDetails2("k", SessionType.MEETING, null), new SessionInfo2.TokenParams("t", "me"),
                new SessionInfo2.User("n", off, off), new SessionInfo2.DeviceInfo("Android", "14", "phone", "x", "1", 1), null);
        // AttendeeState(true, null, null) sets only the first flag, so the nulls must not reach
        // the request.
        new SignalingRequestHandlerService(socket, info).sendAttendeeState(new AttendeeState(true, null, null), "host");

        JsonObject request = JsonElementKt.getJsonObject(app.json.JsonFormats.getJson().parseToJsonElement(sent.get(0)));
        JsonObject params = JsonElementKt.getJsonObject(request.get("params"));
        assertEquals("\"attendee_state\"", request.get("method").toString());
        // Key order is checked as well: client_id, then type, then audio, with no keys for the
        // unset flags.
        assertEquals(List.of("client_id", "type", "audio"),
                new ArrayList<>(JsonElementKt.getJsonObject(params.get("attendees")).keySet()));
    }
}
