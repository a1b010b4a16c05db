/*
 * A sealed result that is either a Failure carrying an ErrorMessage or a Success carrying a
 * response.
 */
package app.network3

sealed class Result2<out T> {
    data class Failure<out T>(
        val errorMessage: ErrorMessage
    ) : Result2<T>()

    data class Success<out T>(
        val response: T
    ) : Result2<T>()
}
