/*
 * Pins the IPv4, IPv4 CIDR and IPv6 validators with passing and failing inputs. It also pins how
 * SdpUtils writes candidate lines into an SDP.
 */
package app.network3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CandidateRulesTest {

    @Test
    fun ipv4NeedsFourSegmentsInRange() {
        assertTrue(IpAddressValidator.isIpv4("192.168.1.20"))
        assertFalse(IpAddressValidator.isIpv4("1.2.3"))
        // Each segment must be four parts long and within 0 to 255, so three parts fail and so
        // does 256.
        assertFalse(IpAddressValidator.isIpv4("1.2.3.256"))
        assertTrue(IpAddressValidator.isIpv4Cidr("10.0.0.0/24"))
        // A prefix of 33 is larger than the 32 bits of an IPv4 address.
        assertFalse(IpAddressValidator.isIpv4Cidr("10.0.0.0/33"))
    }

    @Test
    fun ipv6AllowsOneGap() {
        assertTrue(IpAddressValidator.isIpv6("fe80::1"))
        // Three groups with no :: gap are too few, and g is not a hex digit.
        assertFalse(IpAddressValidator.isIpv6("1:2:3"))
        assertFalse(IpAddressValidator.isIpv6("fe80::g"))
    }

    @Test
    fun addCandidatesSkipsLocalAndIpv6BeforeUfrag() {
        val sdp = "v=0\na=ice-ufrag:abc\n"
        val out = SdpUtils.addCandidates(
            sdp,
            listOf(
                "candidate:1 1 udp 2122260223 192.168.1.2 54321 typ host",
                "candidate:2 1 udp 2122260223 127.0.0.1 54322 typ host",
                "candidate:3 1 udp 2122262783 fe80::1 54323 typ host"
            )
        )
        assertEquals("v=0\na=candidate:1 1 udp 2122260223 192.168.1.2 54321 typ host\na=ice-ufrag:abc\n", out)
    }
}
