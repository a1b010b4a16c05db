package app.network3

import app.meetings.data.ConnectionStatus

/**
 * Carries a count of 0 and a null tag unless given, exposed as a ConnectionStatus.
 */
class RequestParams(
    val count: Int = 0,
    val tag: String? = null,
) : ConnectionStatus
