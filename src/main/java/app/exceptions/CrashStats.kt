package app.exceptions

@androidx.room.Entity
data class CrashStats(
	val deviceRowId: Int,
	val userRowId: Int,
) {
	@androidx.room.PrimaryKey(autoGenerate = true)
	var autoId: Int = 0

	var sequence: Int = 0
	var startTime: Long = 0
	var durationMs: Int = 0
	var endTime: Long = 0
	var crashTime: Long = 0
	var label: String = ""
	/**
	 * Only deviceRowId and userRowId decide equality, so all crash rows for one device and user
	 * compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CrashStats) return false

		if (deviceRowId != other.deviceRowId) return false
		if (userRowId != other.userRowId) return false

		return true
	}

	/**
	 * Built from the same two fields as equals to keep the hash consistent with it.
	 */
	override fun hashCode(): Int {
		var result = deviceRowId.hashCode()
		result = 31 * result + userRowId
		return result
	}

	override fun toString(): String {
		return "CrashStats(deviceRowId=${deviceRowId}, userRowId=${userRowId})"
	}
}
