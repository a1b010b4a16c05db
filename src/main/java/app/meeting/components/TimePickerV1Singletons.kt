/*
 * Keeps two row-scoped composable toggle labels as object vals, so each is one shared lambda. Each
 * shows the text that d returns for a k5_2.b_2 resource.
 */
package app.meeting.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.k5_2
import androidx.compose.runtime.Composable
import w5.d

/**
 * Toggle item labels for TimePickerV1.
 */
object TimePickerV1Singletons {

    val firstToggleLabelLambda: @Composable RowScope.() -> Unit = {
        Text(d(k5_2.b_2.R))
    }

    val secondToggleLabelLambda: @Composable RowScope.() -> Unit = {
        Text(d(k5_2.b_2.c0))
    }
}
