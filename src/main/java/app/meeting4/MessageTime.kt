package app.meeting4

/**
 * A message's time, as MessageTimeToIntCollector reads it; null when the message carries none.
 */
class MessageTime(val time: Long?)
