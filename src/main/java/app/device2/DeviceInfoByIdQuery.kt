/*
 * Suspending extension passing rowId to logDao.getDeviceInfoById; a null result is returned as is.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.deviceInfoByIdQuery(rowId: Int): DeviceInfo? {
  return logDao.getDeviceInfoById(rowId)
}
