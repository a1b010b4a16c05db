/*
 * Casts its argument to TaskStatus and returns what MeetingSdk.mapTaskStatus gives for it. An
 * argument of any other type fails with ClassCastException.
 */
package app.meeting;

import app.tasks.TaskStatus;

import com.zoho.meeting.sdk.android.MeetingSdk;

import kotlin.jvm.functions.Function1;

/**
 * Maps a task status through {@link MeetingSdk}.
 */
public final class TaskStatusMapper implements Function1 {
  public TaskStatusMapper() {
  }

  @Override
  public Object invoke(Object status) {
    return MeetingSdk.mapTaskStatus((TaskStatus) status);
  }

  public TaskStatusMapper(int i) {
  }
}
