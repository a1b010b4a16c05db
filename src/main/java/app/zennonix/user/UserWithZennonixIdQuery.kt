package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.userWithZennonixIdQuery(zennonixUserId: String): ZennonixUserInfo? {
    // Looks the user up by its Zennonix id rather than by userId and orgId.
    return networkDao.findByZennonixUserId(zennonixUserId)
}
