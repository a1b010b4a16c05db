/*
 * Drives a shared Compose visibility flag from WebView load progress, keeping it true below 100
 * and false once loading reaches 100.
 */
package app.defaults

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.MutableState

class ProgressChromeClient(private val visible: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        setVisibleValue(visible, progress < 100)
    }
}
