package app.res3

/**
 * Marks a configuration that the bottom-sheet pickers (file picker, voice recorder) take in.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BottomViewHandler
