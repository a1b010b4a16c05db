/*
 * Handles a member-removal event with the controller's repository, choosing one of two paths by
 * the event's end reason.
 */
package app.meeting4

suspend fun removeMemberCoroutine(request: MeetingEvent2, controller: MeetingController) =
    with(controller.repository) {
        // Reason 5 runs four repository calls in order for that user; every other reason only
        // resets the session. Both paths throw if conferenceId or userId is null.
        when (request.endReason) {
            5 -> {
                val confId = request.conferenceId!!
                val userId = request.userId!!
                updateUser(confId, userId)
                addToGroupCoroutine(listOf(userId), confId)
                updateRequest(confId, userId, ShareSourceType.USER)
                sessionMessageSender(confId, userId)
            }

            else -> {
                resetSessionSuspend(
                    request.conferenceId!!,
                    request.userId!!,
                )
            }
        }
    }
