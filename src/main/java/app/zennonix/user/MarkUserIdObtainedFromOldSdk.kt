package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.markUserIdObtainedFromOldSdk(userInfo: ZennonixUserInfo) {
    // Deletes the given user's row through networkDao rather than storing a mark.
    networkDao.deleteUser(userInfo)
}
