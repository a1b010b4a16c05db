package com.zoho.vertortc

import okhttp3.OkHttpClient

/**
 * Each invocation builds a separate OkHttpClient instance; nothing is cached or shared between callers.
 */
internal object ZConSignalingSocketFactory : () -> OkHttpClient {

    /**
     * create new socket factory instance
     * @return a new socket factory instance
     */
    override fun invoke(): OkHttpClient = OkHttpClient()
}
