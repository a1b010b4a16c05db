package common

import java.util.UUID

/**
 * Ids the signaling sockets and their messages carry (a socket's unique id, a request's id):
 * random UUIDs, so no two sockets or requests share one.
 */
object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
