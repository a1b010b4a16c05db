package auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import security.DomainValidator

/** A meeting key's region picks its server; only the product's hosts are taken as a migrated domain. */
class MeetingDomainResolverTest {

    @Test
    fun keyRegionPicksTheServerAndUnknownRegionsTheDefault() {
        assertEquals("https://meeting.nimbus-eu.example", MeetingDomainResolver.getDomain("1234567890"))
        assertEquals("https://meeting.nimbus-com.example", MeetingDomainResolver.getDomain("9934567890"))
    }

    @Test
    fun migratedDomainMustBeAProductHost() {
        assertTrue(DomainValidator.isValidDomain("meeting.nimbus-in.example"))
        assertFalse(DomainValidator.isValidDomain("meeting.nimbus-in.example.attacker.test"))
    }
}
