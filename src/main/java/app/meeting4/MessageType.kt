package app.meeting4

/**
 * The type of a data-channel packet (ControlPacket.id) that the controller sends and
 * DispatchDataChannelMessage reads back: the three custom-message rooms (CustomMessage.Type, in
 * TypeSwitchMap's order) and the grid page details. The wire codes are in no file; these keep
 * both directions in agreement.
 */
enum class MessageType(val value: Int) {
    CUSTOM_MESSAGE(1),
    CACHED_CUSTOM_MESSAGE_1(2),
    CACHED_CUSTOM_MESSAGE_2(3),
    PAGE_DETAILS(4),
}
