package androidx.compose.foundation.gestures

import kotlin.math.abs

/**
 * How far apart two values on one axis are, whichever is larger (the scribble snap handler
 * compares a grid line's distance from the touch with its allowance).
 */
fun Float.distance(other: Float): Float = abs(this - other)
