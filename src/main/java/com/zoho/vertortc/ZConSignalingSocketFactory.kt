package com.zoho.vertortc

import mg.b0_2

/**
 * Each invocation builds a separate b0_2 instance; nothing is cached or shared between callers.
 */
internal object ZConSignalingSocketFactory : () -> b0_2 {

    /**
     * create new socket factory instance
     * @return a new socket factory instance
     */
    override fun invoke(): b0_2 = b0_2()
}
