package storage

/**
 * The session token the meeting client last received, kept for the next token refresh.
 */
class TokenStore private constructor() {
    @Volatile
    private var token: String? = null

    fun readToken(): String? = token

    fun saveToken(token: String?) {
        this.token = token
    }

    companion object {
        @Volatile
        private var instance: TokenStore? = null

        @JvmStatic
        fun getInstance(): TokenStore = instance ?: synchronized(this) {
            instance ?: TokenStore().also { instance = it }
        }
    }
}
