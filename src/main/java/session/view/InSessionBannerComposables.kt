/*
 * Supplies banner and icon content for an in-session screen as composable lambdas held in the
 * object's vals, each delegating to a private composable. Callers pass a lambda as slot content.
 * The two RowScope lambdas emit a spinner followed by a label into the caller's row. The others
 * emit a single tinted icon or, for the alert, a full-width row. Colors are read from
 * MaterialTheme at composition time, so every piece follows the surrounding theme.
 */
package session.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import w3.uu_2
import w3.fn_2
import w3.gn_2
import w3.jc_2
import w3.ny_2
import w3.rk0
import o3.a_2

object InSessionBannerComposables {

    /**
     * These are vals in an object, so each lambda is built once and the same instance is handed to
     * callers on every recomposition. The RowScope argument is passed through to the private
     * content function.
     */
    val subtextBannerLambda: @Composable (RowScope) -> Unit = { subtextBannerContent(it) }
    val textBannerLambda: @Composable (RowScope) -> Unit = { textBannerContent(it) }
    val warningIconLambda: @Composable () -> Unit = { warningIconContent() }
    val emptyIconLambda: @Composable () -> Unit = { emptyIconContent() }
    val blankIconLambda: @Composable () -> Unit = { blankIconContent() }
    val alertRowLambda: @Composable () -> Unit = { alertRowContent() }
    val plainIconLambda: @Composable () -> Unit = { plainIconContent() }
    /**
     * The Boolean passed by the caller decides which of two vectors toggleIconContent draws.
     */
    val toggleIconLambda: @Composable (Boolean) -> Unit = { toggleIconContent(it) }
    val labeledIconLambda: @Composable () -> Unit = { labeledIconContent() }
    val resourceIconLambda: @Composable () -> Unit = { resourceIconContent() }

    @Composable
    private fun subtextBannerContent(baseBanner: RowScope) {
        val color = MaterialTheme.colorScheme.onSurface
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = color,
            strokeWidth = 2.dp
        )
        val fontSize = 14.sp
        Text(
            text = stringResource(R.string.W7),
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = fontSize,
            modifier = Modifier.padding(start = 6.dp, end = 6.dp)
        )
    }

    @Composable
    private fun warningIconContent() {
        // Tinted with onSecondaryContainer, unlike resourceIconContent and labeledIconContent,
        // which use onSurface.
        Icon(
            imageVector = rk0.a(a_2.c_2.a),
            contentDescription = "Warning icon",
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
    @Composable
    private fun resourceIconContent() {
        // The content description comes from a string resource, so it is resolved against the
        // current configuration's locale.
        Icon(
            painter = painterResource(R.drawable.R),
            contentDescription = stringResource(R.string.M9),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun labeledIconContent() {
        Icon(
            imageVector = uu_2.a(a_2.c_2.a),
            contentDescription = stringResource(R.string.w9),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @Composable
    private fun emptyIconContent() {
        Icon(
            imageVector = rk0.a(a_2.c_2.a),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    @Composable
    private fun blankIconContent() {
        Icon(
            imageVector = rk0.a(a_2.c_2.a),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    @Composable
    private fun alertRowContent() {
        // fillMaxWidth stretches the row over the parent's width, and the 12dp horizontal and 10dp
        // vertical padding inset the icon and text from its edges.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp)
        ) {
            Icon(
                imageVector = ny_2.a(a_2.c_2.a),
                contentDescription = "Alert",
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.D5),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(start = 6.dp, bottom = 0.dp),
            )
        }
    }

    @Composable
    private fun plainIconContent() {
        Icon(
            imageVector = jc_2.a(a_2.c_2.a),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    @Composable
    private fun toggleIconContent(checked: Boolean) {
        // When checked is true the fn_2 vector is drawn, otherwise the gn_2 vector. Both share the
        // same tint, so only the shape differs between the two states.
        if (checked) {
            Icon(
                imageVector = fn_2.a(a_2.c_2.a),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        } else {
            Icon(
                imageVector = gn_2.a(a_2.c_2.a),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }

    @Composable
    private fun textBannerContent(baseBanner: RowScope) {
        val color = MaterialTheme.colorScheme.onSurface
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = color,
            strokeWidth = 2.dp
        )
        val fontSize = 14.sp

        Text(
            text = stringResource(R.string.L4),
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = fontSize,
            modifier = Modifier.padding(start = 6.dp, end = 6.dp)
        )
    }

}
