/*
 * Wraps a Compose video trimmer in a classic Android View. The fields hold the duration, range
 * limits and selection, and these become the trimmer state's starting values when viewContent
 * runs. Once a state exists, the setters also pass their values on to it. Selection changes coming
 * from the trimmer go through dispatchRangeChange, which records them, sends them back to the
 * state and notifies the listener. The background bitmap and its counter are Compose state, so
 * changing them redraws the trimmer.
 */
package com.zoho.media.picker.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import app.media.trimmer.VideoTrimmer
import app.media.trimmer.VideoTrimmerState
import app.media.trimmer.rememberVideoTrimmerState

class VideoTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Gets the start and end of each selection change that dispatchRangeChange handles; when null,
     * nobody is notified.
     */
    private var onRangeChangeListener: ((Long, Long) -> Unit)? = null

    private var totalDuration: Long = 0L

    private var minRangeMillis = 1000L
    private var maxRangeMillis = 30000L

    /**
     * A value of -1 means no selection has been chosen yet; these two fields give the start and
     * end positions when the trimmer state is created.
     */
    private var selectedStart: Long = -1L
    private var selectedEnd: Long = -1L

    /**
     * Holds the composable that Content draws; it stays null, and nothing is drawn, until
     * initContent sets it.
     */
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)

    private val trimmerBgImageState = mutableStateOf<Bitmap?>(null)
    /**
     * Goes up by one on each setBackgroundImage call, so setting the same bitmap again still
     * changes state that the composition reads.
     */
    private val trimmerBgVersionState = mutableStateOf(0)

    private var trimmerBgImage: Bitmap?
        get() = trimmerBgImageState.value
        set(value) {
            trimmerBgImageState.value = value
        }

    private var updateTrimmerBg: Int
        get() = trimmerBgVersionState.value
        set(value) {
            trimmerBgVersionState.value = value
        }

    /**
     * Holds the state made by the latest viewContent composition; it is null before the first one,
     * so earlier setter calls only change the fields.
     */
    private var trimmer: VideoTrimmerState? = null

    /**
     * Stays false until initContent sets it, so a composition is only created on attach once
     * content exists.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        initContent()
    }

    /**
     * Keeps the fields in step so that a newly remembered state starts from the latest selection,
     * then sends the range to the current state and notifies the listener.
     */
    private fun dispatchRangeChange(start: Long, endExclusive: Long) {
        selectedStart = start
        selectedEnd = endExclusive
        trimmer?.updateRange(start, endExclusive)
        onRangeChangeListener?.invoke(start, endExclusive)
    }

    /**
     * Before the first composition this does nothing, and the state is always created disabled.
     */
    fun setPlaying(playing: Boolean){
        trimmer?.isEnabled = playing
    }

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    @Composable
    fun viewContent() {
        // The field values at composition time are the starting values, and the key is this view's
        // toString().
        val newTrimmer = rememberVideoTrimmerState(
            duration = totalDuration,
            minSelection = minRangeMillis,
            maxSelection = maxRangeMillis,
            startPosition = selectedStart,
            endPosition = selectedEnd,
            isEnabled = false,
            key = this.toString()
        )

        trimmer = newTrimmer

        VideoTrimmer(
            state = newTrimmer,
            modifier = Modifier.fillMaxSize(),
            shape = CornerSize(8.dp),
            border = BorderStroke(2.dp, Color.Cyan),
            handleBorder = BorderStroke(2.dp, Color(0xFFFFD700)),
            onSelectionChange = remember(this) { { start: Long, end: Long -> dispatchRangeChange(start, end) } }
        ) {
            trimmerBgImage?.let { bitmap ->
                // Keyed on the update counter, so it restarts whenever a new background is set.
                LaunchedEffect(updateTrimmerBg) {
                }
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Video Trimmer Background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    /**
     * Both writes go to Compose state, so a composed trimmer redraws; passing null removes the
     * background image.
     */
    fun setBackgroundImage(bitmap: Bitmap?) {
        trimmerBgImage = bitmap
        updateTrimmerBg += 1
    }


    fun setTotalDuration(duration: Long) {
        totalDuration = duration
        trimmer?.updateStartPosition(duration)
    }

    /**
     * Ignored until a trimmer state exists.
     */
    fun setVideoCurrentPosition(position: Long) {
        trimmer?.seekTo(position)
    }

    fun setOnRangeChangeListener(listener: ((Long, Long) -> Unit)? = null) {
        onRangeChangeListener = listener
    }

    /**
     * Runs from init; if the view is already attached it composes right away, otherwise the flag
     * makes composition happen on attach.
     */
    fun initContent() {
        shouldCreateCompositionOnAttachedToWindow = true
        contentState.value = { viewContent() }
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    /**
     * Unlike dispatchRangeChange, this does not call the range listener.
     */
    fun setSelectedRange(start: Long, end: Long) {
        selectedStart = start
        selectedEnd = end
        trimmer?.updateRange(start, end)
    }

    /**
     * Sends the limits to an existing state and stores them for a state created later.
     */
    fun setRangeLimits(min: Long, max: Long) {
        trimmer?.setWindow(min, max)
        minRangeMillis = min
        maxRangeMillis = max
    }
}
