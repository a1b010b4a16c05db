/*
 * Holds a user name, a credential and a list of server strings.
 */
package app.net

class ServerCredentials(val userName: String, val credential: String, val servers: List<String>) {
    override fun toString(): String {
        return "userName = $userName; credential = $credential; servers = $servers"
    }
}
