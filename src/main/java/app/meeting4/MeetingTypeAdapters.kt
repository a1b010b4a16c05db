package app.meeting4

/**
 * Holds the four column adapters together so they can be passed as one argument.
 */
class MeetingTypeAdapters(
    val viewTypeAdapter: RoleColumnAdapter,
    val memberTypeAdapter: MeetingStatusConverter,
    val roleAdapter: StringEnumAdapter,
    val deviceTypeAdapter: DeviceTypeAdapter
)
