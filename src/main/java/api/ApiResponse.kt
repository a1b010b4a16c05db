/*
 * Turns a raw JSON reply string into a success flag, a status and a data object, all decided once
 * in the constructor. A reply whose "result" is "success" keeps its "data" object. A reply whose
 * "result" is "failure" takes its status from "error_code". Any other result, a null string or
 * unparseable text ends as UNKNOWN_FAILURE. The companion factories build an instance from null
 * and then overwrite the flag and the status.
 */
package api

import org.json.JSONObject

class ApiResponse(val rawResponse: String? = null) {
    enum class ResponseStatus {
        NONE,
        SUCCESS,
        UNKNOWN_HOST,
        UNKNOWN_FAILURE,
        URL_THROTTLING_ERROR,
        SESSION_TOKEN_EXPIRED,
        REFRESH_TOKEN_EXPIRED,
        INVALID_UUID,
        INVALID_DATA,
        INVALID_ATTEMPT
    }

    var success: Boolean
    var status: ResponseStatus
    var data: JSONObject

    /**
     * Defaults are set before the try so the fields hold values even when parsing throws; NONE is
     * only the starting status, and every path below replaces it.
     */
    init {
        success = false
        status = ResponseStatus.NONE
        data = JSONObject()
        try {
            if (rawResponse != null) {
                val jsonObject = JSONObject(rawResponse)
                val result = jsonObject.optString("result")

                if (result == "success") {
                    success = true
                    status = ResponseStatus.SUCCESS
                    // A missing or non-object "data" falls back to an empty JSONObject, so callers
                    // can read data without a null check.
                    data = jsonObject.optJSONObject("data") ?: JSONObject()
                } else if (result == "failure") {
                    success = false
                    // INVALID_TOKEN maps to REFRESH_TOKEN_EXPIRED; an absent code (optString gives
                    // an empty string) or an unlisted one becomes UNKNOWN_FAILURE.
                    status = when (jsonObject.optString("error_code")) {
                        "INVALID_DATA" -> ResponseStatus.INVALID_DATA
                        "INVALID_UUID" -> ResponseStatus.INVALID_UUID
                        "INVALID_TOKEN" -> ResponseStatus.REFRESH_TOKEN_EXPIRED
                        "URL_ROLLING_THROTTLES_LIMIT_EXCEEDED" -> ResponseStatus.URL_THROTTLING_ERROR
                        "INVALID_ATTEMPT" -> ResponseStatus.INVALID_ATTEMPT
                        "SESSION_TOKEN_EXPIRED" -> ResponseStatus.SESSION_TOKEN_EXPIRED
                        else -> ResponseStatus.UNKNOWN_FAILURE
                    }
                } else {
                    success = false
                    status = ResponseStatus.UNKNOWN_FAILURE
                }
            } else {
                success = false
                status = ResponseStatus.UNKNOWN_FAILURE
            }
        } catch (e: Exception) {
            success = false
            status = ResponseStatus.UNKNOWN_FAILURE
        }
    }

    companion object {
        fun failure(): ApiResponse {
            val response = ApiResponse()
            response.success = false
            response.status = ResponseStatus.UNKNOWN_FAILURE
            return response
        }

        fun success(): ApiResponse {
            val response = ApiResponse()
            response.success = true
            response.status = ResponseStatus.SUCCESS
            return response
        }

        fun unknownHost(): ApiResponse {
            val response = ApiResponse()
            response.success = false
            response.status = ResponseStatus.UNKNOWN_HOST
            return response
        }
    }
}
