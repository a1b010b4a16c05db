/*
 * Throwing helpers typed Nothing, so code after a call is unreachable. checkArgument and check
 * build their message only when the condition fails, then throw IllegalArgumentException or
 * IllegalStateException. The other helpers throw directly with the given message.
 */
package util2

fun checkArgument(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        throwIllegalArgument(message)
    }
}

fun check(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        throwIllegalState(message)
    }
}

fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

@Suppress("NOTHING_TO_INLINE")
inline fun throwNoSuchElementVoid(message: String): Nothing {
    throw NoSuchElementException(message)
}

@Suppress("NOTHING_TO_INLINE")
inline fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}
