/*
 * Suspending extension forwarding info to logDao.updateDeviceInfo; it must be called from a
 * coroutine and returns no update result.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.syncDeviceThirdQuery(info: DeviceInfo) {
  logDao.updateDeviceInfo(info)
}
