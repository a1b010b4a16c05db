package com.zoho.zennonix.feedback.ui

import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.Attachment
import app.feedback.FeedbackSettings
import app.feedback.FeedbackState
import app.theme.ZennonixUser
import com.zoho.zennonix.feedback.FeedbackConfig
import com.zoho.zennonix.feedback.R
import feedback.FeedbackMetadata
import feedback.FeedbackStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the feedback form (IZAFeedbackActivity): the accounts offered, the attachments, the
 * selected account and the draft kept while a submission is in flight; sending hands the report to
 * FeedbackConfig, which stores it and schedules its upload.
 */
class ZennonixFeedbackViewModel(private val action: FeedbackStore) : ViewModel() {

    val accounts: ArrayList<String> get() = action.labels

    /** Accounts picked with the system chooser, sent as a plain e-mail address. */
    val guestAccounts: ArrayList<String> get() = action.attachmentPaths

    val attachments: ArrayList<Attachment> get() = action.entries

    private var submitting = false

    private var pendingResult = true

    /** The draft saved by an earlier instance of the form, read once when the form is created. */
    var lastFeedbackState: FeedbackState? = readDraft()
        private set

    fun getSelectedIndex(): Int = action.selectedIndex

    fun setSelectedIndex(index: Int) {
        action.selectedIndex = index
    }

    fun selectAccount(position: Int) = setSelectedIndex(position)

    fun isSubmitting(): Boolean = submitting

    fun setPendingResult(pending: Boolean) {
        pendingResult = pending
    }

    fun hasDraft(): Boolean = lastFeedbackState != null

    /** One recording goes with a report; the form offers no second one while one is attached. */
    fun isRecordingActive(): Boolean = attachments.any { it is Attachment.VideoAttachment }

    fun saveDraft(message: String, logsEnabled: Boolean, diagnosticsEnabled: Boolean) {
        val state = FeedbackState(message, ArrayList(accounts), ArrayList(guestAccounts), getSelectedIndex(),
            logsEnabled, diagnosticsEnabled, ArrayList(attachments))
        FeedbackConfig.getSharedPreferences().edit().putString(FeedbackSettings.FEED_STATE, state.toJson()).apply()
        lastFeedbackState = state
    }

    fun clearFeedback() {
        FeedbackConfig.getSharedPreferences().edit().remove(FeedbackSettings.FEED_STATE).apply()
        lastFeedbackState = null
    }

    private fun readDraft(): FeedbackState? {
        val json = FeedbackConfig.getSharedPreferences().getString(FeedbackSettings.FEED_STATE, null) ?: return null
        return runCatching { FeedbackState.fromJson(json) }.getOrNull()
    }

    /** The address the form offers first: the one the app set, else the current user's e-mail property. */
    suspend fun currentUser(): String = withContext(Dispatchers.IO) {
        FeedbackConfig.userEmail
            ?: ZennonixUser.getCurrentUserInfo()?.userProperty?.properties?.get("email_address")?.toString()
            ?: ""
    }

    /** The account the recording's issue is filed under: the selected entry. */
    fun buildIssueInfo(spinner: AppCompatSpinner): String? = spinner.selectedItem as? String

    /**
     * Sends the report under the selected account: the anonymous entry sends no user, a picked or
     * typed account its address, the offered account the current user's ids. Image attachments go
     * as their file uris; a recording goes as the link of its upload. [onDone] runs on the main
     * thread once the report is stored and handed on.
     */
    fun sendFeedback(
        metadata: FeedbackMetadata,
        message: String,
        spinner: AppCompatSpinner,
        systemLogsSwitch: SwitchCompat,
        diagnosticInfoSwitch: SwitchCompat,
        recordingLink: String?,
        onDone: () -> Unit
    ) {
        submitting = true
        val selected = spinner.selectedItem as? String
        val anonymous = selected == null || selected == FeedbackConfig.getContext().getString(R.string.zennonix_anonymous)
        val email = if (!anonymous && guestAccounts.contains(selected)) selected else null
        val files = ArrayList<String>()
        attachments.forEach { if (it is Attachment.ImageAttachment) files.add(it.uri.toString()) }
        val includeLogs = systemLogsSwitch.isChecked
        val includeDiagnostics = diagnosticInfoSwitch.isChecked
        viewModelScope.launch(Dispatchers.IO) {
            val user = if (anonymous || email != null) null else ZennonixUser.getCurrentUserWithOrgId()
            FeedbackConfig.formatAndEnqueue(
                message = message,
                userId = user?.first,
                orgId = user?.second,
                userEmailAddress = email,
                orientation = metadata.orientation,
                screenName = metadata.screenName,
                type = metadata.type,
                source = metadata.source,
                includeLogs = includeLogs,
                includeDiagnostics = includeDiagnostics,
                attachments = files,
                quartzId = recordingLink
            ) {
                viewModelScope.launch(Dispatchers.Main) {
                    submitting = false
                    clearFeedback()
                    onDone()
                }
            }
        }
    }

    /** Formats a size in bytes, e.g. "2048" as "2.0 KB". */
    fun formatSize(size: String): String {
        val bytes = size.toLongOrNull() ?: 0L
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> String.format("%.1f KB", bytes / 1024.0)
            else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
        }
    }

    /** The largest power of two that keeps the decoded image at least the required size. */
    fun decodeSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var sampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }
}
