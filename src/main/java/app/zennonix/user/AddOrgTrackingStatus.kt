package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Removes the given user's row through networkDao; no row is added here.
 */
suspend fun ZennonixDB.addOrgTrackingStatus(userInfo: ZennonixUserInfo) {
    networkDao.deleteUser(userInfo)
}
