/*
 * Group-and-event pair whose data-class equality lets it key the criteria maps.
 */
package app.rateus

internal data class EventGroupInfo(val groupName:String, val eventName:String)
