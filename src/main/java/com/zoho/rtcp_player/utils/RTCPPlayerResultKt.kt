/*
 * Bridges Kotlin's Result into RTCPPlayerResult: runCatching captures a block's outcome, and
 * fromResult maps success or exception.
 */
package com.zoho.rtcp_player.utils

internal inline fun <T> runCatching(
    block: () -> T
) = kotlin.runCatching {
    block()
}.fromResult()

@Suppress("UNCHECKED_CAST")
internal fun <T> Result<T>.fromResult(): RTCPPlayerResult<T> {
    return if (isSuccess) RTCPPlayerResult.success(getOrNull() as T)
    else RTCPPlayerResult.fromThrowable(exceptionOrNull() ?: RTCPPlayerException("error occurred"))
}

internal fun <T> RTCPPlayerResult<out RTCPPlayerResult<T>?>.flatten(): RTCPPlayerResult<T> {
    // A successful outer result holding null becomes a Unit-valued success.
    return if (isSuccess) getValue() ?: RTCPPlayerResult.success<T>()
    else getError()?.let { RTCPPlayerResult.error<T>(error = it) }
        ?: RTCPPlayerResult.fromThrowable(RTCPPlayerException("error occurred"))
}
