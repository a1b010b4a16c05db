/*
 * A logging facade that discards tags and messages; only error does anything, printing the stack
 * trace of a throwable if one is passed.
 */
package app.audio2

object SdkLogger {
    @Suppress("UNUSED_PARAMETER")
    fun debug(tag: String, msg: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun verbose(tag: String, msg: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun info(tag: String, msg: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun log(tag: String, msg: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun warning(tag: String, msg: String)  {
    }

    /**
     * With e null, this call has no effect.
     */
    fun error(tag: String, msg: String, e: Throwable? = null) {
        e?.printStackTrace()
    }

    @Suppress("UNUSED_PARAMETER")
    fun wtf(tag: String, msg: String) {
    }
}
