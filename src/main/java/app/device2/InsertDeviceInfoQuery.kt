/*
 * Suspending extension handing info to logDao.insertDeviceInfo and returning its Long result
 * unchanged.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.insertDeviceInfoQuery(info: DeviceInfo): Long {
  return logDao.insertDeviceInfo(info)
}
