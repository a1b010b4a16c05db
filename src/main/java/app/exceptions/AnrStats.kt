package app.exceptions

@androidx.room.Entity
data class AnrStats(
	val deviceRowId: Int,
	val userRowId: Int,
	val timeStamp: Long) {
	@androidx.room.PrimaryKey(autoGenerate = true)
	var rowId: Int = 0
	var anrCount: Int = 0
	var anrDuration: Long = 0L
	var pid: Int = 0
	var anrStartTime: Long = 0L
	var anrEndTime: Long = 0L
	var label: String = ""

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
