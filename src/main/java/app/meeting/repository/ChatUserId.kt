package app.meeting.repository

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

const val SUFFIX_AS = "_AS"

const val SUFFIX_SS = "_SS"

const val SUFFIX_SM = "_SM"

const val PREFIX_RT_50 = "RT_50_"

const val LIVE_ZOMOJI_SUFFIX = "-zm-liveZomoji"

/**
 * Null-safe: a null receiver yields false rather than throwing, as do the `_SS` and `_SM` checks.
 */
fun String?.endsWithAsSuffix() = this?.endsWith(SUFFIX_AS) == true

/** Returns the part of [userId] before the first `_AS`, or [userId] itself if it has none. */
fun stripAsSuffix(userId: String): String = userId.substringBefore(SUFFIX_AS)

/**
 * True only when the permission is currently granted; denied or unknown permissions give false.
 */
fun hasPermission(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Whether [userId] starts with `RT_50_`. */
fun hasRt50Prefix(userId: String) = userId.startsWith(PREFIX_RT_50)

/** Whether [this] ends with an `_SS` or `_SM` suffix. */
fun String?.hasSsOrSmSuffix() = endsWithSsSuffix() || endsWithSmSuffix()

/**
 * Returns the text after the last underscore. With no underscore, lastIndexOf gives -1, so the
 * whole string comes back; with a trailing underscore the result is empty.
 */
fun afterLastUnderscore(userId: String): String =
    userId.substring(userId.lastIndexOf("_") + 1)

/** Cuts [userId] before the first `_SS`, then before the first `_SM`. */
fun stripSsAndSmSuffixes(userId: String): String = userId.substringBefore(SUFFIX_SS).substringBefore(SUFFIX_SM)

/** Whether [this] ends with the `_SS` suffix. */
fun String?.endsWithSsSuffix() = this?.endsWith(SUFFIX_SS) == true

/** Whether [this] ends with the `_SM` suffix. */
fun String?.endsWithSmSuffix() = this?.endsWith(SUFFIX_SM) == true
