/*
 * Resource action holding a resource ID, a nullable zuid and DocName; data class equality compares
 * all three.
 */
package app.collab

data class ShareAction(
    override val resourceId: String,
    val zuid: String?,
    val DocName: String,
) : ResourceAction()
