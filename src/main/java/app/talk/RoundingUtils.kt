package app.talk

import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlin.math.pow

/**
 * Any Throwable from block is printed and reported as a non-fatal, and never rethrown.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        ZennonixNonFatals.a(e)
    }
}
/**
 * Scales by 10^places, rounds through the helper, then scales back. For example, 3.14159 with 2
 * places becomes 314.159 and then 3.14. Zero is returned at once.
 */
fun roundDouble(value: Double, places: Int = 2): Double {
    if (value == 0.0) return value
    val scale = 10.0.pow(places.toDouble())
    return hf0.d_2.K0(value * scale) / scale
}

fun roundFloat(value: Float, places: Int = 2): Float {
    if (value == 0f) return value
    val scale = 10.0.pow(places.toDouble()).toFloat()
    return hf0.d_2.L0(value * scale) / scale
}
/**
 * Returns a Float, scaling the Long in float arithmetic, so large values lose precision.
 */
fun roundLong(value: Long, places: Int = 2): Float {
    if (value == 0L) return 0F
    val scale = 10.0.pow(places.toDouble()).toFloat()
    return hf0.d_2.L0(value * scale) / scale
}
