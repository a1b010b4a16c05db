/*
 * Robolectric walk, on a 360 by 740 dp screen with native graphics, over the controls a few
 * touches from the launcher. touch checks that a view is shown, has a size, lies within its window
 * and is the hit target at its centre. It then sends a down and an up event through the window's
 * root and idles the main looper. Each control's effect is checked through the activity it starts,
 * the focus it takes or the error it shows. Started activities are only recorded, so the test
 * brings each one up itself before touching inside it.
 */
package meetingserver

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.accounts.zohoaccounts.SignInAndOutTest.Companion.signInOnPage
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.SettingActivity
import com.zoho.meeting.view.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp: the launcher's join, settings and sign-in,
 * the name form a pasted link opens, the home's tabs and join form. Each control is touched where a finger lands, at its
 * centre on the screen, and must show there with a size, uncovered, and do what it does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The sign-in step stores an account, so it is cleared after every test.
     */
    @After
    fun forgetUser() = signOut()

    /** Touches the view [id] of the window [root] at its centre: it is shown, not 0 px, on the screen and gets the touch. */
    private fun touch(root: View, id: Int) = touch(root, root.findViewById<View>(id)!!, context.resources.getResourceEntryName(id))

    private fun touch(root: View, view: View, name: String): View {
        // Pending layout and posted work run first, so the positions read below are current.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        // Both positions and sizes are in pixels; for example, a 48 px tall view at y 700 in a 740
        // px window fails, since 748 > 740.
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        // The centre stays fractional, e.g. x 20 and width 101 give 70.5.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // A hit on a child of the view counts as the view's own.
        assertTrue("$name is covered: a touch at its centre goes to another view", isInside(hitTarget(root, x.toInt(), y.toInt()), view))
        // Both events share this down time so they form one gesture; each gets the current event
        // time.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling again runs the click's posted work before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Walks from the hit view up through its parents; a null start gives an empty sequence and
     * false.
     */
    private fun isInside(view: View?, parent: View): Boolean = generateSequence(view) { it.parent as? View }.any { it === parent }

    /** The view a touch at ([x], [y]) of the window goes to: the topmost clickable or focusable one there, from the last drawn. */
    private fun hitTarget(view: View, x: Int, y: Int): View? {
        // A view that is not shown, and its whole subtree, take no touch.
        if (!view.isShown) return null
        val at = IntArray(2).also(view::getLocationInWindow)
        // The bounds are half-open: a touch on the right or bottom edge misses.
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried from the last to the first, the later ones drawing on top, and the
        // first hit wins; a child that takes no touch does not block the ones below it.
        if (view is android.view.ViewGroup) for (i in view.childCount - 1 downTo 0) hitTarget(view.getChildAt(i), x, y)?.let { return it }
        // A view that is neither clickable nor a focusable EditText gives null, so the search goes
        // on to the siblings drawn beneath it.
        return view.takeIf { it.isClickable || it.isFocusable && it is EditText }
    }

    @Test
    fun everyControlNearTheStartShowsAndTakesItsTouch() {
        val splash = Start.launch(android.content.Intent(context, SplashActivity::class.java))
        val launcher = splash.window.decorView
        touch(launcher, R.id.ivSetting)
        val settings = Start.launch(shadowOf(splash).nextStartedActivity)
        assertTrue(settings is SettingActivity)
        // Each row must start an activity; nextStartedActivity consumes it, so each check sees
        // only the latest row's.
        for (row in listOf(R.id.settingApplock, R.id.settingAnalytics, R.id.settingFeedback, R.id.settingPrivacy, R.id.settingTerms, R.id.settingRateApp)) {
            touch(settings.window.decorView, row)
            assertNotNull(shadowOf(settings).nextStartedActivity)
        }

        (touch(launcher, R.id.joinLink) as EditText).setText("https://meet.nimbus-com.example/meeting/join?key=123456789")
        touch(launcher, R.id.btnJoinWithLink)
        val form = Start.launch(shadowOf(splash).nextStartedActivity)
        assertTrue(form is CredentialActivity)
        // The form's heading must name the key taken from the pasted link.
        assertEquals(context.getString(R.string.credential_meeting, "123456789"), form.requireViewById<TextView>(R.id.credentialMeeting).text.toString())
        for (field in listOf(R.id.credentialName, R.id.credentialEmail, R.id.password_edittext)) assertTrue(touch(form.window.decorView, field).hasFocus())
        touch(form.window.decorView, R.id.credentialJoin)
        // Joining with the name left empty puts the missing-name error on the name field.
        assertEquals(context.getString(R.string.credential_name_missing), form.requireViewById<EditText>(R.id.credentialName).error)

        touch(launcher, R.id.btnSignIn)
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(ChromeTabActivity::class.java.name, page.component!!.className)
        signInOnPage(page)
        // After sign-in the launcher starts the home, which is awaited and built here.
        val home = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        val screen = home.window.decorView
        val tabs = home.requireViewById<TabLayout>(R.id.homeTabs)
        // Tab 1 first, then back to 0, since a TabLayout starts on its first tab; each touch must
        // then move the selection.
        for (tab in 1 downTo 0) {
            touchTab(screen, tabs, tab)
            assertEquals(tab, tabs.selectedTabPosition)
        }
        touch(screen, R.id.homeSchedule)
        assertEquals(ScheduleSessionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        touch(screen, R.id.homeSettings)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        touch(screen, R.id.homeJoin)
        val join = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(touch(join, R.id.meeting_key_edittext).hasFocus())
        // Done with no key entered puts the invalid-key error on the field's layout.
        touch(join, R.id.done_icon)
        assertEquals(context.getString(R.string.invalid_meeting_key), join.findViewById<TextInputLayout>(R.id.meeting_key_layout)!!.error)
    }

    /**
     * The tab's view is named by its position in assertion messages.
     */
    private fun touchTab(root: View, tabs: TabLayout, position: Int) = touch(root, tabs.getTabAt(position)!!.view, "tab $position")
}
