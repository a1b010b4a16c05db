/*
 * Keeps parallel lists of fragments, titles and inflated custom tab views for a ViewPager, so
 * index i in each list refers to the same tab. Tabs are registered with addTab, then bindTabLayout
 * attaches the custom views to an already populated TabLayout, after which setBadgeCount and
 * highlightSelectedTab update them by position. The adapter also implements MeetingRefreshable and
 * ScreenLifecycleCallbacks and forwards each call to the fragments that are attached, have not
 * saved state, and implement the same interface. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the visible page is moved to the resumed state.
 */
package app.recording

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import app.ixvalor.fragment.MeetingListFragment
import app.util3.ScreenLifecycleCallbacks

class DashboardPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), MeetingRefreshable, ScreenLifecycleCallbacks {

    private val titles = ArrayList<String>()
    private val tabViews: MutableList<View>?
    private val titleViews: MutableList<TextView>?
    private val badgeViews: MutableList<TextView>?
    override fun getItem(position: Int) = fragments[position]
    override fun saveState(): Parcelable? {
        return null
    }// Don't save any state

    private val fragments = ArrayList<Fragment>()

    init {
        titles.clear()
        fragments.clear()
        tabViews = ArrayList()
        titleViews = ArrayList()
        badgeViews = ArrayList()
    }

    /**
     * Add a tab to layout
     * @param fragment The fragment associated with the tab
     * @param title The title associated with the tab
     * @param context Used for getting layout inflater
     */
    fun addTab(fragment: Fragment, title: String, context: Context) {
        titles.add(title)
        // A MeetingListFragment gets this adapter as its parentResumeRecentMeetingContract, so it
        // can call back into the adapter, which relays updates to every eligible page.
        if (fragment is MeetingListFragment) {
            fragment.parentResumeRecentMeetingContract = this
        }
        fragments.add(fragment)

        // The title and badge views are looked up once here and cached, so later updates reuse
        // them by index.
        val view = LayoutInflater.from(context).inflate(R.layout.j0, null, false)

        val textView = view.findViewById(R.id.fc) as TextView
        textView.text = title
        titleViews?.add(textView)

        badgeViews?.add(view.findViewById(R.id.ec))

        tabViews?.add(view)
    }

    /**
     * Bind the tab list to the tab layout.
     * @param tabLayout Tab layout to bind to
     */
    fun bindTabLayout(tabLayout: TabLayout) {
        // Tabs missing from tabLayout yield null and are skipped, so call this after the layout
        // has a tab for each added fragment.
        for (i in 0 until (tabViews?.size ?: 0)) {
            val tab = tabLayout.getTabAt(i)
            tab?.customView = tabViews?.get(i)
        }
    }

    fun setBadgeCount(position: Int, badgeNumber: Int) {
        // Example: a count of 3 shows the badge with text "3"; a count of 0 or below hides it with
        // GONE, freeing its space.
        if (badgeNumber > 0) {
            badgeViews?.get(position)?.visibility = View.VISIBLE
            badgeViews?.get(position)?.let {
                it.text = "" + badgeNumber
                return
            }
        } else {
            badgeViews?.get(position)?.visibility = View.GONE
        }

    }

    /**
     * Used to highlight the selected tab
     */
    fun highlightSelectedTab(position: Int) {
        // Only the title at position gets color V, and every other title is reset to V0, so one
        // call also clears the previous highlight.
        titleViews?.forEachIndexed { i, it ->
            if (i == position) {
                it.setTextColor(ContextCompat.getColor(MyApplication.allScopes, R.color.V))
            } else {
                it.setTextColor(ContextCompat.getColor(MyApplication.allScopes, R.color.V0))
            }

        }
    }

    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun updateRecentMeeting(
        recentMeetingTitle: String,
        meetingType: String,
    ) {
        // Pages that are not added or have already saved state are skipped, so no detached
        // fragment or one past onSaveInstanceState is touched.
        fragments.forEach { it ->
            if (it.isAdded && !it.isStateSaved && it is MeetingRefreshable) {
                it.updateRecentMeeting(recentMeetingTitle, meetingType)
            }
        }
    }

    override fun refreshFragments() {
        fragments.forEach { it ->
            if (it.isAdded && !it.isStateSaved && it is MeetingRefreshable) {
                it.refreshFragments()
            }
        }
    }

    override fun onScreenLock() {
        fragments.forEach { it ->
            if (it.isAdded && !it.isStateSaved && it is ScreenLifecycleCallbacks) {
                it.onScreenLock()
            }
        }
    }

    override fun onScreenUnlock() {
        fragments.forEach { it ->
            if (it.isAdded && !it.isStateSaved && it is ScreenLifecycleCallbacks) {
                it.onScreenUnlock()
            }
        }
    }
}
