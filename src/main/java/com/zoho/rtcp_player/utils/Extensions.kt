/*
 * Collects independent extension helpers for a media player: https master URIs built from a host
 * and session id, Compose zoom and gesture handling, HLS playlist tag parsing, time formatting,
 * screenshots, sharing, screen brightness and picture-in-picture. The main chain is zoomable. It
 * draws a graphics layer from two Animatables and updates them from detectTransformGestures, a
 * pointer loop that waits for touch slop and then reports per-event centroid, pan and zoom deltas.
 * For screenshots, save returns a file path that scanImageFile accepts, and the Uri it yields is
 * the type shareImage takes.
 */
package com.zoho.rtcp_player.utils

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.Html
import android.util.Rational
import android.view.HapticFeedbackConstants
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.zoho.rtcp_player.recording.domain.entities.PlayBackSpeed
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

fun String.buildRtcMasterUri(sid: String): Uri {
    val baseUrl = if (!startsWith("https://")) "https://$this" else this

    val masterURI = "$baseUrl/rtcmaster?sid=$sid"
    return masterURI.toUri()
}

fun String.buildWsMasterUri(sid: String, isNative: Boolean): Uri {
    val baseUrl = if (!startsWith("https://")) "https://$this" else this
    // Native clients get an extra ver=2 query parameter; the path and sid are otherwise the same.
    val masterURI = if(isNative)  "$baseUrl/wsrtcp/master?sid=$sid&ver=2" else "$baseUrl/wsrtcp/master?sid=$sid"
    return masterURI.toUri()
}

/**
 * FLAG_IGNORE_GLOBAL_SETTING makes the tap feedback play even when the user has turned haptic
 * feedback off.
 */
fun Activity.performHapticFeedback2() {
    window.decorView.performHapticFeedback(
        HapticFeedbackConstants.KEYBOARD_TAP,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}

fun Modifier.zoomable(
    minZoom: Float = 1f,
    maxZoom: Float = 5f,
    initialZoom: Float = 1f,
    initialOffset: Offset = Offset.Zero,
    enableRotation: Boolean = true,
    consumeChanges: Boolean = false,
    onScaleStart: () -> Unit = {},
    onScaleEnd: () -> Unit = {}
): Modifier = composed {
    // The remembered Animatables survive recomposition, so zoom and offset persist between
    // gestures; Offset.VectorConverter lets the two-dimensional offset be animated.
    val scope = rememberCoroutineScope()
    val zoom = remember { Animatable(initialZoom) }
    val offset = remember { Animatable(initialOffset, Offset.VectorConverter) }
    var gestureCentroid by remember { mutableStateOf(Offset.Zero) }

    Modifier.graphicsLayer {
        scaleX = zoom.value
        scaleY = zoom.value
        translationX = offset.value.x
        translationY = offset.value.y
        // A top-left transform origin makes the translation the on-screen position of the
        // content's origin, which the centroid and clamp arithmetic in onGesture relies on.
        transformOrigin = TransformOrigin(0f, 0f)
    }.pointerInput(Unit) {
        detectTransformGestures(
            onGestureStart = { onScaleStart() },
            onGesture = { centroid, pan, gestureZoom, _, _, _ ->
                gestureCentroid = if (gestureCentroid == Offset.Zero) centroid else gestureCentroid
                val oldZoom = zoom.value
                val newZoom = (zoom.value * gestureZoom).coerceIn(minZoom, maxZoom)
                // Keep the point under the centroid in place while scaling
                val zoomFactor = newZoom / oldZoom - 1
                val newOffset = Offset(
                    (offset.value.x - centroid.x) * zoomFactor + offset.value.x,
                    (offset.value.y - centroid.y) * zoomFactor + offset.value.y
                )
                val panOffset = if (enableRotation) pan * (zoom.value - 1) else Offset.Zero
                val minX = size.width - size.width * newZoom
                val minY = -(size.height * newZoom)
                val maxY = size.height * newZoom
                scope.launch {
                    // snapTo is a suspend call, so it runs in a launched coroutine because the
                    // gesture callback cannot suspend. Example: zooming from 1 to 2 around
                    // centroid x=100 with offset x=0 gives zoomFactor 1 and new offset x =
                    // (0-100)*1+0 = -100, so content point 100 maps to 100*2-100 = 100 and stays
                    // put. X is clamped between width-width*zoom and 0, so the scaled content's
                    // left edge never moves right of the view and its right edge never moves
                    // inside it. Y is clamped to plus or minus height*zoom.
                    zoom.snapTo(newZoom)
                    offset.snapTo(
                        Offset(
                            (panOffset.x + newOffset.x).coerceIn(minX, 0f),
                            (panOffset.y + newOffset.y).coerceIn(minY, maxY)
                        )
                    )
                }
            },
            onGestureEnd = {
                onScaleEnd()
                gestureCentroid = Offset.Zero
                if (zoom.value == initialZoom) {
                    // This runs only when the gesture ends at exactly initialZoom, for example
                    // when it is clamped back to minZoom 1 under the defaults; any pan left over
                    // then animates back to the start.
                    scope.launch { offset.animateTo(initialOffset) }
                }
                if (consumeChanges) {
                    // With consumeChanges, every gesture ends by returning zoom and offset to
                    // their initial values, so the zoom lasts only while the fingers stay down.
                    scope.launch {
                        val animations = listOf(
                            async { zoom.animateTo(initialZoom) },
                            async { offset.animateTo(initialOffset) }
                        )
                        // Both async animations start immediately and run in parallel, and
                        // awaitAll waits for both to finish.
                        animations.awaitAll()
                    }
                }
            }
        )
    }
}

/**
 * Maps each speed to its mirror (SLOW and FAST, SLOWER and FASTER) and NORMAL to itself. So
 * NORMAL.isSpeedOpposite(NORMAL) is true, while SLOW.isSpeedOpposite(SLOW) is false. The when has
 * no else, so adding a PlayBackSpeed value stops it compiling until a branch is added.
 */
fun PlayBackSpeed.isSpeedOpposite(speedV1: PlayBackSpeed): Boolean{
    val oppositeSpeed = when(this){
        PlayBackSpeed.NORMAL -> PlayBackSpeed.NORMAL
        PlayBackSpeed.SLOW -> PlayBackSpeed.FAST
        PlayBackSpeed.FAST -> PlayBackSpeed.SLOW
        PlayBackSpeed.SLOWER -> PlayBackSpeed.FASTER
        PlayBackSpeed.FASTER -> PlayBackSpeed.SLOWER
    }
    return speedV1 == oppositeSpeed
}

// 519: system bars type mask
fun WindowInsetsControllerCompat.configureDepth() {
    // Because of the behaviour set next, hidden bars reappear briefly on an edge swipe and then
    // hide again.
    hide(519)
    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Shows the same inset types that configureDepth hides; the swipe behaviour set there is left
 * unchanged.
 */
fun WindowInsetsControllerCompat.setDepthAlways() {show(519)}

/**
 * Merges every EXT-X-DATERANGE tag of the media playlist into one flat map. Each tag's text after
 * its first colon is split into attributes, and each attribute is split at its first '='. Pieces
 * without '=' are dropped, and quotes are stripped from values. When several tags share a key,
 * toMap keeps the last value.
 */
fun HlsManifest.parseDateRangeTags(): Map<String, String> {
    val playlist = mediaPlaylist
    val dateRangeTags = playlist.tags.filter { tag ->
        tag.contains("#EXT-X-DATERANGE")
    }.map { tag ->
        tag.substringAfter(":")
    }.flatMap {
        // The lookahead splits only at commas followed by an even number of quotes up to the end,
        // that is, commas outside quoted values. For ID="a",CLASS="x,y" this gives ID="a" and
        // CLASS="x,y", which become ID to a and CLASS to x,y.
        it.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).mapNotNull { keyValue ->
            val parts = keyValue.split("=", limit = 2)
            if (parts.size < 2) return@mapNotNull null
            val (key, value) = parts
            key to value.replace("\"", "")
        }
    }.toMap()
    return dateRangeTags
}

/**
 * Returns the text after the colon of the first EXT-X-PROGRAM-DATE-TIME tag. With no such tag,
 * indexing [0] throws, and the catch turns that, like any other exception, into null.
 */
fun HlsManifest.parseProgramDateTime(): String? {
    return try{
        val playlist = mediaPlaylist
        val logicalDate = playlist.tags.filter { tag ->
            tag.contains("#EXT-X-PROGRAM-DATE-TIME")
        }.map { tag ->
            tag.substringAfter(":")
        }[0]
        logicalDate
    }catch (e:Exception){
        null
    }

}

fun String.htmlToText(): String {
    // Legacy mode separates block elements with blank lines; tags are dropped and entities are
    // decoded, so "<b>a &amp; b</b>" becomes "a & b".
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
}

/**
 * Writes the bitmap as a PNG named Screenshot_<subtext>_<yyyyMMdd_HHmmss>.png into the public
 * Pictures directory. It returns the file path, or null on any exception such as an unwritable
 * directory. Two saves with the same subtext in the same second write to the same file, and the
 * second one overwrites the first.
 */
fun Bitmap.save(fileNameSubtext: String): String? {
    return try {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Screenshot_${fileNameSubtext}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())}.png"
        )
        // use closes the stream even if compress or flush throws; PNG is lossless, so the quality
        // of 100 has no effect.
        FileOutputStream(file).use { outputStream ->
            compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
        file.path
    } catch (e: Exception) {
        null
    }

}

fun Int.isModeOne(): Boolean = this == 1

/**
 * Values from 0 to 1 override brightness for this window only, and a negative value follows the
 * system setting again. Assigning the attributes back is what makes the window apply the change.
 */
fun Activity.setScreenBrightness(screenBrightness: Float) {
    val layoutParams = window.attributes
    layoutParams.screenBrightness = screenBrightness
    window.attributes = layoutParams
}

/**
 * Turns milliseconds into MM:SS, with a leading HH: only when hours are non-zero. Minutes and
 * seconds are what remains after whole hours and minutes. Example: 3,725,000 ms is 1 hour and 62
 * total minutes, 62-60=2 minutes and 3725-3720=5 seconds, giving 01:02:05, while 65,000 ms gives
 * 01:05.
 */
fun format(duration: Long): String  = with(TimeUnit.MILLISECONDS) {
    val hours = toHours(duration)
    (if (hours != 0L) String.format(Locale.getDefault(), "%02d:", hours) else "") +
            String.format(Locale.getDefault(), "%02d:%02d", toMinutes(duration) -
            TimeUnit.HOURS.toMinutes(toHours(duration)),
        toSeconds(duration) - TimeUnit.MINUTES.toSeconds(toMinutes(duration)))
}

/**
 * Gives the same output as format for non-negative values, but takes Float milliseconds, which
 * toLong truncates toward zero, and pads by hand. So 9,000f gives 00:09, and hours of 100 or more
 * print unpadded.
 */
fun Float.formatDuration(): String = with(TimeUnit.MILLISECONDS) {
    val duration = this@formatDuration.toLong()
    val hours: Long = toHours(duration)
    val minutes: Long = toMinutes(duration) % TimeUnit.HOURS.toMinutes(1)
    val seconds: Long = toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
    val hoursText = when {
        hours == 0L -> ""
        hours < 10L -> "0$hours"
        else -> hours.toString()
    }
    val minutesText = if (minutes < 10L) "0$minutes" else minutes.toString()
    val secondsText = if (seconds < 10L) "0$seconds" else seconds.toString()
    "${if (hoursText.isNotEmpty()) "$hoursText:" else ""}$minutesText:$secondsText"
}

@RequiresApi(Build.VERSION_CODES.O)
fun createPictureInPictureParams(): PictureInPictureParams.Builder {
    val pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        pictureInPictureParamsBuilder.setAutoEnterEnabled(true)
    }
    val aspectRatio = Rational(16, 9)
    pictureInPictureParamsBuilder.setAspectRatio(aspectRatio)
    val rect = Rect()

    pictureInPictureParamsBuilder.setSourceRectHint(rect)

    return pictureInPictureParamsBuilder
}

/**
 * From API 29 on, this checks the app-ops picture-in-picture permission, which is false when the
 * user has turned PiP off for this app. Older versions only check that the device has the feature.
 */
fun Context.isPictureInPictureSupported(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(), packageName
        ) == AppOpsManager.MODE_ALLOWED
    } else {
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }
}

/**
 * The Uri goes into both EXTRA_STREAM and clipData; the read-grant flag applies to the clipData
 * Uri, so the chosen app can open it.
 */
fun Context.shareImage(uri: Uri) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "image/*"
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.clipData = ClipData.newRawUri(null, uri)
    startActivity(Intent.createChooser(shareIntent, "Share Image"))
}

/**
 * Indexes the file as image/png and passes its content Uri to onResult, or null if the scan
 * failed.
 */
fun Context.scanImageFile(filePath: String, onResult: (Uri?) -> Unit) {
    MediaScannerConnection.scanFile(this, arrayOf(filePath), arrayOf("image/png")) { _, uri ->
        onResult(uri)
    }
}

/**
 * Appends modifier only when condition is true, so call sites can keep one fluent chain.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier): Modifier {
    return if (condition) then(modifier) else this
}


/**
 * Each gesture waits for a first down, then accumulates zoom, rotation and pan until one of them
 * passes touch slop. From then on it reports per-event deltas until no pointer is pressed, and
 * finally calls onGestureEnd. An already consumed change ends the gesture early, but onGestureEnd
 * still fires.
 */
suspend fun PointerInputScope.detectTransformGestures(
    panZoomLock: Boolean = false,
    consumeChanges: Boolean = true,
    onGestureStart: (PointerInputChange) -> Unit = {},
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float, main: PointerInputChange, pointer: List<PointerInputChange>) -> Unit,
    onGestureEnd: (PointerInputChange) -> Unit = {}
) {
    forEachGesture {
        awaitPointerEventScope {
            var rotation = 0f
            var zoom = 1f
            var pan = Offset.Zero
            var pastTouchSlop = false
            val touchSlop = viewConfiguration.touchSlop
            var lockedToPanZoom = false

            // requireUnconsumed = false lets a gesture start even when a child has already
            // consumed the down event.
            val down = awaitFirstDown(requireUnconsumed = false)
            onGestureStart(down)
            var pointer = down
            var pointerId = down.id

            do {
                val event = awaitPointerEvent()
                val canceled = event.changes.any { it.isConsumed }
                if (canceled) break

                // Follow the tracked pointer, or the first one if it is gone
                pointer = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.first()
                // Keeping the id makes the main pointer stay on the same finger, which switches
                // only after that finger lifts.
                pointerId = pointer.id

                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    // Each motion is measured in pixels against slop. Zoom 1.1 with a centroid
                    // size of 200 moves about 20 px. A 9 degree rotation at size 200 is an arc of
                    // 9*π*200/180, about 31 px.
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                        // When panZoomLock is on and slop was crossed without enough rotation,
                        // rotation is reported as 0 for the rest of the gesture.
                        lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange, effectiveRotation, pointer, event.changes)
                    }

                    // Consuming the moved changes keeps parent scrollables and other detectors
                    // from acting on the same motion.
                    if (consumeChanges) {
                        event.changes.forEach {
                            if (it.positionChanged()) it.consume()
                        }
                    }
                }
            } while (event.changes.any { it.pressed })

            // pointer holds the last tracked change, which is passed on to onGestureEnd.
            onGestureEnd(pointer)
        }
    }
}

/**
 * Reads as false wherever no provider sets a value above the caller.
 */
val booleanState: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
