package app.transform

import com.zoho.collaboration.CollaborationProtos.DocumentOperation

/**
 * The sync client's [TransformHandle]: a remote delta is transformed past the batch in flight and
 * then past the queued operations, and both local lists are rebased past it, so that local and
 * remote documents converge ([OperationTransform.transformOperationPair]).
 */
class RebasingTransform(private val rebaser: DeleteAfter4ReleaseConverter) : TransformHandle {
    private var queued: MutableList<DocumentOperation> = ArrayList()
    private var inFlight: MutableList<DocumentOperation> = ArrayList()

    override fun enqueue(ops: List<DocumentOperation>) {
        queued.addAll(ops)
    }

    override fun isEmpty(): Boolean = queued.isEmpty()

    override fun isInFlight(): Boolean = inFlight.isNotEmpty()

    override fun shiftQueue() {
        inFlight = queued
        queued = ArrayList()
    }

    override fun getQueue(): List<DocumentOperation> = inFlight

    override fun clearInFlight() {
        inFlight = ArrayList()
    }

    override fun transformAgainst(remote: List<DocumentOperation>): List<DocumentOperation> {
        var incoming = remote
        if (inFlight.isNotEmpty()) {
            val pair = OperationTransform.transformOperationPair(inFlight, incoming)
            incoming = pair[0]
            inFlight = pair[1].toMutableList()
        }
        if (queued.isNotEmpty()) {
            val pair = OperationTransform.transformOperationPair(queued, incoming)
            incoming = pair[0]
            queued = pair[1].toMutableList()
        }
        return incoming
    }
}
