package app.audio.routing

import android.bluetooth.BluetoothHeadset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vf0.n_2

class SystemAudioRouter {

    /** Access-ordered map that keeps at most 32 entries. */
    class LruDeviceMap : LinkedHashMap<String, Int>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Int>?): Boolean {
            return size > 32
        }
    }

    private suspend fun HfpTimeoutJob(proxy: n_2<BluetoothHeadset?>) {
        // Gives up on the headset proxy after three seconds and resumes with null
        delay(3000L)
        proxy.D(null, null)
    }

    /**
     * The block runs on the caller's current context; no dispatcher switch happens here.
     */
    private suspend fun MainThreadRunner(block: () -> Unit) {
        block()
    }

    /**
     * Runs the block on the main dispatcher and suspends the caller until it returns.
     */
    private suspend fun BlockingMainRunner(block: () -> Any): Any = withContext(Dispatchers.Main) {
        block()
    }

}
