/*
 * Shows a dialog that records a voice message, lets the user play it back and rename it, and then
 * hands the result to the host. The dialog acts as the view for a presenter, which it creates in
 * onActivityCreated. Buttons call presenter methods, and the presenter reports back through the
 * RecorderView callbacks: onRecordingStarted, onRecordingPaused, onRecordingResumed,
 * showAudioPlayer and onRecordingSaved, which switch which controls are visible. Microphone
 * permission is checked when the view is built and again in onResume, and the record button stays
 * disabled until it is granted. While the dialog is resumed, screen orientation is frozen; on
 * dismissal the presenter and the media player are released.
 */
package app.voicerecord

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import androidx.core.content.ContextCompat
import app.files.formatDuration
import app.files.formatTimecode
import app.files.getScreenSize
import app.files.getVoiceMsgDir
import app.files.ignoreError
import app.files.showFormattedToast
import app.files.showMicrophonePermissionDialog
import app.files.showToast
import app.files.PermissionFragment
import app.files.PresenterFactory
import app.files.animateVector
import app.files.enabled
import app.recording2.VoiceRecordPresenter
import voicemsg.R
import app.res3.VoiceMsgConfig
import app.res3.VoiceRecorderContract

import java.io.File

/**
 * Besides its recorder role, the class also receives button results from a PermissionFragment
 * child, which is wired to it in onAttachFragment.
 */
class VoiceRecordDialog : DialogFragment(), VoiceRecorderContract.RecorderView, PermissionFragment.PermissionListener {

    private lateinit var icon: ImageView
    private lateinit var cancelBtn: TextView
    private lateinit var recordBtn: TextView
    private lateinit var pauseBtn: TextView
    private lateinit var resumeBtn: TextView
    private lateinit var stopBtn: TextView
    private lateinit var addBtn: TextView
    private lateinit var fileName: EditText
    private lateinit var chronometer: Chronometer
    private lateinit var presenter: VoiceRecorderContract.Presenter
    /**
     * Set in onAttach only when the host context implements RecorderCallback. Otherwise the caller
     * must assign it before the permission dialog answers or a recording is saved, since both
     * paths call it.
     */
    lateinit var voiceRecorderInterface: RecorderCallback
    private lateinit var circle1: ImageView
    private lateinit var circle2: ImageView
    private lateinit var circle3: ImageView
    private lateinit var anim1: Animation
    private lateinit var anim2: Animation
    private lateinit var anim3: Animation
    /**
     * Milliseconds of recording time already elapsed when recording paused. onRecordingResumed
     * uses it to rebuild the chronometer base so the count continues instead of restarting.
     */
    private var elapsedOffset: Long = 0

    private lateinit var voiceMsgConfig: VoiceMsgConfig
    /**
     * Kept as one listener instance and attached to the stop button in onCreateView. It reads
     * presenter at click time, so it is safe to create before onActivityCreated assigns presenter.
     */
    private val stopClickListener: View.OnClickListener = View.OnClickListener { presenter.stop() }

    /**
     * Overwritten in every onResume with the activity's requested orientation and written back in
     * onPause.
     */
    var savedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    private val recordPermission: String = Manifest.permission.RECORD_AUDIO
    /**
     * Created on first access. onDismiss touches it, so a player is created and released even if
     * playback was never shown.
     */
    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    interface RecorderCallback {
        /**
         * Called when an [action] is performed in the voice recorder.
         */
        fun onRecorderAction(action: Int) {}

        /**
         * Called when the voice message [uri] is ready.
         */
        fun onRecordingReady(uri: Uri)
    }

    /**
     * Leaves voiceRecorderInterface unset for hosts that do not implement RecorderCallback,
     * instead of failing here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is RecorderCallback) {
            return
        }

        voiceRecorderInterface = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            // override the back button press event to disable cancel on back press
            override fun onBackPressed() {}
        }.apply {
            // Together with the empty onBackPressed, this leaves the buttons and presenter
            // callbacks as the only ways to close the dialog.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // disable title
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setWindowAnimations(R.style.DialogAnimation)

        // The arguments must carry a VoiceMsgConfig under "voiceMsgConfig"; both non-null
        // assertions fail fast otherwise.
        voiceMsgConfig = arguments!!.getParcelable<VoiceMsgConfig>("voiceMsgConfig")!!
        val view = inflater.inflate(R.layout.dialog_voice_record, container, false)

        // Runs after the view is attached and sizes the window to 70% of the screen width, for
        // example 756 px on a 1080 px wide screen, with height wrapping the content.
        view.post {
            context?.let {
                dialog?.window!!.setLayout((getScreenSize(it).x * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        recordBtn = view.requireViewById(R.id.record)
        cancelBtn = view.requireViewById(R.id.cancel)
        chronometer = view.requireViewById(R.id.timer)
        icon = view.requireViewById(R.id.icon)
        pauseBtn = view.requireViewById(R.id.pause)
        resumeBtn = view.requireViewById(R.id.resume)
        stopBtn = view.requireViewById(R.id.stop)
        addBtn = view.requireViewById(R.id.add)
        fileName = view.requireViewById(R.id.file_name)
        // The three circles share one animation resource, but the start offsets of 300, 600 and
        // 900 ms stagger their pulses.
        anim1 = AnimationUtils.loadAnimation(context, R.anim.animate_circle)
        anim1.startOffset = 300
        anim2 = AnimationUtils.loadAnimation(context, R.anim.animate_circle)
        anim2.startOffset = 600
        anim3 = AnimationUtils.loadAnimation(context, R.anim.animate_circle)
        anim3.startOffset = 900
        circle1 = view.requireViewById(R.id.circle_1)
        circle2 = view.requireViewById(R.id.circle_2)
        circle3 = view.requireViewById(R.id.circle_3)

        // check for permission
        if (ContextCompat
                .checkSelfPermission(context!!, recordPermission) != PackageManager.PERMISSION_GRANTED) {

            // When a rationale is due and the config allows it, record stays disabled and a
            // rationale dialog is shown; its answer arrives in onDialogResult. Otherwise
            // permission is requested directly, or a denial toast is shown if requests are not
            // allowed. In both of those other cases the record button is left as it is.
            if (shouldShowRequestPermissionRationale(recordPermission) && voiceMsgConfig.showAudioRecorderPermissionRationale) {
                recordBtn.enabled(false)
                showMicrophonePermissionDialog(context!!, childFragmentManager)
            } else {
                if (voiceMsgConfig.canRequestForPermission) {
                    // The request code 9000 must match the case handled in
                    // onRequestPermissionsResult.
                    requestPermissions(arrayOf(recordPermission), 9000)
                } else {
                    showFormattedToast(context!!, R.string.record_permission_denied)
                }
            }
        }

        recordBtn.setOnClickListener {
            // Any exception from starting the recorder is passed to ignoreError and closes the
            // dialog after a generic error toast.
            try {
                presenter.start()
            } catch (e: Exception) {
                ignoreError(e)
                showToast(context!!, getString(R.string.common_error_occurred))
                dismiss()
            }
        }

        pauseBtn.setOnClickListener {
            presenter.pause()
        }

        resumeBtn.setOnClickListener {
            // Resuming goes through the presenter's onRecordingPrepared rather than a separate
            // resume call.
            presenter.onRecordingPrepared()
        }

        stopBtn.setOnClickListener(stopClickListener)

        addBtn.setOnClickListener {
            // A name made only of spaces counts as empty, and the presenter receives the trimmed
            // text.
            if (fileName.text.toString().trim().isEmpty()) {
                showToast(context!!, getString(R.string.file_name_cant_be_empty))
                return@setOnClickListener
            }

            presenter.renameRecording(fileName.text.toString().trim())
        }

        cancelBtn.setOnClickListener {
            // The recorded file is deleted after the dialog is dismissed, using the file the
            // presenter reports.
            dismiss()
            presenter.getFile().delete()
        }

        return view
    }

    /**
     * @param requestCode code of the dialog that sent the result
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int) {
        // Only request code 1 is handled; it is the code the rationale dialog returns with. The
        // action codes 5 and 6 are passed to the host unchanged.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    // positive button
                    DialogInterface.BUTTON_POSITIVE -> {
                        voiceRecorderInterface.onRecorderAction(5)
                        if (voiceMsgConfig.canRequestForPermission) {
                            requestPermissions(arrayOf(recordPermission), 9000)
                        }
                    }

                    // negative button
                    DialogInterface.BUTTON_NEGATIVE -> {
                        voiceRecorderInterface.onRecorderAction(6)
                    }

                    else -> {/* NO-OP */ }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The storage directory is written into the config before the factory reads it, so the
        // presenter gets the resolved directory.
        voiceMsgConfig.voiceMsgsDir = getVoiceMsgDir(context!!)
        // The factory's result must be a VoiceRecordPresenter, because the cast below is needed to
        // attach this dialog as its view.
        presenter = PresenterFactory.createVoiceMsgUseCase(voiceMsgConfig)
        (presenter as VoiceRecordPresenter).view = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            9000 -> {
                // Only the first result is checked, since exactly one permission is requested. An
                // empty result (an interrupted request) counts as a denial and closes the dialog.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recordBtn.enabled(true)
                } else {
                    // show error and dismiss dialog
                    showFormattedToast(context!!, R.string.record_permission_denied)
                    // This dismisses even if the fragment state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only PermissionFragment children, such as the rationale dialog, report back to
        // onDialogResult.
        if (childFragment !is PermissionFragment)
            return

        childFragment.dialogListener = this
    }

    override fun onRecordingStarted() {
        // The screen is kept on only while recording is running; pause and the switch to the
        // player clear the flag.
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The progress bar is used only when a maximum duration is set; its maximum is configured
        // in onViewCreated.
        if (voiceMsgConfig.maxVoiceMsgDuration > 0) {
            requireView().requireViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        }
        chronometer.start()
        chronometer.base = SystemClock.elapsedRealtime()
        // This sets the starting display to the full maximum duration. With a maximum set, the
        // tick listener from onViewCreated then replaces it with the remaining time.
        chronometer.text = formatTimecode(voiceMsgConfig.maxVoiceMsgDuration.toLong())
        stopBtn.visibility = View.VISIBLE
        cancelBtn.visibility = View.INVISIBLE
        startCircleAnimations()
        recordBtn.visibility = View.INVISIBLE
        pauseBtn.visibility = View.VISIBLE
    }

    /**
     * Switches the dialog from recording to playback mode. It loads the recorded file into
     * mediaPlayer through a FileProvider content Uri, wires playback controls to the player, hides
     * the recording controls and prepares asynchronously, so play stays disabled until preparation
     * ends.
     */
    override fun showAudioPlayer() {
        with(mediaPlayer) {
            setDataSource(
                context!!.applicationContext,
                FileProvider.getUriForFile(
                    context!!, voiceMsgConfig.fileProviderAuthority!!, presenter.getFile()
                )
            )
            setOnPreparedListener {
                requireView().requireViewById<AppCompatImageView>(R.id.control).enabled(true)
                // The seek bar works in milliseconds, rounded down to whole seconds: for example,
                // a duration of 12345 ms gives a maximum of 12000.
                requireView().requireViewById<AppCompatSeekBar>(R.id.seekBar).max = mediaPlayer.duration / 1000 * 1000
                requireView().requireViewById<AppCompatTextView>(R.id.total_duration).text = formatTimecode(mediaPlayer.duration.toLong())
            }
            // At the end of playback, the player rewinds and the timer, seek bar and play icon
            // return to their starting state, so a later tap plays from the beginning.
            setOnCompletionListener {
                it.seekTo(0)

                requireView().requireViewById<Chronometer>(R.id.playbackTimer).stop()
                requireView().requireViewById<Chronometer>(R.id.playbackTimer).base =
                        SystemClock.elapsedRealtime()
                requireView().requireViewById<AppCompatSeekBar>(R.id.seekBar).progress = 0
                requireView().requireViewById<AppCompatImageView>(R.id.control).isActivated = false
                requireView().requireViewById<AppCompatImageView>(R.id.control)
                    .animateVector(R.drawable.ic_play)
            }
            requireView().requireViewById<Chronometer>(R.id.playbackTimer).setOnChronometerTickListener {
                // On each timer tick, the seek bar follows the player position in milliseconds.
                requireView().requireViewById<AppCompatSeekBar>(R.id.seekBar).progress = mediaPlayer.currentPosition
            }

            requireView().requireViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Only user drags seek the player. Progress set from the tick listener
                        // does not loop back into seekTo.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress)
                            // Moving the base back by the chosen position makes the timer show
                            // that position, for example 4000 ms after a drag to 4 s.
                            requireView().requireViewById<Chronometer>(R.id.playbackTimer).base =
                                    SystemClock.elapsedRealtime() - progress
                        }
                    }
                }
            )

            requireView().requireViewById<AppCompatImageView>(R.id.control).setOnClickListener {
                // The control's activated state records whether the player is playing.
                if (requireView().requireViewById<AppCompatImageView>(R.id.control).isActivated) {
                    // pause
                    requireView().requireViewById<AppCompatImageView>(R.id.control).isActivated = false
                    (it as ImageView).animateVector(R.drawable.ic_play)

                    if (this.isPlaying) {
                        this.pause()
                    }
                    requireView().requireViewById<Chronometer>(R.id.playbackTimer).stop()
                } else {
                    // start
                    (it as ImageView).animateVector(R.drawable.ic_pause)
                    requireView().requireViewById<AppCompatImageView>(R.id.control).isActivated = true
                    this.start()
                    // Setting the base from the current position lets the timer continue from
                    // where playback paused instead of from zero.
                    requireView().requireViewById<Chronometer>(R.id.playbackTimer).base =
                            SystemClock.elapsedRealtime() - this.currentPosition
                    requireView().requireViewById<Chronometer>(R.id.playbackTimer).start()
                }
            }
        }

        // Clears the staggered circle animations.
        circle1.animation = null
        circle2.animation = null
        circle3.animation = null

        // Freezes the main timer on the total recorded time: a base 5000 ms in the past shows
        // formatTimecode(5000), replacing the remaining-time text from the tick listener.
        chronometer.text = formatTimecode(SystemClock.elapsedRealtime() - chronometer.base)
        chronometer.stop()
        requireView().requireViewById<ConstraintLayout>(R.id.mic_layout).visibility = View.GONE
        requireView().requireViewById<View>(R.id.audio_player).visibility = View.VISIBLE

        requireView().requireViewById<AppCompatImageView>(R.id.control).enabled(false)
        recordBtn.visibility = View.GONE
        resumeBtn.visibility = View.INVISIBLE
        stopBtn.visibility = View.INVISIBLE
        pauseBtn.visibility = View.INVISIBLE
        cancelBtn.visibility = View.VISIBLE
        addBtn.visibility = View.VISIBLE

        requireView().requireViewById<LinearLayoutCompat>(R.id.file_name_layout).visibility = View.VISIBLE
        fileName.requestFocus()
        fileName.setText(presenter.getFile().nameWithoutExtension)
        // Selects only the part of the name before the last dot: for "voice1.m4a" the last dot is
        // at index 6, so "voice1" is selected and typing replaces just that part.
        fileName.setSelection(0, presenter.getFile().name.indexOfLast { it == '.' })

        requireView().requireViewById<ProgressBar>(R.id.progress).visibility = View.GONE

        mediaPlayer.prepareAsync()

        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Shows the keyboard for the name field 200 ms later. The safe casts make it do nothing if
        // the fragment has lost its context by then.
        view?.postDelayed({
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(fileName, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    override fun onRecordingPaused() {
        chronometer.stop()
        // Saved here because the base must be moved forward by the paused interval when recording
        // resumes.
        elapsedOffset = SystemClock.elapsedRealtime() - chronometer.base
        pauseBtn.visibility = View.INVISIBLE
        resumeBtn.visibility = View.VISIBLE
        clearCircleAnimations()

        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onRecordingResumed() {
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Example: paused after 10000 ms of recording, so the new base is now minus 10000 and the
        // timer picks up at 10 s.
        chronometer.base = SystemClock.elapsedRealtime() - elapsedOffset
        chronometer.start()
        resumeBtn.visibility = View.INVISIBLE
        pauseBtn.visibility = View.VISIBLE
        startCircleAnimations()
    }

    override fun onRecordingSaved(file: File) {
        // The dialog closes first, then the host receives a content Uri for the saved file built
        // with the configured FileProvider authority.
        dismiss()
        voiceRecorderInterface.onRecordingReady(FileProvider.getUriForFile(context!!, voiceMsgConfig.fileProviderAuthority!!, file))
    }

    private fun startCircleAnimations() {
        circle1.startAnimation(anim1)
        circle2.startAnimation(anim2)
        circle3.startAnimation(anim3)
    }

    private fun clearCircleAnimations() {
        circle1.clearAnimation()
        circle2.clearAnimation()
        circle3.clearAnimation()
    }

    override fun showMessage(resourceId: Int, vararg args: Any) {
        when (resourceId) {
            // For the max-duration message, the supplied args are ignored and the configured limit
            // is formatted instead.
            R.string.max_duration_reached ->
                showFormattedToast(context!!, R.string.max_duration_reached,
                    formatDuration(context!!, voiceMsgConfig.maxVoiceMsgDuration.toLong())
                )

            else -> showToast(context!!, getString(resourceId, *args))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a positive maximum duration, the main timer keeps its default counting-up
        // display.
        if (voiceMsgConfig.maxVoiceMsgDuration > 0) {
            // The progress bar counts whole seconds: a 60000 ms limit gives a maximum of 60.
            requireView().requireViewById<ProgressBar>(R.id.progress).max = voiceMsgConfig.maxVoiceMsgDuration / 1000
            chronometer.text = formatTimecode(voiceMsgConfig.maxVoiceMsgDuration.toLong())

            chronometer.setOnChronometerTickListener {
                // Remaining time in milliseconds. With a 60000 ms limit and 15000 ms elapsed, this
                // shows formatTimecode(45000) and sets the progress to 15 of 60.
                val base = (it.base + voiceMsgConfig.maxVoiceMsgDuration - SystemClock.elapsedRealtime())
                it.text = formatTimecode(base)
                requireView().requireViewById<ProgressBar>(R.id.progress)
                    .setProgress(
                        (SystemClock.elapsedRealtime() - it.base).toInt() / 1000,
                        true
                    )
            }
        }
    }

    override fun onResume() {
        // Freeze device orientation
        savedOrientation = activity!!.requestedOrientation
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        super.onResume()
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        // Enables recording if permission was granted while the dialog was not in the foreground,
        // for example after the rationale dialog led the user elsewhere.
        if (!recordBtn.isEnabled && ContextCompat.checkSelfPermission(context!!, recordPermission) == PackageManager.PERMISSION_GRANTED) {
            recordBtn.enabled(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any exception during release is passed to ignoreError, including one from reading
        // presenter before onActivityCreated assigned it.
        try {
            presenter.release()
            mediaPlayer.release()
        } catch (e: Exception) {
            ignoreError(e)
        }
    }

    override fun onPause() {
        // Restore device orientation
        activity!!.requestedOrientation = savedOrientation
        super.onPause()
    }
}
