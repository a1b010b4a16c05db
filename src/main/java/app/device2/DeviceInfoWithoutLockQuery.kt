/*
 * Suspending extension calling logDao.getLatestDeviceInfo, the same call as
 * currentDeviceInfoQuery, with no synchronization of its own.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.deviceInfoWithoutLockQuery(): DeviceInfo {
  return logDao.getLatestDeviceInfo()
}
