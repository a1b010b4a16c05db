/*
 * Draws circular participant avatars: a remote picture loaded with Coil, a circle of initials
 * while it is loading or has failed, and optionally a role badge or a star tag. Before loading,
 * the picture URL is changed by the token from LocalTokenProvider: once a token arrives,
 * "download" is appended to the path with appendUrlPath and the token is sent as the Authorization
 * header. getStoredUserImage routes its callers through one process-wide ImageLoader kept in
 * imageLoader, while UserImage uses Coil's default loader. getInitials supplies the fallback text
 * for every avatar, and the two animated placeholders drive pulsing rings with infinite colour
 * transitions.
 */
package app.meeting.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ScreenShare
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import auth.LocalTokenProvider
import meeting.ui.theme.MeetingColors
import meeting.ui.theme.presenterBadgeBackground
import meeting.ui.theme.roleBadgeBackground
import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.util.DebugLogger
import com.zoho.meeting.sdk.android.R
import java.net.URI

/**
 * Process-wide loader shared by every caller of getStoredUserImage; it stays null until the first
 * such call builds it, and later calls reuse that same instance.
 */
var imageLoader: ImageLoader? = null

/**
 * Returns a painter for imageUrl that is loaded through the shared loader with disk and network
 * caching on. Callers read its state to decide when to draw initials over it.
 */
@Composable
fun getStoredUserImage(imageUrl: String): AsyncImagePainter {
    val context = LocalContext.current
    val imageHeaderProvider = LocalTokenProvider.current
    // The builder runs only while the global is still null, so the cache settings below take
    // effect just once per process and later compositions skip this block entirely.
    if (imageLoader == null) {
        // Hardware bitmaps are turned off. The memory cache is capped at a 0.25 fraction and the
        // disk cache in the app cache directory at a 0.02 fraction of the space Coil measures, and
        // requests are logged through DebugLogger.
        imageLoader = remember {
            ImageLoader.Builder(context)
                .allowHardware(false)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .memoryCache(
                    MemoryCache.Builder(context)
                        .maxSizePercent(0.25)
                        .strongReferencesEnabled(true)
                        .build()
                )
                .diskCachePolicy(CachePolicy.ENABLED)
                .diskCache(
                    DiskCache.Builder()
                        .directory(context.cacheDir)
                        .maxSizePercent(0.02)
                        .build()
                )
                .logger(DebugLogger())
                .build()
        }
    }
    // Starts as null and is filled in by a coroutine that calls getToken, restarting whenever the
    // provider changes. Until the token arrives, and for good if the provider is null, requests go
    // out without a header.
    val string by produceState<String?>(initialValue = null, imageHeaderProvider) {
        value = imageHeaderProvider?.getToken()
    }

    val request = ImageRequest.Builder(context)
        .data(if (imageUrl.isEmpty() || string == null) imageUrl else appendUrlPath(imageUrl, "download"))
        .apply {
            // The raw token value is sent as the header with no scheme prefix added.
            string?.let {
                addHeader("Authorization", it)
            }
        }
        .crossfade(true)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .build()

    // The non-null assertion relies on the block above having set the global earlier in this same
    // call.
    return rememberAsyncImagePainter(request, imageLoader!!)
}

/**
 * Static avatar: the picture, a flat initials circle drawn over it while loading or failed, and a
 * role badge. It loads through getStoredUserImage and so shares the global cache.
 */
@Composable
fun UserImageWithoutAnim(
    modifier: Modifier,
    imageUrl: String,
    name: String?,
    size: Float,
    backgroundColor: Long,
    fontSize: TextUnit,
    role: ParticipantRole? = ParticipantRole.PARTICIPANT,
    hideCrown: Boolean = false,
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    val imageState = getStoredUserImage(imageUrl)

    Box(
        modifier = modifier
            .size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = imageState,
            contentDescription = "description",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // Initials stay visible until the image has loaded
        if (imageState.state is AsyncImagePainter.State.Loading || imageState.state is AsyncImagePainter.State.Error) {
            // The initials circle is drawn after the Image, so it covers the picture completely
            // while it is shown. In the Empty and Success states the picture alone is visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(backgroundColor), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getInitials(name),
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight(500)
                )
            }
        }

        // A null role also passes this test, because null is not PARTICIPANT. It then gets the
        // non-presenter background and the ic_crown drawable.
        if (!hideCrown && role != ParticipantRole.PARTICIPANT) {
            // The badge scales with the avatar. For size 40 it is 10dp wide and sits 4dp in from
            // the bottom-end corner. zIndex 0.2 keeps it above the picture and the initials.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = (size * 0.1).dp)
                    .size((size * 0.25).dp)
                    .background(
                        if (role == ParticipantRole.PRESENTER) MaterialTheme.colorScheme.presenterBadgeBackground
                        else MaterialTheme.colorScheme.roleBadgeBackground,
                        CircleShape
                    )
                    .zIndex(0.2f)
            ) {
                Icon(
                    painter = painterResource(
                        if (role == ParticipantRole.PRESENTER) R.drawable.ic_crown_presenter else R.drawable.ic_crown
                    ),
                    contentDescription = "Crown",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.8f),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Shown in a video tile while there is no video: a screen-share marker for one reserved client id,
 * otherwise the participant's animated avatar.
 */
@Composable
fun VideoRendererPlaceholder(modifier: Modifier, participant: MeetingAttendee, size: Float, fontSize: TextUnit, backgroundColor: Long, hideCrown: Boolean = false) {
    // An exact string match on the client id picks the screen-share layout. That Column fills its
    // parent and takes the icon and label from the theme.
    if (participant.clientId == "screen_share_v") {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        ) {
            Icon(
                imageVector = Icons.Filled.ScreenShare,
                contentDescription = "Screen Share",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(R.string.screen_share_label),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp
            )
        }
    } else {
        // The URL, name and role come from the participant, so their defaults in UserImage do not
        // apply here.
        UserImage(
            modifier = modifier,
            imageUrl = participant.imageUrl,
            name = participant.name,
            size = size,
            backgroundColor = backgroundColor,
            fontSize = fontSize,
            role = participant.role,
            hideCrown = hideCrown
        )
    }
}

/**
 * Active-speaker tile: a 40dp avatar inside two rings (60dp and 50dp) with the user name below it.
 * The outer ring pulses only while speaking is true.
 */
@Composable
fun ZmAnimatedSpeakingImage(modifier: Modifier, speaking: Boolean, borderColor: Long, userName: String?, speakingImageUrl: String?) {
    // Begins true so the picture is tried first. After a load error it flips to false and stays
    // false, showing initials, until this composable leaves the composition, because remember has
    // no key.
    var showSpeakerImage by remember { mutableStateOf(true) }
    // Runs for as long as the composable is shown, reversing every 500ms. The value is only read
    // into the outer ring when speaking is true; otherwise borderColor is used.
    val ringColor by rememberInfiniteTransition().animateColor(
        initialValue = Color(0xFFCCE0FF),
        targetValue = Color(0xCCE0FF),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val imageModifier = modifier
        .size(40.dp)
        .clip(CircleShape)
        .clipToBounds()
        .background(Color(MeetingColors.avatarBackground.toULong()))

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // The outer, larger ring is declared first, so the 50dp inner circle and the avatar
            // are drawn on top of it. Only a 5dp band of it stays visible on each side.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(60.dp)
                    .background(if (speaking) ringColor else Color(borderColor), CircleShape)
            )
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(50.dp)
                    .background(if (speaking) Color(0xFFB3D1FF) else Color(borderColor), CircleShape)
            )

            when {
                // A picture is attempted only for a non-empty URL that has not failed yet. Null,
                // empty or failed URLs fall through to the bordered initials circle.
                !speakingImageUrl.isNullOrEmpty() && showSpeakerImage -> {
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = speakingImageUrl,
                            onSuccess = { showSpeakerImage = true },
                            onError = { showSpeakerImage = false }
                        ),
                        contentDescription = "Active Speaker Image",
                        modifier = imageModifier.align(Alignment.Center),
                        contentScale = ContentScale.FillBounds
                    )
                }
                else -> Box(
                    modifier = imageModifier
                        .align(Alignment.Center)
                        .border(1.dp, Color(MeetingColors.border.toULong()), CircleShape)
                ) {
                    // getInitials turns a null or blank userName into its fallback text, so this
                    // branch always shows something.
                    Text(
                        text = getInitials(userName),
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // The label falls back to "Participant" only for null. An empty string is shown as it is.
        Text(text = userName ?: "Participant")
    }
}

/**
 * Placeholder avatar whose ring fades between transparent and the highlight colour every 1500ms,
 * without stopping. The ring shows as the 4dp band between the Surface's outer clip and its padded
 * inner clip.
 */
@Composable
fun AnimatedUserPlaceHolder(userName: String, modifier: Modifier, containerSpec: UserImageSpec) {
    // Holds whether the overlay picture has loaded. ActiveSpeakerOverlay writes it from the
    // painter callbacks and reads it to hide or show the fallback icon.
    val speaking = remember { mutableStateOf(false) }
    // The ring does not depend on speaking; it animates whether or not the picture loaded.
    val ringColor by rememberInfiniteTransition().animateColor(
        initialValue = Color.Transparent,
        targetValue = Color(MeetingColors.highlight.toULong()),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val imageModifier = Modifier
        .clip(CircleShape)
        .clipToBounds()
        .background(Color(MeetingColors.avatarBackground.toULong()))

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipping before the background makes the ring circular, and clipping again after the
        // padding keeps the content inside it round.
        Surface(
            modifier = Modifier
                .size(containerSpec.imageSize)
                .clip(CircleShape)
                .background(ringColor)
                .padding(4.dp)
                .clip(CircleShape)
        ) {
            // The same rounded, clipped modifier is passed on, so the picture and the fallback
            // icon fill an identical circle.
            ActiveSpeakerOverlay(imageModifier, speaking, containerSpec)
        }
        Text(
            text = userName,
            modifier = Modifier.padding(top = 12.dp),
            color = Color(MeetingColors.primary.toULong()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = containerSpec.textSize)
        )
    }
}

/** Remote image with a fallback icon shown while it has not loaded. */
@Composable
private fun ActiveSpeakerOverlay(
    modifier: Modifier,
    speaking: MutableState<Boolean>,
    containerSpec: UserImageSpec
) {
    // Loads one fixed remote picture. Loading and error set the shared flag to false and success
    // sets it to true, so the flag reflects the latest painter state.
    Image(
        painter = rememberAsyncImagePainter(
            model = "https://i.picsum.photos/id/275/200/200.jpg?hmac=rTtDDof8-XH1HHCkHvJYmlWJU81lIlFVqweHCDDrifQ",
            onLoading = { speaking.value = false },
            onSuccess = { speaking.value = true },
            onError = { speaking.value = false }
        ),
        contentDescription = "Active Speaker Image",
        modifier = modifier
    )
    // The icon is drawn over the picture with padding of iconSize, so it stays smaller than the
    // circle. It disappears as soon as onSuccess fires.
    if (!speaking.value)
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = "Active Speaker Image",
            modifier = modifier.padding(containerSpec.iconSize),
            tint = Color(MeetingColors.surfaceVariant.toULong())
        )
}


/**
 * Avatar with an optional one-line name below, wrapped to its content. hideCrown keeps its default
 * here, so any non-participant role gets its badge.
 */
@Composable
fun UserImageWithName(modifier: Modifier, imageUrl: String, name: String?, role: ParticipantRole? = ParticipantRole.PARTICIPANT, size: Float, fontSize: TextUnit, backgroundColor: Long, textSize: TextUnit = 12.sp) {
    Column (
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserImage(
            modifier = Modifier,
            imageUrl = imageUrl,
            name = name,
            size = size,
            backgroundColor = backgroundColor,
            fontSize = fontSize,
            role = role,
        )

        // A null name hides the label, but the avatar above still draws getInitials' fallback
        // text.
        if (name != null) {
            Text(
                text = name,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = textSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Animated avatar that builds the same token-aware request as getStoredUserImage but loads through
 * Coil's default loader, without the shared global or its explicit cache policies.
 */
@Composable
fun UserImage(modifier: Modifier = Modifier, imageUrl: String, name: String?, size: Float, backgroundColor: Long, fontSize: TextUnit, role: ParticipantRole? = ParticipantRole.PARTICIPANT, hideCrown: Boolean = false, contentScale: ContentScale = ContentScale.Crop) {
    val imageHeaderProvider = LocalTokenProvider.current
    // Same token flow as in getStoredUserImage: the first composition requests the raw URL, then
    // the request is rebuilt with the download path and header once getToken returns.
    val string by produceState<String?>(initialValue = null, imageHeaderProvider) {
        value = imageHeaderProvider?.getToken()
    }

    val request = ImageRequest.Builder(LocalContext.current)
        .data(if (imageUrl.isEmpty() || string == null) imageUrl else appendUrlPath(imageUrl, "download"))
        .apply {
            string?.let {
                addHeader("Authorization", it)
            }
        }
        .build()
    // Without an explicit loader this painter uses Coil's default ImageLoader, so its cache is
    // separate from the shared global one.
    val imageState = rememberAsyncImagePainter(request)

    // The background colour also fills the circle behind the picture, so transparent pixels or an
    // empty load show backgroundColor and not the parent.
    Box(
        modifier = modifier
            .size(size.dp)
            .background(Color(backgroundColor), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = imageState,
            contentDescription = "description",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = contentScale
        )

        // Initials fade out once the image has loaded
        AnimatedVisibility(
            visible = imageState.state is AsyncImagePainter.State.Loading || imageState.state is AsyncImagePainter.State.Error,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .background(Color(backgroundColor), CircleShape)
                .zIndex(0.1f),
            enter = EnterTransition.None,
            exit = fadeOut(tween(delayMillis = 1000))
        ) {
            // The initials appear at once because enter is None. When loading succeeds they fade
            // out after a 1000ms delay. zIndex 0.1 keeps them above the picture and below the
            // badge.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getInitials(name),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = fontSize,
                    fontWeight = FontWeight(500)
                )
            }
        }
        // Same badge rule as UserImageWithoutAnim: a null role counts as non-participant and gets
        // the ic_crown drawable.
        if (!hideCrown && role != ParticipantRole.PARTICIPANT) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = (size * 0.1).dp)
                    .size((size * 0.25).dp)
                    .background(
                        if (role == ParticipantRole.PRESENTER) MaterialTheme.colorScheme.presenterBadgeBackground
                        else MaterialTheme.colorScheme.roleBadgeBackground,
                        CircleShape
                    )
                    .zIndex(0.2f)
            ) {
                Icon(
                    painter = painterResource(
                        if (role == ParticipantRole.PRESENTER) R.drawable.ic_crown_presenter else R.drawable.ic_crown
                    ),
                    contentDescription = "Crown",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.8f),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}


/**
 * Avatar with a tappable star tag at the top-end corner and a centred one-line name below. It uses
 * the shared loader through getStoredUserImage.
 */
@Composable
fun UserImageWithTopTag(modifier: Modifier, imageUrl: String, name: String?, size: Float, backgroundColor: Long, fontSize: TextUnit, onClick: (() -> Unit)? = null) {
    val imageState = getStoredUserImage(imageUrl)

    // IntrinsicSize.Min limits the Column to the smallest height its children need, so the name
    // text sits directly under the avatar box.
    Column (
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        Box(
            modifier = Modifier
                .size(size.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            Image(
                painter = imageState,
                contentDescription = "description",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(size.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Unlike the other avatars, these initials use the theme background colour, drawn over
            // backgroundColor.
            if (imageState.state is AsyncImagePainter.State.Loading || imageState.state is AsyncImagePainter.State.Error) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(size.dp)
                        .background(Color(backgroundColor), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = getInitials(name),
                        color = MaterialTheme.colorScheme.background,
                        fontSize = fontSize,
                        fontWeight = FontWeight(500)
                    )
                }
            }

            // For size 50 the tag is 18dp wide. Painting the background, padding 1.13dp and then
            // painting the outline leaves a thin rim in the background colour around the outline
            // fill. The click has no ripple and does nothing when onClick is null.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size((size * 0.36).dp)
                    .background(MaterialTheme.colorScheme.background, CircleShape)
                    .padding(1.13.dp)
                    .background(MaterialTheme.colorScheme.outline, CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick?.invoke() }
                    .zIndex(0.2f)
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "Crown",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(14.dp),
                    tint = Color(MeetingColors.surfaceDark.toULong())
                )
            }
        }

        Text(
            text = name.toString(),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(size.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

fun appendUrlPath(urlString: String, appendPath: String): String {
    return try {
        val uri = URI(urlString)
        val newPath = uri.path.trimEnd('/') + "/" + appendPath
        // The five-argument URI constructor puts the parts back together and quotes characters
        // that are illegal in each component.
        URI(uri.scheme, uri.authority, newPath, uri.query, uri.fragment).toString()
    } catch (e: Exception) {
        // Any failure returns the input unchanged. That covers a parse error, or a null path from
        // an opaque URI such as "mailto:x", where calling trimEnd throws.
        urlString
    }
}



/**
 * Maps a character to a fixed avatar colour by its uppercased Latin letter. Anything outside A to
 * Z yields Color.Unspecified.
 */
fun avatarColorFor(c: Char): Color {
    val colors = listOf(
        0x5A8770, // A
        0xB2B7BB, // B
        0x6FA9AB, // C
        0xF5AF29, // D
        0x0088B9, // E
        0xF18636, // F
        0xD93A37, // G
        0xA6B12E, // H
        0x5C9BBC, // I
        0xF5888D, // J
        0x9A89B5, // K
        0x407887, // L
        0x9A89B5, // M
        0x5A8770, // N
        0xD33F33, // O
        0xA2B01F, // P
        0xF0B126, // Q
        0x0087BF, // R
        0xF18636, // S
        0x0087BF, // T
        0xB2B7BB, // U
        0x72ACAE, // V
        0x9C8AB4, // W
        0x5A8770, // X
        0xEEB424, // Y
        0x407887  // Z
    )

    // Uppercasing through a String can produce more than one character. For example, 'ß' becomes
    // "SS", and first() then picks 'S'.
    val firstChar = c.toString().uppercase().first()

    // Only the 26 ASCII capitals index the table, so digits, symbols and non-Latin letters never
    // reach the list lookup.
    return if (firstChar in 'A'..'Z') {
        // Subtracting the Chars gives a zero-based index: 'C' minus 'A' is 2, the third entry. The
        // shifts split the 24-bit value into 0 to 255 channels, and alpha defaults to opaque.
        val hex = colors[firstChar - 'A']
        Color(
            red = (hex shr 16 and 0xFF), // R
            green = (hex shr 8 and 0xFF), // G
            blue = (hex and 0xFF)
        )
    } else {
        Color.Unspecified
    }
}

/**
 * Builds up to two uppercase letters for an avatar, returning "ZM" for null, blank or failing
 * input.
 */
fun getInitials(name: String?): String {
    // A blank check here means the trimmed string below always has at least one non-blank word.
    if (name.isNullOrBlank()) return "ZM"

    // Splits on single whitespace characters and drops the empty pieces that runs of spaces
    // produce. For example, "  ann   lee " gives ["ann", "lee"].
    val firstChar = name.trim().split(Regex("\\s")).filter { s -> s.isNotBlank() }
    // Two or more words give the first letters of the first two, as "ann lee" gives "al". One word
    // gives its first two letters unless the second is '@', as "bob" gives "bo" and "a@x" gives
    // "a". A one-letter word gives that letter.
    val initials = try {
        if (firstChar.size > 1) {
            "${firstChar[0][0]}${firstChar[1][0]}"
        } else if (firstChar[0].length > 1 && firstChar[0][1].toString() != "@") {
            "${firstChar[0][0]}${firstChar[0][1]}"
        } else {
            "${firstChar[0][0]}"
        }
    } catch (ex:Exception) {
        // Any indexing failure is printed and replaced by the same "ZM" fallback used for blank
        // names.
        ex.printStackTrace()
        "ZM"
    }
    // Uppercasing happens last, so every branch returns capitals, including letters that could
    // grow longer when uppercased.
    return initials.uppercase()
}
