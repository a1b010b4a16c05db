package sheets

/**
 * How a bottom sheet is shown: fullScreen opens it expanded over the whole screen instead of at
 * its content's height.
 */
data class SheetOptions(val fullScreen: Boolean = false)
