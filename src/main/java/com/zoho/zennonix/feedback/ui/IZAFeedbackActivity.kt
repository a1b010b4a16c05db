/*
 * Runs a feedback form with a message, a sender account chosen in a spinner, image and
 * screen-recording attachments, and switches for logs and diagnostics, and sends it through
 * ZennonixFeedbackViewModel. onCreate builds the view model, binds views, restores a draft, loads
 * accounts on a coroutine and applies intent extras, in an order the later steps rely on. The view
 * model owns the accounts, guestAccounts and attachments lists, and the two inner adapters read
 * them directly, so each change must be followed by a refresh. Picked images, annotated images and
 * chosen accounts come back through onActivityResult under request codes 500, 501 and 502. Sending
 * uploads any recording on Dispatchers.IO before calling sendFeedback.
 */
package com.zoho.zennonix.feedback.ui

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zennonix.R as ZennonixR
import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl
import com.zoho.zennonix.feedback.FeedbackConfig
import com.zoho.zennonix.feedback.R
import com.zoho.quartz.Quartz
import com.zoho.quartz.core.exception.ErrorCode
import com.zoho.quartz.core.model.RecordingResult
import com.zoho.quartz.ui.helper.QuartzVideoHelper
import feedback.FeedbackDialogCancelListener
import feedback.FeedbackDialogDismissListener
import feedback.FeedbackDialogOkListener
import feedback.FeedbackDialogRetryListener
import feedback.FeedbackInsetsListener
import feedback.FeedbackInsetsListenerAlt
import feedback.FeedbackMetadata
import feedback.FeedbackStoreImpl
import feedback.FeedbackViewModelFactory
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zennonix.logging.ZennonixLogger
import app.attachment.Attachment
import app.feedback.FeedbackLogs
import app.theme.ZennonixThemeManager

class IZAFeedbackActivity : AppCompatActivity() {
    /**
     * Backing store passed to FeedbackViewModelFactory in initializeViewModel; the activity reads
     * it only through viewModel.
     */
    private val stateHolder = FeedbackStoreImpl()

    /**
     * Created when the activity object is constructed, before onCreate, and only when
     * ZennonixModule.isQuartzEnabled. A null helper means the attachment action goes straight to
     * the image picker. It also means onRecordingFinished never adds a video, because the
     * null-safe attachRecordingResult call cannot return true.
     */
    val quartzVideoHelper: QuartzVideoHelper? = if (ZennonixModule.isQuartzEnabled) {
        Quartz.getQuartzVideoHelper(this, null)
    } else {
        null
    }

    private lateinit var attachmentHeader: TextView
    private lateinit var attachmentsList: RecyclerView
    /**
     * Assigned by initializeViewModel in onCreate; onResume, onStop and every handler read it, so
     * it must be set before any of them runs.
     */
    internal lateinit var viewModel: ZennonixFeedbackViewModel
    /**
     * Sender account spinner. Its adapter is set only after the coroutine in prepareAccountsList
     * resumes, which is why handleActivityResult checks the adapter type before notifying it.
     */
    private lateinit var mailLayout: AppCompatSpinner
    private lateinit var feedbackMessage: AppCompatEditText
    private lateinit var diagnosticInfoLayout: Group
    private lateinit var systemLogsLayout: Group
    private lateinit var systemLogsViewButton: TextView
    private lateinit var diagnosticViewButton: TextView
    private lateinit var systemLogsSwitch: SwitchCompat
    private lateinit var diagnosticInfoSwitch: SwitchCompat
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarBackAction: ImageView

    /**
     * Every later resource and configuration lookup made by this activity goes through the context
     * returned by ActivityContextHelper.wrap.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ActivityContextHelper.wrap(newBase))
    }

    /**
     * A configured ZennonixModule.locale replaces the locale in the override configuration before
     * it is applied; when it is null, the incoming locale is kept.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        ZennonixModule.locale?.let {
            overrideConfiguration.locale = it
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * The handlers that open the diagnostics screen, the video editor, the player or the
     * annotation screen set the pending-result flag to false just before leaving. Coming back here
     * sets it to true again, unless isSubmitting reports a send in progress.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isSubmitting().not()) {
            viewModel.setPendingResult(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate and setContentView so the inflated views pick up
        // the configured theme. A themeRes of 0 leaves the layout's own theme in place and tells
        // the theme manager that none was applied. Dynamic colors are applied only on top of a
        // configured theme.
        if (ZennonixModule.themeRes != 0) {
            setTheme(ZennonixModule.themeRes)
            if (ZennonixModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        } else {
            ZennonixThemeManager.setThemeApplied(false)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_zennonix_feedback)
        initializeViewModel()
        verifyDefaultAnonymousAlert()
        val rootView = requireViewById<View>(R.id.root_layout)
        bindViews()
        setupUI(rootView)
        // Views must be bound before the draft writes into the message and switches. The draft
        // must refill viewModel.accounts before prepareAccountsList, which builds a default list
        // only when accounts is empty. handleIntentArguments runs after the draft, so a default
        // message extra replaces a restored message.
        restoreFromDraft()
        prepareAccountsList()
        updateAttachmentViews(attachmentHeader, attachmentsList)
        handleIntentArguments()
        updateVisibility()
        setupClickListeners()
    }

    /**
     * With a stored draft and no send running, the draft is discarded and the method returns.
     * While a send is running, the current message and both switch states are saved as a draft.
     * When neither holds, nothing is stored.
     */
    override fun onStop() {
        super.onStop()
        if (viewModel.hasDraft()) {
            if (!viewModel.isSubmitting()) {
                return viewModel.clearFeedback()
            }
        }
        if (viewModel.isSubmitting()) {
            val feedback = feedbackMessage.text.toString()
            val logSwitch = systemLogsSwitch.isChecked
            val feedbackSwitch = diagnosticInfoSwitch.isChecked
            viewModel.saveDraft(feedback, logSwitch, feedbackSwitch)
        }
    }

    /**
     * resolveAttribute with resolveRefs set to true leaves the final color in typedValue.data.
     * SRC_ATOP paints that color only over the icon's opaque pixels, tinting both the attachment
     * and send icons.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zennonix_feedback_menu, menu)
        val typedValue = TypedValue()
        theme.resolveAttribute(ZennonixR.attr.zennonixMenuIconColor, typedValue, true)
        menu?.findItem(R.id.action_attachment)?.icon?.colorFilter =
            PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)

        menu?.findItem(R.id.action_send)?.icon?.colorFilter =
            PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A false result from handleOptionsItemSelected lets the superclass see the item too. That
     * happens for home, for the picker path of the attachment action, and after a send has been
     * launched.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleOptionsItemSelected(
            item,
            mailLayout,
            feedbackMessage,
            systemLogsSwitch,
            diagnosticInfoSwitch
        ) || super.onOptionsItemSelected(item)
    }

    /**
     * Every result, whatever its request code, is forwarded together with the bound views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(
            requestCode,
            resultCode,
            data,
            attachmentHeader,
            attachmentsList,
            mailLayout
        )
    }

    /**
     * Lets the user pick one or more images through a chooser, with the result expected under
     * request code 500. enabledCallback receives true here and false when handleActivityResult
     * later sees code 500, whether the pick succeeded or was cancelled.
     */
    fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val chooser = Intent.createChooser(intent, "Select Picture")
        FeedbackConfig.enabledCallback?.invoke(true)

        startActivityForResult(
            chooser,
            500
        )
    }

    /**
     * Returns true only when the item was fully handled here: the recording menu was shown, the
     * send was blocked, or the empty-message dialog appeared. The send itself runs in a launched
     * coroutine, and the method returns false right after starting it.
     */
    fun handleOptionsItemSelected(
        item: MenuItem,
        spinner: AppCompatSpinner,
        message: AppCompatEditText,
        systemLogsSwitch: SwitchCompat,
        diagnosticInfoSwitch: SwitchCompat
    ): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return false
            }
            R.id.action_attachment -> {
                // The recording menu is offered only when a video helper exists and neither a
                // recording nor a submission is active. In every other case the image picker opens
                // directly.
                if (quartzVideoHelper != null && !viewModel.isRecordingActive() && !viewModel.isSubmitting()) {
                    showRecordingPopupMenu()
                    ZennonixFeedbackModuleImpl.getScreenRecordingEventBus().activity = this
                    return true
                }
                launchImagePicker()
                return false
            }

            R.id.action_send -> {
                // The send action is blocked with a network error message while no network is
                // available.
                if (ZennonixModule.isSyncAllowed.not()) {
                    showToast(getString(R.string.zennonix_network_error))
                    return true
                }
                val submitMessage = message.text.toString()
                // isBlank treats whitespace-only text as empty. The Material dialog is tried
                // first. A NoClassDefFoundError, raised when a needed class cannot be loaded,
                // falls back to the AppCompat dialog, with the error logged.
                if (submitMessage.isBlank()) {
                    try {
                        MaterialAlertDialogBuilder(this, 0)
                            .setMessage(getString(R.string.zennonix_empty_feedback))
                            .setPositiveButton(
                                getString(R.string.zennonix_ok),
                                FeedbackDialogOkListener()
                            )
                            .create().show()
                    } catch (e: NoClassDefFoundError) {
                        ZennonixLogger.logMessage("ZennonixFeedback:\n ${e.stackTraceToString()}")
                        AlertDialog.Builder(this)
                            .setMessage(getString(R.string.zennonix_empty_feedback))
                            .setPositiveButton(
                                getString(R.string.zennonix_ok),
                                FeedbackDialogCancelListener()
                            )
                            .create().show()
                    }

                    return true
                }
                // Runs on lifecycleScope, so the upload and send are cancelled if the activity is
                // destroyed. Only the first VideoAttachment in the list is uploaded. Any result
                // other than Success dismisses the dialog, shows a short toast and returns before
                // the view model is cleared or sendFeedback is called.
                lifecycleScope.launch {
                    // The dialog is built with the uploading text but shown only when a video
                    // exists. Without a video it is replaced by one with the sending text, so
                    // exactly one dialog is shown per send.
                    var progressDialog = createProgressDialog(R.string.zennonix_uploading_recording)
                    var isRecordedVideoPresent = false
                    var recordingLink: String? = null
                    val recordedVideo =
                        viewModel.attachments.firstOrNull { it is Attachment.VideoAttachment }
                    if (recordedVideo != null) {
                        progressDialog.show()
                        isRecordedVideoPresent = true
                        // When a video exists but the helper is null, the uploading dialog stays
                        // up and the feedback is sent with a null recordingLink.
                        val helper = quartzVideoHelper
                        if (helper != null) {
                            val result = withContext(Dispatchers.IO) {
                                uploadRecordingCoroutine(this@IZAFeedbackActivity, helper, recordedVideo, spinner)
                            }
                            if (result !is SubmitResult.Success) {
                                progressDialog.dismiss()
                                Toast.makeText(
                                    this@IZAFeedbackActivity,
                                    R.string.zennonix_something_went_wrong,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@launch
                            }
                            // After a successful upload the view model's feedback is cleared
                            // before sendFeedback runs. The message captured in submitMessage and
                            // the live spinner and switches are still passed below, together with
                            // the upload's link.
                            viewModel.clearFeedback()
                            recordingLink = result.feedbackLink
                        }
                    }
                    if (!isRecordedVideoPresent) {
                        progressDialog = createProgressDialog(R.string.zennonix_sending_feedback)
                        progressDialog.show()
                    }
                    // Each metadata field comes from an intent extra and falls back to a fixed
                    // default when the extra is missing. The trailing lambda dismisses the dialog
                    // and finishes the activity; sendFeedback decides when it runs.
                    viewModel.sendFeedback(
                        FeedbackMetadata(
                            intent.getStringExtra("orientation") ?: "0",
                            intent.getStringExtra("previousScreenName") ?: "",
                            intent.getStringExtra("type") ?: "0",
                            intent.getStringExtra("source") ?: "1"
                        ),
                        submitMessage,
                        spinner,
                        systemLogsSwitch,
                        diagnosticInfoSwitch,
                        recordingLink
                    ) {
                        progressDialog.dismiss()
                        finish()
                    }
                    // The type extra picks the callback's type: a missing extra or "0" maps to
                    // BUG, and any other value, such as "1", maps to FEEDBACK.
                    FeedbackConfig.feedbackCallback?.invoke(
                        submitMessage,
                        if ((intent.getStringExtra("type") ?: "0") == "0") FeedbackConfig.FeedbackType.BUG
                        else FeedbackConfig.FeedbackType.FEEDBACK
                    )
                }
            }
        }
        return false
    }

    /**
     * A Group hides every view it references, so when FeedbackLogs reports nothing, the row's
     * switch and view button become unreachable as well.
     */
    private fun updateVisibility() {
        systemLogsLayout.visibility =
            if (FeedbackLogs.hasLogs()) View.VISIBLE else View.GONE
        diagnosticInfoLayout.visibility =
            if (FeedbackLogs.hasDiagnostics()) View.VISIBLE else View.GONE
    }

    /**
     * Refills the form only when the view model holds a lastFeedbackState. Each list is cleared
     * before addAll, so the draft replaces its contents rather than appending to them. The
     * restored selected index later makes prepareAccountsList keep that choice instead of
     * computing a default.
     */
    private fun restoreFromDraft() {
        viewModel.lastFeedbackState?.let {
            setFeedbackMessage(it.feedbackMessage)
            systemLogsSwitch.isChecked = it.isLogsEnabled
            diagnosticInfoSwitch.isChecked = it.isDiagnosticsEnabled
            viewModel.setSelectedIndex(it.selectedIndex)
            viewModel.accounts.clear()
            viewModel.guestAccounts.clear()
            viewModel.accounts.addAll(it.accounts)
            viewModel.guestAccounts.addAll(it.guestAccounts)
            viewModel.attachments.clear()
            viewModel.attachments.addAll(it.attachments)
        }
    }

    /**
     * Reports the current dark-mode state to the theme manager's listener, if one is set, then
     * configures the window and the toolbar. The toolbar must already be bound, because
     * setupWindow attaches an insets listener to it.
     */
    private fun setupUI(rootView: View) = with(this) {
        ZennonixThemeManager.darkModeListener?.onToggled(ZennonixUtils.isDarkMode(this))
        setupWindow(window, rootView)
        setupToolbar()
    }

    /**
     * ViewModelProvider returns the same ZennonixFeedbackViewModel for this activity across
     * configuration changes. The factory, and with it this instance's stateHolder, is used only
     * when no view model exists yet.
     */
    private fun initializeViewModel() {
        viewModel = ViewModelProvider(
            this,
            FeedbackViewModelFactory(stateHolder)
        )[ZennonixFeedbackViewModel::class.java]
    }

    /**
     * requireViewById throws when an id is missing from the inflated layout, so a layout that
     * drops one of these views fails here at startup.
     */
    private fun bindViews() {
        toolbar = requireViewById(R.id.toolbar)
        toolbarTitle = requireViewById(R.id.toolbar_title)
        toolbarBackAction = requireViewById(R.id.toolbar_back_action)
        mailLayout = requireViewById(R.id.mailLayout)
        feedbackMessage = requireViewById(R.id.feedbackMessage)
        attachmentHeader = requireViewById(R.id.attachmentHeader)
        attachmentsList = requireViewById(R.id.attachments_list)
        diagnosticInfoLayout = requireViewById(R.id.diagnosticInfoLayout)
        systemLogsViewButton = requireViewById(R.id.systemLogsViewButton)
        diagnosticViewButton = requireViewById(R.id.diagnosticViewButton)
        systemLogsSwitch = requireViewById(R.id.systemLogsSwitch)
        diagnosticInfoSwitch = requireViewById(R.id.diagnosticInfoSwitch)
        systemLogsLayout = requireViewById(R.id.systemLogsLayout)
    }

    /**
     * The window draws behind the system bars, and the two insets listeners pad the views instead.
     * The statusBar parameter is the root view: it supplies the insets controller and receives the
     * bottom padding. A true statusBarAppearance requests dark status bar icons.
     * isNavigationBarContrastEnforced only exists from API 29, hence the version check.
     */
    private fun setupWindow(window: Window, statusBar: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, statusBar).isAppearanceLightStatusBars = ZennonixModule.statusBarAppearance

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        // Root view keeps clear of the navigation bar and the keyboard
        ViewCompat.setOnApplyWindowInsetsListener(statusBar, FeedbackInsetsListener())
        // Toolbar keeps clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, FeedbackInsetsListenerAlt())
    }

    /**
     * The custom back view discards any stored draft before finishing, while android.R.id.home in
     * handleOptionsItemSelected only finishes. The action bar's own up arrow is turned off.
     * supportActionBar is non-null right after setSupportActionBar.
     */
    private fun setupToolbar() {
        toolbarBackAction.setOnClickListener {
            if (viewModel.hasDraft()) {
                viewModel.clearFeedback()
            }
            finish()
        }
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Both buttons open the same diagnostics screen, and the isLogs extra tells it which content
     * to show. The pending-result flag is cleared first so onResume can raise it again on return.
     */
    private fun setupClickListeners() {
        systemLogsViewButton.setOnClickListener {
            viewModel.setPendingResult(false)
            val intent = Intent(this, IZAFeedbackDiagnosticsActivity::class.java)
            intent.putExtra("isLogs", true)
            startActivity(intent)
        }
        diagnosticViewButton.setOnClickListener {
            viewModel.setPendingResult(false)
            val intent = Intent(this, IZAFeedbackDiagnosticsActivity::class.java)
            intent.putExtra("isLogs", false)
            startActivity(intent)
        }
    }

    /**
     * A recording result becomes a video attachment. An attachmentPosition of -1 means the
     * launching intent itself carries an image to append; the -2 default keeps a missing extra
     * apart from -1. Both extras are removed after use, so a later read of this intent does not
     * add them again.
     */
    private fun handleIntentArguments() = with(intent) {
        getStringExtra("defaultFeedbackMessage")?.let(::setFeedbackMessage)
        if (getParcelableExtra<Parcelable>("recordingResult") != null) {
            val result = getParcelableExtra<Parcelable>("recordingResult")!! as RecordingResult
            onRecordingFinished(result)
            removeExtra("recordingResult")
        }
        if (getIntExtra("attachmentPosition", -2) == -1) {
            handleAttachmentIntent(this, attachmentHeader, attachmentsList)
            removeExtra("attachmentPosition")
        }
    }

    /**
     * Code 500 adds picked images under a cap of five attachments in total. With three attached,
     * picking two passes (3 + 2 = 5), while picking three is rejected as a whole with a toast and
     * nothing is added. Code 501 returns an annotated image, and code 502 carries an account name
     * under AccountManager.KEY_ACCOUNT_NAME.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        attachmentHeader: TextView,
        attachmentsList: RecyclerView,
        mailLayout: AppCompatSpinner
    ) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                500 -> {
                    FeedbackConfig.enabledCallback?.invoke(false)
                    if (data == null) return
                    // A full list rejects even a single pick before clipData is examined. In a
                    // multi-pick, null uris are skipped, and an image that fails in addAttachment
                    // shows its own toast while the others are still added.
                    if (viewModel.attachments.size >= 5) return showToast(getString(R.string.zennonix_attachment_limit_exceeded))
                    if (data.clipData != null) {
                        val count = data.clipData!!.itemCount
                        if (viewModel.attachments.size + count > 5) return showToast(getString(R.string.zennonix_attachment_limit_exceeded))
                        for (i in 0..<data.clipData!!.itemCount) {
                            val uri = data.clipData!!.getItemAt(i).uri
                            if (uri != null) {
                                addAttachment(uri)
                            }
                        }
                        updateAttachmentViews(attachmentHeader, attachmentsList)
                    } else {
                        if (viewModel.attachments.size + 1 > 5) {
                            showToast(
                                getString(R.string.zennonix_attachment_limit_exceeded)
                            )
                            return
                        }
                        val uri = data.data
                        if (uri != null) {
                            addAttachment(uri)
                        }
                        updateAttachmentViews(attachmentHeader, attachmentsList)
                    }
                }

                501 -> {
                    if (data != null) {
                        handleAttachmentIntent(data, attachmentHeader, attachmentsList)
                    }
                }

                // With no account name returned, the form stays open in anonymous mode or when
                // more than one account is listed; otherwise the activity finishes.
                502 -> {
                    val account = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    if (account == null) {
                        if (FeedbackConfig.isAnonymous) {
                            return
                        }
                        if (viewModel.accounts.size > 1) {
                            return
                        }
                        finish()
                        return
                    }

                    // An account already in the list is simply selected again. A new one is
                    // inserted just before the last entry. For example, [A, B, Custom] becomes [A,
                    // B, C, Custom], and selectAccount then picks index size - 2 = 2, which is C.
                    val index = viewModel.accounts.lastIndexOf(account)
                    if (index != -1) {
                        viewModel.setSelectedIndex(index)
                        mailLayout.setSelection(viewModel.getSelectedIndex())
                        return
                    }
                    viewModel.accounts.add(viewModel.accounts.size - 1, account)

                    // selectAccount is posted so it runs after the spinner has processed the data
                    // change. The new name is also recorded in guestAccounts.
                    if (mailLayout.adapter is AccountsAdapter) {
                        (mailLayout.adapter as AccountsAdapter).notifyDataSetChanged()
                        mailLayout.post { selectAccount(mailLayout) }
                    }
                    viewModel.guestAccounts.add(account)
                }
            }
        } else {
            // A cancelled or failed result. For 502, the activity finishes unless anonymous mode
            // is on or more than one account exists, and the spinner returns to the stored index.
            // For 500, the picker callback is reset.
            if (requestCode == 502) {
                if (FeedbackConfig.isAnonymous.not()) {
                    if (viewModel.accounts.size <= 1) finish()
                }
                mailLayout.setSelection(viewModel.getSelectedIndex())
            }
            if (requestCode == 500) {
                FeedbackConfig.enabledCallback?.invoke(false)
            }
        }
    }

    /**
     * The thumbnail is produced on Dispatchers.IO before the helper is asked to attach the result.
     * A VideoAttachment is added and the list refreshed only when attachRecordingResult returns
     * true.
     */
    fun onRecordingFinished(result: RecordingResult) {
        lifecycleScope.launch {
            val thumbnail = withContext(Dispatchers.IO){
                videoThumbnailCoroutine(this@IZAFeedbackActivity, result)
            }
            if (quartzVideoHelper?.attachRecordingResult(result) == true) {
                val attachment =
                    Attachment.VideoAttachment(result, "screen record", "-", thumbnail)
                viewModel.attachments.add(attachment)
                updateAttachmentViews(attachmentHeader, attachmentsList)
            }
        }
    }

    /**
     * Handles an image from the annotation screen or from the launching intent, and does nothing
     * when there is no uri or its bitmap cannot be decoded. A position of -1, which is also the
     * default, appends a new ImageAttachment named by the fileName extra. Any other position
     * updates the thumbnail and size of the attachment at that index, and only if it is an image.
     */
    fun handleAttachmentIntent(
        data: Intent,
        attachmentHeader: TextView,
        attachmentsList: RecyclerView
    ) {
        if (data.data != null) {
            val uri = data.data!!
            val bitmap = decodeAttachmentBitmap(uri)
            if (bitmap != null) {
                val position = data.getIntExtra("attachmentPosition", -1)
                if (position == -1) {
                    val attached = Attachment.ImageAttachment(
                        data.data!!,
                        data.getStringExtra("fileName")!!,
                        viewModel.formatSize(
                            data.getLongExtra(
                                "fileSize",
                                -1
                            ).toString()
                        ),
                        bitmap,
                        data.data!!
                    )
                    viewModel.attachments.add(attached)
                    updateAttachmentViews(attachmentHeader, attachmentsList)
                    return
                }
                // The position must still point at the same attachment it did when
                // onAttachmentClick sent it to the annotation screen.
                viewModel.attachments[position].let {
                    if (it is Attachment.ImageAttachment) {
                        it.thumbnail = bitmap
                        it.size =
                            viewModel.formatSize(
                                data.getLongExtra(
                                    "fileSize",
                                    -1
                                ).toString()
                            )
                        updateAttachmentViews(attachmentHeader, attachmentsList)
                    }
                }
            }
        }
    }

    /**
     * Each failure from createAttachment is logged and shown with its own toast. Any other
     * Exception, such as the blank-size IllegalStateException or a null cursor or stream, gets the
     * generic message. Catch order matters: an earlier Exception clause would catch the specific
     * ones first.
     */
    fun addAttachment(uri: Uri) {
        try {
            val attachment = createAttachment(uri)
            viewModel.attachments.add(attachment)
        } catch (e: InvalidFileFormatException) {
            ZennonixLogger.logError("ZennonixFeedback", e)
            showToast(getString(R.string.zennonix_invalid_file_format))
        } catch (e: MaxFileSizeException) {
            ZennonixLogger.logError("ZennonixFeedback", e)
            showToast(getString(R.string.zennonix_max_file_size))
        } catch (e: IOException) {
            ZennonixLogger.logError("ZennonixFeedback", e)
            showToast(getString(R.string.zennonix_invalid_file))
        } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback", e)
            showToast(getString(R.string.zennonix_something_went_wrong))
        }
    }

    /**
     * Decodes a thumbnail first, so an undecodable file fails with InvalidFileFormatException
     * before anything is copied. It then reads the size, and copies the content into cacheDir
     * under a new unique name. The returned attachment points at the cached file and keeps the
     * picked uri as its last argument.
     */
    fun createAttachment(uri: Uri): Attachment {
        val bitmap = decodeAttachmentBitmap(uri) ?: throw InvalidFileFormatException()
        val cursor = contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
            null
        )!!.use { cursor ->
            cursor.moveToNext()
            val name = ZennonixUtils.getUniqueId() + "-zennonix-attachment.png"
            // "_size" is the column OpenableColumns.SIZE names. A null value there yields a blank
            // string, which makes the check below throw IllegalStateException.
            val columnIndex = cursor.getColumnIndex("_size")
            val size = if (cursor.isNull(columnIndex)) "" else cursor.getString(columnIndex)
            name to size
        }

        val (fileName, fileSize) = cursor
        if (fileSize.isBlank()) throw IllegalStateException()

        // Copies the picked file into the cache before the attachment is returned
        val file = File(cacheDir, fileName)
        val input = contentResolver.openInputStream(uri)!!
        // read returns -1 at the end of the stream. Each write uses the count actually read, so a
        // short final chunk is written at its true length.
        val buffer = ByteArray(1024)
        // The stream is closed by use once the copy completes; the buffer is shared only with this
        // one copy, so a second concurrent copy must allocate its own.
        run {
            input.use { stream ->
                file.outputStream().use { output ->
                    var read = stream.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        read = stream.read(buffer)
                    }
                }
            }
        }
        val fileUri = Uri.fromFile(file)

        val formattedFileSize = viewModel.formatSize(fileSize)

        return Attachment.ImageAttachment(fileUri, fileName, formattedFileSize, bitmap, uri)
    }

    /**
     * Makes two decode passes over one descriptor. The first, with inJustDecodeBounds set, only
     * measures the image. decodeSampleSize turns those bounds and the square thumbnail size into a
     * sample size, and the second pass decodes the reduced bitmap. Exceptions inside are logged
     * and give null, but a failure in openFileDescriptor, or a null descriptor, reaches the
     * caller. use closes the descriptor either way.
     */
    fun decodeAttachmentBitmap(uri: Uri): Bitmap? {
        val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")!!
        val pfd = fileDescriptor.fileDescriptor
        val requiredSize = resources.getDimensionPixelSize(R.dimen.zennonix_attachment_thumbnail_size)
        return fileDescriptor.use {
            return@use try {
                val rect = Rect(-1, -1, -1, -1)
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(pfd, rect, opts)
                opts.inSampleSize = viewModel.decodeSampleSize(opts, requiredSize, requiredSize)
                opts.inJustDecodeBounds = false
                return@use BitmapFactory.decodeFileDescriptor(pfd, rect, opts)
            } catch (e: Exception) {
                ZennonixLogger.logMessage("ZennonixFeedback:\n ${e.stackTraceToString()}")
                return@use null
            }
        }
    }

    /**
     * Builds a default list only when accounts is empty, so a restored draft skips it. The list
     * gets an anonymous entry in anonymous mode, then the current user if it is non-blank and,
     * when validateAccountEmail is set, matches the e-mail pattern, then a custom entry when shake
     * alerts are on. An empty list finishes the activity unless allowWithoutAccount or shake
     * alerts are enabled.
     */
    fun prepareAccountsList() {
        lifecycleScope.launch {
            val defaultAccount = withContext(Dispatchers.IO){
                currentUserCoroutine(this@IZAFeedbackActivity)
            }
            if (viewModel.accounts.isEmpty()) {
                if (FeedbackConfig.isAnonymous) {
                    viewModel.accounts.add(getString(R.string.zennonix_anonymous))
                }
                if (defaultAccount != null && defaultAccount.isNotBlank()) {
                    if (FeedbackConfig.validateAccountEmail) {
                        // Only a valid e-mail address is offered as an account
                        if (Patterns.EMAIL_ADDRESS.matcher(defaultAccount).matches()) {
                            viewModel.accounts.add(defaultAccount)
                        }
                    } else {
                        viewModel.accounts.add(defaultAccount)
                    }
                }
                if (!FeedbackConfig.allowWithoutAccount && !FeedbackConfig.isShakeAlertEnabled) {
                    if (viewModel.accounts.isEmpty()) {
                        finish()
                    }
                }
                if (FeedbackConfig.isShakeAlertEnabled) {
                    viewModel.accounts.add(getString(R.string.zennonix_custom_account))
                }
            }

            // Assigns adaptor to spinner
            mailLayout.adapter = AccountsAdapter()
            // Selection changes are not copied into the view model here. The spinner itself is
            // what sendFeedback and uploadRecordingCoroutine receive.
            mailLayout.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            when {
                // A stored index wins. Otherwise, anonymous mode selects index 1 when there are
                // three entries, or two entries without the custom one: [Anon, user, Custom]
                // selects user, while [Anon, Custom] selects Anon. Without anonymous mode, index 0
                // is used.
                viewModel.getSelectedIndex() != -1 -> {
                    mailLayout.setSelection(viewModel.getSelectedIndex())
                    return@launch
                }
                else -> viewModel.setSelectedIndex(0)
            }
            when {
                FeedbackConfig.isAnonymous.not() -> {
                    viewModel.setSelectedIndex(0)
                }
                else -> {
                    when {
                        viewModel.accounts.size == 3 -> {
                            viewModel.setSelectedIndex(1)
                        }

                        viewModel.accounts.size == 2 && !viewModel.accounts.contains(getString(R.string.zennonix_custom_account)) -> {
                            viewModel.setSelectedIndex(1)
                        }
                        else -> viewModel.setSelectedIndex(0)
                    }
                }

            }

            mailLayout.setSelection(viewModel.getSelectedIndex())
        }
    }

    /**
     * Selects the second-to-last entry, which is where handleActivityResult inserts a newly
     * returned account.
     */
    private fun selectAccount(mailLayout: AppCompatSpinner) {
        viewModel.setSelectedIndex(viewModel.accounts.size - 2)
        mailLayout.setSelection(viewModel.getSelectedIndex())
    }

    /**
     * The header and list are shown only while attachments exist, with the count in the header
     * text. The adapter is created on first use and later refreshed in full, since it reads
     * viewModel.attachments directly and has no record of which item changed. A null view is
     * skipped.
     */
    private fun updateAttachmentViews(
        attachmentHeader: TextView?,
        attachmentsList: RecyclerView?
    ) {
        if (viewModel.attachments.size > 0) {
            attachmentHeader?.visibility = View.VISIBLE
            attachmentsList?.visibility = View.VISIBLE
            attachmentHeader?.text =
                String.format(getString(R.string.zennonix_attachments), viewModel.attachments.size)

            if (attachmentsList?.adapter != null) {
                (attachmentsList.adapter as AttachmentAdapter).notifyDataSetChanged()
            } else if (attachmentsList != null) {
                attachmentsList.layoutManager = LinearLayoutManager(this)
                attachmentsList.adapter = AttachmentAdapter()
            }
        } else {
            attachmentHeader?.visibility = View.GONE
            attachmentsList?.visibility = View.GONE
        }
    }

    /**
     * Looks up the anonymous user on Dispatchers.IO. The alert appears only when
     * isAnonymousAlertShown() returns true and the lookup returned null.
     */
    fun verifyDefaultAnonymousAlert() {
        lifecycleScope.launch {
            val account = withContext(Dispatchers.IO){
                anonymousUserCoroutine(this@IZAFeedbackActivity)
            }
            if (FeedbackConfig.isAnonymousAlertShown() && account == null) {
                showAnonymousAlert()
            }
        }
    }

    /**
     * Uses the same Material-first, AppCompat-fallback pattern as the empty-message dialog, with a
     * different listener on each path.
     */
    fun showAnonymousAlert() {
        try {
            MaterialAlertDialogBuilder(this, 0)
                .setMessage(getString(R.string.zennonix_anonymous_alert))
                .setPositiveButton(
                    getString(R.string.zennonix_ok),
                    FeedbackDialogRetryListener()
                )
                .create().show()
        } catch (e: NoClassDefFoundError) {
            ZennonixLogger.logMessage("ZennonixFeedback:\n ${e.stackTraceToString()}")
            AlertDialog.Builder(this)
                .setMessage(
                    getString(R.string.zennonix_anonymous_alert)
                )
                .setPositiveButton(
                    getString(R.string.zennonix_ok),
                    FeedbackDialogDismissListener()
                )
                .create().show()
        }
    }

    /**
     * Null or blank text leaves the field untouched, so a blank default message cannot wipe a
     * restored draft. Otherwise the field gets focus with the cursor after the last character.
     */
    fun setFeedbackMessage(message: String?) {
        if (message == null || message.isBlank()) return
        feedbackMessage.setText(message)
        feedbackMessage.requestFocus()
        feedbackMessage.setSelection(message.length)
    }

    /**
     * Builds a non-cancelable dialog, so the user cannot close it during a send; the completion
     * lambda or the upload failure path dismisses it. Any Exception while building the Material
     * version, such as a missing view id, falls back to the compat layout with a ProgressBar
     * tinted by the same track color.
     */
    private fun createProgressDialog(resourceId: Int): AlertDialog {
        val dialogBuilder = try {
            val progressView =
                layoutInflater.inflate(R.layout.zennonix_progress_dialog, null)
            progressView.requireViewById<TextView>(R.id.progress_text).setText(resourceId)
            val progress: CircularProgressIndicator =
                progressView.requireViewById(R.id.progress_indicator)
            val typedValue = TypedValue()
            theme.resolveAttribute(
                R.attr.zennonixProgressTrackColor,
                typedValue,
                true
            )
            progress.setTrackColor(
                typedValue.data
            )
            MaterialAlertDialogBuilder(this, 0)
                .setView(progressView).setCancelable(false).create()
        } catch (e: Exception) {
            ZennonixLogger.logMessage("ZennonixFeedback:\n ${e.stackTraceToString()}")
            val progressView =
                layoutInflater.inflate(R.layout.zennonix_progress_dialog_compat, null)
            progressView.requireViewById<TextView>(R.id.progress_text).setText(resourceId)
            val progress: ProgressBar =
                progressView.requireViewById(R.id.progress_indicator)
            val typedValue = TypedValue()
            theme.resolveAttribute(
                R.attr.zennonixProgressTrackColor,
                typedValue,
                true
            )
            progress.indeterminateTintList = ColorStateList.valueOf(typedValue.data)
            AlertDialog.Builder(this)
                .setView(progressView).setCancelable(false).create()
        }
        return dialogBuilder
    }

    /**
     * Shows the message for LENGTH_LONG; the upload failure path makes its own short toast
     * instead.
     */
    internal fun showToast(message: String?) {
        val toast = Toast.makeText(
            this,
            message,
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    /**
     * The popup is anchored to the toolbar view that carries the attachment item's id. Returning
     * true from each handled choice marks the click as consumed.
     */
    fun showRecordingPopupMenu() {
        val popupMenu = PopupMenu(this, requireViewById(R.id.action_attachment), 0)
        popupMenu.menuInflater.inflate(R.menu.zennonix_attachment_options, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.pick_image -> launchImagePicker().let { true }
                R.id.record_screen -> Quartz.navigateToQuartzActivity(this).let { true }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Binds one attachment row. The edit button is hidden for images, and only a VideoAttachment
     * gets its click listener. The position recorded here, at bind time, is what onAttachmentClick
     * sends as attachmentPosition.
     */
    inner class AttachmentViewHolder(val attachmentView: View) :
        RecyclerView.ViewHolder(attachmentView) {
        fun bind(attachment: Attachment, position: Int) {
            itemView.requireViewById<ImageView>(R.id.attachment_thumbnail)
                .setImageBitmap(attachment.thumbnail)
            itemView.requireViewById<TextView>(R.id.attachment_name).text = attachment.name
            itemView.requireViewById<TextView>(R.id.attachment_size).text = attachment.size
            itemView.requireViewById<View>(R.id.edit_video).let {
                it.visibility = if (attachment is Attachment.ImageAttachment) View.GONE else View.VISIBLE
                if (attachment is Attachment.VideoAttachment) {
                    it.setOnClickListener { onEditVideoClick(attachment) }
                }
            }
            attachmentView.setOnClickListener { onAttachmentClick(attachment, position) }
            itemView.requireViewById<ImageView>(R.id.remove_attachment)
                .setOnClickListener { onRemoveAttachmentClick(attachment) }
        }

        /**
         * The cast holds because this listener is set only for video attachments.
         */
        private fun onEditVideoClick(attachment: Attachment) {
            viewModel.setPendingResult(false)
            quartzVideoHelper?.startVideoEditorActivity((attachment as Attachment.VideoAttachment).recordingResult)
        }

        /**
         * Images open the annotation screen under request code 501 with their uri, position and
         * name. The result returns through handleActivityResult to handleAttachmentIntent, which
         * uses the position to update that entry. Videos open the player instead.
         */
        private fun onAttachmentClick(attachment: Attachment, position: Int) {
            viewModel.setPendingResult(false)
            if (attachment is Attachment.ImageAttachment) {
                val intent = Intent(this@IZAFeedbackActivity, IZAImageAnnotationActivity::class.java)
                intent.data = attachment.uri
                intent.putExtra("attachmentPosition", position)
                intent.putExtra("fileName", attachment.name)
                this@IZAFeedbackActivity.startActivityForResult(intent, 501)
            } else if (attachment is Attachment.VideoAttachment) {
                quartzVideoHelper?.startVideoPlayerActivity(attachment.recordingResult)
            }
        }

        /**
         * Removes the bound object from the list and refreshes everything, so the remaining rows
         * are rebound with their new positions.
         */
        private fun onRemoveAttachmentClick(attachment: Attachment) {
            this@IZAFeedbackActivity.viewModel.attachments.remove(attachment)
            this@IZAFeedbackActivity.updateAttachmentViews(
                this@IZAFeedbackActivity.attachmentHeader,
                this@IZAFeedbackActivity.attachmentsList
            )
        }

    }

    /**
     * Count and rows come live from viewModel.attachments, so they only match the list after the
     * notifyDataSetChanged in updateAttachmentViews.
     */
    inner class AttachmentAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AttachmentViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.zennonix_attachment_item, viewGroup, false)
            return AttachmentViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            holder.bind(viewModel.attachments[position], position)
        }

        override fun getItemCount(): Int {
            return viewModel.attachments.size
        }
    }

    /**
     * Ignores ArrayAdapter's own storage and serves viewModel.accounts directly, so adding to that
     * list needs notifyDataSetChanged, as handleActivityResult does. Dropdown rows get 16dp of
     * horizontal padding converted for the screen density, for example 32 px at density 2.0.
     */
    inner class AccountsAdapter :
        ArrayAdapter<String>(this@IZAFeedbackActivity, R.layout.zennonix_account_item) {
        private val dropdownPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt()

        override fun getCount(): Int {
            return viewModel.accounts.size
        }

        override fun getItem(position: Int): String {
            return viewModel.accounts[position]
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        /**
         * An Int's hashCode is its own value, so each id equals its position.
         */
        override fun getItemId(position: Int): Long {
            return position.hashCode().toLong()
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return onCreateItemView(position, convertView, parent)
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val dropdownView = onCreateItemView(position, convertView, parent)
            dropdownView.setPadding(
                dropdownPadding,
                dropdownView.paddingTop,
                dropdownPadding,
                dropdownView.paddingBottom
            )
            return dropdownView
        }

        /**
         * Reuses convertView when one is given, and always rebinds account_name from
         * viewModel.accounts at that position.
         */
        private fun onCreateItemView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = convertView
                ?: LayoutInflater.from(this@IZAFeedbackActivity).inflate(
                    R.layout.zennonix_account_item,
                    parent,
                    false
                )
            itemView.requireViewById<TextView>(R.id.account_name).text =
                viewModel.accounts[position]
            return itemView
        }
    }

    /**
     * Both exceptions are caught in addAttachment, each mapped to its own toast text;
     * createAttachment throws InvalidFileFormatException when no thumbnail can be decoded.
     */
    inner class InvalidFileFormatException : Exception()
    inner class MaxFileSizeException : Exception()

    /**
     * Outcome of a recording upload. Only Success carries the link that becomes recordingLink, and
     * any other result ends the send.
     */
    sealed interface SubmitResult {
        data class Failed(val error: ErrorCode) : SubmitResult
        data class Success(val feedbackLink: String) : SubmitResult
    }

    companion object {
        @JvmStatic
        fun onNavigationInsetsChanged(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            v.updatePadding(
                left = insets.left,
                right = insets.right,
                bottom = insets.bottom + imeInsets.bottom
            )
            return windowInsets
        }

        @JvmStatic
        fun onStatusBarInsetsChanged(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = insets.top)
            return windowInsets
        }

        // The alert dialogs' OK buttons only close their dialog.
        @JvmStatic
        fun onDialogOkClick(dialog: DialogInterface, which: Int) {}

        @JvmStatic
        fun onDialogCancelClick(dialog: DialogInterface, which: Int) {}

        @JvmStatic
        fun onDialogRetryClick(dialog: DialogInterface, which: Int) {}

        @JvmStatic
        fun onDialogDismissClick(dialog: DialogInterface, which: Int) {}
    }
}
