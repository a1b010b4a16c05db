package com.zoho.vertortc

import okhttp3.OkHttpClient

/**
 * Each invocation builds a separate OkHttpClient instance, kept apart from the non-screen-share factory.
 */
internal object ZWConSignalingSocketFactorySS : () -> OkHttpClient {

    /**
     * create new socket factory instance
     * @return a new socket factory instance
     */
    override fun invoke(): OkHttpClient = OkHttpClient()
}
