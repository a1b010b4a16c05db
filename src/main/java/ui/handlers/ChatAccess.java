package ui.handlers;

import pi0.NotNull;

import re0.a_2;
import re0.c_2;

public enum ChatAccess {
   /**
    * Order fixes ordinals used by ordinal-based logic.
    */
   NO_CHAT,
   ORG_CHAT,
   GUEST_CHAT;

   private static final a_2 $ENTRIES = c_2.c(values());

   @NotNull
   public static a_2<ChatAccess> getEntries() {
      return $ENTRIES;
   }
}
