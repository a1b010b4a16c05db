package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Writes the given user's fields back to its stored row through networkDao.
 */
suspend fun ZennonixDB.addUserFourthStep(userInfo: ZennonixUserInfo) {
    networkDao.updateUser(userInfo)
}
