/*
 * Settings screen with three switches: usage tracking, logs and identity sharing. The initial
 * states come from ShareConfigStore's config, or from ShareSettings when there is no config, in
 * which case the identity row is hidden. Each switch change runs a task through
 * AnalyticsControl.execute, only while ColorTint.getApp is non-null; turning usage off calls
 * stopTracking instead. When a config exists, the logs and usage listeners hide the identity row
 * only when both are off. The status bar is then tinted from the theme.
 */
package com.zoho.zanalytics;

import android.app.Application;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import e.a.b.a1.ShareSettings;
import e.a.m.ThemeAttr;
import e.a.m.AnalyticsControl;
import e.a.m.LayoutRes;
import e.a.m.EnableTrackingTask;
import e.a.m.EnableLogsTask;
import e.a.m.DisableLogsTask;
import e.a.m.HideIdentityTask;
import e.a.m.ShareIdentityTask;
import e.a.m.ShareConfig;
import e.a.m.ShareConfigStore;
import e.a.m.ColorTint;
import e.a.m.e3.ActivityZanalyticsSettingsBinding;

import l0.b.k.h;
import l0.m.g;

public class ZAnalyticsSettings extends h {

	public ActivityZanalyticsSettingsBinding binding = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An optional theme resource id; -1 means none. It is applied before the layout is bound
		// so the inflated views use it.
		int intTheme = getIntent().getIntExtra("theme",-1);
		if(intTheme != -1)
		{
			setTheme(intTheme);
		}
		binding = g.e(this, LayoutRes.activity_zanalytics_settings);



		if (S0() != null) {

			S0().z("Analytics");
			S0().u(true);
			S0().o(true);
		}

		ShareConfig config = ShareConfigStore.getConfig();

		if (config == null) {
			binding.identityLayout.setVisibility(View.GONE);
			binding.usageSwitch.setChecked(ShareSettings.getBoolean("is_enabled"));
			binding.logsSwitch.setChecked(ShareSettings.isLogsEnabled());
		} else {

			String is_log_enable = config.isLogEnable;
			String is_stop_capturing = config.isStopCapturing;
		

			// The config flags are the strings "true" or something else and must be non-null here.
			// The identity row shows when logs are on or capture is not stopped, and the identity
			// switch is checked when the user is not anonymous.
			if (is_log_enable.equals("true") || !is_stop_capturing.equals("true")) {
				binding.identityLayout.setVisibility(View.VISIBLE);
				binding.identitySwitch.setChecked(!config.isAnonymous.equals("true"));

			} else {
				binding.identityLayout.setVisibility(View.GONE);
			}

			binding.usageSwitch.setChecked(!is_stop_capturing.equals("true"));
			binding.logsSwitch.setChecked(is_log_enable.equals("true"));


		}

			binding.logsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						if (ColorTint.getApp() != null)
							AnalyticsControl.execute(ColorTint.getAppContext(), new EnableLogsTask());
					} else {
						if (ColorTint.getApp() != null)
							AnalyticsControl.execute(ColorTint.getAppContext(), new DisableLogsTask());
					}


					if (config != null) {
						// Same rule as the initial setup: the identity row hides only when logs
						// and usage are both off.
						if (!isChecked && !binding.usageSwitch.isChecked()) {
							binding.identityLayout.setVisibility(View.GONE);
						} else {
							binding.identityLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			});
			binding.usageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


					if (isChecked) {
						Application application = (Application) getApplicationContext();

						if (ColorTint.getApp() != null)
							AnalyticsControl.execute(ColorTint.getAppContext(), new EnableTrackingTask(application));
					} else {
						// Stopping tracking runs even when ColorTint.getApp is null, unlike the
						// enable branch.
						AnalyticsControl.stopTracking((Application) getApplicationContext());
					}

					if (config != null) {
						if (!isChecked && !binding.logsSwitch.isChecked()) {
							binding.identityLayout.setVisibility(View.GONE);
						} else {
							binding.identityLayout.setVisibility(View.VISIBLE);
						}
					}

				}
			});
			binding.identitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						// The current control state is read at toggle time and passed to the task.
						AnalyticsControl.State state = AnalyticsControl.getState();
						if (ColorTint.getApp() != null)
							AnalyticsControl.execute(ColorTint.getAppContext(), new ShareIdentityTask(state));
					} else {
						AnalyticsControl.State state1 = AnalyticsControl.getState();
						if (ColorTint.getApp() != null)
							AnalyticsControl.execute(ColorTint.getAppContext(), new HideIdentityTask(state1));

					}
				}
			});




		// Drawing system bar backgrounds must be enabled and translucency cleared for
		// setStatusBarColor to take effect.
		Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color

		TypedValue value = new TypedValue();
		this.getTheme().resolveAttribute(ThemeAttr.colorPrimaryDark, value, true);

		// value.data holds the color resolved from the theme's primary-dark attribute.
		window.setStatusBarColor(value.data);


		ColorTint.applyTheme(this);

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int i = item.getItemId();

		// Up navigation closes the screen; every item reports as handled.
		if (i == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	public void onResume() {

		// The theme tint is reapplied on each resume, before the superclass call.
		ColorTint.applyTheme(this);
		super.onResume();
	}
}
