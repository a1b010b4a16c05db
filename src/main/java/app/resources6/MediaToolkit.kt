package app.resources6

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import app.media.DecodeMode
import app.media.MediaCompression
import app.media.VideoTranscoder2
import app.media.generateThumbnailBase64
import app.media.generateThumbnailBitmap
import app.media.isAnimatedImage
import app.media.isImage
import app.media.isVideo
import app.media.requireImageOrVideo
import app.media.transcode

import com.zoho.media.picker.PickerLauncher
import com.zoho.media.picker.PickerOptions

import app.common.BrushIconResources
import app.common.BrushSize
import app.common.Logger
import app.common.logError

import kotlinx.coroutines.runBlocking

import java.io.File
import java.io.FileNotFoundException

import app.picker.PickerResultCallback

import n.l_2

object MediaToolkit{
    internal var mediaHandler: MediaHandler?=null
    internal var logger: Logger?=null
    /**
     * Compresses image using default configuration.
     *
     * @param file the file to compress
     * @param outputFile destination file to save compressed media
     * @return true if compression was successful else false
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun compressImage(
        file: File,
        outputFile: File
    ) = compressImage(
        file = file,
        outputFile = outputFile,
        dimension = DecodeMode.OriginalDecodeMode,
        compression = MediaCompression.Default()
    )

    /**
     * Compresses image using default configuration but allows to configure the image dimensions.
     *
     * @param file the file to compress
     * @param outputFile destination file to save compressed media
     * @param dimension the target dimension of media.
     * @return true if compression was successful else false
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun compressImageWithDimension(
        file: File,
        outputFile: File,
        dimension: DecodeMode
    ) = compressImage(
        file = file,
        outputFile = outputFile,
        dimension = dimension,
        compression = MediaCompression.Default()
    )

    /**
     * Compresses image by allowing configuration.
     *
     * @param file the file to compress
     * @param outputFile destination file to save compressed media
     * @param dimension the target dimension of media.
     * @param compression the compression options for the media
     * @return true if compression was successful else false
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun compressImage(
        file: File,
        outputFile: File,
        dimension: DecodeMode,
        compression: MediaCompression
    ): Boolean {
        // runBlocking holds the calling thread until transcoding ends, which is why
        // InterruptedException is declared; callers should stay off the main thread.
        return runBlocking {
            try{
                // Checked before the image test so a file that is neither image nor video fails
                // here; either failure lands in the catch and yields false.
                file.requireImageOrVideo()
                require(file.isImage)
                {
                    "Input file is not an image."
                }
                // The transcoder's own boolean becomes the result, so a transcode that reports
                // failure without throwing also returns false.
                file.transcode(outputFile.path) {
                    configureCompression(dimension, compression, it)
                }
            }
            catch (e: Exception){
                logError("Image compression error | exception:${Log.getStackTraceString(e)}")
                false
            }
        }
    }

    /**
     * Opens a Bitmap stream for filter operations.
     * @param context A valid Context to launch the activity.
     * @param imagePath The path to the image file.
     * @param showGreenWarning flag passed on to the picker.
     * @return a BitmapStreamSession to receive bitmaps.
     */
    @JvmStatic
    @UnstableApi
    @Throws(FileNotFoundException::class)
    fun openBitmapStream(
        context: Context,
        imagePath: String,
        showGreenWarning: Boolean
    ): BitmapStreamSession {
        // The FileNotFoundException declared above is left to come from the picker, as this method
        // does no file checks of its own.
        return PickerLauncher.openBitmapStream(context, imagePath, showGreenWarning)
    }

    /**
     * Allows to edit the image before picking.
     * @param context A valid non-null [Context].
     * @param imagePath the source file path
     * @param outputDirectory the target directory
     * @param mediaEditingOptions allowed operations.
     * @param onPickerResult the result callback
     */
    @JvmStatic
    fun pickImageWithEditing(
        context: Context,
        imagePath: String,
        outputDirectory:File,
        mediaEditingOptions: PickerOptions.MediaEditingOptions,
        onPickerResult: PickerResultCallback
    ){
        PickerLauncher.pickImageWithEditing(
            context,
            imagePath,
            PickerOptions.PickerOptionsBuilder(outputDirectory)
                .build()
                .copy(showPreview = false, mediaEditingOptions = mediaEditingOptions),
            onPickerResult
        )
    }

    /**
     * Allows to edit the image before picking.
     * @param context A valid non-null [Context].
     * @param imagePath the source file path
     * @param pickerResult the result callback
     */
    @JvmStatic
    @UnstableApi
    fun pickImage(
        context: Context,
        imagePath: String,
        pickerResult: PickerResultCallback,
    ){
        PickerLauncher.pickImage(
            context,
            imagePath,
            pickerResult
        )
    }

    /**
     * Launch picker with options for picking.
     * @param context A valid non-null [Context]
     * @param pickerOptions the picker options permitted.
     * @param onPickerResult the result callback
     */
    @JvmStatic
    fun launchPicker(
        context: Context,
        pickerOptions: PickerOptions,
        onPickerResult: PickerResultCallback,
    ) {
        PickerLauncher.launchPicker(context, pickerOptions, onPickerResult)
    }

    /**
     * Launch picker with options built by the given builder block.
     * @param context A valid non-null [Context]
     * @param outputDirectory the target directory
     * @param pickerOptions the picker options permitted.
     * @param onPickerResult the picker result callback
     */
    fun launchConfiguredPicker(
        context: Context,
        outputDirectory:File,
        pickerOptions: PickerOptions.PickerOptionsBuilder.() -> Unit = {},
        onPickerResult: PickerResultCallback,
    ) {
        val builder = PickerOptions.PickerOptionsBuilder(outputDirectory)
        // The builder block runs before build(), so anything it sets wins over the builder
        // defaults; the default empty block keeps them all.
        pickerOptions.invoke(builder)
        PickerLauncher.launchPicker(context, builder.build(), onPickerResult)
    }

    /**
     * Displays pickable files for preview and allows to edit the image before picking.
     * @param context A valid non-null [Context]
     * @param fileList the set of file paths
     * @param outputDirectory the target directory
     * @param mediaEditingOptions allowed operations.
     * @param onPickerResult the result callback
     */
    @JvmStatic
    fun pickFiles(
        context: Context,
        fileList: Set<String>,
        outputDirectory:File,
        mediaEditingOptions: PickerOptions.MediaEditingOptions,
        onPickerResult: PickerResultCallback
    ) {
        PickerLauncher.pickFiles(
            context,
            fileList,
            PickerOptions.PickerOptionsBuilder(outputDirectory)
                .build()
                .copy(mediaEditingOptions = mediaEditingOptions),
            onPickerResult
        )
    }


    /**
     * Registers the media handler.
     *
     * @param handler provides the support for media operations.
     */
    @JvmStatic
    fun registerMediaHandler(handler: MediaHandler) {
        // Replaces any handler set before; only one is held at a time, and it stays null until
        // this is called.
        MediaToolkit.mediaHandler = handler
    }

    fun assignLogger(logger: Logger?) {
        // Passing null clears the logger.
        MediaToolkit.logger = logger
    }

    /**
     * Defaults give a 50 by 50 thumbnail with a quality value of 2500. Any exception, including a
     * file that is neither image nor video, is logged and returns null.
     */
    fun generateThumbnailPath(
        file: File,
        width: Float = 50f,
        height: Float = 50f,
        quality: Int = 2500
    ): String? = try {
        file.requireImageOrVideo()
        file.generateThumbnailBase64(width, height, quality)
    }
    catch (e: Exception) {
        logError("Thumbnail generation error | exception:${Log.getStackTraceString(e)}")
        null
    }

    fun generateThumbnail(
        file: File,
        width: Float = 50f,
        height: Float = 50f
    ): Bitmap? = try {
        file.requireImageOrVideo()
        file.generateThumbnailBitmap(width, height)
    }
    catch (e: Exception) {
        logError("Thumbnail generation error | exception:${Log.getStackTraceString(e)}")
        null
    }

    /**
     * The returns inside runCatching leave the whole function, so a video gives the track
     * description directly and any other valid media gives null. Only a thrown exception passes
     * through getOrNull, also giving null.
     */
    fun File.resolveMediaPath(): String? = kotlin.runCatching {
        requireImageOrVideo()
        if (isVideo) {
            return VideoTranscoder2.helper.describeTracks(absolutePath)
        }
        return null
    }.getOrNull()

    /**
     * True only for an animated image; a plain image, a video, or a file failing the media check
     * all give false.
     */
    val File.isValidMedia: Boolean
        get() = kotlin.runCatching {
            requireImageOrVideo()
            isAnimatedImage
        }.getOrDefault(false)


    suspend fun transcode(
        sourceFile: File,
        destinationFile: File,
        configure: (VideoTranscoder2)->Unit
    ): Result<Unit> = try {
        sourceFile.requireImageOrVideo()
        if (sourceFile.transcode(destinationFile.absolutePath, configure)) {
            Result.success(Unit)
        } else {
            // A transcode that reports failure without throwing still gives a failed Result,
            // carrying a bare Exception with no message.
            Result.failure(Exception())
        }
    } catch (e: Exception) {
        logError("Transcoding error | exception:${Log.getStackTraceString(e)}")
        Result.failure(e)
    }

    // applies the target dimension and the compression options to the transcoder
    private fun configureCompression(
        dimension: DecodeMode,
        compression: MediaCompression,
        transcoder: VideoTranscoder2
    ) {
        // The resize step is configured before compression on the same transcoder.
        transcoder.resize {
            setDimension(dimension)
        }
        transcoder.compress {
            setCompression(compression)
        }
    }

    interface MediaHandler{
        fun isMarkerEnabled(): Boolean

        /**
         * The default null lets handlers that have no custom paint setup leave this unimplemented.
         */
        fun getPaintAttributes(): PaintAttributes? = null

        fun isEraserEnabled(): Boolean

        fun isCropEnabled(): Boolean

        @l_2
        fun getIconResId(): Int
    }

    data class PaintAttributes @Throws(Exception::class) constructor(
        val brushIconResourceList: BrushIconResources?,
        val colorList: List<Int>?,
        val markerBrushSize: BrushSize?,
        val nonMarkerBrushSize: BrushSize?
    ) {
        /**
         * Runs on construction, so an out-of-range brush size stops the object being created; a
         * null size skips the check.
         */
        init {
            markerBrushSize?.let { validateBrushSize(brushSize = it) }
            nonMarkerBrushSize?.let { validateBrushSize(brushSize = it) }
        }

        @Throws(Exception::class)
        fun validateBrushSize(brushSize: BrushSize){
            with(brushSize){
                // The range is inclusive: a startWidth equal to minWidth or maxWidth passes. The
                // lambda throws its own Exception, so callers get that type, not
                // IllegalArgumentException.
                require(startWidth<=maxWidth && startWidth>=minWidth){
                    throw Exception("Default start width should be in between specified min-max range")
                }
            }
        }

        override fun toString(): String =
            "ZPaintAttributes(brushIconResourceList=$brushIconResourceList, colorList=$colorList, " +
                "markerBrushSize=$markerBrushSize, nonMarkerBrushSize=$nonMarkerBrushSize)"
    }

    interface ResultCallback2<ResultType> {
        fun onResult(result: Any)
    }

    interface BooleanCallback {
        fun onCompleted(success: Boolean)
    }
}
