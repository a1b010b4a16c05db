package app.chatsdk;

import java.util.logging.Logger;

/**
 * The chat SDK's logger, shared by the chat classes under the name "ChatSdk".
 */
public final class AppLogger {

    public static final Logger logger = Logger.getLogger("ChatSdk");

    /** The one logger object the chat classes reach it by. */
    public static final AppLogger instance = new AppLogger();

    private AppLogger() {
    }
}
