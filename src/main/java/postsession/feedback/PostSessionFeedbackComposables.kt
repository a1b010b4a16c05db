/*
 * Holds two composable lambdas as fixed values: one shows the post-session title text, the other a
 * small progress spinner.
 */
package postsession.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.R

object PostSessionFeedbackComposables {

    val postSessionTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.post_session_title))
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight as AnimatedVisibility
     * content. The transparent track leaves only the moving arc visible.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
            trackColor = Color.Transparent,
        )
    }
}
