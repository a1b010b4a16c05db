/*
 * Renders one centred line telling the user whether their screen is being shared, chosen from the
 * connection state passed in. The lambda has an AnimatedContentScope receiver, so it fits as the
 * content block of an AnimatedContent keyed on that state. It forwards the target state to the
 * extension function below.
 */
package app.autojoin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import meeting.ConnectionState2 as ConnectionState
import com.zoho.meeting.sdk.android.R

object SelfScreenShareViewSingletons {

    val selfScreenShareLambda: @Composable AnimatedContentScope.(
        targetState: ConnectionState
    ) -> Unit = {
        SelfScreenShareViewContent(it)
    }

    @Composable
    @JvmStatic
    fun AnimatedContentScope.SelfScreenShareViewContent(it: ConnectionState) {
        // Only SharingScreen selects the sharing text; every other state, including any in-between
        // ones, shows the not-sharing text.
        val screenSharingText = stringResource(
            id = if (it == ConnectionState.SharingScreen) {
                R.string.sharing_screen
            } else {
                R.string.not_sharing_screen
            }
        )

        // The column fills the width, so the horizontal centring places the text in the middle of
        // its parent.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = screenSharingText,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp
            )
        }

    }
}
