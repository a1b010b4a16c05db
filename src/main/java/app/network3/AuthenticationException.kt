/*
 * Signals an authentication failure, using its message as the exception message.
 */
package app.network3

data class AuthenticationException(val errorMessage: String) : Exception(errorMessage)
