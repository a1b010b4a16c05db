/*
 * Shows and edits the analytics sharing choice. onCreate reads an integer code from
 * ServiceLocator.logger and sets the crash switch, the usage switch and the user id box from it.
 * It then attaches listeners to every switch, title and description. saveSharingChoice goes the
 * other way: it folds the three checked states back into one code, writes it with
 * setTrackingStatus, then shows or hides userStatsGroup. Both paths hide the user id row whenever
 * ZennonixModule.anonymityType is 0. Views are looked up lazily, so none may be touched before
 * setContentView in onCreate.
 */
package com.zoho.zennonix.analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import app.analytics2.ServiceLocator
import com.zoho.zennonix.core.ZennonixModule
import core.LocaleContextWrapper
import com.zoho.meeting.R
import widgets.SettingsCheckListener
import widgets.SettingsClickListener

class ZennonixAnalyticsSettingsActivity : AppCompatActivity() {
    /**
     * Each view is found on first access with requireViewById, which throws if the id is absent
     * from the current layout, so these fields may only be read after setContentView.
     */
    val emailSwitch: CheckBox by lazy { requireViewById<CheckBox>(R.id.share_email_switch) }
    val crashSwitch: Switch by lazy { requireViewById<Switch>(R.id.share_crash_switch) }
    val statsSwitch: Switch by lazy { requireViewById<Switch>(R.id.share_stats_switch) }
    private val crashTitle: View by lazy { requireViewById<View>(R.id.share_crash_title) }
    private val crashDesc: View by lazy { requireViewById<View>(R.id.share_crash_desc) }
    private val statsTitle: View by lazy { requireViewById<View>(R.id.share_stats_title) }
    private val statsDesc: View by lazy { requireViewById<View>(R.id.share_stats_desc) }
    private val emailTitle: View by lazy { requireViewById<View>(R.id.share_email_title) }
    private val emailDesc: View by lazy { requireViewById<View>(R.id.share_email_desc) }
    val userStatsGroup: Group by lazy { requireViewById<Group>(R.id.user_stats_group) }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Wraps the incoming context in LocaleContextWrapper before the activity is attached, so
     * strings and resources loaded later in onCreate come from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any lazy view field below is read, or requireViewById finds no
        // view.
        setContentView(R.layout.activity_zennonix_analytics_settings)
        supportActionBar?.title = getString(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Choice codes: 1/4 crash and usage, 3/6 crash only, 2/5 usage only
        // (1-3 with the user id box checked), -1 nothing shared.
        when (ServiceLocator.logger.getTrackingStatus()) {
            -1 -> {
                // Code -1 clears both switches and hides the user id row without touching
                // emailSwitch. A code outside -1 and 1-6 matches no branch and leaves the switches
                // and the group as the layout set them.
                crashSwitch.isChecked = false
                statsSwitch.isChecked = false
                userStatsGroup.visibility = View.GONE
            }
            1 -> {
                crashSwitch.isChecked = true
                statsSwitch.isChecked = true
                // Codes 1-3 pass true here to check the user id box, and codes 4-6 pass false.
                setUpEmailSwitch(true)
            }
            2 -> {
                crashSwitch.isChecked = false
                statsSwitch.isChecked = true
                setUpEmailSwitch(true)
            }
            3 -> {
                crashSwitch.isChecked = true
                statsSwitch.isChecked = false
                setUpEmailSwitch(true)
            }
            4 -> {
                crashSwitch.isChecked = true
                statsSwitch.isChecked = true
                setUpEmailSwitch(false)
            }
            5 -> {
                crashSwitch.isChecked = false
                statsSwitch.isChecked = true
                setUpEmailSwitch(false)
            }
            6 -> {
                crashSwitch.isChecked = true
                statsSwitch.isChecked = false
                setUpEmailSwitch(false)
            }
        }

        // Listeners are attached only after the stored state is applied, so the isChecked writes
        // above do not reach them. Check listeners get indices 0-2 and click listeners 0-5, one
        // index per view, each paired with this activity.
        emailSwitch.setOnCheckedChangeListener(
            SettingsCheckListener(this, 0)
        )
        emailDesc.setOnClickListener(
            SettingsClickListener(this, 0)
        )
        emailTitle.setOnClickListener(
            SettingsClickListener(this, 1)
        )

        crashSwitch.setOnCheckedChangeListener(
            SettingsCheckListener(this, 1)
        )
        crashDesc.setOnClickListener(
            SettingsClickListener(this, 2)
        )
        crashTitle.setOnClickListener(
            SettingsClickListener(this, 3)
        )
        statsSwitch.setOnCheckedChangeListener(
            SettingsCheckListener(this, 2)
        )

        statsDesc.setOnClickListener(
            SettingsClickListener(this, 4)
        )
        statsTitle.setOnClickListener(
            SettingsClickListener(this, 5)
        )
    }

    /**
     * Only the home item finishes the activity, yet true is returned for every item, so no item
     * selection falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * Tests both switches first, then crash alone, then usage alone; the first match wins, so the
     * order matters. Example: crash on, usage off, user id box unchecked gives 6; all three
     * checked gives 1.
     */
    fun saveSharingChoice() {
        val choice = when {
            crashSwitch.isChecked && statsSwitch.isChecked -> {
                if (emailSwitch.isChecked) {
                    1
                } else {
                    4
                }
            }
            crashSwitch.isChecked -> {
                if (emailSwitch.isChecked) {
                    3
                } else {
                    6
                }
            }
            statsSwitch.isChecked -> {
                if (emailSwitch.isChecked) {
                    2
                } else {
                    5
                }
            }
            else -> -1
        }
        ServiceLocator.logger.setTrackingStatus(choice)
        // With nothing shared, the user id option has no effect, so it is hidden. Any other code
        // shows it again, unless userStatsMode is 0, as in setUpEmailSwitch.
        if (choice == -1 || ZennonixModule.anonymityType == 0) {
            userStatsGroup.visibility = View.GONE
        } else {
            userStatsGroup.visibility = View.VISIBLE
        }
    }

    /**
     * The Boolean becomes the user id box's checked state. When anonymityType is 0 the row is
     * hidden and the box keeps whatever state it had.
     */
    fun setUpEmailSwitch(isAnonymous: Boolean) {
        if (ZennonixModule.anonymityType == 0) {
            userStatsGroup.visibility = View.GONE
        } else {
            userStatsGroup.visibility = View.VISIBLE
            emailSwitch.isChecked = isAnonymous
        }
    }
}
