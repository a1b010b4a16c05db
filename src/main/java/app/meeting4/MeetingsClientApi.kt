package app.meeting4

/** Marks the meetings client's API surface; [MeetingController] implements it. */
interface MeetingsClientApi
