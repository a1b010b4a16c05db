/*
 * Serializable mutable group holding a string label and an ordered list of ElementRef entries.
 */
package app.canvas.event

import java.io.Serializable

class LabeledItems(): Serializable{
    var label: String = ""
    var items: MutableList<ElementRef> = mutableListOf()
}
