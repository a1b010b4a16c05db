/*
 * Holds shared empty arrays, binary searches over the first size elements of an ascending array,
 * and sizing helpers that round a length up to a bucket.
 */
package util2

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
@JvmField
val EMPTY_INTS = IntArray(0)
@JvmField
val EMPTY_LONGS = LongArray(0)

fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else {
            if (midVal <= value) {
                return mid
            }
            hi = mid - 1
        }
    }
    // A miss returns the bitwise inverse of the insertion point. For example, searching 5 in
    // [1,3,7] ends with lo=2 and returns -3.
    return lo.inv()
}

fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else {
            if (midVal <= value) {
                return mid
            }
            hi = mid - 1
        }
    }
    return lo.inv()
}

fun idealByteArraySize(size: Int): Int {
    // Picks the smallest 2^i - 12 that fits. For example, 20 gives 20 and 21 gives 52.
    for (i in 4 until 32) if (size <= (1 shl i) - 12) return (1 shl i) - 12
    return size
}

fun idealIntArraySize(size: Int) = idealByteArraySize(size * 4) / 4

fun idealLongArraySize(size: Int) = idealByteArraySize(size * 8) / 8

fun objectEquals(a: Any?, b: Any?) = a == b
