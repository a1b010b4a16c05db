package com.zoho.meeting.view.activity

import account.AccountManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R

/**
 * The app's settings, opened from the launcher or the home (the opener's class comes in
 * Constants.IntentKeys.CALLING_ACTIVITY): the app's version, and signing out for a signed-in user.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        ActivityCompat.requireViewById<TextView>(this, R.id.settingVersion).text =
            getString(R.string.setting_version, version)
        val signOut = ActivityCompat.requireViewById<View>(this, R.id.settingSignOut)
        if (AccountManager.isUserSignedIn()) {
            signOut.visibility = View.VISIBLE
            signOut.setOnClickListener { MyApplication.getInstance().logout() }
        }
    }
}
