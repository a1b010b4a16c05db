/*
 * Serializable mutable record pairing a PartyRole kind with optional ClipboardPayload and
 * ToolState.
 */
package app.canvas.event

import java.io.Serializable

class ElementRef(): Serializable {
    var kind: PartyRole = PartyRole.PRINCIPAL
    var content: ClipboardPayload? = null
    var detail: ToolState? = null
}
