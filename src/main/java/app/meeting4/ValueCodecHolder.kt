package app.meeting4

/**
 * The share requests' column adapters: shareType is stored through DatabaseValueCodec.
 */
class ValueCodecHolder(val shareTypeAdapter: DatabaseValueCodec)
