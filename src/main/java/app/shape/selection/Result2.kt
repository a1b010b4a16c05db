package app.shape.selection

/**
 * Represents the result of an operation
 */
sealed class Result2<out T> {
    /**
     * Represents a successful operation
     * @param data The successful data
     */
    data class Success<T>(val data: T) : Result2<T>()
    
    /**
     * Represents a failed operation
     * @param errorMessage The error message
     */
    data class Error(val errorMessage: String) : Result2<Nothing>()
    
    /**
     * Represents a loading state
     */
    object Loading : Result2<Nothing>()
}
