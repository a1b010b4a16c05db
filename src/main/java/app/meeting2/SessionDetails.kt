/*
 * Bundles a session's data, presenter and timing into one value.
 */
package app.meeting2

data class SessionDetails(
    var sessionData: SessionData,
    var presenterDetails: HostDetails,
    var timeDetails: TimeDetails,
) {
    /**
     * Keeps the generated field layout but labels it SessionsDetailData.
     */
    override fun toString(): String =
        "SessionsDetailData(sessionData=$sessionData, presenterDetails=$presenterDetails, timeDetails=$timeDetails)"
}
