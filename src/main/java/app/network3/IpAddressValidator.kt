package app.network3

object IpAddressValidator {

    fun isIpv4(address: String): Boolean {
        return if (address.isEmpty() || address.isBlank())
            false
        else {
            // The extra dot closes the last segment, so every segment ends at a found dot.
            val s = address + "."
            var segmentCount = 0
            var segmentStart = 0

            while (segmentStart < s.length) {
                val i = s.indexOf('.', segmentStart)
                // An empty segment ends the loop, and the count check then decides.
                if (i <= segmentStart)
                    break
                else if (segmentCount == 4)
                    return false
                else
                    try {
                        val segment = s.substring(segmentStart, i).toInt()
                        if (segment < 0 || segment > 255)
                            return false
                        else {
                            segmentStart = i + 1
                            segmentCount++
                        }
                    } catch (e: Exception) {
                        return false
                    }
            }

            // Exactly four segments are required, so "1.2.3" fails.
            segmentCount == 4
        }
    }

    fun isIpv4Cidr(address: String): Boolean {
        val separatorIndex = address.indexOf("/")
        // With no slash the index is -1, so the mask is the whole string.
        val mask = address.substring(separatorIndex + 1)

        // Rejects a missing slash and an empty address before it.
        return if (separatorIndex <= 0)
            false
        else {
            val ipAddress = address.substring(0, separatorIndex)

            // The mask may be a dotted address or a prefix length from 0 to 32.
            isIpv4(ipAddress)
                .and(
                    isIpv4(mask)
                        .or(isInRange(mask, 32))
                )
        }
    }

    fun isIpv6(address: String): Boolean {
        return if (address.isEmpty() || address.isBlank())
            false
        else {
            // The extra colon closes the last segment, as the dot does for IPv4.
            val s = address + ":"
            var segmentCount = 0
            var hasMissingSegment = false
            var segmentStart = 0

            while (segmentStart < s.length) {
                val i = s.indexOf(':', segmentStart)
                if (i < segmentStart)
                    break
                else if (segmentCount == 8)
                    return false
                else if (segmentStart == i) {
                    // When two colons appear together, an address segment has
                    // been omitted.
                    if (i != 1 && i != s.length - 1 && hasMissingSegment)
                        return false
                    else
                        hasMissingSegment = true
                } else {
                    val segment = s.substring(segmentStart, i)
                    val isLastSegment = i == s.length - 1

                    // A dotted last segment counts twice, here and below, standing for two 16-bit
                    // groups.
                    if (isLastSegment && segment.indexOf('.') > 0) {
                        // Embedded IPv4 address always is the last segment
                        if (isIpv4(segment))
                            segmentCount++
                        else
                            return false
                    } else {
                        // Each segment must be a hex number no greater
                        // than FFFF
                        try {
                            val digits = s.substring(segmentStart, i).toInt(16)
                            if (digits < 0 || digits > 65535)
                                return false
                        } catch (e: NumberFormatException) {
                            return false
                        }
                    }
                }

                // The empty segments of a "::" gap are not counted.
                if (segmentStart != i) segmentCount++
                segmentStart = i + 1
            }

            // A "::" gap lets fewer than eight segments pass, and stands for at least one.
            if (hasMissingSegment) segmentCount < 8 else segmentCount == 8
        }
    }

    fun isIpv6Cidr(address: String): Boolean {
        val separatorIndex = address.indexOf("/")
        val mask = address.substring(separatorIndex + 1)

        return if (separatorIndex <= 0)
            false
        else {
            val ipAddress = address.substring(0, separatorIndex)

            isIpv6(ipAddress)
                .and(
                    isIpv6(mask)
                        .or(isInRange(mask, 128))
                )
        }
    }

    /**
     * Both bounds are inclusive; any non-integer text gives false.
     */
    fun isInRange(address: String, max: Int): Boolean {
        return try {
            val i = address.toInt()

            if (i < 0 || i > max)
                false
            else
                true
        } catch (e: Exception) {
            false
        }
    }
}
