package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Removes the given user's row through b0(); no row is added here.
 */
suspend fun ZennonixDB.addOrgTrackingStatus(userInfo: ZennonixUserInfo) {
    b0().deleteUser(userInfo)
}
