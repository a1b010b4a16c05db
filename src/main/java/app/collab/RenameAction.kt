/*
 * Resource action holding a resource ID and a name; data class equality compares both.
 */
package app.collab

data class RenameAction(override val resourceId: String, val name: String) : ResourceAction()
