/*
 * A serializable pair of host name and id, where either value may be null.
 */
package app.meeting3

import kotlinx.serialization.Serializable

@Serializable
data class HostDetails2(val name: String?, val id: String?)
