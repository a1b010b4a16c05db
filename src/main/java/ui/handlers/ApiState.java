package ui.handlers;

import pi0.NotNull;

import re0.a_2;
import re0.c_2;

public enum ApiState {
   NONE,
   API_IN_PROGRESS,
   SUCCESS;

   private static final a_2 $ENTRIES = c_2.c(values());

   @NotNull
   public static a_2<ApiState> getEntries() {
      return $ENTRIES;
   }

   /**
    * Only SUCCESS counts as completed; NONE and API_IN_PROGRESS do not.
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
