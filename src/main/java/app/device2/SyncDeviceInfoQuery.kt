/*
 * Suspending lookup of rowId through logDao.getDeviceInfoById, with the nullable result passed
 * through as deviceInfoByIdQuery does.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.syncDeviceInfoQuery(rowId: Int): DeviceInfo? {
  return logDao.getDeviceInfoById(rowId)
}
