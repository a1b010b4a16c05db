/*
 * Keeps user records in the local database and registers the current one with the server. addUser
 * and updateUser change which row is current and keep userVersion at that row's id, or -1 when
 * there is none. Every registration runs through syncUserWithRetry, which serialises syncs with a
 * mutex and repeats one call when the session token has expired. User properties live as JSON in
 * syncToken with keys data, datatype, updatedTime and lastSyncedTime: mergeProperties writes them,
 * sanitizeProperties filters them before sending, and syncUser records lastSyncedTime after a
 * successful request.
 */
package app.zennonix.user

import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import api.ApiClient2
import api.ApiResponse
import api.RequestFactory
import app.device2.ZennonixDeviceManager
import app.jwt.ZennonixJwtManager
import app.storage.ZennonixDbProvider
import zennonix.logging.ZennonixLogger
import app.theme.ZennonixUser.UserProperty
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ZennonixUserManagerImpl(
    private val context: Context,
    private val zennonixNetwork: ApiClient2,
    private val zennonixDB: ZennonixDbProvider,
    private val zennonixJwtManager: ZennonixJwtManager,
    private val zennonixDeviceManager: ZennonixDeviceManager,
) : UserSyncRepository {

    /**
     * sessionListener gets onComplete after a sync started with shouldEther true and after the
     * current user is removed; userListener gets onAttempt before addUser or updateUser changes
     * the current user.
     */
    private var sessionListener: SyncListener? = null
    private var userListener: SyncListener? = null

    private val mutex = Mutex()
    /**
     * Holds the rowId of the current user, or -1 when there is none; addUser, updateUser and init
     * update it.
     */
    private var userVersion = AtomicInteger(-1)

    override fun getSyncCounter(): AtomicInteger = userVersion

    override fun setSyncCounter(counter: AtomicInteger) {
        // Replaces the AtomicInteger itself, so a caller still holding the old instance from
        // getSyncCounter stops seeing later updates.
        userVersion = counter
    }

    override fun init() {
        // The job is launched and not awaited, so userVersion stays at its previous value, -1 on a
        // new instance, until the database read finishes.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val currentUser = findCurrent()
            userVersion.set(currentUser?.rowId ?: -1)
        }
    }

    override suspend fun addUser(userId: String, orgId: String?, userProperty: UserProperty?) {
        // A null orgId is accepted and stored as an empty deviceId; only a blank userId or a
        // non-null blank orgId is rejected.
        if (userId.isBlank() || orgId?.isBlank() == true) {
            ZennonixLogger.log("ZennonixUser: Invalid user id or org id.")
            return
        }
        withContext(Dispatchers.IO) {
            val usersInfo = zennonixDB.runDbOperation { it.addUserInfoQuery(userId, orgId) }
            // Listeners get the rowId as it was before this call changes it.
            userListener?.onAttempt(userVersion.get())
            if (usersInfo == null) {
                // No stored row matches: a new row is created already marked current, holding
                // orgId in deviceId and the merged properties in syncToken.
                val newInfo = ZennonixUserInfo(userId, ZennonixUtils.getAppVersionId(context), true)
                newInfo.deviceId = orgId ?: ""
                userProperty?.let { newInfo.syncToken = mergeProperties(null, it) }
                val rowId = zennonixDB.runDbOperation { it.addUserRowId(newInfo) }
                when (rowId) {
                    // If the insert returns no rowId, the method returns with userVersion and the
                    // server left unchanged.
                    null -> return@withContext
                    else -> {
                        userVersion.set(rowId.toInt())
                        syncUserWithRetry(rowId.toInt(), true)
                        return@withContext
                    }
                }
            }
            when (usersInfo.isCurrent) {
                true -> {
                    userProperty?.let {
                        usersInfo.syncToken = mergeProperties(usersInfo, it)
                    }
                    zennonixDB.runDbOperation { it.addUserFourthStep(usersInfo) }
                    // The user was already current, so shouldEther is false and sessionListener is
                    // not told about this sync.
                    syncUserWithRetry(usersInfo.rowId, false)
                }

                else -> {
                    // Switching to an existing but non-current row marks it current before saving,
                    // then moves userVersion to its rowId.
                    usersInfo.isCurrent = true
                    userProperty?.let {
                        usersInfo.syncToken = mergeProperties(usersInfo, it)
                    }
                    zennonixDB.runDbOperation { it.addUserSecondStep(usersInfo) }
                    userVersion.set(usersInfo.rowId)
                    syncUserWithRetry(usersInfo.rowId, true)
                }
            }
        }
    }

    override fun removeListener(listener: SyncListener) {
        // Despite its name this stores the listener as userListener, replacing any earlier one.
        userListener = listener
    }

    override fun addListener(listener: SyncListener) {
        // Stores the listener as sessionListener, replacing any earlier one.
        sessionListener = listener
    }

    override suspend fun updateUser(userId: String, orgId: String?) {
        withContext(Dispatchers.IO) {
            val existing = zennonixDB.runDbOperation { UserByIdOrgLookup(userId, orgId)(it) }
            if (existing != null) {
                userListener?.onAttempt(userVersion.get())
                // Only the current user is removed; a matching row that is not current, or no
                // match at all, leaves everything unchanged.
                when (existing.isCurrent) {
                    true -> {
                        existing.isCurrent = false
                        // userVersion becomes -1 before the row is removed, so readers see no
                        // current user from this point on.
                        userVersion.set(-1)
                        zennonixDB.runDbOperation { RemoveUserCoroutine(existing)(it) }
                        sessionListener?.onComplete()
                    }

                    else -> return@withContext
                }
            }
        }
    }

    override suspend fun updateCurrentUser(isActive: Boolean, userInfo: ZennonixUserInfo?) {
        userInfo ?: return
        // deviceId holds the orgId from addUser, so a user added without an org has no tracking
        // status to store and is skipped.
        if (userInfo.deviceId.isNotEmpty()) {
            userInfo.active = isActive
            zennonixDB.runDbOperation { it.addOrgTrackingStatus(userInfo) }
        }
    }

    override suspend fun findByUserIdAndOrgId(userId: String, orgId: String?): ZennonixUserInfo? {
        return zennonixDB.runDbOperation { it.userWithIdQuery(userId, orgId) }
    }

    override suspend fun hasCurrentUser(): Boolean {
        val usersInfo = findCurrent()
        // Returns true both when there is no current user and when the current user is active.
        return usersInfo == null || usersInfo.active
    }

    /**
     * attemptCount is passed on as the rowId of the user to sync, not as a count of tries.
     */
    override suspend fun syncUserWithRetry(
        attemptCount: Int,
        shouldEther: Boolean,
    ): ApiResponse {
        return withContext(Dispatchers.IO) {
            // The lock keeps two syncs from running at once, so each one reads the row only after
            // the previous sync has written it.
            mutex.withLock {
                var response = syncUser(attemptCount)
                when (response.status) {
                    ApiResponse.ResponseStatus.SESSION_TOKEN_EXPIRED -> {
                        // Retries once with true as the second argument, which syncUser passes to
                        // getBearerToken as useForceCache; any other status is returned after the
                        // first call.
                        response = syncUser(attemptCount, true)
                    }

                    else -> {}
                }
                if (shouldEther) {
                    sessionListener?.onComplete()
                }
                return@withLock response
            }
        }
    }

    override suspend fun clearUser(zennonixId: String) {
        withContext(Dispatchers.IO) {
            val zennonixUserInfo = zennonixDB.runDbOperation { UserByZennonixIdLookup(zennonixId)(it) }
            zennonixUserInfo?.let { userInfo ->
                userInfo.synced = true
                zennonixDB.runDbOperation { it.markUserIdObtainedFromOldSdk(userInfo) }
            }
        }
    }

    override suspend fun findByZennonixId(zennonixId: String): ZennonixUserInfo? {
        return zennonixDB.runDbOperation { it.userWithZennonixIdQuery(zennonixId) }
    }

    override suspend fun findCurrent(): ZennonixUserInfo? {
        return withContext(Dispatchers.IO) {
            zennonixDB.runDbOperation { it.currentUserQuery() }
        }
    }

    override suspend fun findByRowId(rowId: Int): ZennonixUserInfo? {
        return zennonixDB.runDbOperation { it.userWithRowIdQuery(rowId) }
    }

    private suspend fun syncUser(attemptCount: Int, shouldEther: Boolean = false): ApiResponse {
        return withContext(Dispatchers.IO) {
            // A missing row becomes a plain failure, so the caller gets no user-specific error.
            val userInfo = findByRowId(attemptCount) ?: return@withContext ApiResponse.failure()

            // Both times default to 0 when syncToken is missing or unreadable, and optLong also
            // yields 0 for a missing key, so no properties are sent in that case.
            var lastSync: Long = 0
            var updatedTime: Long = 0
            val properties = userInfo.syncToken?.let {
                try {
                    JSONObject(it)
                } catch (e: Exception) {
                    ZennonixLogger.logError("ZennonixUser: Error parsing user properties JSON", e)
                    null
                }
            }

            properties?.let {
                lastSync = it.optLong("lastSyncedTime")
                updatedTime = it.optLong("updatedTime")
            }

            if (userInfo.zennonixUserId.isNotEmpty()) {
                // skip if nothing changed and already synced
                if (updatedTime <= lastSync && (userInfo.deviceId.isBlank() || !userInfo.sessionKey.isBlank()) && !userInfo.synced) {
                    return@withContext ApiResponse.success()
                }
            }

            // No network counts as a failure, unlike the unchanged-user case above, which is a
            // success.
            if (!ZennonixUtils.isNetworkAvailable(context)) return@withContext ApiResponse.failure()

            // A missing device, or a device not registered yet, is nothing to sync: a success
            // rather than an error, as for an unchanged user above.
            val deviceProperties = zennonixDeviceManager.getDeviceInfo() ?: return@withContext ApiResponse.success()
            val deviceKey = deviceProperties.deviceId ?: ""
            if (deviceKey.isEmpty()) {
                return@withContext ApiResponse.success()
            }

            // Returns failure without a request when no bearer token can be had.
            val sessionToken = zennonixJwtManager.getBearerToken(deviceKey, useForceCache = shouldEther, useOnlyCache = false)
                ?: return@withContext ApiResponse.failure()

            val body = JSONObject()
            body.put("status", 1)
            if (userInfo.appVersionId.isBlank().not()) {
                body.put("appversionid", userInfo.appVersionId)
            } else {
                body.put("appversionid", ZennonixUtils.getAppVersionId(context))
            }
            // customergroupid is sent only when the user was added with an org id.
            userInfo.deviceId.takeIf { it.isBlank().not() }?.let { body.put("customergroupid", it) }
            body.put("mam", userInfo.userId)
            // Properties go out only when they changed after the last sync; for example
            // updatedTime 2000 and lastSyncedTime 1000 sends them, while equal times do not.
            if (updatedTime > lastSync && properties != null) {
                body.put("userproperties", sanitizeProperties(properties))
            }
            val response = try {
                val encrypted = ZennonixUtils.encryptBody(context, body.toString())
                val request = RequestFactory.instance.registerUser(
                    authToken = "Bearer $sessionToken", mapid = deviceProperties.zennonixMapId ?: "",
                    apid = deviceProperties.zennonixApid ?: "", deviceId = deviceKey, userid = null,
                    requestBody = encrypted, portalId = ZennonixUtils.getPortalId(context),
                    projectID = ZennonixUtils.getProjectId(context), frameworkId = deviceProperties.zennonixFrameworkId ?: "",
                    appVersionId = deviceProperties.zennonixAppVersionId ?: ""
                )
                zennonixNetwork.execute(false, request) ?: ApiResponse.failure()
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of reporting the cancel
                // as a failed sync.
                if (e is CancellationException) throw e
                ZennonixLogger.log("ZennonixUser: Error syncing user: $e")
                return@withContext ApiResponse.failure()
            }

            if (!response.success) {
                response
            } else {
                // Re-check user after network request
                val freshUser = findByRowId(attemptCount) ?: return@withContext ApiResponse.failure()
                val responseData = response.data
                // The response must carry userid; getString throws if it is absent, and this code
                // is outside the try.
                freshUser.zennonixUserId = responseData.getString("userid")
                freshUser.synced = false
                var token = sessionToken
                // A token in the response replaces the one used for the request when the user's
                // privilege is stored.
                if (responseData.has("token")) { token = responseData.getString("token") }
                if (responseData.has("customergroupid")) { freshUser.sessionKey = responseData.getString("customergroupid") }
                if (responseData.has("customergrouptracking")) { freshUser.active = responseData.getBoolean("customergrouptracking") }

                // record property sync time
                freshUser.syncToken = freshUser.syncToken?.let {
                    try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        null
                    }
                }?.also { props ->
                    props.remove("lastSyncedTime")
                    // Uses the times read before the request, so with 1000 and 2000 it stores
                    // 2000, and the next sync skips properties until mergeProperties sets a later
                    // updatedTime.
                    props.put("lastSyncedTime", maxOf(lastSync, updatedTime))
                }?.toString()
                zennonixJwtManager.updateUserPrivilege(deviceKey, freshUser.zennonixUserId, token)
                zennonixDB.runDbOperation { SyncUserCoroutine(freshUser)(it) }
                response
            }
        }
    }

    /**
     * Any value other than a String, Number or Boolean throws, which also stops mergeProperties
     * and the addUser call that started it.
     */
    private fun getDataTypeName(value: Any): String = when (value) {
        is String -> "String"
        is Number -> "Number"
        is Boolean -> "Boolean"
        else -> throw IllegalStateException("Unsupported data type: ${value.javaClass.simpleName}")
    }

    private fun mergeProperties(existing: ZennonixUserInfo?, userProperty: UserProperty): String {
        val tokenJson = existing?.syncToken
        // Unlike syncUser, a malformed stored syncToken is not caught here and throws.
        val tokenObj = if (tokenJson != null) JSONObject(tokenJson) else JSONObject()
        val data = tokenObj.optJSONObject("data") ?: JSONObject()
        val datatype = tokenObj.optJSONObject("datatype") ?: JSONObject()
        var changed = false
        for ((key, value) in userProperty.properties) {
            // A key with an equal value is left alone and does not count as a change, so the
            // stored updatedTime is kept and the next sync does not resend the properties.
            if (data.has(key)) {
                if (data.get(key) != value) { data.put(key, value); datatype.put(key, getDataTypeName(value)); changed = true }
            } else { data.put(key, value); datatype.put(key, getDataTypeName(value)); changed = true }
        }
        tokenObj.remove("data"); tokenObj.remove("datatype")
        tokenObj.put("data", data); tokenObj.put("datatype", datatype)
        // updatedTime is set only when a key was added or changed, for example plan_type going
        // from free to pro.
        if (changed) { tokenObj.remove("updatedTime"); tokenObj.put("updatedTime", ZennonixUtils.currentTimeMillis()) }
        return tokenObj.toString()
    }

    private fun sanitizeProperties(props: JSONObject): JSONObject {
        val data = props.optJSONObject("data") ?: JSONObject()
        val datatype = props.optJSONObject("datatype") ?: JSONObject()
        val invalid = JSONArray(); val moreThanThreshold = JSONArray()
        val cleaned = JSONObject(); cleaned.put("data", JSONObject()); cleaned.put("datatype", JSONObject())
        val keys = data.keys(); var count = 0
        while (keys.hasNext()) {
            val key = keys.next()
            // count rises before the other checks, so the 46th key and every later one go under
            // code 102 whatever their content.
            if (++count > 45) { moreThanThreshold.put(key); continue }
            // Keys longer than 50 characters, string values longer than 255, a date_of_birth that
            // is not a Long, and an email that fails isValidEmail are dropped and listed under
            // code 103.
            if (key.length > 50) { invalid.put(key); continue }
            if (data.get(key) is String && data.getString(key).length > 255) { invalid.put(key); continue }
            if (key == dateOfBirthKey && data.get(key) !is Long) { invalid.put(key); continue }
            if (key == emailAddressKey) { val email = data.getString(key); if (!isValidEmail(email)) { invalid.put(key); continue } }
            cleaned.getJSONObject("data").put(key, data.get(key)); cleaned.getJSONObject("datatype").put(key, datatype.get(key))
        }
        // The message array is added only when something was dropped, so a clean set of properties
        // carries no message key.
        if (invalid.length() > 0 || moreThanThreshold.length() > 0) {
            cleaned.put("message", JSONArray())
            if (invalid.length() > 0) { val badItem = JSONObject(); badItem.put("code", 103); badItem.put("keys", invalid); cleaned.getJSONArray("message").put(badItem) }
            if (moreThanThreshold.length() > 0) { val badItem = JSONObject(); badItem.put("code", 102); badItem.put("keys", moreThanThreshold); cleaned.getJSONArray("message").put(badItem) }
        }
        // If the filtered result is longer than 18000 characters when serialised, all data is
        // dropped and only a code 104 message is sent.
        if (cleaned.toString().length > 18000) {
            val tooLong = JSONObject(); val arr = JSONArray(); val error = JSONObject()
            error.put("code", 104); arr.put(error); tooLong.put("message", arr); return tooLong
        }
        return cleaned
    }

    fun isValidEmail(email: String): Boolean {
        val rx = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
        return Pattern.matches(rx, email)
    }

    companion object {
        const val firstNameKey = "first_name"
        const val lastNameKey = "last_name"
        const val companyNameKey = "company_name"
        const val contactNumberKey = "contact_number"
        const val countryKey = "country"
        const val regionKey = "region"
        const val cityKey = "city"
        const val geoLocationKey = "geo_location"
        const val genderKey = "gender"
        const val planTypeKey = "plan_type"
        const val timezoneKey = "timezone"
        const val languageKey = "language"
        const val engagementScoreKey = "engagement_score"
        const val dateOfBirthKey = "date_of_birth"
        const val emailAddressKey = "email_address"

        /**
         * Returns only the data values; datatype and the timestamps are dropped, and a malformed
         * syncToken gives null.
         */
        fun parseProperties(userInfo: ZennonixUserInfo): UserProperty? {
            val tokenJson = userInfo.syncToken ?: return null
            val tokenObj = try { JSONObject(tokenJson) } catch (e: Exception) { ZennonixLogger.logError("ZennonixUser: Error parsing user properties JSON", e); return null }
            val data = tokenObj.optJSONObject("data") ?: JSONObject()
            val props = mutableMapOf<String, Any>()
            val keys = data.keys(); while (keys.hasNext()) { val key = keys.next(); props[key] = data.get(key) }
            return UserProperty(props)
        }
    }
}
