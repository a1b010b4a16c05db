package meetingserver

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.autojoin.MemberTile
import app.autojoin.ScaleMode
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URI
import java.net.URL
import java.util.Collections
import meeting.MeetingMember
import meeting.SessionLayoutType
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 15 as far as the JVM goes: the host on the in-session page; a guest joins the conference's room at the RTC server and
 * its tile shows on the grid (its name, no video), then leaves and the tile goes.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionGridTest : RtcServerTest() {

    /**
     * The page's texts, laid out first (as ParticipantsLiveTest), while its bottom bar shows, as a user reads the tiles' names
     * (a name is spelled out while the bars show); the bars hide 10 s after they show: then a tap on the grid shows them.
     */
    private fun shownTexts(screen: SessionActivityV1): List<String>? {
        val roots = roots(screen.window.decorView).onEach { it.measureAndLayoutForTest() }
        val nodes = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        val bottom = roots.maxOf { it.semanticsOwner.rootSemanticsNode.boundsInRoot.bottom }
        val leave = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Leave" }?.boundsInRoot ?: return null
        if (leave.top >= bottom) nodes.filter { SemanticsActions.OnClick in it.config }.maxBy { it.size.width * it.size.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return nodes.takeIf { leave.bottom <= bottom }?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }
    }

    /** Where the three members' names show on the page (as [shownTexts] reads them), by name. */
    private fun names(screen: SessionActivityV1) = shownTexts(screen)?.let { nodes(screen, false) }
        ?.filter { it.label() in listOf("cy", "bob", "ann") }?.associate { it.label()!! to it.boundsInRoot }?.takeIf { it.size == 3 }

    @Test
    fun hostsGridShowsAGuestsTileWhileItIsInTheRoom() {
        hostInSession { screen, host, key ->
            val token = guestToken(key)
            guest(key, token, "room/join")
            clocked { shownTexts(screen)?.takeIf { "bob" in it } } // the guest's tile, its name spelled out
            guest(key, token, "leave")
            clocked { shownTexts(screen)?.takeIf { "bob" !in it } }
        }
    }

    /**
     * Job 21's pin: with three members the host pins the guest its grid shows last from its tile's options; the page lists it
     * in a pane of its own, the others in the side bar's row, and its tile's unpin puts it back on the grid after the host's own.
     */
    @Test
    fun hostPinsAGuestFromItsTileAndUnpinsIt() {
        hostInSession { screen, _, key ->
            guest(key, guestToken(key), "room/join")
            guest(key, guestToken(key, "ann@guest.test"), "room/join")
            val state = screen.viewModel.meetingStateFlow
            val last = clocked { shownTexts(screen)?.filter { it == "bob" || it == "ann" }?.takeIf { it.size == 2 } }.last()
            val pinned = longPress(screen, last) { true }.userId
            tap(screen, "Pin")
            clocked { state.value.takeIf { it.pinnedParticipant?.userId == pinned && it.currentLayout == SessionLayoutType.SIDE_BAR } }
            // The side bar (portrait): the pinned tile in its own pane, the host's and the other guest's in one row below it.
            clocked { names(screen)?.takeIf { b -> (b - last).values.let { row -> row.map { it.top }.distinct().size == 1 && row.all { it.top > b[last]!!.bottom } } } }
            longPress(screen, last) { it.userId == pinned }
            tap(screen, "Unpin")
            // Back on the grid: one column, the host's tile first.
            clocked { names(screen)?.takeIf { b -> b.values.map { it.top }.distinct().size == 3 && b["cy"]!!.top < b[last]!!.top && state.value.pinnedParticipant == null } }
        }
    }

    /** A guest's device's WMS socket for its participant [token], named to the stand-in by its join notice as the app's is: the frames it is sent. */
    private fun guestSocket(token: String): List<String> {
        val frames = Collections.synchronizedList(mutableListOf<String>())
        object : WebSocketClient(URI("wss://${wms.domain}.${wms.subdomain}/pconnect?uname=bob")) {
            override fun onOpen(handshake: ServerHandshake) {}
            override fun onMessage(message: String) { frames += message }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception) {}
        }.apply { setSocketFactory(withWms.sslContext.socketFactory); connectBlocking() }
        val sid = JSONObject(await { frames.firstOrNull() }).getJSONObject("msg").getString("sid")
        (URL("${withWms.baseUrl}/meeting/api/v0/notification/join.json").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"wms":{"token":"$token","sid":"$sid"}}""".toByteArray()) }
            inputStream.reader().readText()
        }
        return frames
    }

    /**
     * Job 21's mute from a tile: the host mutes a guest in with its microphone on from its tile's options (the stand-in's
     * member muted), then asks the muted guest to unmute from them: the ask reaches the guest's socket (HANDLE_AV_STATUS).
     */
    @Test
    fun hostMutesAGuestFromItsTileAndAsksItToUnmute() {
        hostInSession { screen, _, key ->
            val token = guestToken(key)
            val frames = guestSocket(token)
            guest(key, token, "offer", """{"streamType":"AUDIO_UP_STREAM"}""")
            val bob = { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.name == "bob" } }
            clocked { bob()?.takeIf { it.audioEnabled } }
            clocked { shownTexts(screen)?.takeIf { "bob" in it } }
            longPress(screen, "bob") { true }
            tap(screen, "Mute")
            clocked { member(key, token, "bob@guest.test").takeIf { it.getInt("aclvalue") and 8 != 0 } }
            clocked { bob()?.takeIf { !it.audioEnabled } }
            longPress(screen, "bob") { true }
            tap(screen, "Request to unmute")
            clocked { frames.firstOrNull { "HANDLE_AV_STATUS" in it && "\"muted\":false" in it } }
        }
    }

    /**
     * A tile that a list item keeps while its member changes (as the side bar's row does): a double tap, after one before the
     * change, names the member the tile shows now, through the callback it was last given.
     */
    @Test
    fun tilesDoubleTapNamesTheMemberItShowsNow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown by mutableStateOf(MeetingMember(userId = "u1", name = "bob", backgroundColour = 0L))
        val named = mutableListOf<String>()
        activity.setContent {
            val member = shown
            MemberTile(Modifier, isVideoVisible = false, isScreenShareVisible = false, backgroundColor = Color.Gray, participant = member,
                scalingType = ScaleMode.FILL, onName = { named += "${member.name}:$it" })
        }
        val doubleTap = {
            val root = roots(activity.window.decorView).single().also { it.measureAndLayoutForTest() } as View
            val start = SystemClock.uptimeMillis()
            for ((down, at, action) in listOf(Triple(start, start, MotionEvent.ACTION_DOWN), Triple(start, start + 50, MotionEvent.ACTION_UP),
                    Triple(start + 150, start + 150, MotionEvent.ACTION_DOWN), Triple(start + 150, start + 200, MotionEvent.ACTION_UP))) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, at, action, root.width / 2f, root.height / 2f, 0))
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        doubleTap()
        shown = MeetingMember(userId = "u2", name = "ann", backgroundColour = 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        doubleTap()
        assertEquals(listOf("bob:u1", "ann:u2"), named)
    }
}
