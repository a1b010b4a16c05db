/*
 * Serializable data point pairing an id with a float value and a timestamp.
 */
package logging.graphdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.vtouch.logging_agent.model.GraphData")
data class GraphData(
    @SerialName("id") val id: String,
    val value: Float,
    val timestamp: Long
)
