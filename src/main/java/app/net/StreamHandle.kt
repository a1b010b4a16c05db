/*
 * Wraps a stream identifier string in its own distinct type.
 */
package app.net

class StreamHandle(
    val streamId: String
)
