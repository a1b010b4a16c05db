/*
 * Checks two rules with no Android runner: FeatureAvailability decodes from JSON, filling absent
 * fields with defaults, and survives an encode and decode round trip. TimeUtils.toEpochMillis
 * counts months from one and rolls an overflowing month into the next year.
 */
package parsers

import app.timeutil.TimeUtils
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The foundation part's parser and time rules. */
class FoundationRulesTest {
    @Test
    fun planFeaturesParseWithDefaultsAndRoundTrip() {
        // The plan block of the meeting-key validation answer.
        val plan = Json.decodeFromString(FeatureAvailability.serializer(),
            """{"meetingRecording":true,"coHostLimit":3,"sessionDurationLimit":2400000,"emoji":true}""")
        assertEquals(true, plan.meetingRecording)
        assertEquals(3, plan.coHostLimit)
        assertEquals(2400000L, plan.sessionDurationLimit)
        // An absent meetingPolls decodes to null, while an absent webinarHandout decodes to false.
        assertNull(plan.meetingPolls)
        assertFalse(plan.webinarHandout)
        val written = Json.encodeToString(FeatureAvailability.serializer(), plan)
        // Fields left at their defaults are not written, since kotlinx Json's encodeDefaults is
        // off by default.
        assertFalse(written.contains("meetingPolls") || written.contains("webinarHandout"))
        assertEquals(plan, Json.decodeFromString(FeatureAvailability.serializer(), written))
        // An explicit null for coHostLimit is not replaced by a default: decoding throws.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(FeatureAvailability.serializer(), """{"coHostLimit":null}""")
        }
    }

    @Test
    fun timesUseOneBasedMonths() {
        // Expected values come from java.time in the JVM's default zone, so the check holds in
        // whatever zone the test runs.
        fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(millis(LocalDateTime.of(2024, 1, 31, 10, 20, 30)), TimeUtils.toEpochMillis(2024, 1, 31, 10, 20, 30))
        // Month 13 rolls into January of the next year.
        assertEquals(millis(LocalDateTime.of(2024, 1, 5, 0, 0, 0)), TimeUtils.toEpochMillis(2023, 13, 5, 0, 0, 0))
    }
}
