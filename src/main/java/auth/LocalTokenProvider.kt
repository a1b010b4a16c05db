package auth

import androidx.compose.runtime.staticCompositionLocalOf

/** The token provider composables use to authorise the images and calls they load; none by default. */
val LocalTokenProvider = staticCompositionLocalOf<TokenProvider?> { null }
