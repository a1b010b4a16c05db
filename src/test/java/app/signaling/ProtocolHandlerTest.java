/*
 * Checks that ProtocolHandler.dispatchProtocol turns server messages into SignalingResponseHandler
 * calls by handing it a recording proxy and comparing the recorded method names and arguments
 * afterwards. Two messages are sent: an event list whose single item carries its payload as a JSON
 * string, and a subscriber-details message whose payload is already a JSON object. The recorded
 * calls and the argument lists are filled side by side, so index i in one matches index i in the
 * other.
 */
package app.signaling;

import static org.junit.Assert.assertEquals;

import app.session.callback.SignalingResponseHandler;
import app.session.model.MeetingAttendee;
import app.session.model.ParticipantRole;
import app.session.model.SignalingConstants.Protocol;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;

/** Fails when a server's attendee event no longer reaches its callback with the attendee built from it. */
public class ProtocolHandlerTest {
    private static JsonObject obj(String text) {
        // Lets the test write JSON without escapes: a backtick becomes an escaped quote for JSON
        // nested inside a string, and a single quote becomes a plain quote, so `clientid` inside
        // '...' parses as \"clientid\" within a string value.
        text = text.replace("`", "\\\"").replace('\'', '"');
        return JsonElementKt.getJsonObject(app.json.JsonFormats.getJson().parseToJsonElement(text));
    }

    @Test
    public void attendeeEventsReachTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        List<Object[]> args = new ArrayList<>();
        // Every call on the proxy appends its method name and raw argument array; returning null
        // suits void callbacks, but a callback with a primitive return type would fail on
        // unboxing.
        SignalingResponseHandler callbacks = (SignalingResponseHandler) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SignalingResponseHandler.class},
                (p, m, a) -> { calls.add(m.getName()); args.add(a); return null; });
        ProtocolHandler handler = new ProtocolHandler(callbacks);
        handler.dispatchProtocol(Protocol.EVENT_LIST, obj("{'method':'zcon_event','protocol':'event_list','zcon':'z',"
                + "'message_array':[{'from':'s','protocol':'subscriberdetails','message':"
                + "'{`clientid`:`c1`,`displayname`:`Ann`,`role`:`presenter`,`action`:`join`,`boRoomNo`:`2`}'}]}"));
        handler.dispatchProtocol(Protocol.SUBSCRIBERDETAILS, obj("{'protocol':'subscriberdetails','message':{'clientid':'c2','action':'delete',"
                + "'boRoomNo':'3','reason':'kicked'}}"));
        // The one event-list item yields two calls, onAction first and then onEventList, before
        // the direct message's onDelete.
        assertEquals(List.of("onAction", "onEventList", "onDelete"), calls);
        assertEquals("join", args.get(0)[0]);
        // The second recorded call is onEventList, whose first argument is the attendee list built
        // from the nested payload.
        MeetingAttendee ann = ((List<MeetingAttendee>) args.get(1)[0]).get(0);
        assertEquals(Arrays.asList("Ann", "c1", ParticipantRole.PRESENTER, "2"),
                Arrays.asList(ann.getName(), ann.getClientId(), ann.getRole(), ann.getBoRoomNo()));
        // onDelete's arguments, in order, are the client id, the room number and the reason, all
        // taken as strings.
        assertEquals(List.of("c2", "3", "kicked"), Arrays.asList(args.get(2)));
    }
}
