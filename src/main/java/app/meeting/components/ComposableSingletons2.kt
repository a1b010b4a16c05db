/*
 * Holds shared composable lambdas that render the text labels for a dialog's cancel and submit
 * buttons inside a button row.
 */
package app.meeting.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/* Button contents used by the force-domain dialog */
object ComposableSingletons2 {
    /**
     * Stored as vals on a singleton, so every caller reuses one lambda instance.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text("Submit")
    }
}
