/*
 * Tracks an API call as none, in progress or succeeded. getEntries returns the constants cached
 * once in $ENTRIES.
 */
package ui.handlers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiState {
   NONE,
   API_IN_PROGRESS,
   SUCCESS;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ApiState> getEntries() {
      return $ENTRIES;
   }

   /**
    * Only SUCCESS counts as completed, while NONE and API_IN_PROGRESS both return false.
    */
   public final boolean isCompleted() {
      boolean completed;
      if (this == SUCCESS) {
         completed = true;
      } else {
         completed = false;
      }

      return completed;
   }
}
