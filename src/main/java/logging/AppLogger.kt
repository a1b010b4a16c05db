package logging

/**
 * The media layer's debug log: a message goes to the logger [LoggerProvider] holds, tagged with the
 * simple name of the class it is logged for (a companion object's outer class); nothing is written
 * while no logger is set.
 */
object AppLogger {
    fun d(tag: Any, message: String) {
        LoggerProvider.logger?.debug((tag.javaClass.enclosingClass ?: tag.javaClass).simpleName, message)
    }
}
