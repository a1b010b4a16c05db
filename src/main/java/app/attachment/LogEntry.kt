/*
 * Holds one log line and whether it marks an error.
 */
package app.attachment

class LogEntry(val log: String, val isError: Boolean)
