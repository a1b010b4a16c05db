/*
 * Wraps a message and optional cause as a checked-style exception.
 */
package com.zoho.rtcp_player.utils

internal class RTCPPlayerException(
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause)
