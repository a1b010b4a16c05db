package app.zennonix.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up a user by user id and org id; null org ids match rows stored with an empty org.
 */
internal class UserByIdOrgLookup(private val userId: String, private val orgId: String?) {
    suspend operator fun invoke(db: ZennonixDB): ZennonixUserInfo? {
        // A missing org id is looked up as an empty string
        return db.getNetworkDao().findByUserIdAndOrgId(userId, orgId ?: "")
    }
}
