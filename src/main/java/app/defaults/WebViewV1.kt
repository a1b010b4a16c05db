/*
 * Builds a full-screen in-app browser screen in Compose: a Scaffold whose top bar carries back
 * navigation and a menu to copy the link or open it externally, over a WebView body. One saveable
 * Boolean state, starting true, is handed to the WebView's ProgressChromeClient, which rewrites it
 * as progress changes. The body reads the same state to decide whether to draw a spinner above the
 * page. The WebView itself is created once by the AndroidView factory, while its update block
 * loads the url.
 */
package app.defaults

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import app.composeui.DropdownData
import app.composeui.MoreOptionsDropdown
import app.meeting.components.SessionBaseTopBar
import app.meeting.components.TopBarColors
import app.meeting.components.defaultTopBarColors
import app.audio2.CommonUtil
import app.util3.AppUtils

import com.zoho.meeting.sdk.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewV1(
    modifier: Modifier = Modifier,
    title: String = "",
    url: String = "",
    colors: TopBarColors = defaultTopBarColors(),
    navigationIcon: ImageVector = Icons.Filled.ArrowBack,
    actions: ImageVector = Icons.Filled.MoreVert,
    onBackClick: () -> Unit = {},
) {
    val contextt = LocalContext.current
    rememberScrollState()
    // rememberSaveable keeps the flag across configuration changes, and starting at true shows the
    // spinner before the first progress callback arrives.
    val progressVisible = rememberSaveable { createVisibleState() }
    // Strings are resolved here because stringResource only works in composition, and the menu
    // onClick lambdas run outside it.
    val linkCopiedMessage = stringResource(R.string.link_copied)
    val copyLinkLabel = stringResource(R.string.copy_link)
    val copyLinkItem = DropdownData(
        text = copyLinkLabel,
        onClick = { copyUrl(url, contextt, linkCopiedMessage) },
    )
    val openInBrowserLabel = stringResource(R.string.open_in_browser)
    // Menu order is copy link first, then open in browser.
    val dropdownItems = listOf(
        copyLinkItem,
        DropdownData(
            text = openInBrowserLabel,
            onClick = { openUrlExternally(url, contextt) },
        ),
    )
    Scaffold(
        modifier = modifier.systemBarsPadding().fillMaxSize(),
        topBar = {
            SessionBaseTopBar(
                title = title,
                titleFontSize = 20.sp,
                colors = colors,
                navigationIcon = navigationIcon,
                onNavigationClick = onBackClick,
                content = { DropdownMenuItems(dropdownItems, actions, colors) },
            )
        },
        content = { padding -> WebViewContent(progressVisible, url, padding) },
    )
}

private fun openUrlExternally(
    url: String,
    context: Context,
) {
    // Any exception from launching the external viewer is caught and dropped, so a failed launch
    // leaves the screen as it is instead of crashing.
    try {
        AppUtils.showUrl(url, context)
    } catch (e: Exception) {
        e.message
    }
}

@Composable
private fun WebViewContent(
    progressVisible: MutableState<Boolean>,
    url: String,
    padding: PaddingValues,
) {
    // The spinner Box gets zIndex 10 so it draws over the AndroidView, which is composed after it
    // and would otherwise sit on top.
    Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isVisible(progressVisible)) {
            // Spinner drawn above the web page until loading completes
            Box(modifier = Modifier.fillMaxSize().zIndex(10f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        }
        // The factory runs once per view instance, and update runs after creation and may run
        // again on later recompositions, each time calling loadUrl with the current url.
        AndroidView(
            factory = { context -> buildWebView(progressVisible, context) },
            update = { webView -> loadUrl(url, webView) },
        )
    }
}

private fun buildWebView(
    progressVisible: MutableState<Boolean>,
    context: Context,
): WebView =
    WebView(context).apply {
        // MATCH_PARENT makes the WebView fill the padded Box.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        settings.javaScriptEnabled = true
        isVerticalScrollBarEnabled = true
        // A plain WebViewClient makes link clicks load inside this WebView rather than being
        // handed to another app.
        webViewClient = WebViewClient()
        // Passing the same state object means the client's writes reach the isVisible check in
        // WebViewContent.
        webChromeClient = ProgressChromeClient(progressVisible)
    }

private fun loadUrl(url: String, webView: WebView) {
    webView.loadUrl(url)
}

@Composable
private fun DropdownMenuItems(
    list: List<DropdownData>,
    icon: ImageVector,
    colors: TopBarColors,
) {
    MoreOptionsDropdown(
        icon = { MoreOptionsIcon(icon, colors) },
        menuBackgroundColor = MaterialTheme.colorScheme.surface,
        items = list,
        fontSize = 16.sp,
    )
}

@Composable
private fun MoreOptionsIcon(navigationIcon: ImageVector, colors: TopBarColors) {
    // The tint comes from the top bar colors so the menu icon matches the rest of the bar.
    Icon(imageVector = navigationIcon, contentDescription = "More options", tint = colors.iconColor)
}

private fun copyUrl(url: String, context: Context, toastMessage: String) {
    // The url is copied with an empty clip label, then a short toast confirms the copy.
    CommonUtil.copyToClipboard(context, url, "")
    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
}

private fun createVisibleState() = mutableStateOf(true)

fun setVisibleValue(
    visible: MutableState<Boolean>,
    value: Boolean,
) {
    // Writing the value triggers recomposition of composables that read it, which is how the
    // spinner disappears once progress hits 100.
    visible.value = value
}

/**
 * Reading the value during composition registers WebViewContent as a reader, so it recomposes
 * whenever the flag changes.
 */
private fun isVisible(visible: MutableState<Boolean>) = visible.value
