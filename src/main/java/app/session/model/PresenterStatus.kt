/*
 * Closed set of presenter and session states, so a when over PresenterStatus can be exhaustive
 * without an else branch.
 */
package app.session.model

sealed interface PresenterStatus {
    /**
     * Each variant returns a fixed string equal to its own class name.
     */
    val name: String

    /**
     * Only variant carrying data; being a data class, instances with equal timeout and
     * auto_timeout compare equal.
     */
    data class PresenterNotAvailable(
        val timeout: Long,
        val auto_timeout: String,
    ) : PresenterStatus {
        override val name: String get() = "PresenterNotAvailable"
    }

    object SessionExpired : PresenterStatus {
        override val name: String get() = "SessionExpired"
    }

    object PresenterAvailable : PresenterStatus {
        override val name: String get() = "PresenterAvailable"
    }

    object PresenterNotAvailableFor10Min : PresenterStatus {
        override val name: String get() = "PresenterNotAvailableFor10Min"
    }

    object ClosedByPresenter : PresenterStatus {
        override val name: String get() = "ClosedByPresenter"
    }

    object KickedOut : PresenterStatus {
        override val name: String get() = "KickedOut"
    }
}
