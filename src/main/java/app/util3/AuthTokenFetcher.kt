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
     * Reset only when a response or failure arrives; a request that is never enqueued leaves this
     * true, so later callbacks only queue.
     */
    private var inFlight = AtomicBoolean(false)

    private val responseCallback = object : Callback<JsonElement> {
        override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            // Every waiting callback gets the same result, then the list is emptied so the next
            // request starts with a fresh set.
            callbacks.forEach { it.onFailure(call, t) }
            callbacks.clear()
            inFlight.set(false)
        }

        override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
            callbacks.forEach { it.onResponse(call, response) }
            callbacks.clear()
            inFlight.set(false)
        }
    }

    /**
     * The callback is queued before the in-flight check, so a caller joining a running request is
     * answered by that request's result.
     */
    fun addCallback(callback: Callback<JsonElement>) {
        callbacks.add(callback)

        // Only one request runs at a time; callbacks added meanwhile receive its result
        synchronized(this@AuthTokenFetcher) {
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
