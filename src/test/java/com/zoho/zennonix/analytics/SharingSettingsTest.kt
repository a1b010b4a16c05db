/*
 * Drives the analytics sharing settings screen and a single database migration. The screen tests
 * initialize Zennonix from the application and store a tracking status before building the
 * activity, so the screen starts from that stored choice. The migration test builds a version 9
 * table by hand and runs `migration9To10` on it directly.
 */
package com.zoho.zennonix.analytics

import android.view.View
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.analytics2.ServiceLocator
import app.storage.DatabaseMigrations
import app.theme.Zennonix
import com.zoho.meeting.R
import com.zoho.zennonix.core.ZennonixModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sharing screen shows the stored choice; turning usage sharing off keeps crash reports and stops usage tracking; a database upgrade keeps a user's tracking flag. */
@RunWith(RobolectricTestRunner::class)
class SharingSettingsTest {
    @Test
    fun turningUsageOffStopsUsageTracking() {
        // `initFromApplication` must come first, because `ServiceLocator.logger` is used right
        // after it; status 1 is stored before `setup` so the switches read it.
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        ServiceLocator.logger.setTrackingStatus(1)
        val screen = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()
        assertTrue(screen.crashSwitch.isChecked && screen.statsSwitch.isChecked)
        // The click goes to the usage title rather than the switch; the stored status must then
        // read 3 with tracking off.
        screen.requireViewById<View>(R.id.share_stats_title).performClick()
        assertEquals(3, ServiceLocator.logger.getTrackingStatus())
        assertFalse(ServiceLocator.logger.isTrackingEnabled())
    }

    @Test
    fun upgradeKeepsAnUntrackedUserUntracked() {
        // The open helper's callback creates the version 9 schema in `onCreate`; `onUpgrade` has
        // nothing to do, because the database starts at version 9.
        val db = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(object : SupportSQLiteOpenHelper.Callback(9) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE ZennonixUserInfo (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, appVersionId TEXT NOT NULL, isCurrent INTEGER NOT NULL, zennonixUserId TEXT NOT NULL, orgId TEXT NOT NULL, zennonixOrgId TEXT NOT NULL, fromOldSDK INTEGER NOT NULL, isCustomerTracked INTEGER NOT NULL, userProperties TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).writableDatabase
        // A single row whose `isCustomerTracked` column is 0.
        db.execSQL("INSERT INTO ZennonixUserInfo VALUES (1, 'u1', '1.0', 1, 'z1', 'o1', 'zo1', 0, 0, NULL)")
        // The migration runs on this open database directly, with no Room database involved.
        DatabaseMigrations.migration9To10.migrate(db)
        db.query("SELECT isCustomerTracked FROM ZennonixUserInfo").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    /** With the app's anonymity type 0 the user id option stays hidden when a choice still shares something. */
    @Test
    fun userIdOptionStaysHiddenForAnonymityTypeZero() {
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        ServiceLocator.logger.setTrackingStatus(1)
        val screen = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.share_stats_title).performClick()
        // The anonymity type is checked after the click, together with the hidden user id group.
        assertEquals(0, ZennonixModule.anonymityType)
        assertEquals(View.GONE, screen.userStatsGroup.visibility)
    }
}
