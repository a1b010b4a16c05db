package app.exceptions

/**
 * One (device, user, first attempt) key of stored ANR rows, read by AnrStatsDao.getDeviceUserGroups.
 */
data class DeviceUserGroup(
    val deviceRowId: Int,
    val userRowId: Int,
    val timeStamp: Long,
)
