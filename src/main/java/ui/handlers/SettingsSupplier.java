package ui.handlers;

import com.zoho.meeting.view.activity.SettingActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {
   public SettingsSupplier() {
   }

   @Override
   public final Object invoke() {
      // Forwards to SettingActivity and returns whatever it gives back.
      return SettingActivity.getUnit();
   }

   public SettingsSupplier(int i) {
   }
}
