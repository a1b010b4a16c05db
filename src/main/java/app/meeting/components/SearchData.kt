/*
 * Pairs a searchable item's id and labels with its untyped payload.
 */
package app.meeting.components

data class SearchData(val id: String, val label: String, val fullDisplayName: String, val data: Any)
