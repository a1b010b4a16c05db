/*
 * Adapts one MeetingPdfView into a Context-to-view function that ignores its context and returns
 * that same instance.
 */
package app.meeting.components2

import android.content.Context
import app.meeting.components.MeetingPdfView
import kotlin.jvm.functions.Function1

class ConstantFunction(private val value: MeetingPdfView) : Function1<Context, MeetingPdfView> {
    override fun invoke(context: Context): MeetingPdfView {
        return value
    }
}
