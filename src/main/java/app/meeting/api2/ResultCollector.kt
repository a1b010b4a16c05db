/*
 * A FlowCollector that keeps the latest credentials result in a shared ref.
 */
package app.meeting.api2

import app.meeting.request.RtcpMeetingCredentialsResponse
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T> (private val resultRef: Ref.ObjectRef<Result2<RtcpMeetingCredentialsResponse>>) :
    FlowCollector<Result2<RtcpMeetingCredentialsResponse>> {
        override suspend fun emit(value: Result2<RtcpMeetingCredentialsResponse>) {
            // Each emission overwrites the previous one, so after collection the ref holds the
            // last value.
            resultRef.element = value
        }
    }
