/*
 * An action tied to one resource, which each subclass names by resourceId.
 */
package app.collab

abstract class ResourceAction {
    abstract val resourceId: String
}
