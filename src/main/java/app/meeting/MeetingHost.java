package app.meeting;

import android.app.Activity;
import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Entry points for starting and joining meetings.
 */
public interface MeetingHost extends ErrorReporter {

  @NotNull
  Application getApplicationContext();

  /**
   * The permission and grant arrays run in parallel, as in an activity permission result; the
   * remaining arguments match those of the start methods.
   */
  void handlePermissionResult(@NotNull String[] permissions,
                              @NotNull int[] grantResults,
                              @NotNull Activity activity,
                              @NotNull String key,
                              @Nullable String displayName,
                              @Nullable String email,
                              @NotNull String role,
                              boolean isWhiteboard);

  boolean isSignedIn();

  /** Whether the user may edit a recurring meeting (the schedule screen's edit of one). */
  boolean isRecurringEditEnabled();

  /** Whether the meeting of this key is running now. */
  boolean isMeetingLive(@NotNull String meetingKey);

  /** Adds the meeting (its key, join link, type, topic and whether it is a video meeting) to the user's calendar. */
  void addToCalendar(@NotNull Activity activity,
                     @NotNull String meetingKey,
                     @Nullable String joinLink,
                     @Nullable String type,
                     @NotNull String topic,
                     boolean isVideo);

  boolean isValidMeetingId(@NotNull String meetingId);

  void openJoinScreen(@NotNull Activity activity, @NotNull String meetingId, @NotNull String uniqueId);

  /**
   * Guest start uses a token in place of a meeting id; display name and email may be null.
   */
  void startMeetingGuest(@NotNull Activity activity,
                         @NotNull String guestToken,
                         @Nullable String displayName,
                         @Nullable String email,
                         @NotNull String role,
                         boolean isWhiteboard);

  /**
   * Meeting id is required, while display name and email are optional.
   */
  void startMeetingHost(@NotNull Activity activity,
                        @NotNull String meetingId,
                        @Nullable String displayName,
                        @Nullable String email,
                        @NotNull String role,
                        boolean isWhiteboard);

  /**
   * Link start is keyed by the unique id; the final flag selects whiteboard mode.
   */
  void startMeetingLink(@NotNull Activity activity,
                        @NotNull String uniqueId,
                        @Nullable String displayName,
                        @Nullable String email,
                        @NotNull String role,
                        boolean isWhiteboard);
}
