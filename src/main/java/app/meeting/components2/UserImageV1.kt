/*
 * Draws a square-sized avatar, clipped to the given shape, for one user. It reads a token from
 * LocalTokenProvider, uses it to build the image URL and an Authorization header, and loads the
 * picture with Coil. A coloured placeholder sits over the picture and shows either initials or a
 * generic icon. The painter's load state decides whether that placeholder is visible, and a crown
 * badge can be drawn in the top-end corner for some roles.
 */
package app.meeting.components2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.meeting.components.appendUrlPath
import app.meeting.components.getInitials
import auth.LocalTokenProvider
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zoho.meeting.sdk.android.R
import meeting.CallRole
import meeting.ui.theme.offColor
import meeting.ui.theme.primaryBlue

@Composable
fun UserImageV1(
    modifier: Modifier,
    imageUrl: String,
    name: String?,
    size: Float,
    color: Long,
    fontSize: TextUnit,
    role: CallRole = CallRole.PARTICIPANT,
    hideCrown: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    showicon: Boolean = false,
    shape: Shape = CircleShape
) {

    // Starts as true, so the placeholder shows at once on first composition. It stays until the
    // painter reports a state that is neither Error nor Empty.
    var isImageCompletionState: Boolean by remember {
        mutableStateOf(true)
    }
    val tokenProvider = LocalTokenProvider.current
    // The token is fetched asynchronously and keyed on tokenProvider, so the value is null on the
    // first frames. The request below is rebuilt once the token arrives.
    val authToken = produceState<String?>(null, tokenProvider) {
        value = tokenProvider?.getToken()
    }
    val context = LocalContext.current
    // While the token is still null it is not equal to "-1", so "download" is already appended at
    // that point. Only an empty imageUrl or a token of exactly "-1" keeps the URL unchanged.
    val newimageUrl = if (imageUrl.isEmpty() || authToken.value == "-1") {
        imageUrl
    } else {
        appendUrlPath(imageUrl, "download")
    }

    val request = ImageRequest.Builder(context)
        .data(newimageUrl)
        .apply {
            // No header is added while the token is null. The first request therefore goes out
            // without Authorization, and a later recomposition sends the request with the header.
            authToken.value?.let { token ->
                addHeader("Authorization", token)
            }
        }
        .build()
    // The painter is remembered across recompositions, and the new request built on each pass is
    // handed to it. Its state drives the placeholder below.
    val imagePainter = rememberAsyncImagePainter(request)

    Box(
        modifier = modifier
            .size(size.dp)
            .clip(shape),
        contentAlignment = Alignment.Center
    )  {
        // Keep the placeholder visible while the image failed to load or has nothing to show
        LaunchedEffect(imagePainter.state) {
            // Loading and Success both set the flag to false, which starts the fade-out. A later
            // Error or Empty brings the placeholder back instantly, because the enter transition
            // is None.
            isImageCompletionState = imagePainter.state is AsyncImagePainter.State.Error ||
                imagePainter.state is AsyncImagePainter.State.Empty
        }
        // Drawn first and without a zIndex, so the placeholder (0.1f) and the crown (0.2f) paint
        // above it.
        Image(
            painter = imagePainter,
            contentDescription = "description",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = contentScale,
        )

        // The exit waits 1000 ms before fading. A fast load therefore still shows the placeholder
        // for about a second, which hides a Loading state that ends in Error soon after.
        AnimatedVisibility(
            visible = isImageCompletionState,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize() // Fill the available space inside the clipped circular area
                .background(color = Color(color), CircleShape)
                .zIndex(0.1f),
            enter = EnterTransition.None,
            exit = fadeOut(tween(delayMillis = 1000), targetAlpha = 0f)
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // With showicon set, the bundled drawable replaces the initials entirely, and name
                // is then ignored.
                if (showicon) {
                    Image(
                        painter = painterResource(R.drawable.ic_user_placeholder),
                        contentDescription = "description",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    // The font padding is removed and the line height is centred without trimming,
                    // so the initials sit in the optical centre of the circle.
                    Text(
                        text = getInitials(name),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = fontSize,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.None
                            ),
                        )
                    )
                }
            }
        }
        // role icon
        if (!hideCrown) {
            // hideCrown suppresses the badge for every role. Otherwise role.isAdmin() alone
            // decides whether a badge appears, and role.isHost() picks both its background colour
            // and its drawable.
            if (role.isAdmin()) {
                // The badge is sized from the avatar. For size 40f it is 10 dp wide, inset 4 dp
                // from the end edge, and it has no top padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd) // Position it at the top of the Box
                        .padding(top = 0.dp, end = (size * 0.10).dp)
                        .size((size * 0.25).dp) // Size of the crown (adjust as needed)
                        .background(
                            color = if (role.isHost()) MaterialTheme.colorScheme.offColor else MaterialTheme.colorScheme.primaryBlue,
                            shape = CircleShape
                        )
                        .zIndex(0.2f)
                ) {
                    // The icon takes 80% of the badge, so a 10 dp badge holds an 8 dp crown. The
                    // ring of background around it lets the badge stand out against the photo.
                    Icon(
                        painter = painterResource(
                            id = if (role.isHost()) R.drawable.ic_host_crown else R.drawable.ic_admin_crown
                        ),
                        contentDescription = "Crown",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize(0.8f), // Icon fills 80% of the Box
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
