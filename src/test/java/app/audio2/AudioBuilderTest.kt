package app.audio2

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioBuilderTest {
    /** The live-stream player is released only when its output stays muted the whole countdown. */
    @Test
    fun hidingBeforeTheEndStopsTheCountdown() {
        val context = RuntimeEnvironment.getApplication()
        val counted = mutableListOf<Int>()
        val overlay = AudioBuilder(context).apply { onCountdown = { counted += it } }
        overlay.show(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        overlay.hide(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(emptyList<Int>(), counted)
        overlay.show(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AudioBuilder.MUTED_SECONDS.toLong()))
        assertEquals(listOf(AudioBuilder.MUTED_SECONDS), counted)
    }
}
