package app.analytics

/**
 * A predefined analytics event: the group it is reported under and its name within that group.
 */
interface EventDefinition {
    val group: String
    val event: String
}
