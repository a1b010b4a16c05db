package app.options

import app.session.ConnectParams

/**
 * The services a WMS connection asks for, as bits of its config number: audio 1, video 2, screen
 * share 4, chat 8 (all four make the 15 that other connections send).
 */
class ConnectionOptions(config: Int = 0) : ConnectParams(config) {
    fun enableAudio() { config = config or 1 }

    fun enableVideo() { config = config or 2 }

    fun enableScreenShare() { config = config or 4 }

    fun enableChat() { config = config or 8 }

    // A webinar attendee's connection (WebinarWMSUtil) asks instead for keep-alive, retry, compression and logging: the
    // next four bits, in this project's own numbering (only the WMS stand-in reads the number).
    fun enableKeepAlive() { config = config or 16 }

    fun enableRetry() { config = config or 32 }

    fun enableCompression() { config = config or 64 }

    fun enableLogging() { config = config or 128 }
}
