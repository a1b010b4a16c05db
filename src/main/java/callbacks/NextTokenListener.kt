package callbacks

import app.media4.MediaDataSync

/**
 * Told the stored fetch marks (category, oldest time, next token) of a chat's media gallery, as
 * MessageStore reads them; MessageSearchViewModel takes each category's next token from them.
 */
interface NextTokenListener {
    fun onNextTokens(nextTokenList: List<MediaDataSync>)
}
