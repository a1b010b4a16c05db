package app.meeting.base

/**
 * A row of the meeting's data-bound lists (answers, questions, polls, poll options, joined
 * participants); [viewType] tells which row layout the item takes (0 for all the rows built here).
 */
open class BaseListItem(val viewType: Int = 0)
