package app.util

import kotlin.math.floor
import kotlin.math.round

/** The value rounded to a whole number (0 digits after the decimal point): 12.4 gives 12.0, 12.5 gives 13.0. */
fun Float.roundTo0DigitsAfterDecimal(): Float = if (this - floor(this) == 0.5f) floor(this) + 1f else round(this)
