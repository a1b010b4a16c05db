/*
 * Maps the integer codes 1 and 2 to a poll that is created but not started and a poll that has
 * started.
 */
package poll

enum class PollStatus(val status: Int) {
    CREATED_NOT_STARTED(1),
    STARTED(2);

    val isStarted: Boolean
        get() = this == STARTED

    companion object {
        /**
         * Any other code, such as 0 or 3, throws instead of falling back to a default status.
         */
        fun fromStatus(status: Int): PollStatus {
            return when (status) {
                CREATED_NOT_STARTED.status -> CREATED_NOT_STARTED
                STARTED.status -> STARTED
                else -> throw Exception("Undefined poll status")
            }
        }
    }
}
