package app.theme

import app.analytics2.ServiceLocator
import app.zennonix.user.ZennonixUserManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Utility class for managing user detection with userId and orgId.
 * Provides convenient methods for adding, removing, and querying users.
 */
object ZennonixUser {
    
    /**
     * Gets the current active user ID.
     */
    fun getCurrentUser(): String? {
        // Blocks the calling thread until the lookup finishes, so calling this from the main
        // thread stalls it for the length of the query.
        return runBlocking {
            return@runBlocking ServiceLocator.timeSource.findCurrent()?.userId
        }
    }

    /**
     * Returns null when there is no current user; otherwise the orgId is the stored deviceId, with
     * an empty value turned into null.
     */
    fun getCurrentUserInfo(): ZennonixUserData? {
        return runBlocking {
            val userInfo = ServiceLocator.timeSource.findCurrent()?: return@runBlocking null
            val userId = userInfo.userId
            // An empty deviceId is reported as a null orgId, so callers see "no org" instead of an
            // empty string.
            val orgId = userInfo.deviceId.takeIf { it.isNotEmpty() }
            return@runBlocking ZennonixUserData(userId,orgId, ZennonixUserManagerImpl.parseProperties(userInfo))
        }
    }

    fun getCurrentUserOrgTrackingStatus(): Boolean {
        return runBlocking {
            // With no current user this reports true, so org tracking is treated as enabled by
            // default.
            val userInfo = ServiceLocator.timeSource.findCurrent()?: return@runBlocking true
            return@runBlocking userInfo.active
        }
    }

    fun getCurrentUserWithOrgId(): Pair<String, String>? {
        return runBlocking {
            val userInfo = ServiceLocator.timeSource.findCurrent()
            if (userInfo != null) {
                // Unlike getCurrentUserInfo, an empty deviceId is passed through as is instead of
                // being turned into null.
                return@runBlocking Pair(userInfo.userId, userInfo.deviceId)
            } else {
                return@runBlocking null
            }
        }
    }
    
    /**
     * Checks if a user with the given userId and orgId is present in the database.
     * @param userId The user ID to check
     * @param orgId The organization ID to check (null for a user without orgId)
     * @return true if the user is present, false otherwise
     */
    fun isUserPresent(userId: String, orgId: String?): Boolean {
        return runBlocking {
            val user = ServiceLocator.timeSource.findByUserIdAndOrgId(userId, orgId)
            return@runBlocking user != null
        }
    }
    
    /**
     * Removes the current active user.
     */
    fun removeCurrentUser() {
        // Fire-and-forget: this returns before the lookup or removal runs, so an immediate
        // getCurrentUser() may still return the old user.
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = ServiceLocator.timeSource.findCurrent()
            currentUser?.let {
                // Starts a second coroutine through removeUser, so the removal is not awaited by
                // this one either.
                removeUser(it.userId, it.deviceId)
            }
        }
    }
    
    /**
     * Removes a user by userId and orgId.
     * @param userId The user ID to remove
     * @param orgId The organization ID (null for a user without orgId)
     */
    fun removeUser(userId: String, orgId: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher in a fresh scope that no caller holds, so it cannot be
            // cancelled and any failure is not reported back.
            ServiceLocator.timeSource.updateUser(userId, orgId)
        }
    }

    /**
     * Adds a user with userId only (no org).
     * @param userId The user ID
     * @param userProperty Optional user properties to attach to the user
     */
    fun setUser(userId: String, userProperty: ZennonixUser.UserProperty? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // The user is stored asynchronously, so a read made right after this call can miss it.
            ServiceLocator.timeSource.addUser(userId, null, userProperty)
        }
    }
    
    /**
     * Adds a user with both userId and orgId.
     * @param userId The user ID
     * @param orgId The organization ID
     */
    fun setUserWithOrgId(userId: String, orgId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike setUser, this passes no user properties.
            ServiceLocator.timeSource.addUser(userId, orgId, null)
        }
    }
    
    /**
     * User properties that can be attached to a user.
     * Send via setUser(userId, userProperty).
     */
    data class UserProperty(
        val properties: Map<String, Any> = emptyMap()
    )

    /**
     * Kotlin-style builder for [ZennonixUser.UserProperty].
     * All setters are optional.
     */
    class UserPropertyBuilder {
        /**
         * Every setter writes into this one map, so setting the same key twice keeps only the last
         * value.
         */
        private val properties = mutableMapOf<String, Any>()

        fun setFirstName(firstName: String) = apply { properties["first_name"] = firstName }
        fun setLastName(lastName: String) = apply { properties["last_name"] = lastName }
        fun setGender(gender: String) = apply { properties["gender"] = gender }
        fun setDateOfBirth(v: Long) = apply { properties["date_of_birth"] = v }
        fun setEmailAddress(emailAddress: String) = apply { properties["email_address"] = emailAddress }
        fun setContactNumber(contactNumber: String) = apply { properties["contact_number"] = contactNumber }
        fun setCompanyName(companyName: String) = apply { properties["company_name"] = companyName }
        fun setPlanType(planType: String) = apply { properties["plan_type"] = planType }
        fun setEngagementScore(v: Long) = apply { properties["engagement_score"] = v }
        fun setCity(city: String) = apply { properties["city"] = city }
        fun setCountry(country: String) = apply { properties["country"] = country }
        fun setRegion(region: String) = apply { properties["region"] = region }
        fun setGeoLocation(geoLocation: String) = apply { properties["geo_location"] = geoLocation }
        fun setTimezone(timezone: String) = apply { properties["timezone"] = timezone }
        fun setLanguage(language: String) = apply { properties["language"] = language }

        /**
         * Custom keys share the map with the named setters, so putString("city", ...) overwrites
         * setCity and the reverse.
         */
        fun putString(key: String, value: String) = apply { properties[key] = value }
        fun putNumber(key: String, value: Number) = apply { properties[key] = value }
        fun putBoolean(key: String, value: Boolean) = apply { properties[key] = value }

        /**
         * Hands over a copy of the builder's map, so further setter calls on this builder do not
         * change properties that were already built.
         */
        fun build(): UserProperty = UserProperty(properties.toMap())
    }
}
