/*
 * Checks whether strings are well-formed IPv4 or IPv6 addresses, optionally followed by a slash
 * and a suffix. Each CIDR check splits the string at the last slash and validates the left part
 * with the matching address check. It accepts a right part that is either a second address of the
 * same family or, via isNumberInRange, a whole number up to the family's bit width.
 */
package app.util3

object IpAddressValidator {
    fun isValidIpv4Cidr(addressWithCidr: String): Boolean {
        val ipAddressRange = addressWithCidr.substringBeforeLast("/", "")

        val ipAddress = addressWithCidr.substringAfterLast("/")
        if (ipAddressRange.isNotEmpty() && isValidIpv4(ipAddressRange) &&
            (isValidIpv4(ipAddress) || isNumberInRange(ipAddress, 32))) {
            return true
        }

        return false
    }

    /**
     * The range is inclusive at both ends, and any text toInt cannot parse, including an empty
     * suffix, counts as out of range.
     */
    fun isNumberInRange(number: String, maxValue: Int) : Boolean {
        try {
            return number.toInt() in 0..maxValue
        }
        catch (exception: Exception) {
            return false
        }
    }

    fun isValidIpv4(addressValue: String): Boolean {
        if (addressValue.isEmpty() || addressValue.isBlank()) {
            return false
        }

        var address = addressValue + "."

        var startIndex = 0
        var nextDotIndex = address.indexOf(".", startIndex)
        var ipv4Count = 0
        while (nextDotIndex > startIndex) {
            if (ipv4Count == 4) {
                return false
            }

            try {
                var octet = address.substring(startIndex, nextDotIndex).toInt()
                if (octet < 0 || octet > 255) {
                    return false
                }
            } catch (exception: Exception) {
                return false
            }

            startIndex = nextDotIndex + 1
            nextDotIndex = address.indexOf(".", startIndex)
            ipv4Count += 1
        }

        if (ipv4Count != 4) {
            return false
        }

        return true
    }

    fun isValidIpv6Cidr(addressWithCidr: String): Boolean {
        val ipAddressRange = addressWithCidr.substringBeforeLast("/", "")

        val ipAddress = addressWithCidr.substringAfterLast("/")
        if (ipAddressRange.isNotEmpty() && isValidIpv6(ipAddressRange) &&
            (isValidIpv6(ipAddress) || isNumberInRange(ipAddress, 128))) {
            return true
        }

        return false
    }

    fun isValidIpv6(addressValue: String): Boolean {
        if (addressValue.isEmpty() || addressValue.isBlank()) {
            return false
        }

        // The added colon closes the last group, and an empty group marks a :: skip. So ::1 passes
        // with one group, while an address without a skip needs exactly eight groups.
        var address = addressValue + ":"
        var skipped = false

        var pos = 0
        var end = 0
        var count = 0
        while (pos < address.length) {
            end = address.indexOf(":", pos)
            if (end < pos) {
                break
            }

            if (count == 8) {
                return false
            }

            if (pos != end) {
                val nextString = address.substring(pos, end)

                if (end == address.length - 1 && nextString.indexOf(".") > 0) {
                    // a trailing dotted IPv4 part counts as two groups
                    if (!isValidIpv4(nextString)) {
                        return false
                    }
                    count++
                } else {
                    try {
                        val hextet = address.substring(pos, end).toInt(16)
                        if (hextet < 0 || hextet > 0xFFFF) {
                            return false
                        }
                    } catch (exception: NumberFormatException) {
                        return false
                    }
                }
                count++
            } else {
                if (end != 1 && end != address.length - 1 && skipped) {
                    // second skip is not allowed
                    return false
                }
                skipped = true
            }

            pos = end + 1
        }

        if ((count != 8 && !skipped) || (count > 7 && skipped)) {
            return false
        }

        return true
    }
}
