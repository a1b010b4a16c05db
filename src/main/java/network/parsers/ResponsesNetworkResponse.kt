/*
 * Neither property has a default, so decoding fails unless both keys are present.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class ResponsesNetworkResponse(
  val response: String,
  val count: String
)
