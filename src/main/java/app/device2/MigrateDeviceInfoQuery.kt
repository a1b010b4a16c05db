/*
 * Same delegation as insertDeviceInfoQuery: info goes to logDao.insertDeviceInfo and its Long
 * result is returned.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.migrateDeviceInfoQuery(info: DeviceInfo): Long {
  return logDao.insertDeviceInfo(info)
}
