/*
 * Coroutine context element that receives exceptions no coroutine caught. It reports them through
 * ErrorLogger under the RTCPMeetingsRepository tag. Both constructors only pass the context key to
 * the base element.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement
   implements CoroutineExceptionHandler {
   public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
      super(key);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      Logger2 logger = MeetingClient.logger;
      // When MeetingClient has no logger set, the exception is dropped and nothing is output.
      if (logger != null) {
         ErrorLogger.logError(exception, "Unhandled exception in coroutine ", logger, "RTCPMeetingsRepository");
      }

   }

   public CoroutineErrorHandler(CoroutineContext.Key key) {
      super(key);
   }
}
