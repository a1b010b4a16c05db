package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates the entity with the given [entityKey] and [clientAccessToken] asynchronously.
 *
 * @param entityKey - A [String] holding the entity key.
 * @param clientAccessToken - A [String] holding the client access token.
 */
public suspend fun MeetingController.validateEntityCoroutine(
    entityKey: String,
    clientAccessToken: String
): RequestResult<Unit> {
    val validateEntityResponse = withContext(Dispatchers.IO) {
        // The result is returned unchanged; the step below runs only when isSuccess is true.
        app.meeting4.ApproveJoinRequestCoroutine(entityKey, clientAccessToken)
    }
    if (validateEntityResponse.isSuccess) {
        withContext(Dispatchers.IO) {
            // The repository is told only after the check succeeds, so a failed check leaves its
            // state untouched.
            repository.onEntityValidated(entityKey, clientAccessToken)
        }
    }
    return validateEntityResponse
}
