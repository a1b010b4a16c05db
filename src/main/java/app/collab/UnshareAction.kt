/*
 * Resource action holding a resource ID and a nullable zuid; data class equality compares both.
 */
package app.collab

data class UnshareAction(override val resourceId: String, val zuid: String?) : ResourceAction()
