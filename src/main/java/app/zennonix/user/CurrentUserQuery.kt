package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.currentUserQuery(): ZennonixUserInfo? {
    // Returns whatever row networkDao treats as current, or null when none is.
    return networkDao.findCurrent()
}
