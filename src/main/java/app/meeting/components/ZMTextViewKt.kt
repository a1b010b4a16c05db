/*
 * Reusable Compose rows for a meeting screen: icon-and-text rows, contact chips and a horizontal
 * contact strip, a collapsible tag list, and reminder lists with remove and multi-select actions.
 * Most composables keep no state and report user actions to the caller through lambdas. TagList
 * keeps an expanded flag in remembered state. BottomSheetRemianderItem keeps a working list of
 * checked reminder ids, seeded once from the selected reminders and handed back to the caller when
 * Done is tapped.
 */
package app.meeting.components

import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.meeting.sdk.android.R

import app.meeting.schedule.ReminderTiming
import app.meeting.request.Contact
import app.meeting.widgets.ProfileImageUrls
import app.meeting.widgets.TagChip
import meeting.util2.Clock

@Composable
fun CustomTextView(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    textArea: @Composable () -> Unit
) {
    // Pads its content by 16dp on every side and lays out an optional leading icon, the caller's
    // text area and an optional trailing icon in one row.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 16.dp)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.let {
                Icon(
                    imageVector = it,
                    "Leading icon",
                    modifier = Modifier.align(Alignment.Top),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // The 18dp gap is drawn even when there is no leading icon, so the text area starts at
            // the same offset in every row.
            Spacer(modifier = Modifier.width(18.dp))

            textArea()

            trailingIcon?.let {
                Icon(imageVector = it, "trailing icon", tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Composable
fun HorizontalViewForUser(
    modifier: Modifier = Modifier,
    list: List<Contact>,
    onClick: ((String, String) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    // Each contact becomes a HostChip, and a tap reports its mail id and name to the caller.
    LazyRow(
        modifier = modifier
            .paddingFromBaseline(top = 0.dp)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // Together with the 18dp item spacing, the edge spacers put the first and last chips 26dp
        // in from the row's ends (8 + 18).
        item { Spacer(modifier = Modifier.width(8.dp)) }
        items(list) { contact ->
            HostChip(
                modifier = Modifier.clickable {
                    // A null mailId or name is passed as an empty string, so onClick never
                    // receives null.
                    onClick?.invoke(contact.mailId ?: "", contact.name ?: "")
                },
                contact = contact,
                size = 32f
            )
        }
        item { Spacer(modifier = Modifier.width(8.dp)) }
    }
}

@Composable
fun HostChip(
    modifier: Modifier = Modifier,
    contact: Contact? = null,
    onClick: (()->Unit)? = null,
    size: Float
) {
    Row(
        modifier = modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the contact or its zuid is null, the image URL is built from an empty string.
        val url = ProfileImageUrls.buildUserUrl(contact?.zuid ?: "")
        // When the contact has no color, the value returned by Clock.now() is passed as the avatar
        // color.
        val color = contact?.color ?: Clock.now()
        UserImage(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.CenterVertically),
            url = url,
            name = contact?.name,
            size = size,
            color = color,
            fontSize = 14.sp,
            showBorder = true,
            borderColor = MaterialTheme.colorScheme.background)

        // weight(1f) lets the name and mail column take the width left after the avatar, so long
        // text is cut off with an ellipsis on a single line.
        Column(modifier = Modifier
            .padding(horizontal = 11.dp)
            .weight(1f)){

            // A null name is shown as an empty line.
            Text(
                text = contact?.name ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A null mailId is shown as an empty line in the same way.
            Text(
                text = contact?.mailId ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }

    }
}

@Composable
fun ListItemWithText(icon: ImageVector, title: String) {
    // Shows an icon at a fixed 40dp size with a single title line beside it, spaced 12dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = {},
            modifier = Modifier
                .width(40.dp)
                .height(40.dp),

        ) {
            Icon(
                imageVector = icon,
                contentDescription = "Icon",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        Column {
            Text(
                title,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp
                ),

            )
        }
    }
}

@Composable
fun RemainderTag(
    list: List<ReminderTiming>?,
    onClick: (Int) -> Unit,
    icon: ImageVector,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {

    // A null list draws nothing. Otherwise there is one row per reminder, each built from a copy
    // of the list.
    list?.toMutableList()?.let {
        it.forEach { reminderTiming ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 42.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // weight(1f) pushes the close icon to the far end of the row.
                Text(
                    text = reminderTiming.timing,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp
                )

                Icon(
                    imageVector = icon,
                    contentDescription = "close",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // Only the reminder's id is sent back, and the caller decides how to
                            // remove it.
                            onClick.invoke(reminderTiming.id)
                        },
                    tint = tint
                )
            }
        }
    }

}

@Composable
fun TagList(
    modifier: Modifier = Modifier,
    list: List<Contact>,
    expanded: Boolean = true,
    visibleCount: Int = 0,
    showAll: Boolean = false
) {
    Column(
        modifier = modifier
    ) {
        // Starts out collapsed. It is set to true only by tapping the "more" chip and is never set
        // back to false here.
        var isExpanded by remember { mutableStateOf(false) }
        // Collapsed lists show only visibleCount tags until the "more" tag is tapped
        val shownCount by remember(isExpanded) {
            mutableStateOf(if (!expanded && !isExpanded) visibleCount else list.size)
        }
        // Limits the loop to the list's size, so a visibleCount larger than the list cannot index
        // past its end.
        val visibleList = minOf(list.size, shownCount)

        (0 until visibleList).forEach { i ->
            val item = list[i]
            TagChip(label = item, isSelected = showAll, onClick = {})

            // The "more" chip is inserted right after the fourth tag and counts the tags beyond
            // the fourth. With 6 tags it reads as the count 2. It disappears once the list is
            // expanded.
            if (i == 3 && list.size > 4 && !expanded && !isExpanded) {
                TagChip(
                    color = MaterialTheme.colorScheme.primary,
                    label = stringResource(R.string.more_count, list.size - 4),
                    onClick = { isExpanded = true }
                )
            }

        }

    }
}

@Composable
fun ZmTextView(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    tag: String? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    onTagClick: (() -> Unit)? = null,
    isClickable: Boolean = true,
    fontWeight: FontWeight? = FontWeight(400),
    content: @Composable (ColumnScope.() -> Unit)? = null,
    noRipple: Boolean = false
) {

    // A click without ripple takes precedence over the plain clickable
    val clickModifier = if (noRipple) {
        // A remembered interaction source keeps the same instance across recompositions, as
        // clickable needs when no indication is passed.
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        )
    } else if (isClickable) {
        Modifier.clickable(onClick = { onClick() })
    } else {
        Modifier
    }

    // The click modifier comes before the padding, so the whole padded area responds to taps.
    Column(modifier = modifier
        .then(clickModifier)
        .fillMaxWidth()
        .padding(vertical = 16.dp)) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.let {
                Icon(
                    imageVector = it,
                    "Leading icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            Spacer(modifier = Modifier.width(18.dp))

            // Disabled text is drawn at half alpha and has no line limit, so it can wrap. Enabled
            // text is kept to one line with an ellipsis.
            if (isDisabled) {
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = fontWeight
                )
            } else {
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = fontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            if (tag != null) {
                // Clipping before clickable keeps the tag's ripple inside its 4dp rounded corners.
                // The horizontal padding added after clickable falls inside the tappable area.
                Text(
                    text = tag,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .then(
                            if (onTagClick != null) Modifier.clickable(onClick = { onTagClick() }) else Modifier
                        )
                        .padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp
                )
            }

            trailingIcon?.let {
                Icon(
                    imageVector = it,
                    "leading icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Each case ends the row with one trailing gap: 16dp after a trailing icon, or the
                // same 16dp below when there is neither tag nor icon. A tag with no icon relies on
                // its own 8dp end padding.
                Spacer(modifier = Modifier.width(16.dp))
            }

            if (tag == null && trailingIcon == null) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }

        // Extra content is laid out inside the same Column, below the icon row, and shares the
        // row's click handling.
        content?.invoke(this)
    }
}

@RequiresApi(24)
@Composable
fun BottomSheetRemianderItem(
    list: List<ReminderTiming>? = null,
    selectedIds: List<ReminderTiming>?,
    onClick: (List<Int>) -> Unit,
    icon: ImageVector,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // Holds the working selection as reminder ids. The rows and the Done button read it, and
    // changes to it trigger recomposition.
    val checkedIds = remember { SnapshotStateList<Int>() }
    // Start from the ids of the reminders that are already selected
    LaunchedEffect(Unit) {
        // When selectedIds is null, the selection starts empty.
        selectedIds?.map { it.id }?.let {
            checkedIds.clear()
            checkedIds.addAll(it)
        }
    }

    Column {
        list?.forEach { item ->
            var isSelected by remember { mutableStateOf(false) }
            // The index is remembered from the first composition. Both branches below take the
            // checkbox state from checkedIds.
            val selectedIndex by remember {
                mutableStateOf(selectedIds?.indexOfFirst { it.id == item.id } ?: -1)
            }

            // Every row follows the local selection, which starts from the reminders passed in as selected
            if (selectedIndex == -1) {
                // Recomputed on each recomposition, so a checkbox shows as ticked as soon as the
                // LaunchedEffect fills checkedIds.
                isSelected = checkedIds.indexOfFirst { it == item.id } != -1
            } else {
                isSelected = checkedIds.contains(item.id)
            }

            Row(modifier = Modifier
                .clickable {
                    // Tapping toggles the reminder: its id is removed if it is present and
                    // appended if not. The result is the order in which reminders were ticked, not
                    // the list's order.
                    if (checkedIds.any { it == item.id }) {
                        val index = checkedIds.indexOfFirst { it == item.id }
                        if (index != -1) {
                            isSelected = false
                            checkedIds.removeAt(index)
                        }
                    } else {
                        isSelected = true
                        checkedIds.add(item.id)
                    }
                }
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing null for onCheckedChange leaves the tap to the Row's clickable, so the
                // whole 56dp row toggles the reminder.
                Checkbox(checked = isSelected, onCheckedChange = null)

                Text(
                    text = item.timing,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp
                )

            }
        }

        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(8.dp)
        ) {
            PrimaryButton(
                text = stringResource(R.string.done),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 38.dp, vertical = 4.dp),
                onClick = {
                    onClick.invoke(checkedIds)
                }
            )
        }

    }
}
