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
}
