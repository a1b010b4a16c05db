/*
 * Exception for crypto failures. Its message and cause are optional and are passed unchanged to
 * Exception.
 */
package app.error2

class CryptoException(
		message: String? = null,
		cause: Throwable? = null) : Exception(message,cause)
