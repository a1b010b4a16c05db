package meeting.model

/**
 * A layout the server sends for the meeting's grid, given to the controller's bindLayout(); no
 * caller reads a field of it yet.
 */
class LayoutDataResponse
