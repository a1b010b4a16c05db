package app.chatsdk;

import java.util.logging.Level;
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

    /** A caught exception the chat code goes on after. */
    public void log(Throwable e) {
        logger.log(Level.WARNING, String.valueOf(e), e);
    }

    /** A caught exception, logged with its stack trace. */
    public void logException(Throwable e) {
        logger.log(Level.WARNING, String.valueOf(e), e);
    }

    /** A caught exception that ended the chat operation it was thrown in. */
    public void handleException(Throwable e) {
        logger.log(Level.SEVERE, String.valueOf(e), e);
    }
}
