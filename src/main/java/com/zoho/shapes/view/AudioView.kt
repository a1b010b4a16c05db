/*
 * Shows an audio shape as a fixed-size card with a tappable play/pause square, a label, a name, a
 * time row and a seek bar, and streams its audio with ExoPlayer. The constructor builds every
 * child view once. If the shared PlayerViewSingleton already belongs to this shape, the starting
 * icon comes from it. The constructor then reads the URL from the embedded media object and
 * requests HTTP headers, and the player is built on the main thread once they arrive. Taps and
 * seek-bar drags flip playerStateForUI and isPlaying, then call play or pause on the singleton,
 * which reports the stopped position back into currentValue and on to the AudioViewListener. While
 * the shared player plays, progress is polled every 500 ms through the singleton's handler.
 * Geometry getters read straight from the shape's transform, and every fakeUpdate hook does
 * nothing.
 */
package com.zoho.shapes.view

import Show.Fields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource

import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.zoho.common.MediaAssociationProtos
import com.zoho.common.MediaObjectProtos
import com.zoho.common.MediaPropertiesProtos
import com.zoho.shapes.AudioStatusCallBack
import com.zoho.shapes.EffectsProtos
import com.zoho.shapes.MediaPlayerUtil
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.util.PlayerViewSingleton

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

import androidx.annotation.RequiresApi

import androidx.appcompat.content.res.AppCompatResources

import resources.R

import collections.ListUtil

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The shape is a var because updatePosition replaces it with a rebuilt copy, and every position
 * getter reads from whichever copy is current. The scale and slide type are only passed on to
 * BaseShapeView.
 */
class AudioView(
    private val audioViewListener: AudioViewListener,
    association: MediaAssociationProtos.MediaAssociation?,
    context: Context,
    var shape: ShapeProtos.Shape,
    shapeNetworkRequestApi: ShapeNetworkRequestApi,
    scale: Float,
    private val mediaPlayerUtil: MediaPlayerUtil,
    private val isPaidUser: Boolean,
    isSlideshow: ShapeApiImpl.SlideType
) : BaseShapeView(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, isSlideshow, isPaidUser) {

    /**
     * Assigned only inside startStreaming, after the header request succeeds. Reading it earlier
     * throws, which is why resetPlayer checks isInitialized first.
     */
    lateinit var simpleExoPlayer: ExoPlayer

    /**
     * Describes the icon and row visibility, not the player itself. PLAY, INIT and ENDED all show
     * the play icon, PAUSE shows the pause icon and BUFFERING the buffer icon. INIT alone hides
     * the time and seek rows.
     */
    enum class PlayerStateForUI {
        INIT,
        PLAY,
        PAUSE,
        BUFFERING,
        ENDED
    }

    /**
     * Start position handed to PlayerViewSingleton.play. It is set when a drag ends and by the
     * pause callback, and reset to 0 on ENDED and in resetPlayer, so the next play starts from the
     * beginning.
     */
    internal var currentValue: Long = 0L

    internal var playerStateForUI = PlayerStateForUI.INIT

    /**
     * Stays true when no association is given, which picks the "Audio Clip" label and icon over
     * the voice-note ones.
     */
    private var isUploaded = true

    /**
     * Margin unit in pixels. The seek bar uses twice this on each side, and the text column's left
     * margin is padding * 3 + audioShapeDim = 105.
     */
    private val padding = 5

    /**
     * Side of the square action holder. With 5 px margins above and below it fills the card's 100
     * px height exactly: 5 + 90 + 5.
     */
    private val audioShapeDim = 90

    private val playPauseDim = 60

    /**
     * Loaded once and shared. Each redraw creates a fresh ImageView but reuses these drawables.
     */
    private val audioClipDrawable = AppCompatResources.getDrawable(context, R.drawable.audio_clip)

    private val voiceNoteDrawable = AppCompatResources.getDrawable(context, R.drawable.voice_note)

    private val playAudioDrawable = AppCompatResources.getDrawable(context, R.drawable.play_audio)

    private val pauseAudioDrawable = AppCompatResources.getDrawable(context, R.drawable.pause_audio)

    private val bufferAudioDrawable = AppCompatResources.getDrawable(context, R.drawable.buffer_audio)

    /**
     * Blue square that takes the play/pause taps. Its only child, the icon, is replaced on every
     * redraw.
     */
    val audioActionHolder: LinearLayout

    /**
     * Column to the right of the action square. It stacks the label row, the name, the time row
     * and the seek row in that order.
     */
    val linearLayout: LinearLayout

    val audioDataHolder: LinearLayout

    /**
     * Holds the current time on the left, the buffering text in the centre and the total time on
     * the right. It is hidden while the state is INIT.
     */
    val timeHolder: RelativeLayout

    val audioClip: TextView

    val currentTime: TextView

    val bufferingView: TextView

    val totalTime: TextView

    val audioName: TextView

    val seekBarHolder: RelativeLayout

    /**
     * Its max is the duration and its progress comes from the shared player. Every progress change
     * also rewrites the current-time text through the listener.
     */
    val seekBar: SeekBar

    /**
     * Posted by looper. It calls updateProgress again only while the shared player is playing, so
     * the polling chain ends on its own after a pause or the end of playback.
     */
    private val runnableProgress = Runnable {
        if (PlayerViewSingleton.playerView != null) {
            if ((PlayerViewSingleton.playerView!!.player as ExoPlayer).isPlaying) {
                updateProgress()
            }
        }
    }

    /**
     * What the user last asked for, not the player's live state. Taps toggle it; ENDED and
     * resetPlayer clear it; a seek drag leaves it set so the drag can resume playback.
     */
    internal var isPlaying = false

    init {
        // When the shared singleton already holds this shape's player, isPlaying and the icon are
        // taken from that player's real state. Otherwise both keep their defaults, INIT and false.
        if (PlayerViewSingleton.shapeId == getShapeId() && PlayerViewSingleton.playerView != null) {
            if ((PlayerViewSingleton.playerView!!.player as ExoPlayer).isPlaying) {
                playerStateForUI = PlayerStateForUI.PAUSE
                isPlaying = true
            } else {
                playerStateForUI = PlayerStateForUI.PLAY
                isPlaying = false
            }
        }
        association?.let {
            isUploaded = it.mediaProps.type == MediaPropertiesProtos.MediaProperties.MediaInsertType.UPLOADED
        }
        // The card is a fixed 400 x 100 px and does not follow the shape's width or height.
        layoutParams = FrameLayout.LayoutParams(400, 100)
        background = AppCompatResources.getDrawable(context, R.drawable.rectangular_bg)
        translationX = getShapeLeft()
        translationY = getShapeTop()
        audioActionHolder = LinearLayout(context)
        val actionLayoutParams = LinearLayout.LayoutParams(audioShapeDim, audioShapeDim)
        audioActionHolder.orientation = LinearLayout.VERTICAL
        actionLayoutParams.setMargins(padding, padding, padding, padding)
        audioActionHolder.layoutParams = actionLayoutParams
        audioActionHolder.background = AppCompatResources.getDrawable(context, R.drawable.rectangular_bg)
        audioActionHolder.backgroundTintList = ColorStateList.valueOf(Color.BLUE)
        audioActionHolder.gravity = Gravity.CENTER
        // Taps are ignored while BUFFERING. The state is moved to PAUSE before playAudio runs, so
        // playAudio's INIT guard never blocks a tap.
        audioActionHolder.setOnClickListener {
            if (playerStateForUI == PlayerStateForUI.BUFFERING) return@setOnClickListener
            if (isPlaying) {
                playerStateForUI = PlayerStateForUI.PLAY
                pauseAudio()
            } else {
                playerStateForUI = PlayerStateForUI.PAUSE
                playAudio()
            }
            isPlaying = !isPlaying
            reRenderAudioUi()
        }
        linearLayout = LinearLayout(context)
        // A width of 280 plus the 105 px left margin gives 385, which fits inside the 400 px card.
        val layoutParams = LinearLayout.LayoutParams(280, audioShapeDim)
        linearLayout.orientation = LinearLayout.VERTICAL
        layoutParams.setMargins(padding * 3 + audioShapeDim, padding, 0, 0)
        linearLayout.layoutParams = layoutParams
        audioDataHolder = LinearLayout(context)
        val layoutParamsAudioDataHolder = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        audioDataHolder.orientation = LinearLayout.HORIZONTAL
        audioDataHolder.layoutParams = layoutParamsAudioDataHolder
        timeHolder = RelativeLayout(context)
        timeHolder.visibility = GONE
        val timeHolderLayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        timeHolder.layoutParams = timeHolderLayoutParam
        audioClip = TextView(context)
        val audioClipParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        audioClip.layoutParams = audioClipParams
        audioClip.text = if (isUploaded) "Audio Clip" else "Voice Note"
        // setTextSize(float) is in scaled pixels, so these labels follow the user's font scale.
        audioClip.setTextSize(4F)
        currentTime = TextView(context)
        val currentTimeParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentTimeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        currentTime.layoutParams = currentTimeParams
        // Zero milliseconds formats as "0:00".
        currentTime.text = getReadableTime(0.0)
        currentTime.setTextSize(4F)
        bufferingView = TextView(context)
        bufferingView.visibility = GONE
        val bufferingParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bufferingParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        bufferingView.layoutParams = bufferingParams
        bufferingView.text = "Buffering..."
        bufferingView.setTextSize(4F)
        totalTime = TextView(context)
        val totalTimeParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        totalTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        totalTime.layoutParams = totalTimeParams
        // Falls back to "0:00" when there is no association or duration.
        totalTime.text = getReadableTime(association?.mediaProps?.duration?.toDouble() ?: 0.0)
        totalTime.setTextSize(4F)
        audioName = TextView(context)
        audioName.isSingleLine = true
        audioName.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Single-line, so the marquee set during playback can scroll a long name instead of
        // wrapping it.
        audioName.text = shape.nvOProps.nvDProps.name
        audioName.setTextColor(Color.BLACK)
        audioName.setTextSize(5F)
        seekBarHolder = RelativeLayout(context)
        seekBarHolder.visibility = GONE
        val seekBarHolderLayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        seekBarHolder.layoutParams = seekBarHolderLayoutParam
        seekBar = SeekBar(context)
        val thumb = ShapeDrawable(OvalShape())
        thumb.paint.color = Color.BLUE
        thumb.intrinsicHeight = 20
        thumb.intrinsicWidth = 20
        seekBar.thumb = thumb
        seekBar.progressTintList = ColorStateList.valueOf(Color.BLUE)
        // The secondary track shows how far the player has buffered, which updateProgress sets
        // from the singleton.
        seekBar.secondaryProgressTintList = ColorStateList.valueOf(Color.DKGRAY)
        seekBar.setPadding(padding * 2, 0, padding * 2, 0)

        val seekBarParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        seekBar.layoutParams = seekBarParams
        // The duration is rounded to an Int, for example 90500.0 becomes 90500. Without an
        // association the max is 0.
        val max = association?.mediaProps?.duration?.let { duration ->
            duration.toDouble().roundToInt()
        }
        seekBar.max = max ?: 0
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user drags and for programmatic updates from updateProgress alike, so
                // the label always matches the bar.
                currentTime.text = getReadableTime(progress.toDouble())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // A drag pauses playback but leaves isPlaying true, so onStopTrackingTouch knows
                // whether to resume.
                if (isPlaying) {
                    playerStateForUI = PlayerStateForUI.PLAY
                    reRenderAudioUi()
                    pauseAudio()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The dropped position is always stored. When playback was not running it becomes
                // the start of the next tap's play.
                currentValue = seekBar.progress.toLong()
                if (isPlaying) {
                    playerStateForUI = PlayerStateForUI.PAUSE
                    reRenderAudioUi()
                    playAudio()
                }
            }

        })
        // Initial icon. reRender, called at the end of init, clears this and builds the icon
        // again.
        val audioImage = ImageView(context)
        audioImage.layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
        var drawable = playAudioDrawable
        when (playerStateForUI) {
            PlayerStateForUI.INIT -> drawable = playAudioDrawable
            PlayerStateForUI.PLAY -> drawable = playAudioDrawable
            PlayerStateForUI.PAUSE -> drawable = pauseAudioDrawable
            PlayerStateForUI.BUFFERING -> drawable = bufferAudioDrawable
            PlayerStateForUI.ENDED -> drawable = playAudioDrawable
        }
        audioImage.setImageDrawable(drawable)
        audioActionHolder.addView(audioImage)
        // reRenderAudioUi sets the row visibilities first, renderAudio starts the asynchronous
        // header and player setup, and reRender builds the view tree.
        reRenderAudioUi()
        renderAudio()
        reRender()
        // ViewGroups skip onDraw by default, and clearing this flag lets the base class draw.
        setWillNotDraw(false)
    }

    /**
     * Given to the singleton's play and pause calls. It stores the reported position for the next
     * play and forwards it with this shape's id.
     */
    private fun currentPlayerDataCallback(isPlaying: Boolean, currentStoppedPosition: Long) {
        currentValue = currentStoppedPosition
        audioViewListener.updatePlayerData(isPlaying, getShapeId(), currentStoppedPosition)
    }

    private fun getDashMediaSource(url: String, mediaDataSourceFactory: DataSource.Factory): DashMediaSource {
        val mediaItemAudio = MediaItem.fromUri(url)
        // Sets the DASH MIME type explicitly, so the item is treated as a DASH manifest whatever
        // its URL looks like.
        val dashMediaItem = mediaItemAudio.buildUpon().setMimeType("application/dash+xml").build()
        return DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(dashMediaItem)
    }

    private fun getProgressiveMediaSource(url: String, mediaDataSourceFactory: DataSource.Factory): ProgressiveMediaSource {
        val mediaItem = MediaItem.fromUri(url).buildUpon().build()
        return ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Takes milliseconds. For 3725000, hour = 1, minute = 2 and second = 5, which gives "1:2:05".
     * For 125000 the hour is 0, so the result is "2:05".
     */
    private fun getReadableTime(duration: Double): String {
        val hour = (duration / (1000 * 60 * 60)).toLong()
        val minute = (duration % (1000 * 60 * 60) / (1000 * 60)).toLong()
        val second = (duration % (1000 * 60 * 60) % (1000 * 60) / 1000).toLong()

        return if (hour < 1) {
            String.format(Locale.getDefault(), "%d:%02d", minute, second)
        } else {
            String.format(Locale.getDefault(), "%d:%d:%02d", hour, minute, second)
        }
    }

    private fun looper() {
        // Removing any pending tick before posting keeps one tick queued at most, however often
        // updateProgress runs.
        PlayerViewSingleton.handler.removeCallbacks(runnableProgress)
        PlayerViewSingleton.handler.postDelayed(runnableProgress, 500)
    }

    private fun renderAudio() {

        // The player is set up only when the shape has an embed with a media object and a
        // non-empty bookmark list. Otherwise simpleExoPlayer stays uninitialized.
        if (shape.nvOProps.nvProps.hasEmbed()) {
            val embed = shape.nvOProps.nvProps.embed
            if (embed.hasMediaObject()) {
                val bookMarksList = embed.mediaObject.bookMarksList
                if (bookMarksList.isNotEmpty()) {
                    // the bookmark's name holds the audio URL
                    val bookMarks = ListUtil.elementAt(bookMarksList, 1) as MediaObjectProtos.MediaObject.BookMark
                    setAudioPlayer(bookMarks.name)
                }
            }
        }
    }

    private fun setAudioPlayer(audioUrl: String) {
        // Headers arrive asynchronously. The player is built only in onSuccess.
        shapeNetworkRequestApi.getHeadersForAudio(object : AudioStatusCallBack {
            override fun onSuccess(headers: HashMap<String, String>) {
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                // The headers become default request properties, so every HTTP request for this
                // audio carries them.
                dataSourceFactory.setDefaultRequestProperties(headers)
                var mediaSource: BaseMediaSource? = getProgressiveMediaSource(audioUrl, dataSourceFactory)
                if (mediaSource == null) {
                    mediaSource = getDashMediaSource(audioUrl, dataSourceFactory)
                }
                startStreaming(mediaSource)
            }
        })
    }

    private fun startStreaming(mediaSource: MediaSource?) {
        // Runs on the main dispatcher so the player is created, set up and given its listener on
        // the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // When this shape already owns the shared player, that instance is reused as it is.
            // Otherwise a new player is built. Either way the player gets this view's listener.
            if (PlayerViewSingleton.shapeId == getShapeId()) {
                simpleExoPlayer = PlayerViewSingleton.exoPlayer
            } else {
                simpleExoPlayer = ExoPlayer.Builder(context).build()
                simpleExoPlayer.setMediaSource(mediaSource!!)
                // With repeat off, playback reaches the ended state, which resets isPlaying and
                // currentValue below.
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF)
                val bkmAttributes = AudioAttributes.Builder()
                bkmAttributes.setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                bkmAttributes.setUsage(C.USAGE_MEDIA)
                // The false argument means the player does not handle audio focus itself.
                simpleExoPlayer.setAudioAttributes(bkmAttributes.build(), false)
                // Only a newly built player is prepared here. A reused singleton player keeps its
                // current state, and the given media source is not used.
                simpleExoPlayer.prepare()
            }
            simpleExoPlayer.addListener(object : Player.Listener {
                    // Calling updateProgress here starts polling as soon as playback begins. When
                    // playback stops, the next tick finds the player idle and stops.
                    override fun onIsPlayingChanged(isPlayingProp: Boolean) {
                        updateProgress()
                        if (isPlayingProp) {
                            // this is for enabling marquee
                            audioName.ellipsize = TextUtils.TruncateAt.MARQUEE
                            // The marquee only scrolls while the TextView is selected.
                            audioName.isSelected = true
                        } else {
                            // this is for disabling marquee
                            audioName.ellipsize = null
                            audioName.isSelected = false
                        }
                    }

                    // playback states: 2 buffering, 3 ready, 4 ended
                    @RequiresApi(Build.VERSION_CODES.Q)
                    override fun onPlaybackStateChanged(new: Int) {
                        // Ready after buffering shows pause only if playback continues, and play
                        // otherwise. Ended clears isPlaying and the stored position, so the next
                        // tap starts from the beginning.
                        if (new == 3 && playerStateForUI == PlayerStateForUI.BUFFERING) {
                            playerStateForUI = if (isPlaying) PlayerStateForUI.PAUSE else PlayerStateForUI.PLAY
                        } else if (new == 4) {
                            playerStateForUI = PlayerStateForUI.ENDED
                            isPlaying = false
                            currentValue = 0L
                        } else if (new == 2 && playerStateForUI != PlayerStateForUI.INIT) {
                            playerStateForUI = PlayerStateForUI.BUFFERING
                        }
                        reRenderAudioUi()
                        // The buffering text follows the raw playback state. While INIT it stays
                        // invisible anyway because its row is hidden.
                        when (new) {
                            2 -> {
                                bufferingView.visibility = VISIBLE
                            }
                            else -> {
                                bufferingView.visibility = GONE
                            }
                        }

                    }
                })
        }
    }

    private fun updateProgress() {
        // Only the shape that owns the shared player shows its progress; other views stop polling.
        if (PlayerViewSingleton.shapeId != getShapeId()) return
        // The callback supplies the played and buffered positions. Setting progress also updates
        // the current-time label.
        PlayerViewSingleton.getProgress { currentTime, currentBuffer ->
            seekBar.progress = currentTime.toInt()
            seekBar.secondaryProgress = currentBuffer.toInt()
        }
        // Schedules the next check in 500 ms, which then only continues while the shared player is
        // playing.
        looper()
    }

    fun setProgress(value: Long) {}

    fun pauseAudio() {
        // The singleton reports the stopped position back through currentPlayerDataCallback, which
        // stores it in currentValue.
        PlayerViewSingleton.pause(::currentPlayerDataCallback)
    }

    fun playAudio() {
        // No play request is sent while the state is still INIT. Otherwise the stored currentValue
        // is the start position.
        if (playerStateForUI == PlayerStateForUI.INIT) {
            return
        }
        // simpleExoPlayer must already be built here.
        PlayerViewSingleton.play(context, getShapeId(), simpleExoPlayer, currentValue, ::currentPlayerDataCallback)
    }

    /**
     * Rebuilds the view tree from the same child instances. Each container is emptied first
     * because adding a view that still has a parent throws IllegalStateException.
     */
    override fun reRender() {
        removeAllViews()
        // Picks up any position stored by updatePosition, which does not move the view itself.
        translationX = getShapeLeft()
        translationY = getShapeTop()
        audioActionHolder.removeAllViews()
        audioDataHolder.removeAllViews()
        linearLayout.removeAllViews()
        timeHolder.removeAllViews()
        seekBarHolder.removeAllViews()
        val audioImage = ImageView(context)
        audioImage.layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
        var drawable = playAudioDrawable
        when (playerStateForUI) {
            PlayerStateForUI.INIT -> drawable = playAudioDrawable
            PlayerStateForUI.PLAY -> drawable = playAudioDrawable
            PlayerStateForUI.PAUSE -> drawable = pauseAudioDrawable
            PlayerStateForUI.BUFFERING -> drawable = bufferAudioDrawable
            PlayerStateForUI.ENDED -> drawable = playAudioDrawable
        }

        audioImage.setImageDrawable(drawable)

        audioActionHolder.addView(audioImage)

        val audioClipIcon = ImageView(context)

        // The label icon is 20 x 20 px with a gap before the label text.
        val layoutParamsAudioClipIcon = RelativeLayout.LayoutParams(20, 20)
        layoutParamsAudioClipIcon.setMargins(0, 0, padding, 0)
        audioClipIcon.layoutParams = layoutParamsAudioClipIcon
        audioClipIcon.setImageDrawable(if (isUploaded) audioClipDrawable else voiceNoteDrawable)
        audioDataHolder.addView(audioClipIcon)
        audioDataHolder.addView(audioClip)
        timeHolder.addView(currentTime)
        timeHolder.addView(bufferingView)
        timeHolder.addView(totalTime)
        seekBarHolder.addView(seekBar)

        // Refreshes the seek bar on every redraw, but only when this shape owns the shared player.
        updateProgress()
        linearLayout.addView(audioDataHolder)
        linearLayout.addView(audioName)
        linearLayout.addView(timeHolder)
        linearLayout.addView(seekBarHolder)
        addView(audioActionHolder)
        addView(linearLayout)
    }

    override fun removeFocus() {
    }

    interface AudioViewListener {
        /**
         * Receives the playing flag, this shape's id and the stopped position, which defaults to
         * -1 when a caller leaves it out.
         */
        fun updatePlayerData(isAudioPlaying: Boolean, shapeId: String, aCurrentStoppedPosition: Long = -1L)
    }

    fun resetPlayer() {
        // Does nothing until the player exists. Otherwise it rewinds to 0, clears play-when-ready
        // and returns to INIT, which hides the time and seek rows.
        if (this::simpleExoPlayer.isInitialized) {
            simpleExoPlayer.seekTo(0)
            simpleExoPlayer.setPlayWhenReady(false)
            isPlaying = false
            currentValue = 0L
            playerStateForUI = PlayerStateForUI.INIT
            reRenderAudioUi()
        }
    }

    /**
     * A lighter redraw than reRender: it changes only row visibility and the icon, leaving the
     * rest of the tree alone.
     */
    fun reRenderAudioUi() {
        when (playerStateForUI) {
            PlayerStateForUI.INIT -> {
                timeHolder.visibility = GONE
                seekBarHolder.visibility = GONE
            }
            else -> {
                timeHolder.visibility = VISIBLE
                seekBarHolder.visibility = VISIBLE
            }
        }
        audioActionHolder.removeAllViews()
        val audioImage = ImageView(context)
        audioImage.layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
        var drawable = playAudioDrawable
        when (playerStateForUI) {
            PlayerStateForUI.INIT -> drawable = playAudioDrawable
            PlayerStateForUI.PLAY -> drawable = playAudioDrawable
            PlayerStateForUI.PAUSE -> drawable = pauseAudioDrawable
            PlayerStateForUI.BUFFERING -> drawable = bufferAudioDrawable
            PlayerStateForUI.ENDED -> drawable = playAudioDrawable
        }
        audioImage.setImageDrawable(drawable)
        audioActionHolder.addView(audioImage)
    }

    override fun updatePosition(x: Float, y: Float) {
        // Builds a copy with the new left and top. buildPartial builds without the required-field
        // check that build performs.
        val shp = shape.toBuilder()
        val transform = shp.propsBuilder.transformBuilder
        val pos = transform.posBuilder
        pos.left = x
        pos.top = y
        shape = shp.buildPartial()
    }

    override fun fakeUpdateShapeTop(shapeTop: Float) {
    }

    override fun fakeUpdateShapeLeft(shapeLeft: Float) {
    }

    override fun getShapeId(): String {
        // Compared with PlayerViewSingleton.shapeId to decide whether this view owns the shared
        // player.
        return shape.nvOProps.nvDProps.id
    }

    override fun getGeom(): ShapeGeometryProtos.ShapeGeometry? {
        TODO("Not yet implemented")
    }

    override fun getShapeType(): ShapeNodeTypeProtos.ShapeNodeType {
        // Always reports a plain shape type.
        return ShapeNodeTypeProtos.ShapeNodeType.SHAPE
    }

    override fun getShapeLeft(): Float {
        return shape.props.transform.pos.left
    }

    override fun getShapeTop(): Float {
        return shape.props.transform.pos.top
    }

    override fun getShapeWidth(): Float {
        return shape.props.transform.dim.width
    }

    override fun getShapeHeight(): Float {
        return shape.props.transform.dim.height
    }

    override fun getShapeRotation(): Float {
        // rotAngle wins when both fields are set, rotate is converted to Float as a fallback, and
        // 0 is returned when neither is set.
        if (shape.props.transform.hasRotAngle()) {
            return shape.props.transform.rotAngle
        } else if (shape.props.transform.hasRotate()) {
            return shape.props.transform.rotate.toFloat()
        }
        return 0f
    }

    override fun getRotationValue(): Int {
        // Returns 0 whatever getShapeRotation reports.
        return 0
    }

    override fun getFlipH(): Boolean {
        return shape.props.transform.fliph
    }

    override fun getFlipV(): Boolean {
        return shape.props.transform.flipv
    }

    override fun getTextBody(): TextBodyProtos.TextBody? {
        TODO("Not yet implemented")
    }

    override fun getShadow(): EffectsProtos.Effects.Shadow? {
        TODO("Not yet implemented")
    }

    override fun getStroke(): StrokeProtos.Stroke? {
        TODO("Not yet implemented")
    }

    override fun getStrokeWidth(): Float {
        // Gives 0 when there is no stroke or its fill type is NONE, so an invisible stroke adds no
        // width.
        return if (shape.props.hasStroke() && shape.props.stroke.fill.type != Fields.FillField.FillType.NONE)
            shape.props.stroke.width
        else
            0f
    }

    override fun getProps(): PropertiesProtos.Properties? {
        TODO("Not yet implemented")
    }

    override fun getObjectName(): String? {
        TODO("Not yet implemented")
    }

    override fun getReflectionAlpha(): Float? {
        TODO("Not yet implemented")
    }

    override fun getReflectionSize(): Float {
        // Adds the end position times 100 to the distance radius. For end 0.5 and radius 4 the
        // result is 54. Without a reflection it is 0.
        return if (shape.props.hasEffects() && shape.props.effects.hasReflection())
            (shape.props.effects.reflection.pos.end * 100 + shape.props.effects.reflection.distance.radius)
        else
            0f
    }

    override fun getReflectionDistance(): Float? {
        TODO("Not yet implemented")
    }

    override fun getReflectionPosition(): Float? {
        TODO("Not yet implemented")
    }

    override fun hasReflection(): Boolean? {
        TODO("Not yet implemented")
    }

    override fun hasShadow(): Boolean {
        return if (shape.props.hasEffects()) shape.props.effects.hasShadow() else false
    }

    override fun getShadowAngle(): Float {
        // Reads the shadow without checking that it exists. Protobuf getters return default
        // instances, so the angle is 0 when no shadow is set.
        return shape.props.effects.shadow.distance.angle
    }

    override fun getShadowRadius(): Float {
        return shape.props.effects.shadow.distance.radius
    }

    override fun isAspectRatioMaintained(): Boolean {
        // True when any one holds: the no-aspect-change lock is present and set, the embed holds
        // an embed object, or the embed holds a media object. An audio shape with a media embed
        // therefore returns true.
        return (shape.nvOProps.nvODProps.hasLocks() && shape.nvOProps.nvODProps.locks.hasNoAspectChange() && shape.nvOProps.nvODProps.locks.noAspectChange)
                || (shape.nvOProps.hasNvProps() && shape.nvOProps.nvProps.hasEmbed() && shape.nvOProps.nvProps.embed.hasEmbedObject())
                || (shape.nvOProps.hasNvProps() && shape.nvOProps.nvProps.hasEmbed() && shape.nvOProps.nvProps.embed.hasMediaObject())
    }

    /**
     * Like every fakeUpdate hook in this view, this does nothing.
     */
    override fun fakeUpdateLeft(left: Int) {
        return
    }

    override fun fakeUpdateRotation(rotation: Float) {
        return
    }

    override fun fakeUpdateFlipH(flip: Boolean) {

    }

    override fun fakeUpdateFlipV(flip: Boolean) {

    }

    override fun fakeUpdateTop(top: Int) {
        return
    }

    override fun fakeUpdateWidth(width: Float) {
        return
    }

    override fun fakeUpdateHeight(height: Float) {
        return
    }

    override fun fakeUpdateShadowBlur(blur: Float) {
    }

    override fun fakeUpdateShadowDistance(distance: Float) {
    }

    override fun fakeUpdateShadowAngle(angle: Float) {
    }

    override fun fakeUpdateShadowFill(color: Int) {
    }

    override fun fakeUpdateShadowTransparency(transparency: Float) {
    }

    override fun fakeUpdateReflectionSize(size: Float) {
    }

    override fun fakeUpdateReflectionDistance(distance: Float) {
    }

    override fun fakeUpdateReflectionTransparency(transparency: Float) {
    }

    override fun isStreamObject(): Boolean {
        // Always false for this view.
        return false
    }

    override fun isTouchOnShapePath(touchX: Float, touchY: Float): Boolean {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillColor(color: Int) {
    }

    override fun fakeUpdateFillGradientAngle(angle: Int) {
    }

    override fun fakeUpdateFillGradientColor(color: Int, index: Int) {
    }

    override fun fakeUpdateFillGradientTransparency(transparency: Float, index: Int) {
    }

    override fun fakeUpdateFillGradientStopPosition(position: Float, index: Int) {
    }

    override fun fakeUpdateFillPatterScale(scale: Float) {
    }

    override fun fakeUpdateFillPatternForegroundColor(color: Int) {
    }

    override fun fakeUpdateFillPatternBackgroundColor(floatArray: Int) {
    }

    override fun fakeUpdateFillPatternRotation(rotation: Float) {
    }

    override fun fakeUpdateFillTransparency(transparency: Float) {
    }

    override fun fakeUpdateStrokeColor(color: Int) {
    }

    override fun fakeUpdateStrokeTransparency(transparency: Float) {
    }

    override fun fakeUpdateStrokeWidth(width: Float) {
    }

    override fun isShapeLocked(): Boolean {
        // Reads the lock flag directly. An unset locks message yields the protobuf default, false.
        return shape.nvOProps.nvODProps.locks.noModify
    }

    override fun fakeUpdatePictureTransparency(transparency: Float) {
    }

    /**
     * Text hooks do nothing, because this view draws no text body of the shape.
     */
    override fun fakeUpdateTextIndentBefore(indentBefore: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextIndentSpecial(indentSpecial: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontColor(color: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontColorTransparency(transparency: Float, start: Int, end: Int) {
    }

    override fun fakeUpdateTextHighlightColor(color: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextEffectFillColor(color: Int) {
    }

    override fun fakeUpdateTextEffectFillTransparency(transparency: Float) {
    }

    override fun fakeUpdateTextShadowColor(color: Int) {
    }

    override fun fakeUpdateTextShadowAngle(angle: Float) {
    }

    override fun fakeUpdateTextShadowDistance(distance: Float) {
    }

    override fun fakeUpdateTextShadowTransparency(transparency: Float) {
    }

    override fun fakeUpdateTextParaSpaceBefore(paraSpaceBefore: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextParaSpaceAfter(paraSpaceAfter: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextLineSpace(lineSpace: Double, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontFace(fontFace: String?, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontSize(fontSize: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxLeft(textBoxLeft: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxTop(textBoxTop: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxRight(textBoxRight: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxBottom(textBoxBottom: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateShapePictureTransparency(transparency: Float) {
    }

    /**
     * Background hooks do nothing here either.
     */
    override fun fakeUpdateBgLeft(value: Float) {
    }

    override fun fakeUpdateBgTop(value: Float) {
    }

    override fun fakeUpdateBgOffsetX(value: Float) {
    }

    override fun fakeUpdateBgOffsetY(value: Float) {
    }

    override fun fakeUpdateBgRight(value: Float) {
    }

    override fun fakeUpdateBgBottom(value: Float) {
    }

    override fun fakeUpdateBgScaleX(value: Float) {
    }

    override fun fakeUpdateBgScaleY(value: Float) {
    }
}
