package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function1;

public final class WebinarBooleanMapper implements Function1 {
   public WebinarBooleanMapper() {
   }

   @Override
   public final Object invoke(Object flag) {
      // Casts unchecked to Boolean; a null argument is passed through as null.
      return WebinarJoinActivity.ignoreFlag((Boolean)flag);
   }

   public WebinarBooleanMapper(int i) {
   }
}
