package meeting

/**
 * Video capture size and frame rate.
 * */
data class VideoCaptureSpecs(
    val width: Int,
    val height: Int,
    val fps: Int,
) {

    companion object {
        /**
         * Built once on first access to defaultSpecs; every later read returns the same instance.
         */
        private val defaultSpecsLazy = lazy { createDefaultSpecs() }
        val defaultSpecs: VideoCaptureSpecs
            get() = defaultSpecsLazy.value

        private fun createDefaultSpecs() = VideoCaptureSpecs(640, 480, 15)
    }

    /**
     * Prints under the ZMVideoCaptureSpecs name rather than the class name, for example
     * ZMVideoCaptureSpecs(width=640, height=480, fps=15) for defaultSpecs.
     */
    override fun toString(): String {
        return "ZMVideoCaptureSpecs(width=$width, height=$height, fps=$fps)"
    }
}
