/*
 * Pairs a baseUrl with a zuid; it is not a data class, so equality is by reference.
 */
package app.collab

class UserEndpoint(val baseUrl: String, val zuid: String)
