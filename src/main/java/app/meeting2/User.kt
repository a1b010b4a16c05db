/*
 * Holds a user's identity fields; zuid may be omitted at construction.
 */
package app.meeting2

data class User(
    var id: String,
    var name: String,
    var email: String,
    var zuid: String = "",
)
