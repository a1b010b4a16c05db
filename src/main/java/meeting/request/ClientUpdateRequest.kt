/*
 * Carries a client's new name and optional description, with the request type fixed to server.
 */
package meeting.request

class ClientUpdateRequest constructor(
    val clientId: String,
    val updatedName: String,
    val token: String,
    override val zuid: String,
    val description: String? = null
) : AuthorizedRequest(zuid, RequestType.server)
