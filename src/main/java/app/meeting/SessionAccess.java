package app.meeting;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for session state management.
 */
public interface SessionAccess {

  /**
   * Never null; implementations must return a session view model.
   */
  @NotNull
  SessionViewModel getSession();

  void onSessionEnd();

  void onSessionStart();
}
