/*
 * Holds two composable lambdas, each showing one fixed string resource as text inside a row. Both
 * are created once with the object, so every caller reuses the same instances.
 */
package app.meeting.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.meeting.sdk.android.R

internal object DatePickerComposableSingletons {
    public val lambda1 : @Composable RowScope.() -> Unit = { 
        Text(
            stringResource(R.string.date_picker_first_button)
        )
    }

    public val lambda2 : @Composable RowScope.() -> Unit = { 
        Text(
            stringResource(R.string.date_picker_second_button)
        )
    }
}
