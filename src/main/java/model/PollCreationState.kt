package model

/** Where the poll the host is writing stands; the session screen tells the host app (MeetingListener.onPollStateChanged). */
enum class PollCreationState {
    CREATING,
}
