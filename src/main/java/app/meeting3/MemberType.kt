package app.meeting3

/**
 * Whether a member takes part with audio (ACTIVE) or only listens (SILENT); value is the form
 * stored in the members table and sent by the server.
 */
enum class MemberType(val value: String) {
    ACTIVE("active"),
    SILENT("silent");

    companion object {
        /**
         * An unknown or empty string gives ACTIVE, the role a member has when none is given.
         */
        fun fromValue(value: String): MemberType = entries.firstOrNull { it.value == value } ?: ACTIVE
    }
}
