/*
 * Builds AmRequest values for the SDK's server calls: device, consent, push, user, feedback, log,
 * engagement, exception and channel endpoints. Each method picks a path, which is usually prefixed
 * with the portal and project ids. It then fills a header map (mostly Authorization, mapid and
 * apid) and a query map (mostly appversionid and frameworkid plus optional device or user ids).
 * Finally it attaches a string body or multipart part and calls build. Nullable arguments become
 * entries only when they are non-null, so passing null leaves the key out of the request. The
 * companion object exposes one shared instance; the class keeps no fields of its own.
 */
package api

import app.theme.Zennonix
import java.net.URLEncoder

/**
 * Every method starts a new AmRequest.Builder and new header and query maps. Nothing is shared
 * between calls, and each call returns the result of builder.build().
 */
class RequestFactory {

    /**
     * Uses the /sdk/api/zennonix/v1 prefix with no portal or project segment, and sends no
     * Authorization header, appversionid or frameworkid, unlike registerPushDevice. Both device
     * ids are optional and independent: with both null only status=unregister is sent, and with
     * both given both keys are sent.
     */
    fun unregisterPushDevice(mapId : String, apId : String, notificationId : String, deviceId: String? = null, anonDeviceId: String? = null) : AmRequest {
        val builder = AmRequest.Builder("/sdk/api/zennonix/v1/pushnotification/device")
        // Entries go into a HashMap, so the order of the set calls does not fix any ordering of
        // the parameters; HashMap iteration order is not insertion order.
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("status", "unregister")
            deviceId?.let { set("deviceid", it) }
            anonDeviceId?.let { set("anondeviceid", it) }
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("mapid", mapId)
            set("apid", apId)
            set("notificationid", notificationId)
        }
        builder.headers = objectHeaders
        return builder.build()
    }

    /**
     * The anonymous device id travels as the anondeviceid query parameter, not in the path.
     * requestBody is attached as given, and no Content-Encoding header is set here.
     */
    fun updateAnonDevice(authToken: String, mapid: String, apid : String, anonDeviceId: String, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/anondevice/update")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("anondeviceid", anonDeviceId)
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Sends no body: the consent change is carried entirely by the devicestatus query parameter,
     * next to deviceid, appversionid and frameworkid.
     */
    fun updateDeviceConsent(authToken: String, mapid: String, apid : String, deviceId : String, deviceStatus: String, portalId : String, projectID : String, frameworkId : String, appVersionId : String, ) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/device/updateconsent")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("deviceid", deviceId)
            set("devicestatus", deviceStatus)
        }
        builder.queryParams = objectQueryParams
        return builder.build()
    }

    /**
     * The attachment goes in builder.multipart rather than builder.body. feedId is turned into
     * text with toString, so 42L becomes "42" in the feedid parameter.
     */
    fun addFeedbackAttachment(authToken: String, mapid: String, apid : String, feedId : Long, portalId : String, projectID : String, attachment: AmRequest.MultiPartData, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/feedback/addattachment")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("feedid", feedId.toString())
        }
        builder.queryParams = objectQueryParams
        builder.multipart = attachment
        return builder.build()
    }

    /**
     * Sends no body: the feedback content is passed in the feedinfo query parameter. encoding
     * defaults to "application/gzip" and is sent as the Content-Encoding header. Because guestMam
     * and encoding have defaults but later parameters do not, a Kotlin caller that skips them must
     * name the later arguments.
     */
    fun addFeedback(authToken: String, mapid: String, apid : String, guestMam : String? = null, encoding : String = "application/gzip", deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null, userId: String? = null, feedInfo: String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/feedback/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            // The guestmam header is present only when guestMam is non-null; otherwise the header
            // map holds just the auth, ids and Content-Encoding.
            if (guestMam != null)
                set("guestmam", guestMam)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        // feedInfo is the only query value in this class run through URLEncoder.encode before it
        // is stored. For example "a b&c" is stored as "a+b%26c"; every other value goes into the
        // map unchanged.
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("feedinfo", URLEncoder.encode(feedInfo))
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId) }
            userId?.let { set("userid", userId) }
        }
        builder.queryParams = objectQueryParams
        return builder.build()
    }

    /**
     * Builds one of the two requests here with no Authorization header; unregisterPushDevice is
     * the other. The device uuid goes in a header instead, and requestBody is attached as given.
     */
    fun createBearerToken(mapid: String, apid : String, uuid : String, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/app/bearertoken")
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("mapid", mapid)
            set("apid", apid)
            set("uuid", uuid)
        }
        builder.headers = objectHeaders
        builder.body = requestBody
        return builder.build()
    }

    /**
     * deviceId is required here and always sent as deviceid; customergroupid is added only when
     * customerGroupId is non-null.
     */
    fun getUpdates(authToken: String, mapid: String, apid : String, deviceId: String, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String, customerGroupId: String? = null) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/getupdates")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("deviceid", deviceId)
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            customerGroupId?.let { set("customergroupid", customerGroupId) }
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Shares the pushnotification/device endpoint name with unregisterPushDevice but uses the
     * portal/project path prefix. It also adds appversionid, frameworkid and an Authorization
     * header, and sets status to "register". As in the unregister call, either, both or neither
     * device id may be sent.
     */
    fun registerPushDevice(authToken: String, mapId : String, apId : String, notificationId : String, deviceId: String? = null, anonDeviceId: String? = null, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/pushnotification/device")
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("status", "register")
            deviceId?.let { set("deviceid", it) }
            anonDeviceId?.let { set("anondeviceid", it) }
            set("frameworkid", frameworkId)
            set("appversionid", appVersionId)
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("mapid", mapId)
            set("apid", apId)
            set("notificationid", notificationId)
            set("Authorization", authToken)
        }
        builder.headers = objectHeaders
        return builder.build()
    }

    /**
     * Sends a batch of push notification statuses (the "sysatix" array with the device's "meta");
     * the body is gzip-encoded like the other data uploads.
     */
    fun createPushStatsRequest(authToken: String, mapId : String, apId : String, requestBody : String, deviceId: String? = null, anonDeviceId: String? = null, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        // The Content-Encoding value is fixed here, not taken from a parameter as in addLog or
        // addEngagement, so a caller cannot choose another encoding for this route. Both maps are
        // created inline and assigned straight to the builder.
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/pushnotification/stats")
        builder.queryParams = hashMapOf<String,String>().apply {
            deviceId?.let { set("deviceid", it) }
            anonDeviceId?.let { set("anondeviceid", it) }
            set("frameworkid", frameworkId)
            set("appversionid", appVersionId)
        }
        builder.headers = hashMapOf<String,String>().apply {
            set("mapid", mapId)
            set("apid", apId)
            set("Authorization", authToken)
            set("Content-Encoding", "application/gzip")
        }
        builder.body = requestBody
        return builder.build()
    }

    /**
     * isanonrequired defaults to true and is sent as the text "true" or "false" via toString.
     * deviceid is added only when it is non-null, while devicestatus is always sent.
     */
    fun addDevice(authToken: String, mapid: String, apid : String, uuid : String, isanonrequired : Boolean = true, deviceStatus : String, deviceid: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/device/add")
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("isanonrequired", isanonrequired.toString())
            set("devicestatus", deviceStatus)
            deviceid?.let { set("deviceid", deviceid) }
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("uuid", uuid)
        }
        builder.headers = objectHeaders
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Uses the /sdk/api/zennonix/v1 prefix without portal or project ids and is the only method
     * that sends a mam header. userid is optional, while deviceid is always sent.
     */
    fun registerUserStatus(authToken: String, mapid: String, apid : String, mam : String, deviceId: String, userid: String? = null, requestBody : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/api/zennonix/v1/user/registerstatus")
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("deviceid", deviceId)
            userid?.let { set("userid", userid) }
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("mam", mam)
        }
        builder.headers = objectHeaders
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Same query and body handling as registerUserStatus, but on the portal/project path and
     * without the mam header.
     */
    fun registerUser(authToken: String, mapid: String, apid : String, deviceId: String, userid: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/user/register")
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            set("deviceid", deviceId)
            userid?.let { set("userid", userid) }
        }
        builder.queryParams = objectQueryParams
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
        }
        builder.headers = objectHeaders
        builder.body = requestBody
        return builder.build()
    }

    /**
     * isDebug only switches the path. With portalId "p1" and projectID "x", true gives
     * "/sdk/v1/p1/x/debug/log/add" and false gives "/sdk/v1/p1/x/log/add". Unlike the engagement
     * and exception calls, the debug route here adds no devicename parameter.
     */
    fun addLog(isDebug : Boolean = false, authToken: String, mapid: String, apid : String, encoding : String = "application/gzip", deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null, userId: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder(if (isDebug) "/sdk/v1/${portalId}/${projectID}/debug/log/add" else "/sdk/v1/${portalId}/${projectID}/log/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId)}
            userId?.let { set("userid", userId)}
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

     /**
      * Matches addEngagement except for the v1_1 segment in the path. The retry fields attempt,
      * firstattempttime and lst are each sent only when non-null, as decimal text, so attempt 3
      * becomes "3".
      */
     fun addEngagementV11(isDebug : Boolean = false, authToken: String, mapid: String, apid : String, encoding : String = "application/gzip", deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null, userId: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String, attempt : Int? = null, firstattempttime: Long? = null, lst : Long? = null) : AmRequest {
        val builder = AmRequest.Builder(if (isDebug) "/sdk/v1_1/${portalId}/${projectID}/debug/engagement/add" else "/sdk/v1_1/${portalId}/${projectID}/engagement/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId)}
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            userId?.let { set("userid", userId)}
            attempt?.let { set("attempt", attempt.toString()) }
            firstattempttime?.let { set("firstattempttime", firstattempttime.toString()) }
            lst?.let { set("lst", lst.toString()) }
            // devicename is sent only on the debug route and only when Zennonix.accountId is
            // non-null. A null account id drops the parameter silently rather than failing.
            if (isDebug) Zennonix.accountId?.let { set("devicename",it)}
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Uses the /hsdk prefix and appends exceptionType as the last path segment unchanged, so
     * "crash" with isDebug false gives ".../exception/crash".
     */
    fun addException(isDebug : Boolean = false, exceptionType : String, authToken: String, mapid: String, apid : String, encoding : String = "application/gzip", identifier: String, deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null, userId: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String, attempt : Int? = null, firstattempttime: Long? = null, lst : Long? = null) : AmRequest {
        val builder = AmRequest.Builder(if (isDebug) "/hsdk/v1/${portalId}/${projectID}/debug/exception/$exceptionType" else "/hsdk/v1/${portalId}/${projectID}/exception/$exceptionType")
        // The query map is filled in two stages: identifier here, and the remaining keys in the
        // apply block further down, which adds to this same map. No later key is named identifier,
        // so the value set here survives to builder.queryParams.
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("identifier",identifier)
        }
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        objectQueryParams.apply {
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId)}
            userId?.let { set("userid", userId)}
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            attempt?.let { set("attempt", attempt.toString()) }
            firstattempttime?.let { set("firstattempttime", firstattempttime.toString()) }
            lst?.let { set("lst", lst.toString()) }
            // The debug-only devicename rule here is the same one used by the engagement requests.
            if (isDebug) Zennonix.accountId?.let { set("devicename",it)}
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Takes no portal, project, appversionid or frameworkid, and uses the /sdk/api/zennonix/v1
     * prefix. isFatal is sent as "true" or "false", and identifier is always sent.
     */
    fun addReactNativeEvent(authToken: String, mapid: String, apid : String, encoding : String = "application/gzip",
                         isFatal : Boolean, identifier : String,
                         deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null,
                         userId: String? = null, requestBody : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/api/zennonix/v1/reactnative/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            set("isfatal",isFatal.toString())
            set("identifier",identifier)
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId)}
            userId?.let { set("userid", userId)}
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * Same header and query rules as addEngagementV11, including the debug-only devicename, on the
     * /sdk/v1 path instead of /sdk/v1_1.
     */
    fun addEngagement(isDebug : Boolean = false, authToken: String, mapid: String, apid : String, encoding : String = "application/gzip", deviceId: String? = null, anonDeviceId: String? = null, customerGroupId: String? = null, userId: String? = null, requestBody : String, portalId : String, projectID : String, frameworkId : String, appVersionId : String, attempt : Int? = null, firstattempttime: Long? = null, lst : Long? = null) : AmRequest {
        val builder = AmRequest.Builder(if (isDebug) "/sdk/v1/${portalId}/${projectID}/debug/engagement/add" else "/sdk/v1/${portalId}/${projectID}/engagement/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapid)
            set("apid", apid)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        val objectQueryParams = hashMapOf<String,String>().apply {
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            customerGroupId?.let { set("customergroupid", customerGroupId)}
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
            userId?.let { set("userid", userId)}
            attempt?.let { set("attempt", attempt.toString()) }
            firstattempttime?.let { set("firstattempttime", firstattempttime.toString()) }
            lst?.let { set("lst", lst.toString()) }
            if (isDebug) Zennonix.accountId?.let { set("devicename",it)}
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }

    /**
     * The class has no state, so one instance can serve every caller. The constructor is still
     * public, so other instances can be created as well.
     */
    companion object {
        @JvmField
        val instance = RequestFactory()
    }

    /**
     * encoding is the first parameter and has a default, so a Kotlin call that leaves it out must
     * pass every later argument by name.
     */
    fun addChannel(encoding : String = "application/gzip", authToken: String, mapId : String, apId : String,
                   requestBody : String,
                   deviceId: String? = null, anonDeviceId: String? = null, portalId : String, projectID : String, frameworkId : String, appVersionId : String) : AmRequest {
        val builder = AmRequest.Builder("/sdk/v1/${portalId}/${projectID}/channel/add")
        val objectHeaders = hashMapOf<String,String>().apply {
            set("Authorization", authToken)
            set("mapid", mapId)
            set("apid", apId)
            set("Content-Encoding",encoding)
        }
        builder.headers = objectHeaders
        // Only the two device ids are optional here; appversionid and frameworkid are always sent,
        // and there are no user or customer group keys.
        val objectQueryParams = hashMapOf<String,String>().apply {
            deviceId?.let { set("deviceid", deviceId) }
            anonDeviceId?.let { set("anondeviceid", anonDeviceId) }
            set("appversionid", appVersionId)
            set("frameworkid", frameworkId)
        }
        builder.queryParams = objectQueryParams
        builder.body = requestBody
        return builder.build()
    }
}
