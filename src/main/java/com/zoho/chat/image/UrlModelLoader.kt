/*
 * Lets Glide fetch AuthenticatedImageUrl models over OkHttp. The factory holds a Call.Factory, by
 * default one client shared process-wide through its companion, and passes it to every loader it
 * builds. Each load then uses the model both as the cache key and as the URL given to
 * OkHttpStreamFetcher.
 */
package com.zoho.chat.image

import app.glide.AuthenticatedImageUrl
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient

class UrlModelLoader(private val client: Call.Factory) : ModelLoader<AuthenticatedImageUrl, InputStream> {

    override fun buildLoadData(model: AuthenticatedImageUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // OkHttpStreamFetcher builds the request from the model's URL and headers and runs it
        // through the client.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model));
    }

    override fun handles(model: AuthenticatedImageUrl): Boolean {
        return isUrlValid(model)
    }
    fun isUrlValid(url: AuthenticatedImageUrl): Boolean {
        return true

    }
    class OkHttpUrlLoaderFactory @JvmOverloads constructor(private val client: Call.Factory = orCreateClient) : ModelLoaderFactory<AuthenticatedImageUrl, InputStream>{
        companion object ClientHolder {
            @Volatile
            private var sharedClient: Call.Factory? = null

            /**
             * The volatile read skips the lock once the client exists, and the second check under
             * the lock keeps two threads from each creating a client.
             */
            val orCreateClient: Call.Factory
                 get() {
                    if (sharedClient == null) {
                        synchronized(OkHttpUrlLoaderFactory::class.java) {
                            if (sharedClient == null) {
                                sharedClient = OkHttpClient()
                            }
                        }
                    }
                    // This cannot be null here, because the field is set before the lock is left
                    // and is never cleared.
                    return sharedClient!!
                }
        }


        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AuthenticatedImageUrl, InputStream> {
            // Every loader built by one factory shares that factory's client.
            return UrlModelLoader(client)
        }

        override fun teardown() {
            // No-op
        }

    }
}
