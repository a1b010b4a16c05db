/*
 * Holds a decoded participants message, keeps the participant list as raw JSON, and prints a
 * shortened form.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject

@Serializable
data class ParticipantsPayload(
	val conferenceId: String?,
	val messageTime: Long?,
	val module: String?,
	val participants: JsonArray?,
	val actionId: String?
) {
	// Only the user id of each participant is printed
	override fun toString(): String {
		// Each array element must be a JSON object, since jsonObject throws otherwise; a null list
		// prints as null.
		return "{conferenceId=$conferenceId, module=$module, participants=${participants?.map { jsonElement ->
			jsonElement.jsonObject.filterKeys {
				it == "userid"
			}
		}}, messageTime=$messageTime, actionId=$actionId}"
	}
}
