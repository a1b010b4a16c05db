/*
 * Decodes the conference end payload with the project's serializer, checking both how the wire
 * keys map onto the event and that a payload missing a key is rejected.
 */
package app.meeting4;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The WMS conference-end payload read by the project's serializer. */
public class ConferenceEndResponseTest {
    @Test
    public void decodesPayloadAndNamesReason() {
        ConferenceEndEvent e = Json.Default.decodeFromString(ConferenceEndResponseSerializer.INSTANCE,
                "{\"conferenceId\":\"c1\",\"module\":\"av\",\"endtime\":5,\"endreason\":4,\"messageTime\":6,\"actionid\":\"a\"}");
        assertEquals("a", e.getActionId());
        // The lower-case wire keys endtime, endreason and actionid come out as endTime, endReason
        // and actionId, and the endreason value 4 is printed as session_expired.
        assertEquals("{conferenceId=c1, module=av, endTime=5, endReason=session_expired, messageTime=6, actionId=a}", e.toString());
    }

    @Test(expected = MissingFieldException.class)
    public void everyKeyIsRequired() {
        // This payload is the same as above without endreason, so decoding must throw
        // MissingFieldException.
        Json.Default.decodeFromString(ConferenceEndResponseSerializer.INSTANCE,
                "{\"conferenceId\":\"c1\",\"module\":\"av\",\"endtime\":5,\"messageTime\":6,\"actionid\":\"a\"}");
    }
}
