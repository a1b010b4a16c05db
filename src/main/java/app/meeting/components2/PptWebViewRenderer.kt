/*
 * Shows a shared presentation in a PptWebView hosted in Compose, with a progress overlay drawn
 * over it depending on the view's callbacks. Two saveable Boolean flags, both starting false, are
 * written by the view's StateCallback: the loading callback decides whether the overlay is drawn,
 * and the ready callback decides whether loading text appears under the spinner. The view is set
 * up once per resId, and later recompositions only move it to the current position.
 */
package app.meeting.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.audio2.modifierIf
import app.audio2.zoomable
import app.meeting.components.PptWebView
import com.zoho.meeting.sdk.android.R
import meeting.ShareMaterial

@Composable
fun PptWebViewRenderer(
  modifier: Modifier = Modifier,
  backgroundColor: Color,
  shareMaterial: ShareMaterial,
  isVisible: Boolean
) {
  val context = LocalContext.current
  // Holds the last onLoadingChanged value; while it is false the overlay covers the web view.
  val isPptSharing = rememberSaveable { createLoadingState() }
  // Holds the last onReadyChanged value; while it is false the overlay also shows the loading
  // text.
  val isLoadingPpt = rememberSaveable { createPageState() }

  // A new web view is built whenever the shared resource changes
  val pptWebView = remember(shareMaterial.resId) {
    // Resetting before setup makes the overlay reappear for each new resId until the view reports
    // again; the ready flag is not reset here.
    updateSharing(isPptSharing, false)
    // The background colour is passed to getOrCreate and is also applied as an ARGB int on the
    // returned view.
    PptWebView.getOrCreate(context, backgroundColor).apply {
      setBackgroundColor(backgroundColor.toArgb())
      setStateCallback(object : PptWebView.StateCallback {
        override fun onLoadingChanged(isLoading: Boolean) {
          updateSharing(isPptSharing, isLoading)
        }

        override fun onReadyChanged(isReady: Boolean) {
          updateLoadingPpt(isLoadingPpt, isReady)
        }
      })

      // This runs only inside the remember block, so changes to other ShareMaterial fields under
      // the same resId do not re-run initialize.
      initialize(
        resId = shareMaterial.resId,
        baseDomain = shareMaterial.domainUrl,
        cliMessage = shareMaterial.cliMessage,
        position = shareMaterial.position,
        subPosition = shareMaterial.animationIndex,
        slideInfo = shareMaterial.slideData,
        autoPlay = shareMaterial.isTPMaterial,
        newImplementation = shareMaterial.useNewImplementationForPPT
      )
    }
  }

  Box(
    modifier = modifier
  ) {
    // The factory returns the remembered view, so the hosted view changes only when resId changes.
    AndroidView(
      factory = { pptWebView },
      modifier = Modifier.modifierIf(isVisible, Modifier.zoomable()),
      update = { webView ->
        applyWebViewSettings(shareMaterial, webView)
      }
    )

    // Overlay with a progress indicator until the web view reports it has loaded
    if (!isSharing(isPptSharing)) {
      // zIndex 1 draws the overlay above the AndroidView inside the Box.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(backgroundColor)
          .zIndex(1f),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(30.dp),
          color = MaterialTheme.colorScheme.onSurface,
          strokeWidth = 3.dp, trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        )

        // For example, once ready is reported true while the loading flag is still false, only the
        // spinner remains.
        if (!isLoadingPpt(isLoadingPpt)) {
          Text(
            text = stringResource(R.string.ppt_loading_message),
            modifier = Modifier.fillMaxHeight().padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
    }
  }
}

/**
 * Each call returns a new MutableState that starts at false.
 */
private fun createLoadingState() = createFalseState()
private fun createPageState() = createFalseStateHolder()

private fun createFalseState(): MutableState<Boolean> = mutableStateOf(false)
private fun createFalseStateHolder(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Writing these states from the callbacks recomposes the code that reads them.
 */
private fun isSharing(state: MutableState<Boolean>): Boolean = state.value
private fun updateSharing(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun isLoadingPpt(state: MutableState<Boolean>): Boolean = state.value
private fun updateLoadingPpt(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Called from the AndroidView update lambda.
 */
private fun applyWebViewSettings(shareMaterial: ShareMaterial, webView: PptWebView) {
  webView.jumpToPosition(shareMaterial.position, shareMaterial.animationIndex)
}
