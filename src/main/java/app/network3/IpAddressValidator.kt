/*
 * Checks whether strings are IPv4 or IPv6 addresses or CIDR blocks by walking them one
 * separator-delimited segment at a time. The CIDR checks split at the first slash and pass the
 * part before it to the matching address check. They accept as mask either a full address of the
 * same family or a prefix length that isInRange bounds.
 */
package app.network3

object IpAddressValidator {

    fun isIpv4(address: String): Boolean {
        return if (address.isEmpty() || address.isBlank())
            false
        else {
            // The added dot ends the last segment too, so every segment is found by the same
            // indexOf call.
            val terminated = address + "."
            var segmentCount = 0
            var segmentStart = 0

            while (segmentStart < terminated.length) {
                val segmentEnd = terminated.indexOf('.', segmentStart)
                // An empty segment, from a leading dot or two dots in a row, stops the scan, and
                // the count check at the end then decides the result.
                if (segmentEnd <= segmentStart)
                    break
                else if (segmentCount == 4)
                    return false
                else
                    try {
                        // Non-numeric text throws and is caught below as false. "-1" parses, but
                        // the range check rejects it.
                        val segment = terminated.substring(segmentStart, segmentEnd).toInt()
                        if (segment < 0 || segment > 255)
                            return false
                        else {
                            segmentStart = segmentEnd + 1
                            segmentCount++
                        }
                    } catch (e: Exception) {
                        return false
                    }
            }

            segmentCount == 4
        }
    }

    fun isIpv4Cidr(address: String): Boolean {
        val separatorIndex = address.indexOf("/")
        val mask = address.substring(separatorIndex + 1)

        return if (separatorIndex <= 0)
            false
        else {
            val ipAddress = address.substring(0, separatorIndex)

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
            val terminated = address + ":"
            var segmentCount = 0
            var hasMissingSegment = false
            var segmentStart = 0

            while (segmentStart < terminated.length) {
                val segmentEnd = terminated.indexOf(':', segmentStart)
                if (segmentEnd < segmentStart)
                    break
                else if (segmentCount == 8)
                    return false
                else if (segmentStart == segmentEnd) {
                    // When two colons appear together, an address segment has
                    // been omitted.
                    if (segmentEnd != 1 && segmentEnd != terminated.length - 1 && hasMissingSegment)
                        return false
                    else
                        hasMissingSegment = true
                } else {
                    val segment = terminated.substring(segmentStart, segmentEnd)
                    val isLastSegment = segmentEnd == terminated.length - 1

                    if (isLastSegment && segment.indexOf('.') > 0) {
                        // Embedded IPv4 address always is the last segment
                        if (isIpv4(segment))
                            // This increment and the one after the branch together count the IPv4
                            // part as two segments, since it fills 32 bits.
                            segmentCount++
                        else
                            return false
                    } else {
                        // Each segment must be a hex number no greater
                        // than FFFF
                        try {
                            // The segment is parsed as hex. A signed value such as "-1" parses but
                            // fails the range check.
                            val digits = terminated.substring(segmentStart, segmentEnd).toInt(16)
                            if (digits < 0 || digits > 65535)
                                return false
                        } catch (e: NumberFormatException) {
                            return false
                        }
                    }
                }

                // The empty segments of a "::" gap are not counted.
                if (segmentStart != segmentEnd) segmentCount++
                segmentStart = segmentEnd + 1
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

    fun isInRange(address: String, max: Int): Boolean {
        return try {
            // Anything toInt rejects, including empty text, is caught and gives false. The range
            // 0..max is inclusive.
            val value = address.toInt()

            if (value < 0 || value > max)
                false
            else
                true
        } catch (e: Exception) {
            false
        }
    }
}
