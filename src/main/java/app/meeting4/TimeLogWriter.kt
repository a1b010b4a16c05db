/*
 * Builds one TimeLog entry per call, appends it to the batcher's pending list, and on a category
 * end flushes every pending entry as a single text block through the batcher's dispatcher. Elapsed
 * time is measured from the matching start entry, or, for a completed category, aggregated from
 * earlier entries' elapsed times. Start entries must therefore be written before their end entries
 * for a time to be found.
 */
package app.meeting4

/**
 * Writes time log entries for a specific signaling event, handling the calculation
 * of elapsed times and aggregation of media time.
 */
internal class TimeLogWriter(
        private val subCategoryEvent: SubCategoryEvent,
        private val isCategoryComplete: Boolean,
        private val timeLogBatcher: LogBatcher,
        private val eventType: SignalingEventType,
        private val mediaType: MediaDirection,
        private val timestamp: Long,
        private val destination: String
) {
  fun write() {
    val messagesToWrite = timeLogBatcher.pendingMessages

    val elapsedTimeToAppend: Int? =
            when (subCategoryEvent) {
              SubCategoryEvent.CATEGORY_END -> {
                // For an incomplete category, this is the time since the first CATEGORY_START of
                // the same event type, or null when no start entry is pending.
                val totalElapsedTime = if (!isCategoryComplete) {
                  val categoryStartEvent = messagesToWrite.firstOrNull {
                    it.category == eventType && it.action == SubCategoryEvent.CATEGORY_START
                  }
                   categoryStartEvent?.let { (timestamp - it.timestamp).toInt() }
                } else {
                  val matchingMessages = messagesToWrite.filter {
                    it.category == eventType && it.elapsedTimeInMillis != null
                  }

                  // Separate independent and relative media elapsed times
                  val RELATIVE_MEDIA_TYPES = setOf(
                    MediaDirection.AUDIO_UPSTREAM,
                    MediaDirection.AUDIO_DOWNSTREAM,
                    MediaDirection.VIDEO_UPSTREAM,
                    MediaDirection.VIDEO_DOWNSTREAM,
                    MediaDirection.SCREEN_SHARE_DOWNSTREAM,
                    MediaDirection.DATA_CHANNEL
                  )
                  // Independent entries are summed, while relative media entries overlap, so only
                  // the longest counts. For example, independent 50 and 70 plus relative 120, null
                  // and 300 give 120 + 300 = 420.
                  val (independentMessages, relativeMessages) =
                    matchingMessages.partition { it.subCategory !in RELATIVE_MEDIA_TYPES }

                  val totalIndependentMediaElapsedTime =
                    independentMessages.sumOf { it.elapsedTimeInMillis ?: 0 }
                  val totalRelativeMediaElapsedTime = relativeMessages
                    .map { it.elapsedTimeInMillis }
                    .maxWithOrNull { a, b -> compareNullableInts(a,b) } ?: 0
                  totalIndependentMediaElapsedTime + totalRelativeMediaElapsedTime
                }

                // Add initial setup elapsed time if this is the INITIATE event
                val initialSetupTime = timeLogBatcher.sessionId
                // For INITIATE, the batcher's sessionId value is added on top, with a missing
                // total counted as 0.
                if (initialSetupTime != null && eventType == SignalingEventType.INITIATE) {
                  (totalElapsedTime ?: 0) + initialSetupTime.toInt()
                } else {
                  totalElapsedTime
                }
              }
              // A sub-category end takes the time since the first SUB_CATEGORY_START pending for
              // the same media direction; any other event carries no elapsed time.
              SubCategoryEvent.SUB_CATEGORY_END -> {
                val subCategoryStartEvent =
                        messagesToWrite.firstOrNull {
                          it.subCategory == mediaType && it.action == SubCategoryEvent.SUB_CATEGORY_START
                        }
                subCategoryStartEvent?.let { (timestamp - it.timestamp).toInt() }
              }
              else -> null
            }

    val message =
            TimeLog(
                    eventType,
                    mediaType,
                    subCategoryEvent,
                    timestamp,
                    destination,
                    elapsedTimeToAppend
            )
    messagesToWrite.add(message)

    if (subCategoryEvent == SubCategoryEvent.CATEGORY_END) {
      val messageBuilder = StringBuilder()

      // Prepend initial setup time to the log string if applicable
      val initialSetupTime = timeLogBatcher.sessionId
      // The same sessionId value heads the flushed block as its own line for INITIATE.
      if (initialSetupTime != null && eventType == SignalingEventType.INITIATE) {
        messageBuilder.append("TIME_LOG: initialSetupElapsedTimeInMillis=${initialSetupTime.toInt()}\n")
      }

      messageBuilder.append(messagesToWrite.joinToString("\n") { it.toString() })
      val finalMessage = messageBuilder.toString()

      timeLogBatcher.logDispatcher(finalMessage)
      // Flushed entries are cleared so the next category starts from an empty pending list.
      messagesToWrite.clear()
    }
  }

  companion object {
    // Nulls sort lowest; two values are never reported as equal. (Static: IntegerOrderFunction is this comparator as Java calls it.)
    @JvmStatic fun compareNullableInts(a: Int?, b: Int?): Int {
      // When both are null, the first still counts as smaller.
      if (a == null) {
        return -1
      }
      if (b == null) {
        return 1
      }
      return if (a > b) 1 else -1
    }
  }
}
