/*
 * Handles an uncaught coroutine exception by passing it, with a fixed message and a fixed tag, to
 * ErrorLogger.logError along with the static logger held on MeetingClient.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UnhandledExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public UnhandledExceptionHandler2(CoroutineExceptionHandler.Key key) {
      super(key);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      MeetingClient.Companion.getClass();
      Logger2 logger = MeetingClient.logger;
      // When no logger is set, the exception is neither logged nor rethrown.
      if (logger != null) {
         ErrorLogger.logError(exception, "Unhandled exception in coroutine ", logger, "RTCPMeetingsInMemoryDataSource");
      }

   }

   public UnhandledExceptionHandler2(CoroutineContext.Key key) {
      super(key);
   }
}
