/*
 * Suspending extension forwarding info to logDao.updateDeviceInfo, with the same body as
 * syncDeviceFirstQuery.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.syncDeviceSecondQuery(info: DeviceInfo) {
  logDao.updateDeviceInfo(info)
}
