package app.util3

import account.AccountManager2
import com.google.gson.JsonElement
import auth.ChatServiceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

class AuthTokenFetcher {

    private val callbacks = mutableListOf<Callback<JsonElement>>()

    /**
     * Reset when a response or failure arrives, or when no request could be enqueued, so a later
     * callback starts a new request.
     */
    private var inFlight = AtomicBoolean(false)

    private val responseCallback = object : Callback<JsonElement> {
        override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            // Every waiting callback gets the same result; the list is emptied first so the next
            // request starts with a fresh set.
            drainCallbacks().forEach { it.onFailure(call, t) }
        }

        override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
            drainCallbacks().forEach { it.onResponse(call, response) }
        }
    }

    private fun drainCallbacks(): List<Callback<JsonElement>> = synchronized(this@AuthTokenFetcher) {
        val pending = callbacks.toList()
        callbacks.clear()
        inFlight.set(false)
        pending
    }

    /**
     * The callback is queued before the in-flight check, so a caller joining a running request is
     * answered by that request's result.
     */
    fun addCallback(callback: Callback<JsonElement>) {
        // Only one request runs at a time; callbacks added meanwhile receive its result
        synchronized(this@AuthTokenFetcher) {
            callbacks.add(callback)
            if (!inFlight.getAndSet(true)) {
                fetchAuthToken()
            }
        }
    }

    fun fetchAuthToken() = synchronized(this@AuthTokenFetcher) {
        val zuid = AccountManager2.currentUserData?.n0()
        // With no user id nothing is enqueued and queued callbacks wait until a request completes.
        if (!zuid.isNullOrEmpty()) {
            val call = ChatServiceProvider.getOrgUrl().createOrg(zuid)
            call.enqueue(responseCallback)
        } else {
            inFlight.set(false)
        }
    }

    companion object {
        private lateinit var helper: AuthTokenFetcher

        fun getInstance(): AuthTokenFetcher {
            // Created on first use; the check is not synchronized.
            if (!::helper.isInitialized) {
                helper = AuthTokenFetcher()
            }
            return helper
        }
    }
}
