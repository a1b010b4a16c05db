/*
 * Suspending extension writing userInfo through networkDao.insertUser, not logDao, and returning
 * its Long result.
 */
package app.device2

import app.zennonix.user.ZennonixUserInfo
import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.migrateLegacyRecordQuery(userInfo: ZennonixUserInfo): Long {
  return networkDao.insertUser(userInfo)
}
