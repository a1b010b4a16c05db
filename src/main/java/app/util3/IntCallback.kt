package app.util3

/**
 * Receives an int as it changes; the download's input stream ([ProgressInputStream]) hands it the
 * percentage read so far.
 */
fun interface IntCallback {
    fun onIntValue(value: Int)
}
