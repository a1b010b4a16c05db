/*
 * Collects notification type identifiers as String constants, plus a shared INSTANCE built through
 * the int constructor, which ignores its argument.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NotificationTypes {
   public static final int $stable = 0;
   /**
    * These are compile-time constants, so code comparing against them holds its own copy of the
    * text. Renaming a value therefore means recompiling every user, and the strings must match
    * exactly, case included.
    */
   @NotNull
   public static final String AUTO_JOIN_TYPE = "AUTO_JOIN_SESSION_NOTIFICATIONS";
   @NotNull
   public static final NotificationTypes INSTANCE = new NotificationTypes(0);
   @NotNull
   public static final String MEETING_TYPE = "MEETING";
   @NotNull
   public static final String POLLS_TYPE = "POLLS_NOTIFICATION";
   @NotNull
   public static final String PRIORITY_TYPE = "PRIORITY_NOTIFICATION";
   @NotNull
   public static final String SS_PERMISSION_TYPE = "SS_PERMISSION_NOTIFICATION";

   public NotificationTypes() {
   }

   public NotificationTypes(int i) {
   }
}
