/*
 * Suspending extension passing info to logDao.updateDeviceInfo; it returns Unit, so no update
 * result reaches the caller.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.syncDeviceFirstQuery(info: DeviceInfo) {
  logDao.updateDeviceInfo(info)
}
