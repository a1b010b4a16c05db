/*
 * Groups integer notification codes as static constants next to one shared INSTANCE. That INSTANCE
 * is built through the int constructor, which ignores its argument.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NotificationCodes {
   public static final int $stable = 0;
   @NotNull
   public static final NotificationCodes INSTANCE = new NotificationCodes(0);
   /**
    * Each value equals the digits in its name. These are compile-time constants, so javac copies
    * the values into callers, and changing one means recompiling those callers.
    */
   public static final int code2001 = 2001;
   public static final int code2002 = 2002;
   public static final int code2003 = 2003;
   public static final int code2004 = 2004;
   public static final int code2005 = 2005;
   /**
    * No constant for 2006 is declared, so the sequence goes from 2005 straight to 2007.
    */
   public static final int code2007 = 2007;
   public static final int code2008 = 2008;
   public static final int code2009 = 2009;
   public static final int code2010 = 2010;
   public static final int code2011 = 2011;
   public static final int code2012 = 2012;
   public static final int code2013 = 2013;
   public static final int code2014 = 2014;
   public static final int code2015 = 2015;
   public static final int code2016 = 2016;

   public NotificationCodes() {
   }

   public NotificationCodes(int i) {
   }
}
