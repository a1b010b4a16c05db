/*
 * Tests ConnectRequestHandler against a fake data manager that records each TypedRequest passed to
 * fetchGroups and returns a flow that throws. One test checks how ConnectRequest fields map onto
 * the request. The other checks that the exception arrives as a Failure with UNKNOWN_ERROR.
 */
package app.meeting.request

import app.network3.ErrorStatus
import app.network3.Result2
import app.rpc.MeetingDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import meeting.request.RequestType
import meeting.request.TypedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConnectRequestHandlerTest {
    private val sent = mutableListOf<TypedRequest>()
    private val manager = object : MeetingDataManager {
        override fun fetchGroups(request: TypedRequest): Flow<Result2<MeetingStatusRequest>> {
            sent += request
            // The flow throws only when it is collected, so createFlow calls that are never
            // collected still record their request without failing.
            return flow { throw IllegalStateException("offline") }
        }
    }
    private val handler = ConnectRequestHandler(manager, Dispatchers.Unconfined)

    @Test
    fun tokenBecomesAliasAndWaitingIsSent() {
        handler.createFlow(ConnectRequest("z1", RequestType.server, "org1", "123", token = "t0", waiting = true, nickname = "Ann"))
        // An empty token is expected to give a null alias, not an empty string.
        handler.createFlow(ConnectRequest("z1", RequestType.server, "org1", "123", token = ""))
        // token maps to alias, waiting to enabled and nickname to note, and the meeting key is
        // passed through unchanged.
        assertEquals("t0", sent[0].alias)
        assertEquals(true, sent[0].enabled)
        assertEquals("Ann", sent[0].note)
        assertEquals("123", sent[0].meetingKey)
        assertNull(sent[1].alias)
    }

    @Test
    fun failingRequestIsEmittedAsUnknownError() = runBlocking {
        // Invoking the handler collects the flow, so the fake's exception must come out as the
        // first emitted value instead of propagating.
        val result = handler(ConnectRequest("z1", RequestType.server, "org1", "123")).first()
        assertTrue(result is Result2.Failure)
        assertEquals(ErrorStatus.UNKNOWN_ERROR, (result as Result2.Failure).errorMessage.error)
    }
}
