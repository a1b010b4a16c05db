package app.meeting4

/** Marks the receiver of the media tracks' state changes; [MeetingController] is one. */
interface TrackStateCallback
