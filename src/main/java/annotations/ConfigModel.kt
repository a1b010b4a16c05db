package annotations

/**
 * Marks a class that only carries a feature's configuration (set by the host app, passed along
 * whole, parcelled as is).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ConfigModel
