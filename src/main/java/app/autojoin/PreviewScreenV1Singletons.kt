/*
 * Provides a back-arrow icon and a camera-switch icon. Each is exposed as a @JvmStatic composable
 * function and as a stored lambda that calls it. The lambdas are created once with the object, so
 * every caller that passes one as slot content gets the same instance.
 */
package app.autojoin

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.R

object PreviewScreenV1Singletons {

    /**
     * Lets PreviewScreenContent be passed wherever a no-argument composable slot is expected.
     */
    val previewScreenLambda: @Composable () -> Unit = {
        PreviewScreenContent()
    }

    @Composable
    @JvmStatic
    fun PreviewScreenContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    val cameraSwitchLambda: @Composable () -> Unit = {
        CameraSwitchContent()
    }

    @Composable
    @JvmStatic
    fun CameraSwitchContent() {
        // Its description is a fixed literal rather than a string resource, so it is not
        // localised.
        Icon(
            imageVector = Icons.Default.Cameraswitch,
            contentDescription = "Camera Switch",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

}
