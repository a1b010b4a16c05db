@file:JvmName("PickerLauncher")

package com.zoho.media.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import app.media.DecodeMode
import app.media.VideoTranscoder2
import app.media.decodeBounds
import app.media.ui.scope
import app.resources6.BitmapStreamSession
import com.zoho.media.picker.ui.activities.MediaActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch
import pickermodel.MediaItem
import pickermodel.PickerResultCallback
import pickermodel.PickerType
import java.io.File
import java.io.FileNotFoundException

/**
 * Shared by all open requests; only the most recently created channel is reachable from here.
 */
internal var resultChannel: Channel<List<MediaItem>>? = null

@get:JvmName("getBitmapChannel")
internal var bitmapChannel: Channel<Bitmap>? = null

@get:JvmName("getBitmapSession")
@SuppressLint("StaticFieldLeak")
internal var bitmapSession: BitmapStreamSession? = null


fun createPickerOptions(
    outputDirectory: File,
    pickerOptions: (PickerOptions.PickerOptionsBuilder.() -> Unit) = {},
): PickerOptions = PickerOptions.PickerOptionsBuilder(outputDirectory).apply(pickerOptions).build()


/**
 * Opens the image cropping screen.
 * @param imagePath Media path of the image needs to be cropped
 * @param onPickerResult callback for cropping result
 *
 */
internal fun openImageCropInternal(context: Context, imagePath: String, pickerOptions: PickerOptions,   onPickerResult: PickerResultCallback) {
    // Replacing the channel means any earlier open request that has not yet received loses its
    // result, because results are sent through this shared property.
    val channel = Channel<List<MediaItem>>()
    resultChannel = channel
    scope.launch {
        // consume cancels the channel when this block exits, even on failure, so each channel
        // delivers at most one result to the callback.
        channel.consume {
            onPickerResult.onResult(receive())
            cancel()
            if (resultChannel === channel) resultChannel = null
        }
    }
    MediaActivity.startImageCrop(context, pickerOptions, imagePath = imagePath)
}


internal fun openImagePainterInternal(context: Context, imagePath: String, onPickerResult: PickerResultCallback) {
    val channel = Channel<List<MediaItem>>()
    resultChannel = channel
    scope.launch {
        channel.consume {
            onPickerResult.onResult(receive())
            cancel()
            if (resultChannel === channel) resultChannel = null

        }
    }
    MediaActivity.startImageEditor(context, null, false, imagePath = imagePath)

}

/**
 * Creates a new bitmap channel and a [BitmapStreamSession] fed by it, then opens the image editor.
 * The session's callback cancels the bitmap channel.
 */
@Throws(FileNotFoundException::class)
internal fun openImageBitmapStream(context: Context, imagePath: String, allowPause: Boolean): BitmapStreamSession {
    // A fresh channel per call; any session from an earlier call keeps its own channel reference.
    bitmapChannel = Channel()
    // Decoding runs before any state is published beyond the channel, so a bad path throws here
    // and the editor is never started.
    val bitmap = loadBitmap(imagePath)
    // The callback cancels the channel captured for this session.
    val channel = bitmapChannel!!
    bitmapSession = BitmapStreamSession(context, channel, bitmap) {
        channel.cancel()
    }
    MediaActivity.startImageEditor(context, null, allowPause, imagePath = imagePath)
    // Returned non-null because it was assigned just above on this same path.
    return bitmapSession!!
}

@Throws(FileNotFoundException::class)
internal fun loadBitmap(imagePath: String): Bitmap {
    // Bounds are read first so the decode options carry the image dimensions.
    val options = decodeBounds(imagePath)
    return VideoTranscoder2.helper.decodeImage(File(imagePath), options, DecodeMode.OriginalDecodeMode.original)
        ?: throw FileNotFoundException("Error processing image. Please check the file path")
}

/**
 * Opens the gallery or the capture screen, depending on the picker type of [options].
 * @param options PickerOptions for handling the input
 * @param onPickerResult callback for picking result
 *
 */
internal fun openPickerInternal(context: Context, options: PickerOptions, onPickerResult: PickerResultCallback) {
    val channel = Channel<List<MediaItem>>()
    resultChannel = channel
    scope.launch {
        channel.consume {
            onPickerResult.onResult(receive())
            cancel()
            if (resultChannel === channel) resultChannel = null
        }
    }

    // Any picker type other than Gallery opens the capture screen.
    if (options.pickerType == PickerType.Gallery)
        MediaActivity.startGallery(context, pickerOptions = options)
    else MediaActivity.startPicker(context, pickerOptions = options)
}

/**
 * Opens the preview screen.
 * @param fileList list of media for preview screen
 * @param pickerOptions PickerOptions for showing action options in preview screen
 * @param onPickerResult callback for preview result
 *
 */
internal fun openPreviewInternal(context: Context, fileList: Set<String>, pickerOptions: PickerOptions, onPickerResult: PickerResultCallback) {
    val channel = Channel<List<MediaItem>>()
    resultChannel = channel
    scope.launch {
        channel.consume {
            onPickerResult.onResult(receive())
            cancel()
            if (resultChannel === channel) resultChannel = null
        }
    }
    MediaActivity.startPreview(context, fileList, pickerOptions)
}

/**
 * Builds media editing options specified by the builder lambda.
 *
 * Creates a [PickerOptions.MediaEditingOptions.MediaEditingOptionsBuilder], applies [editingOptions] to it,
 * then builds the immutable [PickerOptions.MediaEditingOptions].
 *
 * @param editingOptions A builder lambda used to configure [PickerOptions.MediaEditingOptions].
 */
internal fun createMediaEditingOptions(editingOptions: PickerOptions.MediaEditingOptions.MediaEditingOptionsBuilder.() -> Unit): PickerOptions.MediaEditingOptions {
    return PickerOptions.MediaEditingOptions.MediaEditingOptionsBuilder()
        .apply(editingOptions)
        .build()

}
