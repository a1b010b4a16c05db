package app.log

// Log messages are dropped; errors still print their stack trace.
class Logger2 {
    companion object {
        val instance = Logger2()
    }

    /**
     * Body is empty, so every message is dropped whatever its tag.
     */
    fun log(tag: String, msg: String) { }
    fun printError(t: Throwable) { t.printStackTrace() }
}
