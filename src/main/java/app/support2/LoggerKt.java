/*
 * Level-filtered wrappers around Logger2.log.
 */
package app.support2;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class LoggerKt {
    static public final void logIfEnabled(final @NonNull Logger2 logger, @NonNull final String pluginName, final @NonNull Logger2.Level2 level, final @NonNull Function0<String> messageProvider) {
        // Logs only when the logger's level is at or before the message level in Level2 order. A
        // logger at Info logs Warn but skips Debug, and the message provider is invoked only when
        // logging happens.
        if (logger.getLevel().compareTo(level) <= 0) {
            logger.log(pluginName, level, messageProvider.invoke(), null);
        }
    }

    static public final void logError(final @NonNull Logger2 logger, @NonNull final String pluginName, @NonNull final Throwable t) {
        // Because Error is the last Level2 constant, this check passes at every logger level.
        if (logger.getLevel().compareTo(Logger2.Level2.Error) <= 0) {
            logger.log(pluginName, Logger2.Level2.Error, null, t);
        }
    }

    static public final void logErrorLazy(final @NonNull Logger2 logger, @NonNull final String pluginName, @NonNull final Throwable t, @NonNull final Function0<String> message) {
        if (logger.getLevel().compareTo(Logger2.Level2.Error) <= 0) {
            logger.log(pluginName, Logger2.Level2.Error, message.invoke(), t);
        }
    }
}
