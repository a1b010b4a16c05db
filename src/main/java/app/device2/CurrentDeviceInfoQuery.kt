/*
 * Suspending ZennonixDB extension returning the non-null DeviceInfo from
 * logDao.getLatestDeviceInfo unchanged.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.currentDeviceInfoQuery(): DeviceInfo {
  return logDao.getLatestDeviceInfo()
}
