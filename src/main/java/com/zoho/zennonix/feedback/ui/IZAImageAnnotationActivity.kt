/*
 * Lets the user mark up a screenshot for a feedback report, then saves the result and passes it on
 * to the feedback screen. The image arrives as the launching intent's data URI and is drawn and
 * edited by an IZAImageAnnotation view. The toolbar buttons set a draw style on that view's view
 * model, and onCreate observes the style to tint the matching button. When ML Kit text recognition
 * or face detection can be loaded at runtime, a smart-mask toggle runs the detectors and hands the
 * found rectangles, split by orientation, to the view model. The Next menu action writes the
 * annotated bitmap to a PNG in the cache directory, then either starts IZAFeedbackActivity or
 * returns the file as this activity's result.
 */
package com.zoho.zennonix.feedback.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.DynamicColors
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.text.TextRecognizer
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotation
import app.device2.DeviceOrientation
import feedback.ImageAnnotationInsetsListener
import feedback.ImageAnnotationInsetsListenerAlt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import zennonix.logging.ZennonixLogger
import app.theme.ZennonixThemeManager
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume

/**
 * Hosts the annotation toolbar and canvas; the lateinit views are bound in onCreate and must not
 * be touched before setContentView has run there.
 */
internal class IZAImageAnnotationActivity : AppCompatActivity() {

    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var toolbarBackAction: ImageView
    /**
     * Holds the annotation canvas; it supplies the source bitmap, the draw-style LiveData and the
     * final rendered bitmap.
     */
    private lateinit var scribblingView: IZAImageAnnotation
    private lateinit var smartMask: ImageView
    lateinit var rectangle: ImageView
    lateinit var arrow: ImageView
    lateinit var blur: ImageView
    lateinit var scribble: ImageView
    lateinit var clear: ImageView
    /**
     * Its children are the draw-style buttons, and each child's tag must parse as an Int draw
     * style for the observer set up in onCreate.
     */
    private lateinit var radioLayout: LinearLayout
    internal lateinit var linearLayout: LinearLayout

    /**
     * Both lists are cleared before every smart-mask run and then filled by the detectors, so each
     * run starts from an empty set of paths.
     */
    private val landscapeDetectedPaths = ArrayList<Path>()
    private val portraitDetectedPaths = ArrayList<Path>()
    private var isFlagSet = false

    /**
     * Builds a face detector by reflection, so nothing fails at class-load time when the face
     * library is absent; returns null, after logging, if no client can be made.
     */
    private fun createFaceDetector(): FaceDetector? {
        return runCatching {
            val faceDetectionClass = Class.forName("com.google.mlkit.vision.face.FaceDetection")
            // Falls back to the default client when the options can't be built
            runCatching {
                val faceDetectorOptionsClass =
                    Class.forName("com.google.mlkit.vision.face.FaceDetectorOptions")
                val builderClass =
                    faceDetectorOptionsClass.declaredClasses.first { it.simpleName == "Builder" }
                val faceDetectorOptions =
                    builderClass.getMethod("build").invoke(builderClass.getDeclaredConstructor().newInstance())
                faceDetectionClass.getMethod("getClient", faceDetectorOptionsClass)
                    .invoke(null, faceDetectorOptions) as FaceDetector
            }.getOrElse {
                // Reached when any options step throws, for example when no nested Builder exists
                // and first() throws NoSuchElementException.
                faceDetectionClass.getMethod("getClient").invoke(null) as FaceDetector
            }
        }.onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
            .getOrNull()
    }

    /**
     * Builds a text recognizer by reflection, preferring the latin DEFAULT_OPTIONS and falling
     * back to the no-arg getClient(); returns null, after logging, if both fail.
     */
    private fun createTextRecognizer(): TextRecognizer? {
        return runCatching {
            val textRecognitionClass = Class.forName("com.google.mlkit.vision.text.TextRecognition")
            // Falls back to the default client when the latin options are missing
            runCatching {
                val optionsClass = Class.forName("com.google.mlkit.vision.text.latin.TextRecognizerOptions")
                // DEFAULT_OPTIONS is a static field, so get(null) reads it without an instance.
                val field = optionsClass.getField("DEFAULT_OPTIONS")
                val defaultOptions = field.get(null)
                val optionsInterface = Class.forName("com.google.mlkit.vision.text.TextRecognizerOptionsInterface")
                // getClient must be looked up by the options interface type, not the concrete
                // class, to match the declared method signature.
                textRecognitionClass.getMethod("getClient", optionsInterface)
                    .invoke(null, defaultOptions) as TextRecognizer
            }.getOrElse {
                textRecognitionClass.getMethod("getClient").invoke(null) as TextRecognizer
            }
        }.onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
            .getOrNull()
    }

    /**
     * Suspends until face detection finishes, so callers can rely on the path lists being filled
     * once it returns; a missing bitmap or detector resumes at once and adds nothing.
     */
    private suspend fun detectFaceBounds() = withContext(Dispatchers.Main) {
        // The continuation is resumed exactly once on every path: at the early exits or in the
        // completion listener, whether the task failed or not.
        suspendCancellableCoroutine<Unit> { continuation ->
            val bitmap = scribblingView.viewModel.imageBitmap ?: return@suspendCancellableCoroutine continuation.resume(Unit)
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            val detector = createFaceDetector() ?: run {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // The detector is closed on completion because a new one is built for each run.
            detector.process(inputImage).addOnCompleteListener {
                detector.close()
                if (it.isSuccessful) {
                    val faces = it.result
                    if (faces != null) {
                        val detectedPaths = ArrayList<Path>()
                        for (face in faces) {
                            val path = Path()
                            // Each face's integer bounding box becomes one rectangle path; a box
                            // of (10, 20, 110, 140) gives a path covering x 10 to 110 and y 20 to
                            // 140 in bitmap pixels.
                            path.addRect(
                                face.boundingBox.left.toFloat(),
                                face.boundingBox.top.toFloat(),
                                face.boundingBox.right.toFloat(),
                                face.boundingBox.bottom.toFloat(),
                                Path.Direction.CCW
                            )
                            detectedPaths.add(path)
                        }
                        // Paths go into the portrait list only when ZennonixModule.sessionInfo
                        // equals DeviceOrientation.PORTRAIT; every other value lands them in the
                        // landscape list.
                        if (ZennonixModule.sessionInfo == DeviceOrientation.PORTRAIT) {
                            portraitDetectedPaths.addAll(detectedPaths)
                        } else {
                            landscapeDetectedPaths.addAll(detectedPaths)
                        }
                    }
                }
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Works like detectFaceBounds but adds one rectangle per recognized text block rather than per
     * face.
     */
    private suspend fun detectTextBounds() = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val bitmap = scribblingView.viewModel.imageBitmap ?: return@suspendCancellableCoroutine continuation.resume(Unit)
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            val recognizer = createTextRecognizer() ?: run {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            recognizer.process(inputImage).addOnCompleteListener {
                recognizer.close()
                if (it.isSuccessful) {
                    val text = it.result
                    if (text != null) {
                        val detectedPaths = ArrayList<Path>()
                        // Only block-level boxes are used, so a paragraph is masked as one
                        // rectangle instead of per line or word.
                        for (block in text.textBlocks) {
                            val path = Path()
                            path.addRect(
                                block.boundingBox!!.left.toFloat(),
                                block.boundingBox!!.top.toFloat(),
                                block.boundingBox!!.right.toFloat(),
                                block.boundingBox!!.bottom.toFloat(),
                                Path.Direction.CCW
                            )
                            detectedPaths.add(path)
                        }

                        if (ZennonixModule.sessionInfo == DeviceOrientation.PORTRAIT) {
                            portraitDetectedPaths.addAll(detectedPaths)
                        } else {
                            landscapeDetectedPaths.addAll(detectedPaths)
                        }
                    }
                }
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Reports whether both text recognition classes can be loaded by name; any failure is logged
     * and counts as unavailable.
     */
    private fun isTextRecognitionAvailable(): Boolean {
        return runCatching {
            Class.forName("com.google.mlkit.vision.text.TextRecognition")
            Class.forName("com.google.mlkit.vision.text.TextRecognizer")
            true
        }.onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
            .getOrDefault(false)
    }

    /**
     * Same check as isTextRecognitionAvailable, for the face detection classes.
     */
    private fun isFaceDetectionAvailable(): Boolean {
        return runCatching {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Class.forName("com.google.mlkit.vision.face.FaceDetector")
            true
        }.onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
            .getOrDefault(false)
    }

    /**
     * Returns the theme colour for a toolbar icon: the hover attribute when selected, the
     * on-secondary attribute otherwise.
     */
    private fun resolveAttrColor(isSelected: Boolean): Int {
        val typedValue = TypedValue()

        if (isSelected) {
            this@IZAImageAnnotationActivity.theme.resolveAttribute(
                R.attr.zaf_feedback_image_edit_attr_on_primary_hover,
                typedValue,
                true
            )
        } else {
            this@IZAImageAnnotationActivity.theme.resolveAttribute(
                R.attr.zaf_feedback_image_edit_attr_on_primary_on_secondary,
                typedValue,
                true
            )
        }

        // With resolveRefs set to true, data holds the final colour value rather than a reference
        // to another resource.
        return typedValue.data
    }

    /**
     * Forces the module's locale into the activity configuration when one is set; with a null
     * locale, the system configuration is kept.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (ZennonixModule.locale != null) {
            overrideConfiguration.locale = ZennonixModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ActivityContextHelper.wrap(newBase))
    }

     /**
      * Like the other tool handlers, passes the clicked view to the view model, which picks the
      * draw style from the view's tag.
      */
     fun onArrowClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    /**
     * Sets RESULT_OK with no data before closing, so a caller waiting for a result sees success
     * even without a saved image.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    fun onBlurClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    /**
     * Clearing is delegated to the canvas's refreshView.
     */
    fun onClearClicked(view: View) {
        scribblingView.refreshView()
    }

    /**
     * The theme must be set before super.onCreate so it is in place when the window and views are
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A themeRes of 0 means no custom theme was supplied.
        if (ZennonixModule.themeRes != 0) {
            setTheme(ZennonixModule.themeRes)
            if (ZennonixModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this@IZAImageAnnotationActivity)
            }
        } else {
            ZennonixThemeManager.setStatusBarAppearance(false)
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // FLAG_SECURE keeps the screenshot being edited out of screen captures and the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.zaf_activity_image_annotation)

        linearLayout = requireViewById(R.id.linearLayout)
        scribblingView = requireViewById(R.id.scribblingView)
        smartMask = requireViewById(R.id.smartMask)
        rectangle = requireViewById(R.id.rectangle)
        arrow = requireViewById(R.id.arrow)
        blur = requireViewById(R.id.blur)
        scribble = requireViewById(R.id.scribble)
        clear = requireViewById(R.id.clear)
        radioLayout = requireViewById(R.id.radioLayout)

        toolbar = requireViewById(R.id.toolbar)
        toolbarTitle = requireViewById(R.id.toolbar_title)
        toolbarBackAction = requireViewById(R.id.toolbar_back_action)
        toolbarBackAction.setOnClickListener { finish() }

        // Reports the current dark-mode state to the registered listener, if any.
        ZennonixThemeManager.darkModeListener?.onToggled(ZennonixUtils.isDarkMode(this@IZAImageAnnotationActivity))

        WindowInsetsControllerCompat(window, linearLayout).let {
            it.isAppearanceLightStatusBars = ZennonixModule.statusBarAppearance
        }
        // On API 29 and above this stops the system from drawing a contrast scrim behind the
        // navigation bar in edge-to-edge mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Insets are handled by separate listeners for the content layout and the toolbar, since
        // edge-to-edge lets content draw under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, ImageAnnotationInsetsListenerAlt())
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, ImageAnnotationInsetsListener())

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // The image URI is required; without intent data the activity calls finish().
        intent.data?.let {
            scribblingView.imageUri = it
            // If the canvas cannot decode a bitmap from the URI, the screen closes.
            scribblingView.bitmapFromUriError = { finish() }
            // Re-tints every tool button whenever the style changes; for example, with drawStyle 3
            // only the child whose tag is "3" gets the hover colour and all others get the
            // on-secondary colour.
            scribblingView.viewModel.drawStyle.observe(this@IZAImageAnnotationActivity) { drawStyle ->
                for (imageView in radioLayout.children) {
                    imageView as ImageView
                    val typedValue = TypedValue()
                    if (drawStyle == imageView.tag.toString().toInt()) {
                        imageView.context.theme.resolveAttribute(
                            R.attr.zaf_feedback_image_edit_attr_on_primary_hover,
                            typedValue,
                            true
                        )
                        imageView.setColorFilter(
                            typedValue.data,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        imageView.context.theme.resolveAttribute(
                            R.attr.zaf_feedback_image_edit_attr_on_primary_on_secondary,
                            typedValue,
                            true
                        )
                        imageView.setColorFilter(
                            typedValue.data,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        } ?: finish()

        // With neither detector loadable, setup stops here and the smart-mask button keeps
        // whatever visibility the layout declares.
        if ((isTextRecognitionAvailable().not() && isFaceDetectionAvailable().not())) {
            return
        }

        smartMask.visibility = View.VISIBLE
        // The screen opens with smart masking off; detection runs only when the user turns it on.
        scribblingView.updateDisplay(false)

        smartMask.setColorFilter(
            if (scribblingView.viewModel.isSmartMaskEnabled()) {
                resolveAttrColor(true)
            } else {
                resolveAttrColor(false)
            },
            PorterDuff.Mode.SRC_ATOP
        )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.zaf_feedback_image_edit_menu, menu)
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.zaf_feedback_image_edit_attr_secondary, typedValue, true)
        // Tints the Next icon with the secondary theme colour; a missing item or icon is skipped
        // by the safe calls.
        menu.findItem(R.id.IZAImageAnnotationNext)?.icon?.colorFilter =
            PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.IZAImageAnnotationNext -> {
                // Tries a Material progress dialog first; if building it throws, a plain
                // AlertDialog with a standard ProgressBar is built instead.
                val progressDialog = try {
                    val inflater = this.layoutInflater
                    val dialog = inflater.inflate(R.layout.zaf_progress_bar_indeterminate, null)
                    val progressBar: CircularProgressIndicator =
                        dialog.findViewById<View?>(R.id.indeterminateProgressBar) as CircularProgressIndicator

                    val typedValue = TypedValue()
                    this.theme.resolveAttribute(R.attr.zaf_attr_primary, typedValue, true)

                    progressBar.trackColor = typedValue.data

                    val progressAlertDialog: AlertDialog =
                        MaterialAlertDialogBuilder(this@IZAImageAnnotationActivity, 0)
                            .setView(dialog)
                            .setCancelable(false)
                            .create()

                    progressAlertDialog
                } catch (t: Exception) {
                    ZennonixLogger.logError("ZennonixFeedback:\n ${t.stackTraceToString()}")
                    val inflater = this.layoutInflater
                    val dialog = inflater.inflate(R.layout.zaf_progress_bar_indeterminate_modal, null)
                    val progressBar: ProgressBar =
                        dialog.findViewById<View?>(R.id.indeterminateProgressBar) as ProgressBar

                    val typedValue = TypedValue()
                    this.theme.resolveAttribute(R.attr.zaf_attr_primary, typedValue, true)

                    progressBar.indeterminateTintList = ColorStateList.valueOf(typedValue.data)

                    val progressAlertDialog: AlertDialog =
                        AlertDialog.Builder(this@IZAImageAnnotationActivity)
                            .setView(dialog)
                            .setCancelable(false)
                            .create()

                    progressAlertDialog
                }

                progressDialog.show()

                // Encoding and file writing run on the default dispatcher to keep them off the
                // main thread.
                this.lifecycleScope.launch(Dispatchers.Default) {
                    // The launching intent must carry a "fileName" extra; a missing one throws
                    // here.
                    val fileName = intent.getStringExtra("fileName")!!

                    // Writing to an existing name truncates it, so a re-edit replaces the earlier
                    // file.
                    val resultImageFile = File(cacheDir, fileName)
                    val outputStream = FileOutputStream(resultImageFile)
                    val resultImageBitmap = scribblingView.getBitmapOfZAImageAnnotation()
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    resultImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()

                    // The intent is built and the result set on the main thread, since those calls
                    // touch the activity and its dialog.
                    withContext(Dispatchers.Main) {
                        val feedbackActivityIntent =
                            Intent(
                                this@IZAImageAnnotationActivity,
                                IZAFeedbackActivity::class.java
                            )

                        val fileUri = Uri.fromFile(resultImageFile)
                        feedbackActivityIntent.data = fileUri
                        feedbackActivityIntent.putExtra(
                            "attachmentPosition",
                            intent.getIntExtra("attachmentPosition", -1)
                        )
                        // Measured after the stream is closed, so the size covers the whole
                        // written PNG.
                        feedbackActivityIntent.putExtra("fileSize", resultImageFile.length())
                        // An attachmentPosition of -1, the default when the extra is missing,
                        // means a new attachment: the metadata extras are copied and the feedback
                        // screen is started; any other value, such as 2, sends the intent back as
                        // this activity's result instead.
                        if (intent.getIntExtra("attachmentPosition", -1) == -1) {
                            feedbackActivityIntent.putExtra(
                                "orientation",
                                intent.getStringExtra("orientation")
                            )
                            feedbackActivityIntent.putExtra("type", intent.getStringExtra("type"))
                            feedbackActivityIntent.putExtra(
                                "source",
                                intent.getStringExtra("source")
                            )
                            feedbackActivityIntent.putExtra(
                                "previousScreenName",
                                intent.getStringExtra("previousScreenName")
                            )
                            feedbackActivityIntent.putExtra("fileName", fileName)
                            startActivity(feedbackActivityIntent)
                        } else {
                            setResult(RESULT_OK, feedbackActivityIntent)
                        }

                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }

                        // This screen closes once the image has been handed on.
                        if (intent.getIntExtra("attachmentPosition", -1) == -1) onBackPressed() else finish()
                    }
                }
                return true
            }
            // The toolbar home action behaves like the back button, including setting RESULT_OK.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun onRectangleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    fun onScribbleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    /**
     * Toggles smart masking; turning it on runs detection again and shows a blocking progress
     * dialog until both detectors have finished.
     */
    fun onSmartMaskClicked(view: View) {
        this.lifecycleScope.launch(Dispatchers.Main) {
            // When masking is already enabled the click only hides it; the stored paths are left
            // for the view model to manage.
            if (scribblingView.viewModel.isSmartMaskEnabled()) {
                scribblingView.updateDisplay(false)
            } else {
                val progressDialog = try {
                    val inflater = this@IZAImageAnnotationActivity.layoutInflater
                    val dialog = inflater.inflate(R.layout.zaf_progress_bar_indeterminate, null)
                    val progressBar: CircularProgressIndicator =
                        dialog.findViewById<View?>(R.id.indeterminateProgressBar) as CircularProgressIndicator

                    val typedValue = TypedValue()
                    this@IZAImageAnnotationActivity.theme.resolveAttribute(R.attr.zaf_attr_primary, typedValue, true)

                    progressBar.trackColor = typedValue.data

                    val progressAlertDialog: AlertDialog =
                        MaterialAlertDialogBuilder(this@IZAImageAnnotationActivity, 0)
                            .setView(dialog)
                            .setCancelable(false)
                            .create()

                    progressAlertDialog
                } catch (t: Exception) {
                    ZennonixLogger.logError("ZennonixFeedback:\n ${t.stackTraceToString()}")
                    val inflater = this@IZAImageAnnotationActivity.layoutInflater
                    val dialog = inflater.inflate(R.layout.zaf_progress_bar_indeterminate_modal, null)
                    val progressBar: ProgressBar =
                        dialog.findViewById<View?>(R.id.indeterminateProgressBar) as ProgressBar

                    val typedValue = TypedValue()
                    this@IZAImageAnnotationActivity.theme.resolveAttribute(R.attr.zaf_attr_primary, typedValue, true)

                    progressBar.indeterminateTintList = ColorStateList.valueOf(typedValue.data)

                    val progressAlertDialog: AlertDialog =
                        AlertDialog.Builder(this@IZAImageAnnotationActivity)
                            .setView(dialog)
                            .setCancelable(false)
                            .create()

                    progressAlertDialog
                }

                progressDialog.show()
                // Clearing first keeps results from earlier runs from piling up in the lists.
                landscapeDetectedPaths.clear()
                portraitDetectedPaths.clear()
                // Each detector is guarded on its own, so a missing or failing text recognizer
                // does not stop face detection.
                if (isTextRecognitionAvailable()) {
                    runCatching { detectTextBounds() }
                        .onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
                }
                if (isFaceDetectionAvailable()) {
                    // Runs after text detection has resumed, so the two detectors run one after
                    // the other rather than at the same time.
                    runCatching { detectFaceBounds() }
                        .onFailure { ZennonixLogger.logError("ZennonixFeedback:\n ${it.stackTraceToString()}") }
                }
                // Both orientation lists are passed so the view model can choose the set matching
                // the current layout.
                scribblingView.viewModel.setSmartMaskPaths(
                    portraitDetectedPaths,
                    landscapeDetectedPaths
                )
                scribblingView.updateDisplay(true)

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
            // Re-reads isSmartMaskEnabled() after either branch, so the icon tint matches whatever
            // state the view model now reports.
            smartMask.setColorFilter(
                if (scribblingView.viewModel.isSmartMaskEnabled()) {
                    resolveAttrColor(true)
                } else {
                    resolveAttrColor(false)
                },
                PorterDuff.Mode.SRC_ATOP
            )
            // Forces a redraw so masks that were just added or removed show up at once.
            scribblingView.invalidate()
        }
    }

    companion object {
        @JvmStatic
        fun onApplyStatusBarInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = systemBarsInsets.top)
            return windowInsets
        }

        @JvmStatic
        fun onApplyNavigationBarInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(left = systemBarsInsets.left, right = systemBarsInsets.right, bottom = systemBarsInsets.bottom)
            return windowInsets
        }
    }
}
