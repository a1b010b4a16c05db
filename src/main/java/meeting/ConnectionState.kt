package meeting

/**
 * Whether this state is CONNECTED.
 * */
fun ConnectionState.isConnected(): Boolean {
    // Only the exact CONNECTED value counts; every other state returns false.
    return this == ConnectionState.CONNECTED
}

/**
 * Whether this reconnect state is CONNECTED.
 * */
fun ReconnectState.isReconnected(): Boolean {
    return this == ReconnectState.CONNECTED
}


/**
 * Whether this state is CONNECTING.
 * */
fun ConnectionState.isConnecting(): Boolean {
    return this == ConnectionState.CONNECTING
}

/**
 * Whether this reconnect state is RECONNECTING.
 * */

fun ReconnectState.isReconnecting(): Boolean {
    // Only RECONNECTING matches; a reconnect state of CONNECTED returns false here.
    return this == ReconnectState.RECONNECTING
}


/**
 * Whether this state is CONNECTED or CONNECTING.
 * */
fun ConnectionState.isConnectedOrConnecting(): Boolean {
    // True for both the settled and the in-progress state, so callers can avoid starting a second
    // connection attempt.
    return this == ConnectionState.CONNECTED || this == ConnectionState.CONNECTING
}
