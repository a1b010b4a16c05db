package app.exceptions

@androidx.room.Entity
data class AnrStats(
	@JvmField val deviceRowId: Int,
	@JvmField val userRowId: Int,
	@JvmField val timeStamp: Long) {
	@androidx.room.PrimaryKey(autoGenerate = true)
	@JvmField var rowId: Int = 0
	@JvmField var anrCount: Int = 0
	@JvmField var anrDuration: Long = 0L
	@JvmField var pid: Int = 0
	@JvmField var anrStartTime: Long = 0L
	@JvmField var anrEndTime: Long = 0L
	@JvmField var label: String = ""
	@JvmField var anrJson: String = ""
	@JvmField var syncFailedCounter: Int = 0
	@JvmField var sessionStartTime: Long = 0L
	@JvmField var retryCount: Int = 0
	@JvmField var firstAttemptTimestamp: Long = 0L
	@JvmField var lastAttemptTimestamp: Long = 0L

	/**
	 * Two rows are equal when deviceRowId, userRowId and timeStamp match; rowId and the counters
	 * are ignored, so rows differing only in them are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AnrStats) return false

		if (deviceRowId != other.deviceRowId) return false
		if (userRowId != other.userRowId) return false
		if (timeStamp != other.timeStamp) return false

		return true
	}

	/**
	 * Uses the same three fields as equals so equal objects hash alike.
	 */
	override fun hashCode(): Int {
		var result = deviceRowId.hashCode()
		result = 31 * result + userRowId
		result = 31 * result + timeStamp.hashCode()
		return result
	}

	override fun toString(): String {
		return "ANRStats(deviceRowId=${deviceRowId}, userRowId=${userRowId}, timeStamp=${timeStamp})"
	}

}
