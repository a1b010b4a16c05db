/*
 * Pairs an Int reaction with a list of client ID strings, empty by default.
 */
package app.meeting.components

data class Reaction(val reaction: Int, val clientIdList: List<String> = emptyList())
