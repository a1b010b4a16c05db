package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.markUserIdObtainedFromOldSdk(userInfo: ZennonixUserInfo) {
    // Deletes the given user's row through b0() rather than storing a mark.
    b0().deleteUser(userInfo)
}
