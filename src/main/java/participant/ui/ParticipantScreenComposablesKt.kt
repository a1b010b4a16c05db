/*
 * Builds small reusable composable lambdas for the participant screen, each emitting an icon, a
 * text label, an icon-plus-label pair or a spacer. Each module-level val is created once through
 * composableLambdaInstance and calls a private content function, which usually hands off to a
 * render function that emits the Material3 Icon, Text or Spacer. No mutable state is shared
 * between them. Colors are read from the enclosing MaterialTheme when the lambda is composed, so
 * one instance follows whatever theme wraps its call site. Lambdas that declare a RowScope or
 * LazyItemScope parameter receive the scope of the Row or lazy list item that invokes them.
 */
package participant.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Search
import com.zoho.meeting.sdk.android.R

// Shared, non-capturing composable lambdas used by the participant screen.
internal val selectedIconLambda: ComposableLambda = composableLambdaInstance(
    1289146588,
    false
) @Composable { selectedIconContent() }

/**
 * Each instance is created once, when the file is initialized, and is reused across
 * recompositions. Its integer key identifies it to the Compose runtime, and every val in this file
 * has a distinct key.
 */
internal val sortFilterIconLambda: ComposableLambda = composableLambdaInstance(
    369223336,
    false
) @Composable { sortFilterIconContent() }

@Composable
private fun sortFilterIconContent() {
    renderSortFilterIcon()
}

@Composable
private fun renderSortFilterIcon() {
    // The onSurfaceVariant tint is the same muted tone used by the search and back arrow icons.
    Icon(
        Icons.AutoMirrored.Filled.Sort,
        contentDescription = "Sort filter",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

internal val searchIconLambda: ComposableLambda = composableLambdaInstance(
    -309758024,
    false
) @Composable { searchIconContent() }

@Composable
private fun searchIconContent() {
    renderSearchIcon()
}

@Composable
private fun selectedIconContent() {
    renderSelectedIcon()
}

@Composable
private fun renderSelectedIcon() {
    // The icon is fixed at 24dp and uses the primary color, while the toolbar icons use the muted
    // onSurfaceVariant.
    Icon(
        Icons.Outlined.Check,
        contentDescription = "Selected",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Draws the same ArrowBack glyph, description and tint as backIconLambda, yet it is a separate
 * instance, so editing one back arrow leaves the other unchanged.
 */
internal val toolbarBackIconLambda: ComposableLambda = composableLambdaInstance(
    -263127103,
    false
) @Composable { renderToolbarBackIcon() }

@Composable
private fun renderToolbarBackIcon() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

internal val sortIconLambda: ComposableLambda = composableLambdaInstance(
    -87305036,
    false
) @Composable { sortIconContent() }

/**
 * Invoked with the LazyItemScope of the list item it fills, it yields a 12dp vertical gap.
 * spacerItemLambda produces an identical gap.
 */
internal val lazySpacerItemLambda: ComposableLambda =
    composableLambdaInstance(
    1857562097,
    false
) @Composable { scope: LazyItemScope -> lazySpacerItemContent(scope) }

@Composable
private fun sortIconContent() {
    renderSortIcon()
}

@Composable
private fun renderSortIcon() {
    // Draws the same Check glyph, size and primary tint as renderSelectedIcon. Only the
    // accessibility description differs.
    Icon(
        Icons.Outlined.Check,
        contentDescription = "Sort",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
private fun lazySpacerItemContent(
    scope: LazyItemScope
) {
    renderLazySpacerItem(scope)
}

internal val handRaiseLambda: ComposableLambda = composableLambdaInstance(
    -1117946490,
    false
) @Composable { handRaiseItemContent() }

@Composable
private fun handRaiseItemContent() {
    renderHandRaiseItem()
}

@Composable
private fun renderHandRaiseItem() {
    // Passing Color.Unspecified makes Icon skip tinting, so the hand-raise drawable keeps its own
    // colors instead of taking a theme role.
    Icon(
        painterResource(R.drawable.ic_hand_raise),
        contentDescription = "Hand Raise",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified
    )
}

internal val moreIconLambda: ComposableLambda = composableLambdaInstance(
    -1411543818,
    false
) @Composable { moreIconContent() }

@Composable
private fun moreIconContent() {
    renderMoreIcon()
}

@Composable
private fun renderMoreIcon() {
    // The vertical three-dot overflow glyph uses the same 24dp size as the selected and sort icons
    // and the same muted tint as the toolbar icons.
    Icon(
        Icons.Outlined.MoreVert,
        contentDescription = "More",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun renderLazySpacerItem(
    scope: LazyItemScope
) {
    Spacer(
        Modifier.height(12.dp)
    )
}

internal val spacerItemLambda: ComposableLambda =
    composableLambdaInstance(
    -1828457469,
    false
) @Composable { scope: LazyItemScope -> spacerItemContent(scope) }

@Composable
private fun spacerItemContent(
    scope: LazyItemScope
) {
    Spacer(
        Modifier.height(12.dp)
    )
}

/**
 * Because it is invoked with RowScope, the icon and label it emits become consecutive children of
 * the caller's Row.
 */
internal val muteAllButtonLambda: ComposableLambda =
    composableLambdaInstance(
    1354396560,
    false
) @Composable { scope: RowScope -> muteAllButtonContent(scope) }

@Composable
private fun muteAllButtonContent(
    scope: RowScope
) {
    renderMuteAllButton(scope)
}

@Composable
private fun renderMuteAllButton(
    scope: RowScope
) {
    // At 20dp this icon is smaller than the standalone 24dp icons, and it is left untinted so the
    // mute drawable shows its own colors.
    Icon(
        painter = painterResource(R.drawable.ic_mute_all),
        contentDescription = "Mute all",
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )

    // The label is read from R.string.mute_all, so it follows the device locale. The 4dp start
    // padding separates it from the icon, and maxLines = 1 keeps a long translation on a single
    // line.
    Text(
        text = stringResource(
            R.string.mute_all
        ),
        modifier = Modifier.padding(
            start = 4.dp
        ),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        maxLines = 1
    )
}

internal val clearTextIconLambda: ComposableLambda = composableLambdaInstance(
    -1200720004,
    false
) @Composable { clearTextIconContent() }

@Composable
private fun clearTextIconContent() {
    renderClearTextIcon()
}

@Composable
private fun renderClearTextIcon() {
    // No tint is passed, so Icon falls back to its default content color from the surrounding
    // composition.
    Icon(
        Icons.Outlined.Clear,
        contentDescription = "clear text"
    )
}

internal val backIconLambda: ComposableLambda = composableLambdaInstance(
    510867071,
    false
) @Composable { backIconContent() }

@Composable
private fun backIconContent() {
    renderBackIcon()
}

@Composable
private fun renderBackIcon() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun renderSearchIcon() {
    Icon(
        Icons.Outlined.Search,
        contentDescription = "Search",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * Uses the same RowScope pattern as muteAllButtonLambda: an icon followed by a padded single-line
 * label inside the caller's Row.
 */
internal val inviteButtonLambda: ComposableLambda =
    composableLambdaInstance(
    -655270503,
    false
) @Composable { scope: RowScope -> inviteButtonContent(scope) }

@Composable
private fun inviteButtonContent(
    scope: RowScope
) {
    renderInviteButton(scope)
}

internal val textLabelLambda: ComposableLambda = composableLambdaInstance(
    -419286435,
    false
) @Composable { textLabelContent() }

@Composable
private fun textLabelContent() {
    renderTextLabel()
}

@Composable
private fun renderTextLabel() {
    // The title comes from R.string.screen_title in the muted onSurfaceVariant color, with no
    // padding or size overrides.
    Text(
        text = stringResource(
            R.string.screen_title
        ),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun renderInviteButton(
    scope: RowScope
) {
    // Unlike the untinted mute drawable, this vector icon is tinted onSurface so it matches the
    // label text that follows it.
    Icon(
        Icons.Outlined.PersonAdd,
        contentDescription = "Invite",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )

    Text(
        text = stringResource(
            R.string.invite
        ),
        modifier = Modifier.padding(
            start = 4.dp
        ),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        maxLines = 1
    )
}
