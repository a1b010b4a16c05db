/*
 * Runs code without letting errors escape, and rounds numbers to a set number of decimal places.
 */
package app.talk

import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Catches any Throwable, prints it and records it as a non-fatal, so the caller carries on.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        ZennonixNonFatals.recordThrowable(e)
    }
}
object RoundingUtils {
    /**
     * Scales by 10^places, rounds to the nearest whole number and scales back: 3.14159 with 2
     * places becomes 314.159, then 314, then 3.14.
     */
    fun roundDouble(value: Double, places: Int = 2): Double {
        if (value == 0.0) return value
        val scale = 10.0.pow(places.toDouble())
        return (value * scale).roundToLong() / scale
    }

    fun roundFloat(value: Float, places: Int = 2): Float {
        if (value == 0f) return value
        val scale = 10.0.pow(places.toDouble()).toFloat()
        return (value * scale).roundToInt() / scale
    }
    /**
     * Multiplying the Long by the Float scale makes both the arithmetic and the result Float.
     */
    fun roundLong(value: Long, places: Int = 2): Float {
        if (value == 0L) return 0F
        val scale = 10.0.pow(places.toDouble()).toFloat()
        return (value * scale).roundToLong() / scale
    }
}
