package app.res3

/**
 * Marks the picker's builder types, so nested builder blocks cannot reach an outer receiver.
 */
@DslMarker
annotation class FilePickerDsl
