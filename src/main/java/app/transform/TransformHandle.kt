package app.transform

import com.zoho.collaboration.CollaborationProtos.DocumentOperation

/**
 * The sync client's outgoing operations: those queued and not sent yet, and the batch in flight
 * (sent, not yet acknowledged by the relay).
 */
interface TransformHandle {
    fun enqueue(ops: List<DocumentOperation>)

    /** True when no operation waits to be sent. */
    fun isEmpty(): Boolean

    fun isInFlight(): Boolean

    /** Moves the queued operations into flight. */
    fun shiftQueue()

    /** The operations in flight. */
    fun getQueue(): List<DocumentOperation>

    /** The batch in flight was acknowledged. */
    fun clearInFlight()

    /** Returns the remote operations transformed against the local ones, which are rebased past them. */
    fun transformAgainst(remote: List<DocumentOperation>): List<DocumentOperation>
}
