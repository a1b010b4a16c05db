/*
 * Holds the notification display labels as String constants, plus a shared INSTANCE built through
 * the constructor that ignores its int argument.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NotificationLabels {
   public static final int $stable = 0;
   @NotNull
   public static final String MEETING_LABEL = "Meeting";
   @NotNull
   public static final NotificationLabels INSTANCE = new NotificationLabels(0);
   /**
    * Compile-time constants like this are copied into the code that uses them.
    */
   @NotNull
   public static final String SESSION_LABEL = "Session Notifications";

   public NotificationLabels() {
   }

   public NotificationLabels(int i) {
   }
}
