package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Writes the given user's fields back to its stored row through b0().
 */
suspend fun ZennonixDB.addUserSecondStep(userInfo: ZennonixUserInfo) {
    b0().updateUser(userInfo)
}
