/*
 * Top-level helpers for converting dp to pixels with the application's display density, formatting
 * dates and elapsed time, handling comma lists, converting arrays and building "?" placeholder
 * strings. normalizeCommaList chains splitCommaList, distinctStrings and joinWithComma, so
 * "a,,b,a" becomes ["a","","b","a"], then ["a","b","a"], then ["a","b"], then "a,b". runSafely
 * swallows any Exception and passes its stack trace to LogHelper.logInfo.
 */
package app.util3

import android.app.Activity
import android.view.View
import com.zoho.meeting.MyApplication
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlin.collections.ArrayList
import kotlin.collections.HashSet

/**
 * The local part must start with a letter, mark, digit or underscore. The lookahead requires 4 to
 * 256 characters after the @. The domain is one or more labels, each ending in a dot, followed by
 * a final label of 2 to 22 letters or marks.
 */
private val EMAIL_PATTERN = Pattern.compile(
    "^[\\p{L}\\p{M}\\p{N}_]([\\p{L}\\p{M}\\p{N}_+\\-.!'&]*)"
            + "@(?=.{4,256}$)(([\\p{L}\\p{N}\\p{M}]+)(([-_]*[\\p{L}\\p{N}\\p{M}])*)[.])+[\\p{L}\\p{M}]{2,22}$"
)

val idCounter = AtomicInteger(1)

fun concatArrays(a: Array<String>, b: Array<String>): Array<String?>? {
    val joined = arrayOfNulls<String>(a.size + b.size)
    System.arraycopy(a, 0, joined, 0, a.size)
    System.arraycopy(b, 0, joined, a.size, b.size)
    return joined
}

/**
 * Returns 0 if reading the density throws. Otherwise 2.5f at density 3.0 gives 7.5, which
 * Math.round turns into 8.
 */
fun Float.dpToPx(): Int {
    val px: Float
    try {
        px = (this * MyApplication.INSTANCE.resources.displayMetrics.density)
    } catch (ex: Exception) {
        return 0
    }
    return Math.round(px)
}

fun newViewId(): Int { return View.generateViewId() }

fun hideKeyboard(activity: Activity?) {
}

fun getEmailPattern() = EMAIL_PATTERN

fun formatDateTime(currentTime: Long): String? {
    // hh is the 12-hour clock with an AM/PM marker (a), and the text uses the default locale and
    // time zone.
    val format = SimpleDateFormat("dd-MMM-yyyy hh:mm a")
    val date: Date = Date(currentTime)
    return format.format(date)
}

/** The time since startedTime (epoch milliseconds) as HH:MM:SS, as the return-to-meeting bar shows it (00:00:00 at first). */
fun formatElapsed(startedTime: Long): String {
    // Hours do not wrap at 24: for example 3,725,000 ms is 3725 s, which prints as 01:02:05.
    val seconds = (System.currentTimeMillis() - startedTime) / 1000
    return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}


fun toIntegerArray(list: ArrayList<Int>): Array<Int>? { return list.toTypedArray() }

/**
 * Removes "" and null entries from the caller's list itself, not from a copy. A null receiver, or
 * a list left empty, returns "". For example ["x","","y"] gives "x,y" and leaves the list as
 * ["x","y"].
 */
fun ArrayList<String>?.joinWithComma(): String? {
    this?.let {
        it.removeAll(Arrays.asList("", null))
        if (it.size < 1) return ""
        val sb = StringBuilder(it.size * 2 - 1)
        sb.append(it[0])
        for (i in 1 until it.size) {
            sb.append("," + it[i])
        }
        return sb.toString()
    }
    return ""
}

fun distinct(arrayList: ArrayList<*>): ArrayList<Any?>? {
    val result = ArrayList<Any?>()
    val seen = HashSet<Any?>()
    // keeps the first occurrence of each entry, in the original order
    for (item in arrayList) {
        if (!seen.contains(item)) {
            result.add(item)
            seen.add(item)
        }
    }
    return result
}

fun normalizeCommaList(commaList: String): String? {
    return distinctStrings(splitCommaList(commaList)).joinWithComma()
}

fun distinctStrings(list: ArrayList<String>): ArrayList<String>? {
    val result = ArrayList<String>()
    val seen = HashSet<String>()
    // keeps the first occurrence of each entry, in the original order
    for (item in list) {
        if (!seen.contains(item)) {
            result.add(item)
            seen.add(item)
        }
    }
    return result
}

fun splitCommaList(commaList: String): ArrayList<String> {
    if (commaList.length == 0) return arrayListOf()
    val list = commaList.split(",").toTypedArray().toCollection(ArrayList())
    // Drops the empty pieces that doubled, leading or trailing commas produce, so ",a,,b," gives
    // [a, b]. Spaces are kept, so " a" and "a" stay distinct.
    list.removeAll(Arrays.asList("", null))
    return list
}

infix fun ArrayList<String>?.and(other: ArrayList<String>?): Array<String>? {
    return null
}

fun toStringArray(list: ArrayList<String>): Array<String?>? {
    return try {
        Array<String?>(list.size) { list[it] }
    } catch (ex: Exception) {
        arrayOfNulls<String>(0)
    }
}


fun removeTrailingChar(text: String, c: Char): String? {
    if (text.isNotEmpty()) {
        // Only one trailing occurrence is removed, so "a,," with ',' becomes "a,".
        if (text.last() == c) return text.substring(0, text.length - 1)
    }
    return text
}

fun removeTrailingSeparator(text: String, sep: String): String {
    if (text.length > 1) {
        // Compares the last two characters, with whitespace trimmed, against sep. With sep ",",
        // "a, " becomes "a", but "ab," stays unchanged because "b," does not match. A sep longer
        // than two characters never matches.
        val endPart = text.substring(text.length - 2).trim { it <= ' ' }
        if (endPart == sep) return text.substring(0, text.length - 2)
    }
    return text
}

inline fun <T> runSafely(block: () -> T) {
    try {
        block()
    } catch (ex: Exception) {
        LogHelper.logInfo("Exception", ex.stackTraceToString())
    }
}

/**
 * For n = 3 the result is "?,?,?", whose length n * 2 - 1 = 5 matches the builder's capacity. Zero
 * or a negative count gives "".
 */
fun Int.placeholders(): String? {
    if (this <= 0) return ""
    if (this < 1) throw RuntimeException("No placeholders")
    val sb = StringBuilder(this * 2 - 1)
    sb.append("?")
    for (i in 1 until this) {
        sb.append(",?")
    }
    return sb.toString()
}

/**
 * The receiver is in milliseconds: 125,000 ms is 125 s, which gives 5.
 */
fun Long.secondsOfMinute(): Int {return (this / 1000).toInt() % 60 }
