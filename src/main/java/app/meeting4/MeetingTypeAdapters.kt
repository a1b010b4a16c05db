package app.meeting4

/**
 * Holds the four column adapters together so they can be passed as one argument.
 */
class MeetingTypeAdapters(
    val viewTypeAdapter: ViewTypeAdapter,
    val memberTypeAdapter: MemberTypeAdapter,
    val roleAdapter: RoleAdapter,
    val deviceTypeAdapter: DeviceTypeAdapter
)
