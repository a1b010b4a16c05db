/*
 * Holds a conference-end event read with kotlinx.serialization, mapping the lowercase wire keys
 * endtime, endreason and actionid to camelCase properties. toString shows known end-reason codes
 * as readable labels.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceEndEvent(
   val conferenceId: String?,
   val module: String?,
   @SerialName("endtime") val endTime: Long?,
   @SerialName("endreason") val endReason: Int?,
   val messageTime: Long?,
   @SerialName("actionid") val actionId: String?
) {
   override fun toString(): String {
      // Codes without a label print as their number, and null prints as "null". For example,
      // endReason 5 shows as 5, while 7 shows as negotiation_failure.
      val endReas: String = when(endReason) {
         0 -> { "api_triggered" }
         3 -> { "user_rejoined" }
         4 -> { "session_expired" }
         7 -> { "negotiation_failure" }
         8 -> { "ttl_expired" }
         9 -> { "host_unavailable" }
         10 -> { "server_triggered" }
         14 -> { "initiate_failed" }
         else -> { endReason.toString() }
      }
      return "{conferenceId=${conferenceId}, module=${module}, endTime=${endTime}, " +
             "endReason=${endReas}, messageTime=${messageTime}, actionId=${actionId}}"
   }
}
