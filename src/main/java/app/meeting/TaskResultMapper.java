/*
 * Casts its argument to TaskResult and returns what MeetingSdk.mapTaskResult gives for it. An
 * argument of any other type fails with ClassCastException.
 */
package app.meeting;

import app.tasks.TaskResult;

import com.zoho.meeting.sdk.android.MeetingSdk;

import kotlin.jvm.functions.Function1;

/**
 * Maps a task result through {@link MeetingSdk}.
 */
public final class TaskResultMapper implements Function1 {
  public TaskResultMapper() {
  }

  @Override
  public Object invoke(Object result) {
    return MeetingSdk.mapTaskResult((TaskResult) result);
  }

  public TaskResultMapper(int i) {
  }
}
