/*
 * Holds three composable lambdas as single shared instances: two drag handles, one from
 * SheetDragHandle and one from Material 3 defaults, and a row-scoped label for the in-session
 * sheet action.
 */
package app.meeting.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R

public object ComposableSingletonsInSessionBottomSheetsV1 {
    public var `lambda-1`: @Composable () -> Unit = {
        SheetDragHandle()
    }
    /**
     * The RowScope receiver matches the content slot type of Material 3 buttons, and the text uses
     * onPrimary at 14 sp.
     */
    public var `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.in_session_sheet_action), color = MaterialTheme.colorScheme.onPrimary, fontSize = 14.sp)
    }
    public var `lambda-3`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
