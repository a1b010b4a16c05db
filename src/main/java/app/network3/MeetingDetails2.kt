/*
 * Holds a request type together with optional deferred success and error results.
 */
package app.network3

import meeting.request.RequestType
import kotlinx.coroutines.Deferred

class MeetingDetails2<T>(
    val requestType: RequestType,
    val successSource: Deferred<Result2<T>>? = null,
    val errorSource: Deferred<Result2<T>>? = null,
)
