package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckBox
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.ui.graphics.vector.ImageVector
import com.zoho.meeting.sdk.android.R
import poll.PollCategory

/** The icon a poll row shows for its category. */
fun PollCategory.categoryIcon(): ImageVector = when (this) {
    PollCategory.STAR_RATING -> Icons.Outlined.StarOutline
    PollCategory.SINGLE_CHOICE -> Icons.Outlined.RadioButtonChecked
    PollCategory.MULTIPLE_CHOICE -> Icons.Outlined.CheckBox
}

/** The category's name, as the poll row labels it. */
fun PollCategory.categoryLabelRes(): Int = when (this) {
    PollCategory.STAR_RATING -> R.string.star_rating
    PollCategory.SINGLE_CHOICE -> R.string.single_choice
    PollCategory.MULTIPLE_CHOICE -> R.string.multiple_choice
}
