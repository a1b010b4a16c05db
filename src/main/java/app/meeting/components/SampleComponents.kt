/*
 * Compose screens for a meeting UI: three animated backdrops that frame a microphone icon with
 * growing or pulsing circles, and a pager that arranges one to six coloured tiles in two-column
 * rows. MultipleView hosts Sample. Sample's count state feeds both DynamicGrid, which takes its
 * row and tile fractions from rowSizes and tileSize according to the current orientation, and
 * FixedGrid, which adds one tile per step of count. Both grids rely on Compose measuring each Row
 * or Column child against the space its earlier siblings left, so fractions such as 0.33, 0.5 and
 * 1 split that space about evenly. LockScreenOrientation pins the activity's orientation while it
 * is composed and restores the previous setting when it leaves.
 */
package app.meeting.components

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import kotlinx.coroutines.delay
import meeting.ui.theme.MeetingColors
import app.audio2.findActivity

/**
 * Draws a white 40dp mic icon centred over three outlined rings that repeatedly grow from 0 to
 * 100dp with staggered starts. Ring i is sized by radii[i] and outlined in rippleColors[i], so the
 * rings are blue, red and green, and the icon's higher zIndex keeps it above them.
 */
@Composable
fun RippleBackground1() {
    val baseColor = Color.Blue
    val minRadius = 0f
    val maxRadius = 100f
    // Length in ms of one grow cycle for each Animatable ripple below.
    val duration = 1800

    // Each Animatable starts at 0 and is remembered, so its value and its running animation
    // survive recomposition.
    val size1 = remember {
        Animatable(0f)
    }
    val size2 = remember {
        Animatable(0f)
    }
    val size3 = remember {
        Animatable(0f)
    }
    val ripples = listOf(size1, size2, size3)
    // Start delays in ms. The loop reads ls[i + 1], so the three ripples wait 300, 600 and 900 ms,
    // and the list must hold at least ripples.size + 1 entries to stay in range.
    val ls = listOf<Long>(0, 300, 600, 900, 1200, 1500)

    // Each ripple starts after its own delay and then grows forever
    ripples.forEachIndexed { i: Int, animatable: Animatable<Float, *> ->
        LaunchedEffect(animatable) {
            delay(timeMillis = ls[i + 1])
            animatable.animateTo(
                targetValue = maxRadius,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = duration
                        // Each cycle runs from minRadius at 0 ms to maxRadius at 1800 ms, eased by
                        // FastOutLinearInEasing over that span. Restart jumps back to 0 instead of
                        // shrinking.
                        minRadius at 0 using FastOutLinearInEasing
                        maxRadius at duration using LinearOutSlowInEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    // Three independent infinite transitions drive the sizes that are actually drawn. They share
    // the same 1000 ms keyframes from 0 to maxRadius and differ only in delayMillis.
    val radius1 by rememberInfiniteTransition().animateFloat(
        initialValue = minRadius,
        targetValue = maxRadius,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                delayMillis = 0
                0f at 0 using FastOutSlowInEasing
                maxRadius at 1000 using LinearEasing
            }
        )
    )
    val radius2 by rememberInfiniteTransition().animateFloat(
        initialValue = minRadius,
        targetValue = maxRadius,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                // The 500 ms delay here, and 1000 ms on radius3, holds the ring at 0 before it
                // rises, so the three rings grow out of step instead of together.
                delayMillis = 500
                0f at 0 using FastOutSlowInEasing
                maxRadius at 1000 using LinearEasing
            }
        )
    )
    val radius3 by rememberInfiniteTransition().animateFloat(
        initialValue = minRadius,
        targetValue = maxRadius,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                delayMillis = 1000
                0f at 0 using FastOutSlowInEasing
                maxRadius at 1000 using LinearEasing
            }
        )
    )

    val radii = listOf(radius1, radius2, radius3)
    val rippleColors = listOf(Color.Blue, Color.Red, Color.Green, Color.Magenta, Color.Yellow)
    // Snapshot of the Animatable values. The drawing loop uses only its size, which gives one ring
    // per ripple.
    val values = ripples.map { it.value }

    Box {
        // The radius value goes straight into size(), so it is the ring's diameter. At radius 50f
        // the ring is a 50dp circle with a 3dp outline.
        values.forEachIndexed { i: Int, _ ->
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(radii[i].dp)
                    .background(Color.Transparent, shape = CircleShape)
                    .border(3.dp, rippleColors[i], CircleShape)
                    .zIndex(0f)
            )
        }

        // Declared after the rings and given zIndex 1f, so it draws on top. Its white circular
        // background hides any ring while that ring is smaller than 40dp.
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp)
                .zIndex(1f)
                .background(Color.White, CircleShape)
        )
    }
}


/**
 * Shows a mic icon over a fixed 50dp blue disc, framed by a 60dp disc whose colour pulses between
 * light blue and white. Box stacks children in declaration order, so the pulsing disc sits at the
 * back and only a 5dp band of it shows around the fixed disc.
 */
@Composable
fun RippleBackground2() {
    val infiniteTransition = rememberInfiniteTransition()
    // Reverse fades from light blue to white in 500 ms and back again in the next 500 ms, so one
    // full pulse takes 1000 ms.
    val color by infiniteTransition.animateColor(
        initialValue = Color(0xFFCCE0FF),
        targetValue = Color.White,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Box {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(60.dp)
                .background(color = color, shape = CircleShape)
        ) {}
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(50.dp)
                .background(color = Color(0xFFB3D1FF), shape = CircleShape)
        ) {}
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp)
                .background(Color.White, CircleShape)
        )
    }
}

/**
 * Centres a 50dp mic surface over two circles that repeatedly grow from 50 to 70dp while their
 * colours swing between red and the colour built from MeetingColors.highlight. Both size
 * animations use Restart, so each circle snaps back to 50dp after growing. The inner one has a 100
 * ms delay and linear easing, so the two edges move out of step and a band of one colour shows
 * around the other.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun RippleBackground3() {
    val outerSize by rememberInfiniteTransition().animateFloat(
        initialValue = 50f,
        targetValue = 70f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // Same duration, easing and start time as innerColor but with the endpoints swapped, so the
    // two circles always sit at mirrored points of the same red-to-highlight fade.
    val outerColor by rememberInfiniteTransition().animateColor(
        initialValue = Color.Red,
        targetValue = Color(MeetingColors.highlight.toULong()),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val innerSize by rememberInfiniteTransition().animateFloat(
        initialValue = 50f,
        targetValue = 70f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, delayMillis = 100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val innerColor by rememberInfiniteTransition().animateColor(
        initialValue = Color(MeetingColors.highlight.toULong()),
        targetValue = Color.Red,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Scaffold {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Surface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(outerSize.toInt().dp)
                    .clip(CircleShape),
                color = outerColor
            ) {}
            Surface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(innerSize.toInt().dp)
                    .clip(CircleShape),
                color = innerColor
            ) {}
            // Drawn last with the default surface colour. Neither animated circle ever drops below
            // 50dp, so this surface always covers their centres and only their rims stay visible.
            Surface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(50.dp)
                    .clip(CircleShape)
            ) {
                Icon(
                    imageVector = Icons.Filled.Mic,
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Holds the tile count shared by every page and overlays two buttons that change it. Page 0 of the
 * 10-page pager shows DynamicGrid and pages 1 to 9 show FixedGrid; both recompose whenever count
 * changes.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Sample() {
    // Starts at 6, the largest count that both grids draw in full.
    var count by remember {
        mutableStateOf(6)
    }
    Box {
        HorizontalPager(count = 10) { page ->
            if (page == 0) {
                DynamicGrid(count)
            } else {
                FixedGrid(count)
            }
        }
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(10f)
        ) {
            Button({
                // Has no upper bound. Above 6, DynamicGrid draws only its black background and
                // FixedGrid adds no further tiles.
                count++
            }) {
                Text("Increase count")
            }
            Button({
                // Keeps count at 1 or more. At 1 or 2, DynamicGrid shows nothing, while FixedGrid
                // shows one or two tiles in its top row.
                if (count > 1) {
                    count--
                }
            }) {
                Text("Decrease count")
            }
        }
    }
}

/**
 * Returns the fractions for a row's first tile. In portrait it takes half the row's width and its
 * full height; in any other orientation it takes the full width and half the height.
 */
fun tileSize(orientation: Int): FlexSize {
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        return FlexSize(0.5f, 1f)
    }
    return FlexSize(1f, 0.5f)
}

// Width and height fractions of each grid row for the given tile count
fun rowSizes(count: Int, orientation: Int): List<FlexSize> {
    // The list length matches what DynamicGrid indexes for each count: one row for 3, two rows for
    // 4 or 5, and three rows otherwise, which covers 6.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        return when (count) {
            3 -> listOf(FlexSize(1f, 0.5f))
            // With four tiles, 0.5 takes half the height and 1f takes everything left, giving two
            // equal rows.
            4 -> listOf(FlexSize(1f, 0.5f), FlexSize(1f, 1f))
            // Heights are fractions of the space still free in the Column. With 900 px, row one
            // gets 297, row two gets half of the remaining 603, and the final single tile takes
            // the rest, so the height splits into rough thirds.
            5 -> listOf(FlexSize(1f, 0.33f), FlexSize(1f, 0.5f))
            else -> listOf(FlexSize(1f, 0.33f), FlexSize(1f, 0.5f), FlexSize(1f, 1f))
        }
    }
    // Any non-portrait value, including undefined, gets the same fractions with width and height
    // swapped.
    return when (count) {
        3 -> listOf(FlexSize(0.5f, 1f))
        4 -> listOf(FlexSize(0.5f, 1f), FlexSize(1f, 1f))
        5 -> listOf(FlexSize(0.33f, 1f), FlexSize(0.5f, 1f))
        else -> listOf(FlexSize(0.33f, 1f), FlexSize(0.5f, 1f), FlexSize(1f, 1f))
    }
}

/**
 * Fills a black column with three to six coloured tiles, two per row. rowSizes sets each row's
 * share of the remaining space, and tileSize sets the first tile's share of its row, with the
 * second tile filling whatever is left. An odd count adds one full-width tile at the bottom.
 * Orientation comes from LocalConfiguration, so rotating the device recomposes the grid with new
 * fractions, and counts outside 3 to 6 fall to the empty branch, leaving only the background.
 */
@Composable
fun DynamicGrid(count: Int) {
    val configuration = LocalConfiguration.current
    val rows = rowSizes(count, configuration.orientation)
    val tile = tileSize(configuration.orientation)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Each branch indexes only as many rows as rowSizes returns for that count, so changing
        // the row count in one place requires a matching change in the other.
        when (count) {
            3 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[0].width)
                        .fillMaxHeight(rows[0].height)
                        .padding(8.dp, 8.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Green
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Blue
                    ) {}
                }
                // Fills everything below the first row. In portrait that row takes 0.5, so this
                // tile gets the lower half.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp, 4.dp, 8.dp, 8.dp),
                    color = Color.Red
                ) {}
            }

            4 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[0].width)
                        .fillMaxHeight(rows[0].height)
                        .padding(8.dp, 8.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Green
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Blue
                    ) {}
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[1].width)
                        .fillMaxHeight(rows[1].height)
                        .padding(8.dp, 4.dp, 8.dp, 8.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Red
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Yellow
                    ) {}
                }
            }

            5 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[0].width)
                        .fillMaxHeight(rows[0].height)
                        .padding(8.dp, 8.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Green
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Blue
                    ) {}
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[1].width)
                        .fillMaxHeight(rows[1].height)
                        .padding(8.dp, 4.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Red
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Yellow
                    ) {}
                }
                // Takes what remains after the 0.33 and 0.5 rows, which is roughly the bottom
                // third.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp, 4.dp, 8.dp, 8.dp),
                    color = Color.Cyan
                ) {}
            }

            6 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[0].width)
                        .fillMaxHeight(rows[0].height)
                        .padding(8.dp, 8.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Green
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Blue
                    ) {}
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[1].width)
                        .fillMaxHeight(rows[1].height)
                        .padding(8.dp, 4.dp, 8.dp, 4.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Red
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Yellow
                    ) {}
                }
                // rows[2] is 1f of the remaining height, so this last row takes whatever the first
                // two left.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(rows[2].width)
                        .fillMaxHeight(rows[2].height)
                        .padding(8.dp, 4.dp, 8.dp, 8.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(tile.width)
                            .fillMaxHeight(tile.height)
                            .padding(end = 4.dp),
                        color = Color.Green
                    ) {}
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.dp),
                        color = Color.Blue
                    ) {}
                }
            }

            else -> {}
        }
    }
}

/**
 * Always lays out three rows on a yellow background. Fractions of 0.33, 0.5 and 1 of the remaining
 * height split the space about evenly. Tile n appears only when count is at least n, filling left
 * then right, top row first. With count 3, the top row is full and the middle row has only its
 * green left tile. Counts above 6 look the same as 6, and unlike DynamicGrid the layout ignores
 * orientation.
 */
@Composable
fun FixedGrid(count: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Yellow)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.33f)
                .padding(8.dp, 8.dp, 8.dp, 4.dp)
        ) {
            if (count >= 1) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                        .padding(end = 4.dp),
                    color = Color.Red
                ) {}
            }
            if (count >= 2) {
                // fillMaxWidth(1f) measures against what the left tile left over, so this tile
                // takes the other half of the row. When count is 1, that half stays bare
                // background.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight()
                        .padding(start = 4.dp),
                    color = Color.Blue
                ) {}
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .padding(8.dp, 4.dp, 8.dp, 4.dp)
        ) {
            if (count >= 3) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                        .padding(end = 4.dp),
                    color = Color.Green
                ) {}
            }
            if (count >= 4) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight()
                        .padding(start = 4.dp),
                    color = Color.White
                ) {}
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1f)
                .padding(8.dp, 4.dp, 8.dp, 8.dp)
        ) {
            if (count >= 5) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                        .padding(end = 4.dp),
                    color = Color.Red
                ) {}
            }
            if (count >= 6) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight()
                        .padding(start = 4.dp),
                    color = Color.Blue
                ) {}
            }
        }
    }
}

/**
 * Sets the requestedOrientation of the activity returned by findActivity to the given value while
 * this composable is composed, and restores the earlier value when it leaves. The effect is keyed
 * on Unit, so it runs once on entry, and a later change to orientation is not applied until the
 * composable leaves and re-enters.
 */
@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    DisposableEffect(Unit) {
        val activity = context.findActivity()
        // Saved before it is overwritten, so that onDispose can put back exactly the value the
        // activity had on entry.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        // Restore the previous orientation when leaving the composition
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Full-screen entry point that shows the Sample pager and its count buttons inside a Scaffold.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MultipleView() {
    Scaffold(modifier = Modifier.fillMaxSize()) {
        Sample()
    }
}
