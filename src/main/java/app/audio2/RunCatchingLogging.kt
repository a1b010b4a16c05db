package app.audio2

/**
 * Runs block and hands back its result; what it throws is logged as an error instead of thrown.
 */
inline fun <T> runCatchingLogging(block: () -> T): Result<T> =
    runCatching(block).onFailure { SdkLogger.error("runCatchingLogging", it.message.orEmpty(), it) }
