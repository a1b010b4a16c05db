/*
 * Maps numeric login and connection result codes to named outcomes, and turns a raw code back into
 * its outcome through fromCode.
 */
package app.session.model

enum class LoginFailError(val code: Int) {
    SESSION_ENDED(1100), SESSION_NOT_STARTED(1101), NOT_LOGGED_IN(1102), LOGIN_FAILED(1103), PING_NOT_RESPONDED(
        1104
    ),
    DUPLICATE_CLIENT(1105), DIFF_CONN(1106), SERVER_RESTART(1107),

    // If user is success fully logged in
    LOG_IN_SUCCESS(1200),

    SERVER_REJECTED(1201),
    PARAM_MISSING(1202),
    INVALID_PARAM(1203),
    DUPLICATE_CONNECTION(1204),ALREADY_LOGGED_IN(1205),

    BLOCKED_TOKEN(1206),

    CLOSE_OLD_CONNECTION(1207),ANOTHER_LOGIN_FOUND(1208), NEW_LOGIN_FOUND(1209), HOUSE_FULL(1211), LIMIT_REACHED(
        1212
    ),

    SERVER_ROLE_IS_IDLE(1218),
    NEW_WEBSOCKET_SOCKET(1219);

    companion object {
        /**
         * Scans every value in order; for a code not listed here, first throws
         * NoSuchElementException instead of returning null.
         */
        fun fromCode(code: Int) = values().first { it.code == code }
    }
}
