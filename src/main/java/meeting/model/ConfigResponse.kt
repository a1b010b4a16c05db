package meeting.model

/**
 * The meeting configuration the controller hands out through configResponse(); no caller reads a
 * field of it yet.
 */
class ConfigResponse
