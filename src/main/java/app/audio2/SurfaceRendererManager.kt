package app.audio2

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Manages a pool of SurfaceViewRenderer instances for video rendering
 */
object SurfaceRendererManager {
    const val TAG = "SurfaceRendererManager"

    private lateinit var surfaceRendererManagerScope: CoroutineScope

    // Pool of available renderers
    private val availableRenderers = mutableSetOf<SurfaceViewRenderer>()

    // Map of client ID to their dedicated renderer
    private val occupiedRenderers = mutableMapOf<String, SurfaceViewRenderer>()

    private class WebrtcExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            SdkLogger.error(
                "WebrtcSessionHandler",
                "Exception in Webrtc SessionHandler ${exception.stackTraceToString()}",
            )
        }
    }

    // Logs uncaught exceptions from the manager's coroutines
    private val exceptionHandler = WebrtcExceptionHandler()

    // Queue for pending requests to get a renderer
    private val pendingRequests =
        mutableListOf<Pair<String, CompletableDeferred<SurfaceViewRenderer>>>()

    private val availableIdsState = MutableStateFlow<List<String>>(emptyList())
    val availableIdsFlow = availableIdsState.asStateFlow()

    private val occupiedIdsState = MutableStateFlow<List<String>>(emptyList())
    val occupiedIdsFlow = occupiedIdsState.asStateFlow()

    @Synchronized
    fun listAvailableRenderers(): List<SurfaceViewRenderer> =
        synchronized(availableRenderers) { availableRenderers.toList() }

    @Synchronized
    fun listOccupiedRenderers(): List<SurfaceViewRenderer> =
        synchronized(availableRenderers) { occupiedRenderers.values.toList() }

    /**
     * Acquires a renderer for a client, or suspends if all are in use
     * @param clientId The unique identifier for the client
     * @return A SurfaceViewRenderer, or null for the screen share tile
     */
    suspend fun acquireRenderer(clientId: String): SurfaceViewRenderer? {
        // The screen share tile does not draw into a pooled renderer, so it gets null and nothing
        // is queued.
        if (clientId == "screen_share_v") {
            return null
        }

        val pending = CompletableDeferred<SurfaceViewRenderer>()
        synchronized(availableRenderers) {
            if (availableRenderers.isNotEmpty()) {
                if (!occupiedRenderers.containsKey(clientId)) {
                    occupiedRenderers[clientId] = availableRenderers.first()

                    // The renderer just stored under clientId is the one removed, so it moves from
                    // the free set to the client and is never in both.
                    availableRenderers.remove(occupiedRenderers[clientId])
                    // The id flows publish renderer hash codes, not client IDs.
                    availableIdsState.value = availableRenderers.map { it.hashCode().toString() }
                    occupiedIdsState.value = occupiedRenderers.values.map { it.hashCode().toString() }
                }

                // Completes immediately whether the renderer was just assigned or the client
                // already held one, so a repeated acquire returns the same renderer instead of
                // taking a second.
                pending.complete(occupiedRenderers[clientId]!!)
            } else {
                pendingRequests.add(Pair(clientId, pending))
            }
        }

        // Returns at once when completed under the lock; otherwise suspends until releaseRenderer
        // hands over a renderer.
        return pending.await()
    }

    /**
     * Creates and initializes the pool of surface renderers.
     *
     * @param context Android context used to create the [SurfaceViewRenderer].
     * @param eglBaseContext The EGL context to initialize the renderer with.
     */
    fun initialize(context: Context, eglBaseContext: EglBase.Context) {
        surfaceRendererManagerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
        // Builds the pool only when both collections are empty, so a second initialize does not
        // add renderers; the scope is still replaced each time.
        if (availableRenderers.size == 0 && occupiedRenderers.size == 0) {
            // The pool has 9 renderers, so at most 9 clients hold one at a time; further acquires
            // wait.
            repeat(9) {
                SdkLogger.debug(TAG, "create renderer with egl context index $it")

                val renderer = SurfaceViewRenderer(context)
                // release before init leaves the renderer in a known state before it is bound to
                // the shared EGL context.
                renderer.release()
                renderer.init(
                    eglBaseContext,
                    object : RendererCommon.RendererEvents {
                        override fun onFirstFrameRendered() {
                        }

                        override fun onFrameResolutionChanged(
                            videoWidth: Int,
                            videoHeight: Int,
                            rotation: Int
                        ) {
                        }
                    }
                )

                availableRenderers.add(renderer)
            }

            val list = availableRenderers.map { it.hashCode() }
            val list1 = occupiedRenderers.entries.map { it.hashCode() }
            SdkLogger.debug(TAG, "init renderers: available list $list occupiedList $list1")
        }
    }

    /**
     * Returns a renderer to the pool when a client is done with it
     * @param renderer The renderer to return to the pool
     */
    fun releaseRenderer(renderer: SurfaceViewRenderer) {
        // Callers hold the availableRenderers lock, so the queue and both collections change
        // together with acquireRenderer.
        if (pendingRequests.isNotEmpty()) {
            // Requests are served first come, first served.
            val request = pendingRequests.removeAt(0)

            if (!occupiedRenderers.containsKey(request.first)) {
                occupiedRenderers[request.first] = renderer
            } else {
                // The requester already holds a renderer, so this one is offered to the next
                // request or the free set, and the request completes with the renderer it already had.
                releaseRenderer(renderer)
            }

            request.second.complete(occupiedRenderers[request.first]!!)
        } else {
            availableRenderers.add(renderer)
        }

        availableIdsState.value = availableRenderers.map { it.hashCode().toString() }
        occupiedIdsState.value = occupiedRenderers.values.map { it.hashCode().toString() }
    }

    fun onRendererVisibilityChanged(visibleItems: List<String>) {
        surfaceRendererManagerScope.launch {
            synchronized(availableRenderers) {
                // The screen share tile never holds a renderer, so it is left out of the visible
                // set.
                val cleanVisibleItems = visibleItems.filter { it != "screen_share_v" }
                val nonVisibleOccupiedRenderers = occupiedRenderers.keys.filter { clientId ->
                    !cleanVisibleItems.contains(clientId)
                }

                val nonVisiblePendingRequests = pendingRequests.map { it.first }.filter { clientId ->
                    !cleanVisibleItems.contains(clientId)
                }

                // Runs before pending requests are pruned, so a freed renderer may go to a request
                // that is dropped just below.
                nonVisibleOccupiedRenderers.forEach { clientId ->
                    occupiedRenderers.remove(clientId)?.also { releaseRenderer(it) }
                }

                // Walks backwards so removeAt does not shift the indexes still to be visited.
                for (i in pendingRequests.size - 1 downTo 0) {
                    if (nonVisiblePendingRequests.contains(pendingRequests[i].first)) {
                        // Removed requests are cancelled, so their acquireRenderer callers
                        // resume instead of staying suspended.
                        pendingRequests.removeAt(i).second.cancel()
                    }
                }
            }
        }
    }

    fun releaseAllRenderersAsync() {
        surfaceRendererManagerScope.launch {
            synchronized(availableRenderers) {
                if (occupiedRenderers.isNotEmpty()) {
                    // Copies the values before clear so the renderers survive being moved; each
                    // is then handed to a pending request or returned to the free set.
                    val listOccupiedRenderers = occupiedRenderers.values.toList()
                    occupiedRenderers.clear()
                    listOccupiedRenderers.forEach { releaseRenderer(it) }
                }
            }
        }
    }

    fun releaseRendererAsync(clientId: String) {
        if (clientId == "screen_share_v") return

        surfaceRendererManagerScope.launch {
            synchronized(availableRenderers) {
                if (occupiedRenderers.containsKey(clientId)) {
                    // The non-null assertion holds because the key was checked under the same
                    // lock.
                    val renderer = occupiedRenderers.remove(clientId)!!
                    releaseRenderer(renderer)
                }
            }
        }
    }

    fun releaseAll() {
        synchronized(availableRenderers) {
            occupiedRenderers.forEach {
                SdkLogger.debug(TAG, "occupiedRenderers actual release ${it.hashCode()}")
                // Releases the renderer held in each client entry; the log line prints the entry's
                // hash, not the renderer's.
                it.value.release()
            }
            occupiedRenderers.clear()
            availableRenderers.forEach {
                SdkLogger.debug(TAG, "availableRenderers actual release ${it.hashCode()}")
                it.release()
            }

            availableRenderers.clear()

            // The scope exists only after initialize, so releaseAll is safe to call before it.
            if (::surfaceRendererManagerScope.isInitialized) {
                surfaceRendererManagerScope.cancel()
            }
        }
    }
}
