/*
 * Shared helpers for the Compose screens: system bar colouring, date and time text, a grid pager
 * for lists, transform-gesture detection and the zoomable modifier built on it, window size and
 * usable dp sizing, device and camera checks, keyboard visibility state, and a saveable state
 * list. Most helpers stand alone. The main chain is that zoomable drives detectTransformGestures
 * and turns its per-event pan and zoom deltas into Animatable values read by graphicsLayer.
 * runOnMainThread depends on findActivity, so it throws when the context has no Activity.
 */
package app.audio2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Base64
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import app.whiteboard.Whiteboard.UserAgent
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.PI
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import poll.PollCategory
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.outlined.StarOutline
import com.zoho.meeting.sdk.android.R

@Composable
internal fun SystemBarSideEffect(
    statusBarColor: Color,
    navigationBarColor: Color,
    darkStatusBarIcons: Boolean = false,
    darkNavigationBarIcons: Boolean = false,
) {
    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so both bar colours are applied again on
    // each recomposition, not only once.
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor, darkStatusBarIcons)
        systemUiController.setNavigationBarColor(navigationBarColor, darkNavigationBarIcons, true)
    }
}

@Composable
internal fun StatusBarSideEffect(color: Color, darkIcons: Boolean = false) {
    val systemUiController = rememberSystemUiController()

    // Applies one colour and icon setting to the status and navigation bars together.
    SideEffect {
        systemUiController.setSystemBarsColor(color, darkIcons)
    }
}

internal fun normalizeAmPm(text: String): String {
    // The check is case-sensitive on lowercase markers, while the replacements ignore case; "03:15
    // pm" becomes "03:15 PM", and text with only "AM" or "PM" is returned unchanged.
    if (!text.contains("am") && !text.contains("pm")) return text
    return text.replace("am", "AM", ignoreCase = true)
        .replace("pm", "PM", ignoreCase = true)
}

internal fun Modifier.modifierIf(condition: Boolean, modifier: Modifier): Modifier {
    // Lets a modifier chain add a modifier conditionally without breaking the fluent call.
    return if (condition) {
        this.then(modifier)
    } else {
        this
    }
}

/**
 * Splits the list into pages of [maxRows] x [maxColumns]. When the last page is not full,
 * it is padded with the trailing items of the previous page so that it fills all rows.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> SnapshotStateList<T>.chunkByGrid(maxRows: Int, maxColumns: Int): List<List<T>> {
    // Each page holds up to maxRows * maxColumns items; with 2 rows, 3 columns and 8 items this
    // gives pages of 6 and 2.
    val result = this.chunked(maxRows * maxColumns) as MutableList<MutableList<T>>

    // When everything fits on one page, there is nothing to pad.
    if (this.size <= maxRows * maxColumns) {
        return result
    }

    val lastGroup = result.last()
    // A last page that already spans every row is left as is, even if its final row is short; with
    // 2 rows and 3 columns, a last page of 4 items stays unchanged.
    if (lastGroup.size == (maxRows * maxColumns) || lastGroup.chunked(maxColumns).size == maxRows) {
        return result
    }

    // Counts the slots in the missing whole rows only; a last page of 2 items in a 2x3 grid fills
    // 1 row, so 3 slots are missing.
    val emptySlots = (maxRows - lastGroup.chunked(maxColumns).size) * maxColumns
    // Borrows that many trailing items from the page before, so those items appear on both pages;
    // in the 8-item example, items 4 to 6 are repeated and the last page becomes 4, 5, 6, 7, 8.
    val lastSpan = result[result.size - 2].takeLast(emptySlots)
    result[result.size - 1] = (lastSpan + lastGroup).toMutableList()

    return result
}

@Composable
internal fun <T> Flow<T>.collectAsEffect(
    context: CoroutineContext = EmptyCoroutineContext,
    block: (T) -> Unit,
) {
    // Keyed on Unit, the collection starts once when it enters composition and is cancelled when
    // it leaves. A new receiver flow or a new block passed on recomposition is not picked up.
    LaunchedEffect(key1 = Unit) {
        // flowOn moves only the upstream emissions to the given context; block still runs in the
        // LaunchedEffect scope.
        onEach(block)
            .flowOn(context)
            .launchIn(this)
    }
}

internal fun buildTokenDigest(token: String): String {
    val tokenPayload = extractTokenPayload(token)
    // Wraps the extracted payload in a braced tokenDigest label, then Base64-encodes the UTF-8
    // bytes with NO_WRAP so the result has no line breaks.
    val tokenDigest = "{tokenDigest:$tokenPayload}"
    return String(Base64.encode(tokenDigest.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
}

@SuppressLint("ReturnFromAwaitPointerEventScope")
internal suspend fun PointerInputScope.detectTransformGestures(
    panZoomLock: Boolean = false,
    consume: Boolean = true,
    onGestureStart: (PointerInputChange) -> Unit = {},
    onGesture: (
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float,
        mainPointer: PointerInputChange,
        changes: List<PointerInputChange>,
    ) -> Unit,
    onGestureEnd: (PointerInputChange) -> Unit = {},
) {
    awaitEachGesture {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false

        // requireUnconsumed = false lets a gesture begin even when a child has already consumed
        // the down event.
        val down: PointerInputChange = awaitFirstDown(requireUnconsumed = false)
        onGestureStart(down)

        var pointer = down
        // Keep tracking the first pointer while it stays down
        var pointerId = down.id

        do {
            val event = awaitPointerEvent()
            val canceled = event.changes.any { it.isConsumed }

            if (!canceled) {
                // Follows the first pointer while it stays in the event. Once it lifts, the first
                // remaining change becomes the main pointer, and its id is tracked from then on.
                pointer = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.first()
                pointerId = pointer.id

                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                // Until the slop is passed, the changes are summed and nothing is reported, so
                // small jitters do not start a transform.
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Turns the summed zoom into a distance: with a centroid size of 100 px and a
                    // zoom of 1.1, zoomMotion is 10 px, enough to pass an 8 px slop.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    // Converts the summed rotation in degrees into arc length at the centroid
                    // radius; 5 degrees at 100 px gives about 8.7 px.
                    val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                        // The lock is decided once per gesture, at the moment the slop is crossed;
                        // when it is set, rotation is reported as 0 for the rest of the gesture.
                        lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    // Callbacks fire only for events that carry some movement, so the handler
                    // never sees a no-op delta.
                    if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange, effectiveRotation, pointer, event.changes)
                    }
                    if (consume) {
                        event.changes.forEach {
                            // Only moved changes are consumed, so presses and releases stay
                            // visible to other handlers.
                            if (it.positionChanged()) {
                                it.consume()
                            }
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })

        onGestureEnd(pointer)
    }
}

internal fun Modifier.drawBorder(
    color: Color,
    fillColor: Color,
    strokeWidth: Dp = 2.dp,
    cornerRadius: Dp = 10.dp,
): Modifier {
    return this.then(
        Modifier.drawBehind {
            // Both dp values are converted inside the draw scope, so they follow the current
            // density.
            val strokeWidthPx = strokeWidth.toPx()
            val cornerRadiusPx = cornerRadius.toPx()
            // Border layer, slightly rounder and inset vertically
            drawRoundRect(
                color = color,
                topLeft = Offset(0f, 0.5.dp.toPx()),
                size = Size(size.width, size.height - 1.dp.toPx()),
                cornerRadius = CornerRadius(1.1f * cornerRadiusPx, 1.1f * cornerRadiusPx),
            )
            // Fill layer shifted right by the stroke width so the border shows on the start edge
            drawRoundRect(
                color = fillColor,
                topLeft = Offset(strokeWidthPx, 0f),
                size = Size(size.width, size.height),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            )
        },
    )
}

internal fun Context.findActivity(): Activity {
    var currentContext = this
    // Walks the baseContext chain until it finds an Activity; for an application context, it
    // throws instead of returning null.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) return currentContext
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("No Activity Found")
}

internal fun formatDateTime(timestamp: Long): String {
    // Uses the device default time zone and locale, then upper-cases the am/pm marker.
    val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault())
    return normalizeAmPm(sdf.format(Date(timestamp)))
}

internal fun formatDateTimeInZone(timestamp: Long, timeZone: TimeZone): String {
    // Unlike formatDateTime, this puts the month first, uses the given zone and does not normalise
    // the am/pm marker.
    val sdf: DateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault())
    sdf.timeZone = timeZone
    return sdf.format(Date(timestamp))
}

internal fun getPainterOption(category: PollCategory): ImageVector {
    // The when is an exhaustive expression, so a new PollCategory value fails to compile until it
    // gets an icon here and a label in getStringOption.
    return when (category) {
        PollCategory.STAR_RATING -> Icons.Outlined.StarOutline
        PollCategory.SINGLE_CHOICE -> Icons.Filled.RadioButtonChecked
        PollCategory.MULTIPLE_CHOICE -> Icons.Filled.CheckBox
    }
}

internal fun getStringOption(category: PollCategory): Int {
    return when (category) {
        PollCategory.STAR_RATING -> R.string.star_rating
        PollCategory.SINGLE_CHOICE -> R.string.single_choice
        PollCategory.MULTIPLE_CHOICE -> R.string.multiple_choice
    }
}

@Composable
internal fun getScreenSize(): ScreenSize {
    val activity = LocalContext.current
    val density = LocalDensity.current
    // Measures the current window bounds in pixels and converts both sides to dp with the
    // composition's density.
    val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
    val screenWidthDp = with(density) { bounds.width().toDp().value }
    val screenHeightDp = with(density) { bounds.height().toDp().value }

    return ScreenSize(screenWidthDp.dp, screenHeightDp.dp)
}

internal fun computeUsableDp(window: Window, resources: Resources, windowMetrics: WindowMetrics): Float {
    val insets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(window.decorView)
    val safeDrawingInsets: Insets? = insets?.getInsets(519)
    val fullscreenBounds = windowMetrics.bounds
    // Insets missing on either side count as 0; each dimension loses both of its opposing insets.
    val intScreenWidthPixel = fullscreenBounds.width() - (safeDrawingInsets?.left ?: 0) - (safeDrawingInsets?.right ?: 0)
    val intScreenHeightPixel = fullscreenBounds.height() - (safeDrawingInsets?.top ?: 0) - (safeDrawingInsets?.bottom ?: 0)
    val density = resources.displayMetrics.density

    val maxWidth = intScreenWidthPixel / density
    val maxHeight = intScreenHeightPixel / density

    // Returns the shorter side. A 1080x2400 px window with 100 px top and 50 px bottom insets at
    // density 2.5 gives 432 x 900 dp, so 432.
    val usableDp = minOf(maxWidth, maxHeight)

    return usableDp
}

internal fun deviceInfo(): UserAgent {

    // If reading the Build fields throws, the fallback keeps the fixed name fields and sends empty
    // strings for the device values.
    return try {
        val androidVersion = Build.VERSION.SDK_INT.toString()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        UserAgent(
            "Meeting SDK", "1.21.2", androidVersion, manufacturer, model, "Meeting SDK"
        )
    } catch (e: Exception) {
        e.printStackTrace()
        UserAgent("Meeting SDK", "1.21.2", "", "", "", "Meeting SDK")
    }
}

internal fun hasFrontAndBackCamera(context: Context): Boolean {
    return try {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraIds = cameraManager.cameraIdList

        var hasFront = false
        var hasBack = false

        // Lenses that report neither front nor back facing, or no facing at all, do not count
        // toward either flag.
        for (cameraId in cameraIds) {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

            when (facing) {
                CameraCharacteristics.LENS_FACING_BACK -> hasBack = true
                CameraCharacteristics.LENS_FACING_FRONT -> hasFront = true
            }

            if (hasFront && hasBack) break // We already have both
        }

        // Any failure while querying the camera service yields false, the same as a device that
        // lacks one of the cameras.
        hasFront && hasBack

    } catch (e: Exception) {
        e.message
        false
    }
}

@Composable
internal fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer, so a new ViewTreeObserver removes the old listener and registers a
    // fresh one.
    DisposableEffect(viewTreeObserver) {
        val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Re-read on every global layout pass; when root insets are not available yet, the
            // keyboard is reported as visible.
            keyboardState.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }

        viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)

        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        }
    }

    return keyboardState
}

internal fun PaddingValues.plus(padding: Dp): PaddingValues {
    // Start and end are set to the given padding alone, while top and bottom add it to the
    // receiver's values; horizontal values from the receiver are dropped.
    val paddingValues =
        PaddingValues(
            start = padding,
            top = calculateTopPadding() + padding,
            end = padding,
            bottom = calculateBottomPadding() + padding,
        )
    return paddingValues
}

@Composable
internal fun <T : Any> rememberMutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    rememberSaveable(
        saver = listSaver<SnapshotStateList<T>, T>(
            save = { stateList ->
                if (stateList.isNotEmpty()) {
                    val first = stateList.first()
                    // Only the first element is checked for Bundle compatibility, and an empty
                    // list saves without any check.
                    if (!canBeSaved(first)) {
                        throw IllegalStateException(
                            "${first::class} cannot be saved. By default only types which can be stored in the Bundle class can be saved."
                        )
                    }
                }
                stateList.toList()
            },
            restore = { it.toMutableStateList() },
        ),
    ) {
        // The vararg elements seed the list only on first composition; after a state restore, the
        // saved list is used instead.
        elements.toList().toMutableStateList()
    }

internal fun Context.runOnMainThread(action: () -> Unit) {
    // Posts to the UI thread through the hosting Activity; runOnUiThread runs the action right
    // away if already on the UI thread.
    findActivity().runOnUiThread { action() }
}

internal fun <T> runSafely(block: () -> T) {
    // Exceptions are printed and swallowed, and block's result is discarded, so callers get no
    // signal that it failed.
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun <T> List<T>.containsSameElements(collection: List<T>): Boolean {
    // Equal sizes plus containment both ways ignore order; with duplicates, [a, a, b] and [a, b,
    // b] still count as the same.
    if (size != collection.size) {
        return false
    }
    return containsAll(collection) && collection.containsAll(this)
}

internal fun dpToPx(value: Dp, density: Density): Float {
    return with(density) { value.toPx() }
}

@Composable
internal fun Modifier.zoomable(
    minScale: Float = 1f,
    maxScale: Float = 5f,
    initialScale: Float = 1f,
    initialOffset: Offset = Offset.Zero,
    panEnabled: Boolean = true,
    resetOnGestureEnd: Boolean = false,
    onGestureStart: () -> Unit = {},
    onGestureEnd: () -> Unit = {},
): Modifier = composed {
    val scope = rememberCoroutineScope()
    // Scale and offset are Animatables so gestures can snap them and gesture end can animate them
    // back.
    val scale = remember { Animatable(initialScale) }
    val offset = remember { Animatable(initialOffset, Offset.VectorConverter) }
    var gesturePan by remember { mutableStateOf(Offset.Zero) }

    Modifier
        .graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
            translationX = offset.value.x
            translationY = offset.value.y
            // Scaling from the top-left corner keeps the translation in plain layout pixels, so
            // pan deltas add to the offset directly.
            transformOrigin = TransformOrigin(0f, 0f)
        }
        .pointerInput(Unit) {
            detectTransformGestures(
                onGestureStart = { onGestureStart() },
                onGesture = { _, pan, zoom, _, _, _ ->
                    val newScale = (scale.value * zoom).coerceIn(minScale, maxScale)
                    scope.launch {
                        // snapTo is a suspend call, so each update is launched in the remembered
                        // scope, not in the gesture coroutine.
                        scale.snapTo(newScale)
                        if (panEnabled) {
                            offset.snapTo(offset.value + pan)
                        }
                    }
                    gesturePan += pan
                },
                onGestureEnd = {
                    onGestureEnd()
                    if (scale.value <= initialScale || resetOnGestureEnd) {
                        scope.launch {
                            scale.animateTo(initialScale)
                            offset.animateTo(initialOffset)
                        }
                    }
                },
            )
        }
}

@Composable
internal fun ItemRow(
    icon: ImageVector = Icons.Default.DateRange,
    title: String,
    subtext: String,
    trailingText: String,
    onItemSelected: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Long titles stop at two lines and end with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 4.dp),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = "Item Icon",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.outline,
            )
            Text(
                text = subtext,
                modifier = Modifier
                    .weight(1f)
                    .padding(PaddingValues(start = 4.dp)),
                color = MaterialTheme.colorScheme.outline,
                fontSize = 14.sp,
            )
            Text(
                text = trailingText,
                color = MaterialTheme.colorScheme.outline,
                fontSize = 14.sp,
            )
        }
    }
}
