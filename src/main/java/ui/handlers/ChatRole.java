package ui.handlers;

import pi0.NotNull;

import re0.a_2;
import re0.c_2;

public enum ChatRole {
   /**
    * Order fixes ordinals; reordering changes any stored or compared ordinal.
    */
   PARTICIPANT_CHAT,
   COORGANIZER_CHAT,
   NEW_PARTICIPANT_CHAT,
   NEW_COORGANIZER_CHAT,
   RETRY_PARTICIPANT_CHAT,
   RETRY_COORGANIZER_CHAT;

   private static final a_2 $ENTRIES = c_2.c(values());

   @NotNull
   public static a_2<ChatRole> getEntries() {
      return $ENTRIES;
   }
}
