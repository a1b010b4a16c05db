/*
 * Holds an event property type plus an optional, nullable map of per-key types.
 */
package app.engagement

internal data class TypeOfData(
    val eventPropertyTypes: EngagementDataType,
    val keys: Map<String, EngagementDataType>? = null
)
