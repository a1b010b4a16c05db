package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up a stored user by zennonix user id; returns null when no row matches.
 */
internal class UserByZennonixIdLookup(private val zennonixId: String) {
    suspend operator fun invoke(db: ZennonixDB): ZennonixUserInfo? {
        return db.getNetworkDao().findByZennonixUserId(zennonixId)
    }
}
