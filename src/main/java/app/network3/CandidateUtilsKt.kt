/*
 * Classifies ICE candidate lines by plain substring checks on their text and pulls the connection
 * address out of the fifth space-separated field.
 */
package app.network3

fun String.candidateAddress(): String = split(" ")[4]

fun String.isUdpHostCandidate(): Boolean =
    contains("host") && contains("udp") && !contains("127.0.0.1")

/**
 * Host candidates count only when includeHostCandidates is true, and any line mentioning passive
 * generation is rejected.
 */
fun String.isUsableCandidate(includeHostCandidates: Boolean = false): Boolean {
    return (
        contains("srflx") ||
            contains("prflx") ||
            contains("relay") ||
            (includeHostCandidates && isUdpHostCandidate())
    ) && !contains("passive generation")
}

fun String.isRemoteCandidate(): Boolean {
    return (
        contains("srflx") ||
            contains("prflx") ||
            (isUdpHostCandidate() && !contains("127.0.0.1"))
    ) &&
        (!contains("passive generation"))
}

/**
 * True when the whole string passes IpAddressValidator's IPv6 address or IPv6 CIDR check.
 */
internal fun String.isLoopbackCandidate() =
    IpAddressValidator.isIpv6(this) || IpAddressValidator.isIpv6Cidr(this)

fun String.isLocalhostCandidate() = contains("127.0.0.1")

fun String.isPassiveCandidate() = contains("passive generation")

fun String.isReflexiveCandidate() = contains("srflx") || contains("prflx")

fun String.isRelayCandidate() = contains("relay")
