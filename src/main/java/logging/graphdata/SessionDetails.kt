/*
 * A serializable session record listing table, log and graph names, each empty by default.
 */
package logging.graphdata

import kotlinx.serialization.Serializable

@Serializable
data class SessionDetails(val tables: List<String> = listOf(), val logs:List<String> = listOf(), var graphs:List<String> = listOf())
