/*
 * Holds reusable composable lambdas for the knock request dialog's buttons and icons. They are
 * object properties, so each lambda is built once and the same instance is handed to the dialog on
 * every recomposition. The button contents are RowScope extensions, so they fill a button's row
 * slot, while the icon contents are plain composables for icon slots.
 */
package meeting.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.R2
import o3.a_2
import w3.ga_2
import w3.jc_2
import w3.oe0_2
import w3.pb_2
import w3.rj_2

// Composable contents shared by the knock request dialog
object KnockRequestDialogSingletons {

    /**
     * The text sits 8dp after the icon so the pair reads as one label; acceptAllButtonContent uses
     * the same layout.
     */
    val rejectAllButtonContent: @Composable RowScope.() -> Unit = {
        Icon(ga_2.a(a_2.c_2.a), "Reject all")
        Text(
            stringResource(R2.String.reject_all),
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    val acceptAllButtonContent: @Composable RowScope.() -> Unit = {
        Icon(pb_2.a(a_2.c_2.a), "Accept all")
        Text(
            stringResource(R2.String.accept_all),
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    val iconButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R2.String.knock_request_button_label))
    }

    /**
     * An empty content description gives screen readers no label for this icon;
     * trailingIconContent does the same.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(jc_2.a(a_2.c_2.a), "", modifier = Modifier.padding(2.dp))
    }

    val trailingIconContent: @Composable () -> Unit = {
        Icon(rj_2.a(a_2.c_2.a), "", modifier = Modifier.padding(2.dp))
    }

    /**
     * Unlike the other icons, this one sets an explicit tint from the theme color scheme.
     */
    val switchAudioIconContent: @Composable () -> Unit = {
        Icon(
            oe0_2.a(a_2.c_2.a),
            "switch to internet audio",
            tint = MaterialTheme.colorScheme.s
        )
    }
}
