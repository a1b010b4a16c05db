/*
 * Maps error codes and message keys to named errors. Each entry pairs a numeric code with a dotted
 * message key, and UNKNOWN carries neither and serves as the fallback.
 */
package app.meeting3

enum class ErrorCode2(val code: Int?, val message: String?) {
    ZR_INVALID_CONFERENCE_KEY(2000, "conference.key.cannot.be.null"),
    ZR_INVALID_PARAMETER(2001, "invalid.parameter"),
    ZR_CONFERENCE_NOT_ACTIVE(2002, "conference.not.active"),
    ZR_CONFERENCE_ALREADY_STARTED(2003, "conference.already.started"),
    ZR_CONFERENCE_ROOM_FULL_REDIRECTED_VIEW_ONLY(
        2004,
        "conference.full.house.redirected.viewonly"
    ),
    CONFERENCE_ALREADY_ENDED(2005, "conference.already.ended"),
    EMPTY_ZSOID(2006, "zsoid.is.null"),
    INVALID_ZSOID(2007, "zsoid.is.invalid"),
    ZUID_OR_VIEWID_CANNOT_EMPTY(2008, "zuid.or.view.cannot.be.empty"),
    CLIENT_OTP_INVALID(2009, "client.otp.invalid"),
    MSGUID_NULL(2010, "msguid.null"),
    EVENT_CHATID_EMPTY(2011, "event.chatid.cannot.be.null"),
    MOBILE_CLIENT_OTP_INVALID(2012, "mobile.client.otp.invalid"),
    EXPIRED_CLIENT_OTP(2013, "client.otp.expired"),
    JOIN_NOT_APPROVED(2014, "join.access.denied"),
    COHOST_LIMIT_EXCEEDED(2015, "cohost.limit.exceeded"),
    USER_NOT_IN_CONFERENCE(2016, "user.not.in.conference"),
    ZR_CONFERENCE_ROOM_FULL(2017, "conference.full.house"),
    UNKNOWN(null, null);

    companion object {
        fun findByCodeOrMessage(
            code: Int?,
            message: String?
        ): ErrorCode2 {
            // A code match is tried first and wins over the message: code 2003 with message
            // "invalid.parameter" gives ZR_CONFERENCE_ALREADY_STARTED. The message decides only
            // when no entry has the code, so code 9999 with "conference.full.house" gives
            // ZR_CONFERENCE_ROOM_FULL. UNKNOWN is skipped in both searches, and two null inputs
            // fall through to it.
            return entries.find { it != UNKNOWN && code != null && it.code == code }
                ?: entries.find { it != UNKNOWN && message != null && it.message == message }
                ?: UNKNOWN
        }
    }
}
