package app.meeting.reaction

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import kotlinx.coroutines.delay

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import presentation.util.ReactionsUtil

/**
 * Shows the animated emoji when one exists and [animate] is set, otherwise the static one.
 */
@Composable
fun EmojiIcon(
    modifier: Modifier = Modifier,
    emojiName: String,
    showCount: String? = null,
    backgroundColor: Brush? = null,
    scale: Float = 1f,
    padding: PaddingValues = PaddingValues(0.dp),
    animate: Boolean = true
    ) {
    val context = LocalContext.current
    // The lookup is remembered per emojiName, so it is redone only when the name changes.
    val isAnimationEmoji = remember(emojiName) {
        ReactionsUtil.isEmojiDownloaded(context, emojiName)
    }

    // Use the animated path only when an animation exists and the caller wants it.
    // Otherwise fall back to the static emoji image.
    if (animate && isAnimationEmoji) {
        AnimatedEmoji(
            modifier = modifier,
            emojiName = emojiName,
            showCount = showCount,
            backgroundColor = backgroundColor,
            scale = scale,
            padding = padding
        )
    } else {
        StaticEmoji(
            modifier = modifier,
            emojiName = emojiName,
            showCount = showCount,
            backgroundColor = backgroundColor,
            scale = scale,
            padding = padding
        )
    }
}
/**
 * Plays the emoji animation from a vertical sprite sheet loaded from a file path.
 * Shows a circular placeholder in [backgroundColor] until the sheet is available.
 */
@Composable
fun AnimatedEmoji(
    modifier: Modifier = Modifier,
    emojiName: String,
    showCount: String? = null,
    backgroundColor: Brush? = null,
    scale: Float = 1f,
    padding: PaddingValues = PaddingValues(0.dp)
) {
    val context = LocalContext.current
    // Decoding runs inside produceState, so the file is read off the composition path. Until it
    // finishes, bitmap stays null and only the placeholder can show. The producer has no key, so a
    // new emojiName does not reload the sheet.
    val bitmap by produceState<Bitmap?>(initialValue = null) {
        val fileName = ReactionsUtil.getLocalEmojiPath(context, emojiName)

        if (fileName != null) {
            // Decode the sprite sheet from its file path
            val bitmap = BitmapFactory.decodeFile(
                fileName,
                BitmapFactory.Options().apply {
                    // inScaled = false keeps the decoded pixel size equal to the file's. The frame
                    // arithmetic below depends on those real pixel dimensions.
                    inScaled = false // prevent scaling
                }
            )
            value = bitmap
        }else{
            value = null
        }
    }
    if (bitmap != null) {
        // Frame count: height minus one, divided by width plus one. A 40-wide, 400-tall sheet
        // gives 399 / 41 = 9 frames, one fewer than the ten square frames it holds. A sheet not
        // taller than its width gives 0 frames, and the division on the next line then throws.
        val columns =                (bitmap!!.height-1) / (bitmap!!.width+1)
        // The frame height is taken from the sheet's height, but each frame is cut as a square of
        // frameWidth. With 400 / 9 = 44, frames start 44 pixels apart while each is only 40 tall.
        val frameHeight = bitmap!!.height / columns
        val frameWidth =   bitmap!!.width

        // Extract frames
        val frames = remember {
            (0 until columns).map { index ->
                Bitmap.createBitmap(bitmap!!, 0, index * frameHeight, frameWidth, frameWidth)
            }
        }

        var currentFrameIndex by remember { mutableIntStateOf(0) }

        // The keyed Unit effect starts once per composition. It advances one frame every 40 ms,
        // about 25 frames per second, and wraps back to zero through the modulo.
        LaunchedEffect(Unit) {
            while (true) {
                delay(40)
                currentFrameIndex = (currentFrameIndex + 1) % frames.size
            }
        }


        Row(
            modifier = modifier
                .padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Current animation frame
            Image(
                bitmap = frames[currentFrameIndex].asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(40 .dp)
                    .zIndex(100f)
                    .scale(scale)
            )

            // Optional count label
            if (showCount != null) {
                Text(
                    text = showCount,
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    } else {
        // Without a backgroundColor, nothing takes up space while the sheet is loading.
        if (backgroundColor != null) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(backgroundColor, CircleShape)
                    .scale(scale)
            )
        }
    }
}

/**
 * Loads the static emoji image for [emojiName].
 *
 * Until the image reports the expected state, a circular placeholder in [backgroundColor]
 * is drawn and the image itself is kept at zero scale.
 */
@Composable
fun StaticEmoji(
    modifier: Modifier = Modifier,
    emojiName: String,
    showCount: String? = null,
    backgroundColor: Brush? = null,
    scale: Float = 1f,
    padding: PaddingValues = PaddingValues(0.dp)
) {
    val assetName = remember(emojiName) {
        ReactionsUtil.getEmojiUrl(emojiName)
    }
    // When no asset name is found for emojiName, nothing is drawn at all, not even the placeholder
    // or the count.
    if (assetName != null) {
        var state by remember{ mutableStateOf<AsyncImagePainter.State?>(null) }
        // The placeholder is drawn while there is no state yet or the state is Loading. It
        // sits outside the Row, so it is laid out beside the image rather than under it.
        if(state is AsyncImagePainter.State.Loading || state ==  null ){
            if (backgroundColor != null){
                Box (
                    modifier = Modifier
                        .size(40.dp)
                        .background(backgroundColor, CircleShape)
                        .scale(scale)
                )
            }
        }

        Row(
            modifier = modifier.padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image stays composed from the start, so onState can report progress. It is shown
            // at its requested scale only in state Success and at zero scale otherwise.
            AsyncImage(
                model = assetName,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .scale(if (state is AsyncImagePainter.State.Success) scale else 0f),
                onState = {
                    state = it
                },
                contentScale = ContentScale.Fit
            )
            if (showCount != null) {
                Text(
                    text = showCount,
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
