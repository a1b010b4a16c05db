/*
 * Holds a window's width and height, each with a Compact, Medium or Expanded size class.
 */
package app.audio2

import s6.h_2

data class WindowInfo(
    val screenWidthInfo: WindowSizeInfo,
    val screenHeightInfo: WindowSizeInfo,
    val screenWidth: h_2,
    val screenHeight: h_2
) {
    sealed class WindowSizeInfo {
        object Compact : WindowSizeInfo()
        object Medium : WindowSizeInfo()
        object Expanded : WindowSizeInfo()
    }
}
