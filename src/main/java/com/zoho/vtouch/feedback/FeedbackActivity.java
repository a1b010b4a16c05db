package com.zoho.vtouch.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;

/**
 * Hosts the feedback options, diagnostics and logs fragments in one container and keeps the action
 * bar title matching the shown screen.
 */
public class FeedbackActivity extends AppCompatActivity implements FeedbackFragment.FeedbackHostListener {
	public DiagnosticInfoFragment diagnosticFragment;
	public FeedbackFragment optionsFragment;
	public HelpWebFragment logsFragment;
	public ActionBar actionBar;
	
	public Typeface typeface = null;
	
	public void applyTitleFont(Activity context) {
		// The title view may be absent from the layout, hence the null check.
		TextView titleText = (TextView) context.findViewById(Resources2.ViewIds.titleText);
		if (titleText != null) {
			FeedbackSettings.applyFont(titleText);
		}
	}
	

	public void setupToolbar() {
		Toolbar appToolbar = (Toolbar) findViewById(Resources2.ViewIds.toolbar);
		
		appToolbar.setBackgroundColor(FeedbackSettings.config.getToolbarColor());
		appToolbar.setTitle(StringResources.get("feedback.title"));
		Drawable back = getResources().getDrawable(Resources2.DrawableResIds.navigationIcon);
		back.setColorFilter(FeedbackSettings.config.getIconColor(), PorterDuff.Mode.SRC_ATOP);
		appToolbar.setNavigationIcon(back);
		appToolbar.Q(getBaseContext(), FeedbackSettings.config.getTitleStyle());
		appToolbar.setTitleTextColor(FeedbackSettings.config.getTitleTextColor());
		// Sets the toolbar as the support action bar, which j2 later returns in onCreate.
		s2(appToolbar);
	}


	@Override
	public void onSendStarted() {
		actionBar.z0(StringResources.get("feedback.title.logs"));
		// The keyboard is hidden only when a view holds focus, because the window token comes from
		// that view.
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		logsFragment = new HelpWebFragment();

		FragmentTransaction transaction = getSupportFragmentManager().r();
		transaction.z(Resources2.ViewIds.fragmentContainer, logsFragment, null);
		// Added to the back stack so Back returns to the previous fragment.
		transaction.k(null);
		transaction.m();
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);

	}

	@Override
	public void onBackPressed() {
		// Resets the title before popping, since every pushed screen changes it.
		actionBar.z0(StringResources.get("feedback.title"));
		getSupportFragmentManager().n0(Resources2.ViewIds.fragmentContainer);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme comes from the feedback settings, so config must already be initialised before
		// this activity starts.
		setTheme(FeedbackSettings.config.getThemeId());

		setContentView(Resources2.LayoutIds.feedbackLayout);
		
		applyTitleFont(this);
		typeface = FeedbackSettings.config.getTypeface();
		// Must run after setContentView, because the toolbar is looked up in the layout.
		setupToolbar();

		actionBar = j2();
		if (actionBar != null) {
			actionBar.X(true);
		}


		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment.
		if (savedInstanceState == null) {
			optionsFragment = new FeedbackFragment();
			FragmentTransaction transaction = getSupportFragmentManager().r();
			transaction.t(Resources2.ViewIds.fragmentContainer, optionsFragment, null ,1);
			((BackStackRecord)transaction).R(false);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Clears FLAG_SECURE each resume; the getClass call throws if config is null, which the
		// empty catch swallows.
		try {FeedbackSettings.config.getClass(); getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);} catch (Exception e) {}
	}
	
	@Override
	public void onShowDiagnostics() {
		actionBar.z0(StringResources.get("feedback.diagnostic.usage"));

		diagnosticFragment = new DiagnosticInfoFragment();

		FragmentTransaction transaction = getSupportFragmentManager().r();
		transaction.z(Resources2.ViewIds.fragmentContainer, diagnosticFragment, null);
		transaction.k(null);
		transaction.m();
	}
}
