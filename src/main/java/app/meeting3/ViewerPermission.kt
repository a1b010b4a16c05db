package app.meeting3

/**
 * A permission the conference grants its viewers (MeetingsClientImpl.updatePermissions sends it). No file names a
 * value of it, so it holds none.
 */
enum class ViewerPermission
