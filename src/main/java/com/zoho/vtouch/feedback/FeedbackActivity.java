/*
 * Hosts the feedback screens in one fragment container. onCreate applies the provider's theme, the
 * layout, the title font and the toolbar, and on a fresh start it adds FeedbackFragment. That
 * fragment calls back through FeedbackHostListener to swap in the diagnostics screen or the logs
 * page, each pushed onto the back stack with its own toolbar title. Back and the toolbar's up
 * arrow both go through onBackPressed, which restores the main title before popping. Nearly every
 * step reads FeedbackSettings.provider, so it must be set before the activity starts.
 */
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
import androidx.fragment.app.FragmentTransaction;

public class FeedbackActivity extends AppCompatActivity implements FeedbackFragment.FeedbackHostListener {
	/**
	 * optionsFragment stays null when the activity is recreated from saved state, because the
	 * fragment manager restores the existing fragment instead of onCreate making a new one.
	 */
	public DiagnosticInfoFragment diagnosticFragment;
	public FeedbackFragment optionsFragment;
	public HelpWebFragment logsFragment;
	public ActionBar actionBar;
	
	public Typeface typeface = null;
	
	/**
	 * Looks up title_text in the given activity and styles it only if it exists, so layouts
	 * without that view are left alone.
	 */
	public void applyTitleFont(Activity context) {
		TextView titleText = (TextView) context.findViewById(R.id.title_text);
		if (titleText != null) {
			FeedbackSettings.applyTypeface(titleText);
		}
	}
	

	public void setupToolbar() {
		Toolbar appToolbar = (Toolbar) findViewById(R.id.toolbar);
		
		appToolbar.setBackgroundColor(FeedbackSettings.provider.getHeaderColor());
		appToolbar.setTitle(StringResources.getString("feedback.title"));
		// The back arrow is tinted with the provider's title color through SRC_ATOP, so it matches
		// the title text.
		Drawable back = getResources().getDrawable(R.drawable.ic_navigation_back);
		back.setColorFilter(FeedbackSettings.provider.getTitleColor(), PorterDuff.Mode.SRC_ATOP);
		appToolbar.setNavigationIcon(back);
		appToolbar.setTitleTextAppearance(getBaseContext(), FeedbackSettings.provider.getDialogStyle());
		appToolbar.setTitleTextColor(FeedbackSettings.provider.getTitleColor());
		// Sets the toolbar as the support action bar, which getSupportActionBar later returns in onCreate.
		setSupportActionBar(appToolbar);
	}


	@Override
	public void onSendStarted() {
		actionBar.setTitle(StringResources.getString("feedback.title.logs"));
		// The keyboard is hidden only when some view holds focus, since that view's window token
		// is needed to hide it.
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		logsFragment = new HelpWebFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, logsFragment, null);
		// Putting the swap on the back stack lets back return to the previous screen instead of
		// closing the activity.
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);

	}

	@Override
	public void onBackPressed() {
		// Resets the title on every back press, whichever screen is showing, before the fragment
		// manager pops the stack.
		actionBar.setTitle(StringResources.getString("feedback.title"));
		getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme comes from the feedback settings, so the provider must already be set before
		// this activity starts.
		setTheme(FeedbackSettings.provider.getThemeId());

		setContentView(R.layout.feedback_activity);
		
		applyTitleFont(this);
		typeface = FeedbackSettings.provider.getTypeface();
		setupToolbar();

		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}


		// The options fragment is added only on a fresh start; after a configuration change the
		// fragment manager restores the fragments itself, and adding again would stack a second
		// copy.
		if (savedInstanceState == null) {
			optionsFragment = new FeedbackFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_container, optionsFragment, null);
			transaction.commit();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items; the home arrow still reaches
		// onOptionsItemSelected.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home id is the up arrow enabled in onCreate; routing it to onBackPressed also resets
		// the title.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Clears FLAG_SECURE each resume; the getClass call throws if the provider is null, which the
		// empty catch swallows.
		try {FeedbackSettings.provider.getClass(); getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);} catch (Exception e) {}
	}
	
	@Override
	public void onShowDiagnostics() {
		// Same pattern as onSendStarted: set the title, then replace the container's fragment on
		// the back stack.
		actionBar.setTitle(StringResources.getString("feedback.diagnostic.usage"));

		diagnosticFragment = new DiagnosticInfoFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, diagnosticFragment, null);
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
