/*
 * Mutable serializable wrapper around a single name string, initially empty.
 */
package app.canvas.event

import java.io.Serializable

class ObjectName : Serializable {
    var name: String = ""
}
