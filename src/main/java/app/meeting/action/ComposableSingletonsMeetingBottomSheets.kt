/*
 * Holds one shared row-scoped composable that shows the meeting sheet action string with default
 * text styling.
 */
package app.meeting.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.meeting.sdk.android.R

public object ComposableSingletonsMeetingBottomSheets {
    public var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.meeting_sheet_action))
    }
}
