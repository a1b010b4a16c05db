/*
 * Shows one picked file as a preview page. Images are loaded with Glide into an image view. Videos
 * get a player that all pages share, bound to this page's texture view, plus a trimmer with a
 * cached thumbnail strip when trimming is enabled in the picker options. The file path and picker
 * options come from the arguments set by newInstance and are read in onCreate. The view model
 * belongs to the activity, so the clip ranges and playback flags it keys by file path are shared
 * across pages. onViewCreated runs setupPreview, which sets initialized; onResume then either
 * repeats the setup or only rebinds the player, and onPause pauses and rewinds the shared player.
 */
package app.media.listeners

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.media.MediaCompression
import app.media.getMimeType
import app.media.getVideoTrimmerThumbnail
import app.media.requireImageOrVideo
import app.media.saveBitmap
import app.media.ui.MediaDimensions
import app.media.ui.formatDuration
import app.media.ui.getScope
import app.media.ui.style
import app.media.model.ClipRange
import app.media.viewmodel.MediaUploadPreviewViewModel
import app.log.AppLogger
import app.picker.PickerPlayerHolder
import app.playback.modes.MediaPlayerController
import app.resources6.AppResources
import app.resources6.MediaPicker
import app.ui.binding.MediaUploadPreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import app.res5.MediaItem
import com.zoho.media.picker.PickerOptions
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preview page for a single media file, created through newInstance so that its arguments are
 * always present.
 */
class MediaUploadPreviewItemFragment : Fragment() {

    private lateinit var binding: MediaUploadPreviewBinding
    private lateinit var viewModel: MediaUploadPreviewViewModel
    private lateinit var pickerOptions: PickerOptions
    /**
     * Holds the pending hide action for the clip timer text, so each new range change can cancel
     * the previous three-second hide before scheduling another.
     */
    private var hideTimerRunnable: Runnable? = null

    private lateinit var fileUri: String
    /**
     * Set at the end of setupPreview and cleared in onDestroy; onResume reads it to choose between
     * a full setup and a player rebind.
     */
    private var initialized = false

    companion object {
        const val FILE_URI_ARG = "file_uri"

        /**
         * Factory to create instances of the fragment.
         */
        fun newInstance(fileUri: String, pickerOptions: PickerOptions): MediaUploadPreviewItemFragment {
            val fragment = MediaUploadPreviewItemFragment()
            val args = Bundle().apply {
                putString(FILE_URI_ARG, fileUri)
                // This key is a literal rather than a constant and must match the one read back in
                // onCreate.
                putParcelable("picker_options", pickerOptions)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Scoped to the activity, so every preview page gets the same view model instance and sees
        // the same per-file clip ranges.
        viewModel = ViewModelProvider(activity)[MediaUploadPreviewViewModel::class.java]
        pickerOptions =
            requireArguments().getParcelable<PickerOptions>("picker_options") ?: return
        fileUri = requireArguments().getString(FILE_URI_ARG) ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaUploadPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Falls back to white when MediaPicker has no media handler.
            loader.indeterminateTintList =
                ColorStateList.valueOf(MediaPicker.mediaHandler?.iconResId ?: Color.WHITE)
            // Stays hidden until the player reports onPrepared, which shows it again.
            imageViewPlayButton.visibility = View.GONE
            setupPreview()
        }
    }

    private fun setupPreview() {
        val ctx = requireContext()
        val file = File(fileUri)

        // A file that is neither image nor video keeps the inflated default visibility and only
        // gets the flag set below.
        val mimeType = file.getMimeType()
        if (mimeType.contains("image", ignoreCase = initialized)) {
            with(binding) {
                imageView.visibility = View.VISIBLE
                videoFrame.visibility = View.GONE
                imageViewPlayButton.visibility = View.GONE
                trimmer.visibility = View.GONE
                trimTimerText.visibility = View.GONE

                // DATA caching keeps the source bytes on disk, and the memory cache stays enabled.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                binding.loader.visibility = View.VISIBLE
                // The signature uses lastModified, so a file rewritten at the same path misses the
                // old cache entry; thumbnail(0.1f) shows a 10% sized version first.
                Glide.with(ctx)
                    .load(file)
                    .signature(ObjectKey(file.lastModified()))
                    .thumbnail(0.1f)
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        // Both callbacks only hide the loader and return false, so Glide still
                        // applies its normal result or error to the image view.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.loader.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.loader.visibility = View.GONE
                            return false
                        }
                    })
                    .into(imageView)
            }
        } else if (mimeType.contains("video")) {
            // This single option decides whether the trimmer, its timer text and the range
            // listener set in startVideoPlayer are used at all.
            val isTrimming = pickerOptions.mediaEditingOptions.trimmingEnabled
            with(binding) {
                videoFrame.visibility = View.VISIBLE
                imageView.visibility = View.GONE

                imageViewPlayButton.style(
                    28,
                    ContextCompat.getColor(ctx, AppResources.ColorIds.playButtonTint)
                )

                if(isTrimming) {
                    trimmer.visibility = View.VISIBLE
                    trimmer.setRangeLimits(
                        minDurationMs = pickerOptions.mediaEditingOptions.minTrimMillis,
                        maxDurationMs = pickerOptions.mediaEditingOptions.maxTrimMillis
                    )
                    trimmer.setPlaying(false)
                    trimTimerText.style(
                        16,
                        ContextCompat.getColor(ctx, AppResources.ColorIds.trimTimerTextColor)
                    )
                    // The background is cleared now, and loading is deferred with post so the
                    // trimmer has been laid out and its width is known when createThumbnail sizes
                    // the strip.
                    trimmer.background = null
                    trimmer.post {
                        loadTrimmerBackground(file)
                    }
                    try {
                        // The duration is read synchronously, and the retriever is released in
                        // finally. A missing duration key gives 0 ms, while a non-numeric value
                        // throws and is only logged.
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(fileUri)
                            val durationStr =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                            trimmer.setTotalDuration(durationStr)
                        } finally {
                            retriever.release()
                        }
                    } catch (th: Throwable) {
                        AppLogger.logError(this@MediaUploadPreviewItemFragment,
                            "Cannot get video duration | exception: ${Log.getStackTraceString(th)}"
                        )
                    }
                } else trimmer.visibility = View.GONE

                // Runs for every video, whether or not trimming is enabled.
                startVideoPlayer()
            }
        }

        // Also set for files that matched neither branch.
        initialized = true
    }

    /**
     * Binds the shared player to this page's views, listeners and saved clip; it returns at once
     * for non-video files.
     */
    private fun startVideoPlayer() {
        val file = File(fileUri)

        val mimeType = file.getMimeType()
        if(!mimeType.contains("video", ignoreCase = true)) return

        try {
            // Stops whatever the shared player was doing for another page before it is reused;
            // failures are logged and ignored.
            PickerPlayerHolder.player?.stop(initialized)
        } catch (th: Throwable) {
            AppLogger.logError(this@MediaUploadPreviewItemFragment,
                "Cannot stop video player | exception: ${th.message}"
            )
        }
        // Reuses the holder's player or creates one and stores it, so all pages drive a single
        // controller instance.
        val player = PickerPlayerHolder.player
                ?: MediaPlayerController(requireContext()).also {
                    PickerPlayerHolder.player = it
                }
        player.setVideoTextureView(binding.videoTextureView)
        binding.loader.visibility = View.VISIBLE
        // Loads without autoplay; playback starts only from the play button.
        player.setMediaItem(fileUri.toUri(), playWhenReady = false)
        binding.videoFrame.resizeMode = 0

        binding.imageViewPlayButton.setOnClickListener {
            onPlayClick(player, it)
        }
        binding.videoFrame.setOnClickListener {
            onPauseClick(player, it)
        }

        // A mutable holder captured by the range listener, which onClipTimeChanged updates with
        // the latest start.
        val initialClipStart = Ref.LongRef()
        if(pickerOptions.mediaEditingOptions.trimmingEnabled) {
            binding.trimmer.onRangeChangeListener = { start, end ->
                onClipTimeChanged(player, start, end, initialClipStart)
            }

            // Restores the range saved for this file path, for example after swiping back to the
            // page, into both the trimmer selection and the player clipping.
            viewModel.clipRanges[fileUri]?.let { range ->
                binding.trimmer.setSelectedRange(range.start, range.end)
                try {
                    player.stop()
                    player.configureClipping(range.start, range.end)
                } catch (th: Throwable) {
                    AppLogger.logError(this@MediaUploadPreviewItemFragment,
                        "Cannot set clip time(2) | exception: ${th.message}"
                    )
                }
            }
        }
        // Assigning the listener replaces the previous one, so only the page that last bound the
        // player receives callbacks.
        player.listener = object : MediaPlayerController.PlayerListener {
            override fun onSeekStarted() {

            }

            override fun onSeekEnded() {

            }

            override fun onPrepared() {
                binding.imageViewPlayButton.visibility = View.VISIBLE
                binding.trimmer.setPlaying(false)
            }

            override fun onError(exception: Exception) {
                binding.loader.visibility = View.GONE
                AppLogger.logError(this,
                    "On Player error | exception: ${Log.getStackTraceString(exception)}"
                )
            }

            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                // Applies the pixel ratio to the width: 1920x1080 at ratio 1.0 gives about 1.78,
                // and 1440x1080 at ratio 1.333 gives the same.
                binding.videoFrame.setAspectRatio((width * pixelWidthHeightRatio) / height)
                binding.videoFrame.resizeMode = 0
            }

            override fun onBufferingChanged(isBuffering: Boolean) {

            }

            override fun onPositionUpdate(
                currentMs: Long,
                bufferedMs: Long,
                durationMs: Long,
                progress: Double
            ) {
                // Trimmer updates are posted to the trimmer's view queue, and run only once the
                // player is ready and trimming is enabled.
                if (player.isReadyToPlay && pickerOptions.mediaEditingOptions.trimmingEnabled) {
                    binding.trimmer.post {
                        binding.trimmer.setPlaying(true)
                        binding.trimmer.setVideoCurrentPosition(currentMs)
                    }
                }
                // Mutes when the stored flag for this path equals initialized and unmutes
                // otherwise; a missing entry is null, never equals, and so unmutes.
                val isFileUriSelected = viewModel.playbackFlags[fileUri] == initialized
                if (isFileUriSelected) {
                    player.mute()
                } else {
                    player.unMute()
                }
            }

            override fun onPlaybackEnded() {
                // At the end of playback the play button returns so the user can replay.
                binding.loader.visibility = View.GONE
                binding.imageViewPlayButton.visibility = View.VISIBLE
                val isFileUriSelected = viewModel.playbackFlags[fileUri] == initialized
                if (isFileUriSelected) {
                    player.mute()
                } else {
                    player.unMute()
                }
            }

            override fun onPause() {
                binding.imageViewPlayButton.visibility = View.VISIBLE
            }

            override fun onStop() {

            }

            override fun onFirstFrameRendered() {

            }

            override fun onMediaItemTransition(
                mediaItem: MediaItem?,
                reason: Int
            ) {

            }
        }
    }

    // Uses a cached thumbnail as the trimmer background, generating it when missing.
    private fun loadTrimmerBackground(file: File) {
        // The cache lookup and decoding run on the Default dispatcher, and every background update
        // goes back through trimmer.post.
        getScope().launch {
            withContext(Dispatchers.Default) {
                // The cache name comes only from the file name: "clip.mp4" becomes "clip_mp4.jpg",
                // so same-named files in different folders share one entry.
                val bitmapName = "${file.name.replace(".", "_")}.jpg"
                try {
                    val dir = File(requireContext().cacheDir, "video_trimmer_thumbs").apply { mkdirs() }
                    val image = File(dir, bitmapName)
                    if (image.exists()) {
                        // Blocks this worker thread until Glide has decoded the cached JPEG.
                        val cached = loadThumbnailBitmap(image)
                        binding.trimmer.post { binding.trimmer.setBackgroundImage(cached) }
                    } else {
                        // The generated bitmap is posted and written to the cache file. If that
                        // file exists once createThumbnail returns, it is decoded and posted
                        // again, so the background may be set twice.
                        createThumbnail(file, image) { bitmap ->
                            binding.trimmer.post { binding.trimmer.setBackgroundImage(bitmap) }
                        }
                        if(image.exists()) {
                            val saved = loadThumbnailBitmap(image)
                            binding.trimmer.post { binding.trimmer.setBackgroundImage(saved) }
                        }
                    }
                } catch (e: Exception) {
                    // On any failure it logs, then regenerates the strip without a cache file, so
                    // the next load generates it again.
                    AppLogger.logError(this,
                        "Cannot load trimmer bg thumbnail | exception: ${Log.getStackTraceString(e)}"
                    )
                    try {
                        createThumbnail(file, post = { bitmap ->
                            binding.trimmer.post {
                                binding.trimmer.setBackgroundImage(bitmap)
                            }
                        })
                    } catch (th: Throwable) {
                        AppLogger.logError(this,
                            "Cannot generate trimmer bg thumbnail | exception: ${Log.getStackTraceString(th)}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Glide's submit().get() blocks and throws on the main thread, so this is only called from the
     * background coroutine.
     */
    private fun loadThumbnailBitmap(file: File): Bitmap {
        return Glide.with(requireContext())
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .load(file)
            .submit()
            .get()
    }

    /**
     * Returns quietly when the source file is gone. The strip is the trimmer's current width by 48
     * dp high, and inside the callback this is the produced bitmap.
     */
    private fun createThumbnail(
        file: File,
        writeFile: File? = null,
        post: (Bitmap) -> Unit
    ) {
        if(!file.exists()) return

        file.requireImageOrVideo()

        file.getVideoTrimmerThumbnail(
            binding.trimmer.width,
            MediaDimensions.dp(48).toInt()
        ) {
            processBitmap(post, writeFile, this)
        }
    }

    /**
     * Posts first so the UI gets the bitmap before the disk write; the bitmap is saved at
     * thumbnail quality only when a target file is given.
     */
    private fun processBitmap(
        post: (Bitmap) -> Unit,
        writeFile: File?,
        bitmap: Bitmap
    ) {
        post(bitmap)
        if (writeFile != null) {
            bitmap.saveBitmap(
                file = writeFile,
                options = MediaCompression.Options(MediaCompression.Quality.Level.Thumbnail)
            )
        }
    }

    /**
     * Hides the play button at once. If play throws, the media item is reloaded instead.
     */
    private fun onPlayClick(player: MediaPlayerController, view: View) {
        view.visibility = View.GONE
        try {
            player.play()
        } catch (th: Throwable) {
            AppLogger.logError(this@MediaUploadPreviewItemFragment,
                "Cannot play video | exception: ${th.message}"
            )
            player.setMediaItem(fileUri.toUri(), playWhenReady = initialized)
        }
    }

    /**
     * Tapping the video frame pauses, and the listener's onPause shows the play button again.
     */
    private fun onPauseClick(player: MediaPlayerController, view: View) {
        try {
            player.pause()
        } catch (th: Throwable) {
            AppLogger.logError(this@MediaUploadPreviewItemFragment,
                "Cannot pause video | exception: ${th.message}"
            )
        }
    }

    /**
     * Stops the player before clipping is reconfigured. The range is stored by file path so
     * startVideoPlayer can restore it, and the timer text is shown even if clipping failed.
     */
    private fun onClipTimeChanged(
        player: MediaPlayerController,
        startFromMillis: Long,
        endAtMillis: Long,
        initialClipStart: Ref.LongRef
    ) {
        try {
            player.stop()
            initialClipStart.element = startFromMillis
            viewModel.clipRanges[fileUri] = ClipRange(startFromMillis, endAtMillis)
            player.configureClipping(startFromMillis, endAtMillis)
        } catch (th: Throwable) {
            AppLogger.logError(this@MediaUploadPreviewItemFragment,
                "Cannot set clip time | exception: ${th.message}"
            )
        }
        showClipTime(binding.trimTimerText, startFromMillis, endAtMillis)
    }

    /**
     * For a range of 1500 to 4000 ms it shows both values through formatDuration, separated by a
     * dash, then hides the text after 3000 ms; removing the old runnable restarts that countdown.
     */
    private fun showClipTime(tv: TextView, startFromMillis: Long, endAtMillis: Long) {
        tv.text = "${formatDuration(startFromMillis.toString())} - ${formatDuration(endAtMillis.toString())}"
        tv.visibility = View.VISIBLE
        tv.removeCallbacks(hideTimerRunnable)
        val runnable = Runnable { hideTimerText(tv) }
        hideTimerRunnable = runnable
        tv.postDelayed(runnable, 3000)
    }

    private fun hideTimerText(tv: TextView) {
        tv.visibility = View.GONE
    }

    /**
     * The play button stays hidden until the player is prepared again.
     */
    override fun onResume() {
        super.onResume()
        binding.imageViewPlayButton.visibility = View.GONE
        if(!initialized) {
            setupPreview()
        } else {
            startVideoPlayer()
        }
    }

    /**
     * Pauses and rewinds to 0 through the holder, which affects whichever page last bound the
     * shared player.
     */
    override fun onPause() {
        super.onPause()
        try {
            PickerPlayerHolder.player?.pause()
            PickerPlayerHolder.player?.seekTo(0)
        } catch (th: Throwable) {
            AppLogger.logError(this@MediaUploadPreviewItemFragment,
                "Cannot pause video player | exception: ${Log.getStackTraceString(th)}"
            )
        }

    }

    /**
     * Clears the flag that onResume reads to choose between a full setup and a player rebind.
     */
    override fun onDestroy() {
        super.onDestroy()
        initialized = false
    }
}
