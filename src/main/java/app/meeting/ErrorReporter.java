/*
 * Declares two reporting calls: one for analytics events with an optional label, category and JSON
 * data, and one for exceptions with an optional label. Static helpers fill in omitted arguments by
 * reading a bit mask in which each set bit marks one argument as omitted. They replace each marked
 * argument with null before calling the instance method, and the nested class forwards to them
 * under plain names.
 */
package app.meeting;

import app.meeting.schedule.AnalyticsEvent;

import app.network3.AuthenticationServiceProvider;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports errors and analytics events.
 */
public interface ErrorReporter extends AuthenticationServiceProvider {

  static void recordException$default(ErrorReporter instance,
      Throwable throwable,
      String label,
      int mask,
      Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: recordException");
    }
    // Bit value 2 marks the label as omitted. For example, mask 2 calls recordException(throwable,
    // null).
    if ((mask & 2) != 0) label = null;
    instance.recordException(throwable, label);
  }

  static void addZennonixEvent$default(ErrorReporter instance,
      AnalyticsEvent event,
      String label,
      String category,
      JSONObject data,
      int mask,
      Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: addZennonixEvent");
    }
    if ((mask & 2) != 0) label = null;
    if ((mask & 4) != 0) category = null;
    // Mask 6 (bits 2 and 4) nulls the label and category but keeps data. Bit 1 is never read, so
    // the event is always passed through.
    if ((mask & 8) != 0) data = null;
    instance.addZennonixEvent(event, label, category, data);
  }

  void addZennonixEvent(@NotNull AnalyticsEvent event,
                       @Nullable String label,
                       @Nullable String category,
                       @Nullable JSONObject data);

  void recordException(@NotNull Throwable throwable, @Nullable String label);

  /**
   * Forwarders to the default-argument variants.
   */
  final class ErrorReporterDefaults {

    public static void addZennonixEventDefault(ErrorReporter instance,
        AnalyticsEvent event,
        String label,
        String category,
        JSONObject data,
        int mask,
        Object unused) {
      ErrorReporter.addZennonixEvent$default(instance, event, label, category, data, mask, unused);
    }

    public static void recordExceptionDefault(ErrorReporter instance,
        Throwable throwable,
        String label,
        int mask,
        Object unused) {
      ErrorReporter.recordException$default(instance, throwable, label, mask, unused);
    }
  }
}
