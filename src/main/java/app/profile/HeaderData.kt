/*
 * Holds one header as an immutable key and value, compared by both fields.
 */
package app.profile

data class HeaderData(val headerKey: String,val headerValue: String)
