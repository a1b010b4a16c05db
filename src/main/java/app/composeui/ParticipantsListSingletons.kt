/*
 * Supplies fixed Compose pieces for a list screen: back, search, clear, sort and check icons, a
 * title, three icon-plus-label action rows and three sticky section headers. Each public val holds
 * a composable lambda that calls a private wrapper, which forwards to a public @JvmStatic item
 * function that emits the actual Icon or Text. The object keeps no mutable state, and each lambda
 * is built once when the object is initialized, so every read returns the same instance. Pieces
 * with a RowScope or LazyItemScope receiver can only be invoked inside that scope.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Sort
import com.zoho.meeting.sdk.android.R
import meeting.ui.theme.focusOverlay

object ParticipantsListSingletons {
    
    val backIcon: @Composable () -> Unit = { 
        backIconWrapper() }
    
    val searchIcon: @Composable () -> Unit = { 
        searchIconWrapper() }
    
    val clearTextIcon: @Composable () -> Unit = { 
        clearTextIconWrapper() }
    
    val textContent: @Composable () -> Unit = { 
        textContentWrapper() }
    
    val backIconAlt: @Composable () -> Unit = { 
        backIconAltWrapper() }
    
    val selectedIcon: @Composable () -> Unit = { 
        selectedIconWrapper() }
    
    val sortFilterIcon: @Composable () -> Unit = { 
        sortFilterIconWrapper() }
    
    val sortIcon: @Composable () -> Unit = { 
        sortIconWrapper() }
    
    /**
     * The RowScope receiver gives this lambda the same type as a Material3 Button content slot, so
     * the icon and label are placed side by side by the caller's row.
     */
    val inviteButton: @Composable RowScope.() -> Unit = { 
        inviteButtonWrapper() }
    
    val muteAllButton: @Composable RowScope.() -> Unit = { 
        muteAllButtonWrapper() }
    
    val moreButton: @Composable RowScope.() -> Unit = { 
        moreButtonWrapper() }
    
    /**
     * The body does not read the Int argument, so this header renders the same text for any value
     * passed.
     */
    val stickyHeaderFirst: @Composable LazyItemScope.(Int) -> Unit = { 
        stickyHeaderFirstWrapper() }
    
    val stickyHeaderSecond: @Composable LazyItemScope.(Int) -> Unit = { 
        stickyHeaderSecondWrapper() }
    
    val stickyHeaderThird: @Composable LazyItemScope.(Int) -> Unit = { 
        stickyHeaderThirdWrapper() }
    
    /**
     * Each private wrapper only forwards to its public item function and keeps the same receiver,
     * so extension items such as stickyHeaderFirstItem resolve against the scope the lambda was
     * invoked in.
     */
    @Composable
    private fun backIconAltWrapper() {
        backIconAltItem()
    }
    
    @Composable
    private fun sortIconWrapper() {
        sortIconItem()
    }
    
    @Composable
    private fun LazyItemScope.stickyHeaderFirstWrapper() {
        stickyHeaderFirstItem()
    }
    
    @Composable
    private fun RowScope.moreButtonWrapper() {
        moreButtonItem()
    }
    
    @Composable
    private fun LazyItemScope.stickyHeaderSecondWrapper() {
        stickyHeaderSecondItem()
    }
    
    @Composable
    private fun backIconWrapper() {
        backIconItem()
    }
    
    @Composable
    private fun selectedIconWrapper() {
        selectedIconItem()
    }
    
    @Composable
    private fun RowScope.muteAllButtonWrapper() {
        muteAllButtonItem()
    }
    
    @Composable
    private fun textContentWrapper() {
        textContentItem()
    }
    
    @Composable
    private fun searchIconWrapper() {
        searchIconItem()
    }
    
    @Composable
    private fun clearTextIconWrapper() {
        clearTextIconItem()
    }
    
    @Composable
    private fun RowScope.inviteButtonWrapper() {
        inviteButtonItem()
    }
    
    @Composable
    private fun sortFilterIconWrapper() {
        sortFilterIconItem()
    }
    
    @Composable
    private fun LazyItemScope.stickyHeaderThirdWrapper() {
        stickyHeaderThirdItem()
    }
    
    @Composable
    @JvmStatic
    fun RowScope.muteAllButtonItem() {
        // Color.Unspecified makes Icon apply no tint, so the drawable keeps its own colors, unlike
        // the other icons here, which are tinted from the theme.
        Icon(
            painter = painterResource(R.drawable.ic_mute_all),
            contentDescription = "Mute all",
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
        // The 4dp start padding spaces the label from the 20dp icon, and maxLines = 1 keeps it on
        // one line, clipping overflow with Text's default.
        Text(
            text = stringResource(R.string.mute_all),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
    
    @Composable
    @JvmStatic
    fun backIconAltItem() {
        // The AutoMirrored arrow is flipped horizontally in right-to-left layouts, so it keeps
        // pointing back in either direction.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    @Composable
    @JvmStatic
    fun textContentItem() {
        // Colored onSurfaceVariant to match the neighbouring search and back icons.
        Text(
            text = stringResource(R.string.participants_title),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    @Composable
    @JvmStatic
    fun searchIconItem() {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = "Search",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    @Composable
    @JvmStatic
    fun backIconItem() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    @Composable
    @JvmStatic
    fun LazyItemScope.stickyHeaderFirstItem() {
        // The background comes before the paddings, so it fills the whole padded box; with 360dp
        // of width available, the text gets 348dp starting 12dp in, and the row height is the text
        // height plus 10dp.
        Text(
            text = stringResource(R.string.sticky_header_first),
            modifier = Modifier
                .background(MaterialTheme.colorScheme.focusOverlay)
                .padding(start = 12.dp)
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
    
    @Composable
    @JvmStatic
    fun selectedIconItem() {
        // Sized explicitly to 24dp and tinted with the primary color so it stands out from the
        // onSurfaceVariant icons.
        Icon(
            imageVector = Icons.Outlined.Check,
            contentDescription = "Selected",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    
    @Composable
    @JvmStatic
    fun LazyItemScope.stickyHeaderSecondItem() {
        // Uses the same modifier chain and colors as the first header; only the string resource
        // differs.
        Text(
            text = stringResource(R.string.sticky_header_second),
            modifier = Modifier
                .background(MaterialTheme.colorScheme.focusOverlay)
                .padding(start = 12.dp)
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
    
    @Composable
    @JvmStatic
    fun sortFilterIconItem() {
        Icon(
            imageVector = Icons.Outlined.Sort,
            contentDescription = "Sort filter",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    @Composable
    @JvmStatic
    fun clearTextIconItem() {
        // With no tint given, Icon uses the current LocalContentColor, so this icon follows
        // whatever content color the enclosing component provides.
        Icon(
            imageVector = Icons.Outlined.Clear,
            contentDescription = "clear text"
        )
    }
    
    @Composable
    @JvmStatic
    fun sortIconItem() {
        // Draws the same check vector, size and tint as selectedIconItem; only the content
        // description differs.
        Icon(
            imageVector = Icons.Outlined.Check,
            contentDescription = "Sort",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    
    @Composable
    @JvmStatic
    fun RowScope.inviteButtonItem() {
        // Same icon-then-label layout as the mute-all row, but using a vector icon tinted
        // onSurface instead of an untinted drawable.
        Icon(
            imageVector = Icons.Outlined.PersonAdd,
            contentDescription = "Invite",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = stringResource(R.string.invite),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
    
    @Composable
    @JvmStatic
    fun LazyItemScope.stickyHeaderThirdItem() {
        // Identical layout to the other two headers; keep the three modifier chains in step if the
        // header style changes.
        Text(
            text = stringResource(R.string.sticky_header_third),
            modifier = Modifier
                .background(MaterialTheme.colorScheme.focusOverlay)
                .padding(start = 12.dp)
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
    
    @Composable
    @JvmStatic
    fun RowScope.moreButtonItem() {
        // The 20dp icon size and the label settings below match the invite and mute-all rows, so
        // the three action rows line up when shown together.
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = "More",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = stringResource(R.string.more),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
}
