/*
 * A Function1 that casts its argument to ZsoAuth and returns SettingActivity.handleAuth's result.
 * An argument of another type throws ClassCastException.
 */
package ui.handlers;

import com.zoho.meeting.data.ZsoAuth;
import com.zoho.meeting.view.activity.SettingActivity;

import kotlin.jvm.functions.Function1;

public final class SettingsAuthMapper implements Function1 {
   public SettingsAuthMapper() {
   }

   @Override
   public final Object invoke(Object auth) {
      return SettingActivity.handleAuth((ZsoAuth)auth);
   }

   public SettingsAuthMapper(int i) {
   }
}
