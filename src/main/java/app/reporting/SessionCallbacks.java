package app.reporting;

import session.SessionResult;

/**
 * Declares a dispatch hook that hands named SessionResult values to a nested listener.
 */
public interface SessionCallbacks {
   void dispatch(SessionResultListener listener);

   public interface SessionResultListener {
      void onResult(String name, SessionResult result);
   }
}
