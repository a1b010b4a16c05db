/*
 * Decodes every participant element, marks qualifying participants as yet to join the waiting
 * room, stores all mapped participants under the meeting name, then calls errorkey with each
 * participant's userId, in that order.
 */
package app.meeting4

import app.meeting3.WaitingRoomState
import kotlinx.serialization.builtins.serializer

suspend fun waitingRoomSync(payload: ParticipantsPayload, controller: MeetingController) {
    val json = MeetingApiUtils.json

    val participants = payload.participants?.map { jsonArrayChild ->
        val body = jsonArrayChild.toString()
        // Elements may arrive as JSON strings wrapping the object; fall back to the raw text
        val dDecoded = try { json.decodeFromString(String.serializer(), body) } catch (_: Exception) { jsonArrayChild.toString() }
        json.decodeFromString(ParticipantResponseSerializer, dDecoded)
    }
    participants?.let { pnList ->
        val state = controller.state
        // A participant qualifies only when isFirstStateC is true, its state is 0 and
        // skipWaitingRoom is false; null user ids are dropped before the repository call.
        val pendingUsers = pnList
            .filter { participant -> state.meetingInfo?.isFirstStateC() == true && participant.state == 0 && !participant.skipWaitingRoom }
            .map { it.userId }
        controller.repository.blankstate(pendingUsers.filterNotNull(), state.meetingName.value!!, WaitingRoomState.YET_TO_JOIN_WAITING_ROOM)
    }

    val repository = controller.repository
    val meetingName = controller.state.meetingName.value!!
    // With a null participant list, addString still runs, with an empty list.
    repository.addString(participants?.let { ParticipantMapper4.mapParticipants(it) }.orEmpty(), meetingName)

    // A participant with a null userId throws here, after both repository writes.
    participants?.forEach { participant -> controller.errorkey(participant.userId!!) }
}
