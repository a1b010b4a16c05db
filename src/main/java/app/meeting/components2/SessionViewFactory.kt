/*
 * Factory function returning the same wrapped PptWebView on every call, ignoring its Context.
 */
package app.meeting.components2

import android.content.Context
import app.meeting.components.PptWebView

internal class SessionViewFactory(
    private val view: PptWebView,
) : (Context) -> PptWebView {
    override fun invoke(it: Context): PptWebView = view
}
