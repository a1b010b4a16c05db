/*
 * Translates the feedback library's text keys into the app's string resources, so the library's
 * screens show the app's localized text. Each known key maps to exactly one resource, read through
 * the application captured once when the object is first initialized.
 */
package app.feedback2

import androidx.annotation.PluralsRes
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.vtouch.feedback.Translator

object FeedbackStrings : Translator {
    val application = MyApplication.getInstance()
    /**
     * Unknown keys and a null key return an empty string rather than throwing.
     */
    override fun translate(key: String?): String = when (key) {
        "feedback.title.logs" -> getStringWithArgs(R.string.feedback_title_logs)
        "feedback.title" -> getStringWithArgs(R.string.feedback_title)
        "settings.feedback.hint" -> getStringWithArgs(R.string.settings_feedback_hint)
        "common.attachments" -> getStringWithArgs(R.string.attachments)
        "feedback.max.file.attachment.error" -> getQuantityString2(R.plurals.feedback_max_file_attachment_error, 5, 5)
        "feedback.diagnostic.usage" -> getStringWithArgs(com.zoho.vtouch.feedback.R.string.feedback_diagnostic_usage)
        "feedback.include.diagnostic.information" -> getStringWithArgs(R.string.feedback_include_diagnostic_information)
        "feedback.include.system.logs" -> getStringWithArgs(R.string.feedback_include_system_logs)
        "feedback.logs.no.logs.available" -> getStringWithArgs(R.string.feedback_no_logs_available)
        "feedback.details.view" -> getStringWithArgs(R.string.feedback_details_view)
        "feedback.sending" -> getStringWithArgs(R.string.feedback_sending)
        "common.error.while.sending.feedback" -> getStringWithArgs(R.string.error_while_sending_feedback)
        "feedback.send.success" -> getStringWithArgs(R.string.feedback_send_success)
        "feedback.no.message" -> getStringWithArgs(R.string.feedback_no_message)
        "common.no.network.connection" -> getStringWithArgs(R.string.no_network_connection)
        else -> ""
    }
    private fun getStringWithArgs(resId: Int, args: Array<out Any>? = null): String {
        // With args null, as in every call here, it falls back to the plain getString; given args,
        // they are spread into the format call.
        return args?.let { application.getString(resId, *it) }
            ?: application.getString(resId)
    }

    private fun getQuantityString2(@PluralsRes pluralResId: Int, quantity: Int, vararg formatArgs: Any): String {
        // Used for the attachment-limit message with quantity 5 and format argument 5, which picks
        // the plural form for five and inserts 5, matching maxFileCount in
        // FilePickerLibraryHandler's picker config.
        return application.resources.getQuantityString(pluralResId, quantity, *formatArgs)
    }
}
