/*
 * Relays each MessageTime's time to the delegate as an Int; a null wrapper or time gives null.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

internal class MessageTimeToIntCollector(private val delegate: FlowCollector<Int?>) :
    FlowCollector<MessageTime?> {
    override suspend fun emit(value: MessageTime?) = delegate.emit(value?.time?.toInt())
}
