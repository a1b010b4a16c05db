package inject

/**
 * Marks the editor's screens, commands and actions that its dependency set-up builds.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY)
annotation class Injectable
