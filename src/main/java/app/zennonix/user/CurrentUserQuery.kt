package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.currentUserQuery(): ZennonixUserInfo {
    // Returns whatever row b0() treats as current, typed as non-null.
    return b0().findCurrent()
}
