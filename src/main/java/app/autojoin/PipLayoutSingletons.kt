/*
 * Exposes a composable that draws a 40 dp circle in the theme loader background and centres a 24
 * dp icon in it, tinted onSurfaceVariant.
 */
package app.autojoin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import o3.a_2
import x3.a

object PipLayoutSingletons {

    // Round waiting indicator for the picture-in-picture tile
    val content      = @Composable {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(AppTheme.colors.loaderBackground, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Centred in the 40 dp box, the 24 dp icon leaves an 8 dp ring of background visible
            // on every side.
            Icon(
                imageVector = a_2.d_2.a,
                contentDescription = "Waiting",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

}
