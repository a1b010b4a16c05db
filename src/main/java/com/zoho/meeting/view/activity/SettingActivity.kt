package com.zoho.meeting.view.activity

import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.legal.LegalLinkOpener
import app.meeting.ui.SettingsViewModel
import app.util3.AppLockManager
import com.zoho.zennonix.analytics.ZennonixAnalyticsSettingsActivity
import com.zoho.zennonix.feedback.FeedbackConfig
import androidx.core.app.ActivityCompat
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R

/**
 * The app's settings, opened from the launcher or the home (the opener's class comes in
 * Constants.IntentKeys.CALLING_ACTIVITY): the app's version, and for a signed-in user the profile photo
 * (SettingsViewModel: the saved photo, else the placeholder; its link comes as IntentExtras.IMAGE_URL) and signing out.
 * Its rows as the settings layout's binding (SettingsBinding2) names them: the app lock's passcode settings, the
 * analytics and crash-report sharing, the feedback form, and the privacy policy, the terms and the app's store page
 * (LegalLinkOpener).
 */
class SettingActivity : AppCompatActivity() {

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        ActivityCompat.requireViewById<TextView>(this, R.id.settingVersion).text =
            getString(R.string.setting_version, version)
        ActivityCompat.requireViewById<View>(this, R.id.settingApplock).setOnClickListener { AppLockManager.attachActivity(this) }
        ActivityCompat.requireViewById<View>(this, R.id.settingAnalytics).setOnClickListener {
            startActivity(Intent(this, ZennonixAnalyticsSettingsActivity::class.java))
        }
        ActivityCompat.requireViewById<View>(this, R.id.settingFeedback).setOnClickListener { FeedbackConfig.openFeedbackForm(this) }
        val legalLinks = LegalLinkOpener()
        ActivityCompat.requireViewById<View>(this, R.id.settingPrivacy).setOnClickListener { legalLinks.openPrivacyPolicy(this) }
        ActivityCompat.requireViewById<View>(this, R.id.settingTerms).setOnClickListener { legalLinks.openTermsOfService(this) }
        ActivityCompat.requireViewById<View>(this, R.id.settingRateApp).setOnClickListener { legalLinks.openAppInStore(this, packageName) }
        val signOut = ActivityCompat.requireViewById<View>(this, R.id.settingSignOut)
        viewModel.readImageUrl(intent.extras)
        if (AccountManager.isUserSignedIn()) {
            val user = AccountManager.getCurrentUser()
            val photo = ActivityCompat.requireViewById<ImageView>(this, R.id.settingUserImage)
            photo.visibility = View.VISIBLE
            viewModel.loadImage(user?.displayName, user?.email, imageview = photo)
            signOut.visibility = View.VISIBLE
            signOut.setOnClickListener { MyApplication.getInstance().logout() }
        }
    }
}
