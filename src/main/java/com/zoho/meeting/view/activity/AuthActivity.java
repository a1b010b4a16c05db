/*
 * Sign-in screen that binds a WelcomeViewModel to the layout and observes it for LOG_IN, SIGN_UP
 * and OPEN_MAIN_ACTIVITY events. onCreate registers the activity as observer before any event can
 * be handled, and goes straight to MainActivity when the account SDK already reports a signed-in
 * user. Login, sign-up and Google sign-in go through the SDK with an AuthCallback whose second
 * argument is 0 for the login paths and 1 for sign-up. The options menu opens the privacy and
 * terms screens.
 */
package com.zoho.meeting.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.constants.IDPProvider;
import com.zoho.meeting.R;

import androidx.databinding.DataBindingUtil;

import java.util.Observable;
import java.util.Observer;

import app.meeting.ui.WelcomeViewModel;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.MainActivityBinding;

import androidx.appcompat.app.ActionBar;

/**
 * Login screen for Meeting app
 */
public final class AuthActivity extends AppCompatActivity implements Observer {

    public final MainActivity mainActivity = new MainActivity();
    public MainActivityBinding binding;
    public static final int STATE_INITIAL = 0;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        binding.setViewModel(new WelcomeViewModel(this));
        WelcomeViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            viewModel.addObserver(this);
        }

        // The toolbar becomes the action bar with its title hidden, so the inflated auth menu
        // shows on it.
        setSupportActionBar(binding.myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        // When a user is already signed in, MainActivity is started and this screen finishes, but
        // the Google button listener below is still set on the finishing activity.
        if (IAMOAuth2SDK.Companion.getInstance(this).isUserSignedIn()) {
            AuthActivity.this.startActivity(new Intent(AuthActivity.this, MainActivity.class));
            finish();
        }
        binding.btnGoogleSignIn.setOnClickListener(
            v -> IAMOAuth2SDK.Companion.getInstance(this).loginWithIdp(this, new AuthCallback(this, 0), IDPProvider.GOOGLE));
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_auth, menu);
        return true;
    }

    @Override public final boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Returns true for the two handled items so the framework stops dispatching, and any other
     * item goes to the superclass.
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_privacy) {
            startActivity(new Intent(this, AnalyticsActivity.class));
        } else if (itemId == R.id.action_terms) {
            startActivity(
                WebviewActivity.createIntent(this, getString(R.string.terms_of_service), "https://www.vendor.example/terms.html"));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Only events from WelcomeViewModel are acted on, and any other arg is ignored.
     */
    @Override public final void update(Observable o, Object arg) {
        if (o instanceof WelcomeViewModel) {

            if ("LOG_IN".equals(arg)) {
                IAMOAuth2SDK.Companion.getInstance(this).presentLoginScreen(this, new AuthCallback(this, 0));
            } else if ("SIGN_UP".equals(arg)) {
                IAMOAuth2SDK.Companion.getInstance(this).presentSignUpScreen(this, new AuthCallback(this, 1));
            } else if ("OPEN_MAIN_ACTIVITY".equals(arg)) {
                // OPEN_MAIN_ACTIVITY only closes this screen here and starts no activity itself.
                finish();
            }
        }
    }
}
