package app.whiteboard

/**
 * Which color picker the editor is asked to open: none, the fill picker or the text picker.
 */
enum class ColorPickerLaunch {
    NONE,
    FILL,
    TEXT,
}
