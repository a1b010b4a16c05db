package app.zennonix.user

import androidx.room.withTransaction
import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.addUserRowId(userInfo: ZennonixUserInfo): Long {
    // Clears the current flag and inserts the user in one transaction.
    return withTransaction {
        // Both steps share one transaction, so a failed insert keeps the earlier current flag.
        networkDao.clearCurrentFlag()
        networkDao.insertUser(userInfo)
    }
}
