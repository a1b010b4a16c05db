package app.meeting;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.session.model.ConnectionState;
import app.session.model.MeetingAttendee;
import app.session.model.MeetingDetails2;
import app.session.model.SessionInfo;
import app.session.model.SessionInfo2;
import model.PollCreationState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.participants.SessionParameters;

/**
 * Callbacks from a running meeting; errors are reported through {@link ErrorReporter}.
 */
public interface MeetingListener extends ErrorReporter {

  /**
   * Bit 1 of the mask means sessionInfo was omitted, so the listener receives null.
   */
  static void onMeetingEnded$default(MeetingListener instance,
      SessionInfo2 sessionInfo,
      int mask,
      Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: onMeetingEnded");
    }
    if ((mask & 1) != 0) sessionInfo = null;
    instance.onMeetingEnded(sessionInfo);
  }

  /**
   * Bit 1 of the mask means pollId was omitted, so the listener receives null.
   */
  static void onPollsListClicked$default(MeetingListener instance,
      String pollId,
      int mask,
      Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: onPollsListClicked");
    }
    if ((mask & 1) != 0) pollId = null;
    instance.onPollsListClicked(pollId);
  }

  void clearPendingActions();

  /**
   * Paired with onDetachActivity; each attached activity should later be detached so it is not
   * held after it goes away.
   */
  void onAttachActivity(@NotNull Activity activity);

  void onAudioStateChanged(@NotNull String userId, boolean enabled);

  void onChatError(@NotNull String message);

  void onChatMessageFilter(@NotNull Function1<? super String, Unit> callback);

  void onDetachActivity(@NotNull Activity activity);

  void onError(@NotNull String message);

  void onHandRaised(@NotNull String userId, boolean raised);

  void onLeaveRequested();

  void onMeetingDisposed();

  void onMeetingInfoRequested();

  void onMeetingPaused();

  void onMeetingReconnecting();

  void onMeetingRejoined();

  void onMeetingResumed();

  void onMeetingSettingsOpened();

  void onMeetingStarted();

  void onParticipantRemoved(@NotNull MeetingDetails2 details);

  void onParticipantUpdated(@NotNull MeetingDetails2 details, boolean added);

  void onPollEvent(@NotNull ConnectionState state);

  /**
   * A null sessionInfo is allowed, either passed directly or produced by the default variant.
   */
  void onMeetingEnded(@Nullable SessionInfo2 sessionInfo);

  /**
   * A null pollId is allowed here in the same way.
   */
  void onPollsListClicked(@Nullable String pollId);

  /**
   * A poll launched (isSuccess false: it failed) or closed; the host app hides its poll sheet.
   */
  void onPollLaunched(@NotNull String pollId, boolean isSuccess);

  void onPollClosed(@NotNull String pollId, boolean isClosed);

  /**
   * Polls handled by the host app: it opens the poll's detail (started) or result (published).
   */
  void onPollDetailRequested(@NotNull String pollId);

  void onPollResultRequested(@NotNull String pollId);

  /**
   * The session screen's steps the host app follows (SessionViewModel): a poll ended (its result shown or shared), the
   * poll being written changed state, the poll list opened, the active speaker changed (null: none), the screen asked to
   * minimise, to show the participants, the chat or the help.
   */
  void onPollEnded(@NotNull String pollId, boolean showResult, boolean shareResult);

  void onPollStateChanged(@NotNull PollCreationState state);

  void onPollsListOpened();

  void onActiveSpeakerChanged(@Nullable String clientId);

  void onMinimize();

  void onShowParticipants();

  void onOpenChat();

  void onOpenHelp();

  /**
   * The session screen closed; the session's info when it had any.
   */
  void onSessionFinished(@Nullable SessionInfo sessionInfo);

  /**
   * The host app's screen share state as a code: -1 or 3 failed, 0 not started, 2 held back by the system (its settings
   * allow it), 4 busy with another share.
   */
  int getScreenShareStatus();

  void onReactionReceived(@NotNull SessionParameters params);

  /**
   * The action may be null.
   */
  void onRecordingStatus(@Nullable String action);

  void onScreenShareStateChanged(@NotNull String userId, boolean isSharing, boolean withAudio);

  /**
   * Receives the new SessionAccess when the session changes.
   */
  void onSessionChanged(@NotNull SessionAccess newSessionAccess);

  void onUserJoined(@NotNull String userId);

  void onWaitingRoomEntered();

  void updateAttendeeList(@NotNull List<MeetingAttendee> list);

  void onMeetingLocked();

  void onMeetingUnlocked();

  void setMicMuted(boolean z);

  void setVideoEnabled(boolean z);

  /**
   * Returns an int state whose meaning is set by the implementing class.
   */
  int getRecordingState();

  int getParticipantCount();

  void setRecordingEnabled(boolean z);

  void setScreenShareEnabled(boolean z);

  /**
   * Forwarders to the default-argument variants.
   */
  final class MeetingListenerDefaults {

    public static void onMeetingEndedDefault(MeetingListener instance,
        SessionInfo2 sessionInfo,
        int mask,
        Object unused) {
      MeetingListener.onMeetingEnded$default(instance, sessionInfo, mask, unused);
    }

    public static void onPollsListClickedDefault(MeetingListener instance,
        String pollId,
        int mask,
        Object unused) {
      MeetingListener.onPollsListClicked$default(instance, pollId, mask, unused);
    }
  }
}
