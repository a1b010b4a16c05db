package com.zoho.vertortc

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CandidateFilterTest {
    private fun line(address: String, type: String) = "candidate:1 1 udp 2122260223 $address 54321 typ $type generation 0"

    /** Reflexive IPv4 candidates pass, IPv6 ones never do; UDP host candidates only for an ICE-lite server. */
    @Test
    fun keepsReflexiveIpv4AndHostOnlyForIceLite() {
        assertTrue(Utils.candidateIsValid(line("203.0.113.7", "srflx")))
        assertFalse(Utils.candidateIsValid(line("2001:db8::7", "srflx")))
        assertFalse(Utils.candidateIsValid(line("192.168.1.4", "host")))
        assertTrue(Utils.candidateIsValid(line("192.168.1.4", "host"), iceLiteProvider = true))
    }
}
