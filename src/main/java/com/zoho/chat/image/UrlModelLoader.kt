package com.zoho.chat.image

import app.glide.AuthenticatedImageUrl
import bf0.k_2
import gl.a_2
import il.i_2
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient
import pl.o_2
import pl.p_2
import pl.s_2

class UrlModelLoader(private val client: Call.Factory) : o_2<AuthenticatedImageUrl, InputStream> {

    override fun a(model: AuthenticatedImageUrl, width: Int, height: Int, options: i_2): o_2.a_2<InputStream>? {
        // The model itself serves as the cache key, so its equality decides cache hits.
        return o_2.a_2(model, a_2(client, model));
    }

    override fun b(model: AuthenticatedImageUrl): Boolean {
        return isUrlValid(model)
    }
    /**
     * Every authenticated URL is accepted, so this loader claims all such models.
     */
    fun isUrlValid(url: AuthenticatedImageUrl): Boolean {
        return true

    }
    /**
     * Without an explicit client, the factory uses one lazily created client shared by all
     * factories.
     */
    class OkHttpUrlLoaderFactory @k_2 constructor(private val client: Call.Factory = orCreateClient) : p_2<AuthenticatedImageUrl, InputStream>{
        companion object ClientHolder {
            @Volatile
            private var sharedClient: Call.Factory? = null

            val orCreateClient: Call.Factory
                 get() {
                    // The double-checked test with the volatile field creates at most one client
                    // across threads.
                    if (sharedClient == null) {
                        synchronized(OkHttpUrlLoaderFactory::class.java) {
                            if (sharedClient == null) {
                                sharedClient = OkHttpClient()
                            }
                        }
                    }
                    return sharedClient!!
                }
        }


        override fun e(multiFactory: s_2): o_2<AuthenticatedImageUrl, InputStream> {
            return UrlModelLoader(client)
        }

        override fun d() {
            // No-op
        }

    }
}
