/*
 * Groups the Gson-mapped reply and error models with onError, which turns a numeric or text error
 * code into a filled Error. Replies extend BaseResponseModel, whose type starts at SUCCESS and
 * whose error stays null unless the JSON carries one; onError builds Errors with a non-SUCCESS
 * type for failure paths. IMeetingResponse hands either kind to callers with a ResponseStatus, and
 * DeviceStatus is one shared holder for battery, charging and network state.
 */
package com.zoho.meeting.widget.compose

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.meeting.MyApplication

object Models
{
    // Open base for reply models; type has no @Expose, so a Gson instance that honours @Expose
    // never reads it from JSON and it keeps SUCCESS unless code changes it.
    open class BaseResponseModel()
    {
        var type: ResponseStatus = ResponseStatus.SUCCESS

        @Expose
        @SerializedName("error")
        var error: Models.Error? = null
    }

    // Reply whose only payload is the raw response string, alongside the inherited error.
    class EmptyResponse() : BaseResponseModel() {
        @SerializedName("response")
        @Expose
        var response: String? = null
    }

    // errorCode, message and key map from JSON keys; statusCode and type have no @Expose or
    // @SerializedName and start at -1 and ERROR until onError or other code sets them.
    class Error {
        @SerializedName("errorCode")
        @Expose
        var errorCode: Int? = null
        @SerializedName("message")
        @Expose
        var message: String? = null
        var statusCode: Int = -1
        var type: Models.ResponseStatus = Models.ResponseStatus.ERROR

        @SerializedName("key")
        @Expose
        var key: String? = null
    }

    // Builds an Error from a server code given as either an Int or a String, since each case
    // matches both forms. A non-empty serverMessage is kept over the default text, except for
    // 2000, NO_INTERNET, ERROR and the unlisted codes of the ranges 3000-6999, which always set
    // their own message. For example, onError(4001)
    // gives the message "Token id is invalid", statusCode 400 and type ERROR. onError("4001",
    // serverMessage = "x") keeps "x" with the same statusCode.
    fun onError(code: Any = -1, responseCode: Int = -1, serverMessage: String = ""): Error {
        // Starts as the server's text, so each listed case below fills in its default only when
        // the server sent nothing.
        var errorMsg = serverMessage
        // Stays ERROR except for 2000, NO_INTERNET and the range fallbacks, which switch it; no
        // path returns SUCCESS.
        var responseStatus = ResponseStatus.ERROR

        // Codes without a fixed status code keep the one passed in
        var statusCode = responseCode

        // Matching uses equals, so an Int or its String form hits a case but a Long such as 4001L
        // does not; it falls to the else branch, where its text 4001 lands in 4000..4499 and gives
        // "Invalid validating params" with OAUTH_ERROR.
        when (code) {
            5250, "5250" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "You have already answered this"
                }
                statusCode = 405
            }

            5251, "5251" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "No one has answered this question"
                }
                statusCode = 405
            }

            4002, "4002" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "Poll id is invalid for this webinar"
                }
                statusCode = 400
            }

            4001, "4001" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "Token id is invalid"
                }
                statusCode = 400
            }

            4000, "4000" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "The meeting key is invalid."
                }
                statusCode = 400
            }

            5000, "5000" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "The schedule time must be in the future time."
                }
                statusCode = 400
            }

            5001, "5001" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "Participants have already been invited for this meeting."
                }
                statusCode = 400
            }

            5002, "5002" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "Poll response is invalid"
                }
                statusCode = 400
            }

            5003, "5003" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "Poll has not yet started"
                }
                statusCode = 400
            }

            5500, "5500" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "Timezone is missing."
                }
                statusCode = 400
            }

            5501, "5501" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "SessionType is missing"
                }
                statusCode = 400
            }

            5502, "5502" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "There are no options found for this poll."
                }
                statusCode = 400
            }

            5006, "5006" -> {
                // Status Code: 409
                if (errorMsg.isEmpty()) {
                    errorMsg = "This user is already an admin of your organization."
                }
                statusCode = 409
            }

            5007, "5007" -> {
                // Status Code: 409
                if (errorMsg.isEmpty()) {
                    errorMsg = "This user is already an admin of another organization. You cannot invite an admin."
                }
                statusCode = 409
            }

            5008, "5008" -> {
                // Status Code: 403
                if (errorMsg.isEmpty()) {
                    errorMsg = "This user is already an admin of another organization. You cannot invite an admin."
                }
                statusCode = 403
            }

            5009, "5009" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "This user is not a part of this organization."
                }
                statusCode = 403
            }

            5010, "5010" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "This user is already a member of your organization"
                }
                statusCode = 400
            }

            6000, "6000" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "You have reached the maximum number of participants limit."
                }
                statusCode = 400
            }

            6002, "6002" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "Integration is not enabled for this account"
                }
                statusCode = 403
            }

            6003, "6003" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "Please upgrade your licence."
                }
                statusCode = 403
            }

            3000, "3000" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "The host is not Examplesoft user. Please enter a valid ZUID."
                }
                statusCode = 401
            }

            3001, "3001" -> {
                if (errorMsg.isEmpty()) {
                    errorMsg = "You do not have permission to access this organization account."
                }
                statusCode = 401
            }

            4003, "4003" -> {
                // Status Code: 400
                if (errorMsg.isEmpty()) {
                    errorMsg = "The question is invalid."
                }
                statusCode = 400
            }

            // Unlike the listed codes above, this sets no status code, so the result keeps
            // responseCode, and it replaces any server message.
            2000, "2000" -> {
                responseStatus = ResponseStatus.OAUTH_ERROR
                errorMsg = "IAMSecurityException"
            }

            "NO_INTERNET" -> {
                responseStatus = ResponseStatus.NO_INTERNET
                errorMsg = "No Internet"
            }

            "ERROR" -> {
                errorMsg = "API Error"
            }

            else -> {
                // Unlisted codes are parsed from their text, and non-numeric input becomes -1 so
                // it reaches the last branch; the checks run top to bottom over ranges that don't
                // overlap. For example, code 5300 with responseCode 500 gives "Incorrect method",
                // OAUTH_ERROR and statusCode 500.
                when {
                    (code.toString().toIntOrNull() ?: -1) in 3000 .. 3999 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "Authorisation error"
                    }

                    (code.toString().toIntOrNull() ?: -1) in 4000 .. 4499 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "Invalid validating params"
                    }

                    (code.toString().toIntOrNull() ?: -1) in 5000 .. 5249 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "Incorrect input"
                    }

                    (code.toString().toIntOrNull() ?: -1) in 5250 .. 5499 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "Incorrect method"
                    }

                    (code.toString().toIntOrNull() ?: -1) in 5500 .. 5999 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "Missing input"
                    }

                    (code.toString().toIntOrNull() ?: -1) in 6000 .. 6999 -> {
                        responseStatus = ResponseStatus.OAUTH_ERROR
                        errorMsg = "License errors"
                    }

                    else -> {
                        // Only here does an unlisted code keep a non-empty server message;
                        // otherwise the app's generic error string is read through the application
                        // instance, as for the default code -1.
                        if (errorMsg.isEmpty()) {
                            errorMsg = MyApplication.getInstance().applicationContext.getString(com.zoho.meeting.R.string.genericError)
                        }
                    }
                }
            }
        }

        return Error().apply {
            this.message = errorMsg
            // errorCode is -1 on every returned Error, so the incoming code is not kept on the
            // result, and key is left null.
            this.errorCode = -1
            this.statusCode = statusCode
            this.type = responseStatus
        }
    }

    // Callback for API results; response is typed Any, so the receiver must check or cast it, and
    // status tells which of the four outcomes occurred.
    interface IMeetingResponse {
        fun onResponse(response: Any, status: ResponseStatus)
    }

    // BaseResponseModel defaults to SUCCESS and Error to ERROR; OAUTH_ERROR and NO_INTERNET only
    // come from specific branches of onError.
    enum class ResponseStatus {
        SUCCESS,
        ERROR,
        OAUTH_ERROR,
        NO_INTERNET
    }

    // Enum with one constant, used as a process-wide mutable holder: every reader sees the same
    // INSTANCE fields, and writes have no synchronization.
    enum class DeviceStatus {
        INSTANCE;

        var isChargeConnected = false
        var isBatteryLow = false

        /**
         * lateinit with no default, so reading it before any assignment throws
         * UninitializedPropertyAccessException; the same holds for chargingMode.
         */
        lateinit var networkMode: NetworkMode

        enum class NetworkMode {
            WIFI,
            MOBILE,
            ETHERNET,
            NO_CONNECTION
        }

        lateinit var chargingMode: ChargingMode

        enum class ChargingMode {
            USB,
            AC
        }
    }
}
