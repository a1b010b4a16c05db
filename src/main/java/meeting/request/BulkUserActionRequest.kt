/*
 * Bundles one UpdateMode action for a list of user ids and is always typed as RequestType.server.
 */
package meeting.request

import app.meeting.request.UpdateMode

/**
 * zuid overrides the parent member and is also passed to the parent's constructor.
 */
class BulkUserActionRequest(var meetingKey: String,
                            val token: String,
                            val instanceId: String,
                            val action: UpdateMode,
                            val zsoid: String,
                            override val zuid: String,
                            val userIds: List<String>) : AbstractRequest2(zuid, RequestType.server)
