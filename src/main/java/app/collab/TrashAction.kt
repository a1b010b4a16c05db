/*
 * Resource action carrying only the resource ID, so two instances with equal IDs are equal.
 */
package app.collab

data class TrashAction(override val resourceId: String) : ResourceAction()
