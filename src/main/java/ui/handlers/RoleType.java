package ui.handlers;

import pi0.NotNull;

import re0.a_2;
import re0.c_2;

public enum RoleType {
   COORGANIZER("coorganizer"),
   PARTICIPANT("participant");

   private static final a_2 $ENTRIES = c_2.c(values());

   /**
    * The string argument is accepted but never stored.
    */
   RoleType(String value) {
   }

   @NotNull
   public static a_2<RoleType> getEntries() {
      return $ENTRIES;
   }
}
