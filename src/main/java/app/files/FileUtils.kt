/*
 * Gathers top-level helpers for a file-picking feature. They show the microphone-permission and
 * voice-recorder dialogs, build open-document and app-settings intents, and turn a Uri into a
 * FileInfo from a file path, a raw document id or a content resolver query. Other helpers pick
 * icons, load thumbnails, and format sizes and durations. Thumbnail loads run through
 * AppExecutors.execute and apply results through AppExecutors.runOnMain, but only if the
 * ImageView's tag still holds the requested Uri or id. Voice recordings live under the same
 * "files" cache folder that clearCache deletes.
 */
package app.files

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment.MEDIA_MOUNTED
import android.os.Environment.getExternalStorageState
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.files2.FileInfo
import app.res3.FilePicker.Config
import app.res3.ResourceIds
import app.voicerecord.VoiceRecordDialog
import java.io.File
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlin.math.roundToInt

const val FILES_FOLDER = "files"
const val VOICE_MSGS_FOLDER = "VoiceMsgs"
/**
 * Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the pattern always gives an
 * eight-digit date, an underscore and a six-digit time.
 */
private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)

/**
 * Built by createExecutor on first access only; Kotlin's default lazy is synchronized, so
 * concurrent first reads still get one pool.
 */
val executorInstance: ThreadPoolExecutor by lazy { createExecutor() }

val dateFormat: SimpleDateFormat
    get() = DATE_FORMAT

/**
 * Discards its argument and returns Unit, so an expression's value can be dropped explicitly.
 */
fun consume(@Suppress("UNUSED_PARAMETER") `object`: Any?) = Unit

fun ignoreError(@Suppress("UNUSED_PARAMETER") t: Throwable) = Unit

// Dialog utils

fun showMicrophonePermissionDialog(
    context: Context,
    childFragmentManager: FragmentManager
) = PermissionFragment().apply {
    // Both strings are resolved here from context, so the fragment receives ready text through
    // these Bundle keys.
    arguments = Bundle().apply {
        putString("title", context.getString(ResourceIds.StringIds.microphoneAccessTitle))
        putString("message", context.getString(ResourceIds.StringIds.microphoneAccessMessage))
        putInt("dialogKey", 0)
    }
}.show(
    childFragmentManager,
    "Microphone_Access"
)

fun showVoiceRecorder(
    context: Context,
    config: Config,
    childFragmentManager: FragmentManager
) {
    // With no voiceMsgConfig the size cap is skipped, but the dialog is still shown with a null
    // config.
    config.voiceMsgConfig?.apply {
        val maxRecordableVoiceSize =
            config.maxAggregateFileSize - config.currentAggregateFilesSize
        // The return inside the inline apply lambda leaves showVoiceRecorder itself, so no dialog
        // opens once the aggregate quota is used up.
        if (maxRecordableVoiceSize <= 0) {
            showFormattedToast(
                context,
                ResourceIds.StringIds.voiceRecordingSizeExceeded,
                formatSizeInMb(config.maxAggregateFileSize)
            )
            return
        } else {
            val maxRecordableSingleFileSize = config.maxIndividualFileSize
            // Takes the smaller of the remaining aggregate space and the per-file limit: with 25
            // MB max, 20 MB used and a 10 MB per-file limit, the cap becomes 5 MB.
            this.maxRecordableFileSize = if (maxRecordableVoiceSize >= maxRecordableSingleFileSize) {
                maxRecordableSingleFileSize
            } else {
                maxRecordableVoiceSize
            }
        }
    }
    VoiceRecordDialog().apply {
        arguments = Bundle().apply {
            // The config is written into the Bundle only after maxRecordableFileSize is set above,
            // so the dialog receives the cap.
            putParcelable("voiceMsgConfig", config.voiceMsgConfig)
        }
    }.show(childFragmentManager, "VoiceRecorder")
}

fun openAppSettings(context: Context) = context.startActivity(
    Intent().apply {
        action = ACTION_APPLICATION_DETAILS_SETTINGS
        // NEW_TASK lets a non-Activity context start the settings screen, and NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and recents.
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        )
        // The package: Uri selects this app's own details page.
        data = Uri.fromParts("package", context.packageName, null)
    }
)

// Permission util

fun hasReadStoragePermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
    context,
    READ_EXTERNAL_STORAGE
) == PERMISSION_GRANTED

// Executor util

fun createExecutor(): ThreadPoolExecutor {
    val processorCount = Runtime.getRuntime().availableProcessors()
    val minThreads = 2
    // Core size is processors minus one, clamped to 2..4: 8 cores give 4 and 2 cores give 2. The
    // maximum is processors*2+1 (17 for 8 cores), which is never below the core size.
    val maxThreads = maxOf(minThreads, minOf(processorCount - 1, 4))

    // Threads beyond the core count are created only when the 128-slot queue is full. With that
    // many threads busy and the queue full, the default abort policy rejects the task with
    // RejectedExecutionException.
    return ThreadPoolExecutor(
        maxThreads,
        processorCount * 2 + 1,
        30,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(128),
        object : ThreadFactory {
            private val threadCounter = AtomicInteger(1)
            // Counter starts at 1, so threads are named "#1", "#2" and so on in creation order.
            override fun newThread(r: Runnable) = Thread(r, "TaskExecutorService #${threadCounter.getAndIncrement()}")
        }
    ).apply { allowCoreThreadTimeOut(true) }
}

// File util
fun getFileIconRes(fileNameOrExt: String?): Int {
    if (null == fileNameOrExt) {
        return ResourceIds.FileIconIds.generic
    }
    // Matching is exact and case-sensitive against the text after the last dot. Anything unlisted
    // goes through MimeTypeMap and getIconForMimeType.
    return when (getFileExtension(fileNameOrExt)) {
        "json", "xml", "yaml", "yml", "c", "java", "kt", "html", "php", "properties" -> ResourceIds.FileIconIds.code
        "txt", "conf", "log", "rtf" -> ResourceIds.FileIconIds.text
        "pdf" -> ResourceIds.FileIconIds.pdf
        "ppt", "pptx", "odp" -> ResourceIds.FileIconIds.presentation
        "png", "gif", "jpg", "jpeg", "svg", "img", "raw", "bmp", "exif", "tif", "psd" -> ResourceIds.FileIconIds.image
        "aac", "mp3", "au", "wav", "m4a", "m4p", "aiff", "wma", "ogg", "amr" -> ResourceIds.FileIconIds.audio
        "mp4", "mkv", "mpeg", "mpg", "3gp", "mov", "wmv", "avi", "m4v", "aaf", "swf" -> ResourceIds.FileIconIds.video
        "xls", "xlsx", "ods", "sxc" -> ResourceIds.FileIconIds.spreadsheet
        "zip", "tar", "tar.gz", "7z" -> ResourceIds.FileIconIds.archive
        "ics" -> ResourceIds.FileIconIds.calendar
        else -> getIconForMimeType(
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                getFileExtension(fileNameOrExt)
            )
        )
    }
}

/**
 * Substring checks run in this order, so an office MIME type such as one containing
 * "officedocument" maps to the text icon. Null or unmatched types get the generic icon.
 */
fun getIconForMimeType(mimeType: String?): Int = when {
    mimeType?.contains("image") == true -> ResourceIds.FileIconIds.image
    mimeType?.contains("video") == true -> ResourceIds.FileIconIds.video
    mimeType?.contains("audio") == true -> ResourceIds.FileIconIds.audio
    mimeType?.contains("document") == true || mimeType?.contains("text") == true -> ResourceIds.FileIconIds.text

    // Fallback icon when no match is found
    else -> ResourceIds.FileIconIds.generic
}

/**
 * Unknown or missing extensions fall back to the generic binary type.
 */
fun getMimeType(fileName: String): String = MimeTypeMap.getSingleton()
    .getMimeTypeFromExtension(getFileExtension(fileName)) ?: "application/octet-stream"

/**
 * With no dot, lastIndexOf gives -1 and the substring starts at 0, so "report.pdf" and a bare
 * "pdf" both yield "pdf".
 */
fun getFileExtension(fileName: String): String = fileName.substring(fileName.lastIndexOf('.').plus(1))

fun getFileInfo(context: Context, uri: Uri): FileInfo? = when {
    // The id is uri.hashCode(), so the same Uri always gets the same id. The !! throws if a file
    // Uri has no path, and File.length gives 0 for a missing file.
    uri.scheme == "file" -> File(uri.path!!).let { file ->
        FileInfo(
            id = uri.hashCode().toLong(),
            name = file.name,
            uri = uri,
            size = file.length(),
            mimeType = getMimeType(file.name)
        )
    }

    DocumentsContract.isDocumentUri(context, uri) -> {
        val documentId = DocumentsContract.getDocumentId(uri)
        // Document ids starting with "raw" are read straight from the file system; other document
        // Uris go through the content resolver.
        val rawFileInfo = if (documentId.startsWith("raw")) {
            fileInfoFromRawPath(uri, documentId)
        } else {
            queryFileInfo(context, uri)
        }
        rawFileInfo
    }

    else -> queryFileInfo(context, uri)
}

private fun fileInfoFromRawPath(fileUri: Uri, documentId: String): FileInfo? {
    // Document ids of the form "raw:<path>" carry the file path after the prefix
    val filePath = documentId.substring(4)
    val file = File(filePath)
    // A missing file yields null rather than a FileInfo with empty name and size.
    return if (file.exists()) {
        FileInfo(
            id = fileUri.hashCode().toLong(),
            name = file.name,
            uri = fileUri,
            size = file.length(),
            mimeType = getMimeType(file.name)
        )
    } else {
        null
    }
}

/**
 * Starts from a FileInfo holding only id and uri, and fills name and size when the provider
 * returns them. A null cursor or an empty result still returns that partial FileInfo; only a
 * thrown exception gives null.
 */
private fun queryFileInfo(context: Context, fileUri: Uri, selection: String? = null, selectionArgs: Array<String>? = null): FileInfo? {
    val resolver = context.contentResolver
    val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
    val fileInfo = FileInfo(
        id = fileUri.hashCode().toLong(),
        uri = fileUri
    )
    return try {
        resolver.query(fileUri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex != -1) {
                    cursor.getString(nameIndex)?.let {
                        fileInfo.name = it
                    }
                }
                if (sizeIndex != -1) {
                    // Reading the column as a string first means a null SIZE leaves the default
                    // size untouched instead of taking whatever getLong returns for null.
                    cursor.getString(sizeIndex)?.let {
                        fileInfo.size = cursor.getLong(sizeIndex)
                    }
                }
            }
        }
        fileInfo
    } catch (e: Exception) {
        null
    }
}

fun createOpenIntent(mimeType: String, fileSourceConfig: Config? = null): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = mimeType
        addCategory(Intent.CATEGORY_OPENABLE)
        // Multi-select is added only when a config exists, its maxFileCount is not 1 and
        // allowMultiSelectInFileSources is true. The labelled return leaves only the apply block,
        // so the intent is still returned.
        if (fileSourceConfig?.maxFileCount == 1 || fileSourceConfig?.allowMultiSelectInFileSources != true) return@apply
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }

fun getVoiceMsgDir(context: Context): File = File(
    getVoiceCacheDir(context),
    VOICE_MSGS_FOLDER
).apply {
    // mkdirs' result is ignored, so the directory may still be missing if creation fails.
    if (!exists()) mkdirs()
}

fun getVoiceCacheDir(context: Context): File = File(
    when {
        // Above API 29 the internal cache is used; on older versions the external cache is used
        // when storage is mounted.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> context.cacheDir
        MEDIA_MOUNTED == getExternalStorageState() -> context.externalCacheDir
        else -> context.cacheDir
    },
    FILES_FOLDER
).apply { if (!exists()) mkdirs() }

private fun isImageDocument(uri: Uri): Boolean {
    val authority = uri.authority
    if ("com.android.providers.media.documents" == authority) {
        val documentId = DocumentsContract.getDocumentId(uri)
        val split = documentId.split(":")
        return "image" == split[0]
    }
    return false
}

private fun isImageMimeType(mimeType: String?): Boolean = mimeType?.contains("image") ?: false

fun loadFileThumbnail(imageView: ImageView, fileUri: Uri, fileName: String?, mimeType: String?) {
    // The weak reference lets a pending background load finish without keeping a discarded view
    // alive.
    val imageViewRef = WeakReference(imageView)
    AppExecutors.runOnMain {
        imageViewRef.get()?.setImageResource(getFileIconRes(fileName))
    }
    // The tag marks which Uri this view currently shows; later results are applied only if it
    // still matches, which protects recycled list rows.
    imageView.tag = fileUri
    // Non-image files keep just the type icon and start no background work.
    if (!isImageMimeType(mimeType)) return
    imageView.setImageDrawable(null)
    val contentSource = PresenterFactory.createDeviceRepo(imageView.context)
    AppExecutors.execute {
        val bitmap: Bitmap? = contentSource.readFromUri(fileUri)
        AppExecutors.runOnMain {
            val view = imageViewRef.get()
            if (view == null || view.tag != fileUri) return@runOnMain
            bitmap?.let {
                view.setImageBitmap(it)
            } ?: view.setImageResource(ResourceIds.FileIconIds.image)
        }
    }
}

/**
 * Same tag-checked background flow as loadFileThumbnail, keyed by a numeric id and reading a
 * cached bitmap of the given size.
 */
fun loadThumbnail(imageView: ImageView, id: Long, thumbSize: Int) {
    imageView.tag = id
    imageView.setImageDrawable(null)
    val contentSource = PresenterFactory.createDeviceRepo(imageView.context)
    val imageViewRef = WeakReference(imageView)
    AppExecutors.execute {
        val bitmap = contentSource.readCached<Bitmap>(id, thumbSize)
        AppExecutors.runOnMain {
            val view = imageViewRef.get()
            if (view == null || view.tag != id) return@runOnMain
            bitmap?.let {
                view.setImageBitmap(it)
            } ?: view.setImageResource(ResourceIds.FileIconIds.image)
        }
    }
}

// General util

fun formatFileSize(fileSize: Long, maxFractionDigits: Int = 0): String {
    val gb = 1.GB
    val mb = 1.MB
    // DecimalFormat() follows the default locale's separators. Half-even rounding with no fraction
    // digits turns 1500 into "2 KB", while maxFractionDigits 1 gives "1.5 KB". At most five
    // integer digits are kept.
    val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = maxFractionDigits
        maximumIntegerDigits = 5
    }
    // The KB step divides by a literal 1000, while MB and GB divide by the 1.MB and 1.GB values.
    // Negative sizes match no range and fall into the GB branch.
    return when (fileSize) {
        in 0L until 1000L -> "$fileSize B"
        in 1000L until mb -> "${decimalFormat.format(fileSize.toFloat() / 1000)} KB"
        in mb until gb -> "${decimalFormat.format(fileSize.toFloat() / mb)} MB"
        else -> "${decimalFormat.format(fileSize.toFloat() / gb)} GB"
    }
}

fun formatSizeInMb(fileSize: Long, maxFractionDigits: Int = 0): String = DecimalFormat().apply {
    maximumFractionDigits = maxFractionDigits
    maximumIntegerDigits = 5
}.format(fileSize / 1.MB.toFloat())

/**
 * Each branch prints its largest unit and recurses on the remainder. For 61500 this gives "1
 * <minutes> " plus "1 <seconds> " plus "500 ms". An exact multiple such as 60000 ends with a
 * trailing space, because the 0 remainder gives "". Negative values print as "<ms> ms".
 */
fun formatDuration(context: Context, ms: Long): String = when (ms) {
    0L -> ""
    in 1..999 -> "$ms ms"
    in 1000..59999 -> "${(ms / 1000).toInt()} ${context.resources.getQuantityString(ResourceIds.PluralIds.seconds, (ms / 1000).toInt(), (ms / 1000).toInt())} ${formatDuration(context, ms % 1000)}"
    in 60000..3599999 -> "${(ms / 60000).toInt()} ${context.resources.getQuantityString(ResourceIds.PluralIds.minutes, (ms / 60000).toInt(), (ms / 60000).toInt())} ${formatDuration(context, ms % 60000)}"
    in 3600000..Long.MAX_VALUE -> "${(ms / 3600000).toInt()} ${context.resources.getQuantityString(ResourceIds.PluralIds.hours, (ms / 3600000).toInt(), (ms / 3600000).toInt())} ${formatDuration(context, ms % 3600000)}"
    else -> "$ms ms"
}

/**
 * Seconds are rounded and carried into minutes and hours: 59600 ms gives "01:00". Negative values yield an empty string.
 */
fun formatTimecode(ms: Long): String = when (ms) {
    in 0L..3599499 -> "${((ms + 500) / 60000).toString().padStart(2, '0')}:${(((ms + 500) / 1000) % 60).toString().padStart(2, '0')}"
    in 3599500..Long.MAX_VALUE -> "${((ms + 500) / 3600000).toString().padStart(2, '0')}:${formatTimecode((ms + 500) % 3600000 / 1000 * 1000)}"
    else -> ""
}

/**
 * Display.getSize reports the application display area, which can be smaller than the physical
 * screen.
 */
fun getScreenSize(context: Context): Point {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Suppress("DEPRECATION")
    val display = windowManager.defaultDisplay
    val size = Point()
    @Suppress("DEPRECATION")
    display.getSize(size)
    return size
}

/**
 * Returns how many columns an item spans. The last source fills the rest of its row when
 * shouldOccupyRemainingSpaceForLastItem is set; every other case returns 1.
 */
fun getGridPadding(
    holderIndex: Int,
    config: Config
): Int = holderIndex.takeIf { it == config.fileSources.lastIndex && config.shouldOccupyRemainingSpaceForLastItem }
    ?.run {
        val rowCount = ceil(config.fileSources.size.toFloat() / config.fileSourceItemsColumnCount).toInt()
        val itemsOccupiedSpace = rowCount * (config.fileSourceItemsColumnCount)
        // With 5 sources in 3 columns there are 2 rows and 6 cells, so the last item spans 6-5+1 =
        // 2. With 6 sources it spans 1.
        val remainingSpace = itemsOccupiedSpace - config.fileSources.size + 1
        remainingSpace
    } ?: 1

/**
 * Removes the "files" folder from both the external cache (when one is available) and the internal
 * cache, which covers both places getVoiceCacheDir can choose.
 */
fun clearCache(context: Context) {
    // Clear files from external cache directory (if available)
    context.externalCacheDir?.apply {
        File(this, FILES_FOLDER).takeIf { it.exists() }?.deleteRecursively()
    }
    File(context.cacheDir, FILES_FOLDER).takeIf { it.exists() }?.deleteRecursively()
}

fun showToast(context: Context, msg: String) = Toast.makeText(
    context,
    msg,
    Toast.LENGTH_SHORT
).show()

/**
 * The spread operator passes formatArgs to getString as individual format arguments.
 */
fun showFormattedToast(context: Context, @StringRes stringRes: Int, vararg formatArgs: Any?) = Toast.makeText(
    context,
    context.getString(stringRes, *formatArgs),
    Toast.LENGTH_SHORT
).show()
