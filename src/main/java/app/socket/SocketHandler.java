package app.socket;

/**
 * Credentials that hold state for as long as their socket lives: told when the socket drops, and
 * released once it is closed for good.
 */
public abstract class SocketHandler extends ConnectionHandler {
    public abstract void onDisconnect();

    public abstract void release();
}
