/*
 * Runs the pager screen inside ActionsActivity. onCreateView finds the CustomViewPager, and
 * onActivityCreated, which must come after it, does the rest: it reads the arguments, builds a
 * ChatPagerAdapter from the chat and binds it to the activity's TabLayout, labels each tagged tab,
 * picks a starting page, and then lets an "action" argument override that page. A page listener
 * keeps the activity's search toolbar elevation in step with the page type. The options menu is
 * rebuilt from filterText, which is set through the ChatPagerCallbacks method onProfileUser. A
 * local "chatmessage" broadcast of "memberlistchange" forces that rebuild, and the receiver stays
 * registered from onActivityCreated until onDestroy.
 */
package app.avatar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zoho.chat.AppResources
import com.zoho.chat.applets.ui.AppletDetailsFragment
import com.zoho.chat.chatactions.ActionsActivity
import com.zoho.chat.ui.CustomViewPager
import com.zoho.chat.ui.ProfileActivity

import app.chat.gallery.ChatPagerAdapter
import app.chat.media.ChatMediaFragment
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import app.chat.sync.ChatPermissions
import app.chat.sync.UserSessionStore
import app.chatapi.ChatRequests
import app.account.CliqUser
import app.account.ChatApplication
import app.chat2.StatusBarStyler

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import pager.ChatPagerCallbacks

/**
 * Hosts the tabbed pager for a chat's action screens; tabs, title text and toolbar elevation are
 * all driven by the tag names ChatPagerAdapter reports.
 */
class ActionsBaseFragment : Fragment(), ChatPagerCallbacks {
    /**
     * Assigned in onCreateView; because the property is lateinit, any earlier use throws,
     * including a read of currentTabIndex.
     */
    lateinit var viewPager: CustomViewPager
    /**
     * Stays null unless the arguments carry "chid"; the !! uses in selectTabForAction,
     * setAppletData and the page listener assume onActivityCreated built it.
     */
    var pagerAdapter: ChatPagerAdapter? = null
    /**
     * Set by onProfileUser and reset to null in onActivityCreated; a non-blank value is checked as
     * a contact to decide whether call items appear in the menu.
     */
    var filterText: String? = null
    /**
     * Shown, HTML-unescaped, as the action bar title when the host is ProfileActivity.
     */
    var filterKey: String? = null
    var chid: String? = null
    /**
     * Holds chat.participantCount, not the chat type; a value above 2 moves the starting page off
     * index 0.
     */
    var chatType = 0
    var currentUser: CliqUser? = null
    lateinit var tabLayout: TabLayout
    /**
     * Set only by applyTabTitle when a DETAILSFRAGMENT tab exists; it decides between index 1 and
     * index 2 for a chat with more than two participants.
     */
    var detailsShown = false
    /**
     * Passed to populate; when the arguments have no "tabsObject", this empty list is passed
     * instead.
     */
    var tabs: ArrayList<Any?>? = ArrayList<Any?>()
    /**
     * -1 means no action; a code read in onActivityCreated is matched in selectTabForAction.
     */
    var action = -1
    /**
     * Only stores the values; the menu uses them the next time onCreateOptionsMenu runs.
     */
    override fun onProfileUser(filterText: String?, filterKey: String?) {
        this.filterText = filterText
        this.filterKey = filterKey
    }

    fun resetState() {}
    val currentTabIndex: Int
        get() = viewPager.currentItem

    /**
     * Maps the action code to a tab tag and moves the pager there; for example, 7 or 6 go to
     * DETAILSFRAGMENT and 14 goes to PARTICIPANTFRAGMENT. Codes without a case, including the
     * default -1, leave index at -1, so the page stays as it is. Any exception, such as a null
     * adapter, ends the method without changing the page.
     */
    fun selectTabForAction() {
        try {
            var index = -1
            when (action) {
                7, 6 -> index = pagerAdapter!!.indexOfTag("DETAILSFRAGMENT")
                8 -> index = pagerAdapter!!.indexOfTag("RECENTCHATSFRAGMENT")
                5 -> index = pagerAdapter!!.indexOfTag("PROFILEFRAGMENT")
                9 -> index = pagerAdapter!!.indexOfTag("STARMESSAGEFRAGMENT")
                10 -> index = pagerAdapter!!.indexOfTag("MEDIABASEFRAGMENT")
                14 -> index = pagerAdapter!!.indexOfTag("PARTICIPANTFRAGMENT")
            }
            if (index != -1) {
                viewPager.setCurrentItem(index)
            }
        } catch (re: Exception) {
            Log.getStackTraceString(re)
        }
    }

    /**
     * The selected entry must come first. A ColorStateList uses the first state set that matches,
     * and the empty set matches every state, so reversing the order would paint every tab with the
     * unselected color. requireActivity means the fragment must be attached.
     */
    fun buildTabTextColors(): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                chat.ChatUtils.getAttributeColor(
                    requireActivity(),
                    AppResources.ColorResources.tabSelectedColor
                ), chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.tabUnselectedColor)
            )
        )
    }

    /**
     * No bounds check is done here; the index passed may be one past the last page.
     */
    fun showNextTab() {
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    /**
     * Forwards to the adapter, which must already exist, so call this only after onActivityCreated
     * has run with a "chid" argument.
     */
    fun setAppletData(
        map: LinkedHashMap<String, AppletDetailsFragment.TabObject>?,
        appletId: String?,
        appletTitle: String?
    ) {
        pagerAdapter!!.updateApplets(map, appletId, appletTitle)
    }

    // Repaints the page background of every tab fragment after a theme change
    fun applyThemeColors() {
        try {
            if (pagerAdapter != null) {
                val size = pagerAdapter!!.count
                // Every branch applies the same pageBackgroundColor attribute, and fragments of
                // other types are left as they are. MembersFragment also rebinds both of its
                // adapters so that its list rows pick up the new theme.
                for (i in 0 until size) {
                    val fragment = pagerAdapter!!.getItem(i)
                    if (fragment is ChatActionsFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                    } else if (fragment is ProfileFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                    } else if (fragment is MembersFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                        fragment.contactsAdapter?.notifyDataSetChanged()
                        fragment.channelAdapter?.notifyDataSetChanged()
                    } else if (fragment is MediaBaseFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                    } else if (fragment is ChatMediaFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                    } else if (fragment is AppletDetailsFragment) {
                        fragment.rootView.setBackgroundColor(
                            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.pageBackgroundColor)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Registered for "chatmessage" in onActivityCreated. Only a "message" extra equal to
     * "memberlistchange" acts; invalidateOptionsMenu then makes onCreateOptionsMenu run again.
     * Intents without extras and other messages are ignored.
     */
    val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null) {
                if (extras.getString("message", "") == "memberlistchange") {
                    try {
                        // activity is null once the fragment is detached; the exception from !! is
                        // caught here.
                        activity!!.invalidateOptionsMenu()
                    } catch (e: Exception) {
                        Log.getStackTraceString(e)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an ActionsActivity; this cast is outside any try, so any other host
        // crashes here.
        val actionsActivity = activity as ActionsActivity
        tabLayout = actionsActivity.tabLayout
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        tabLayout.setTabMode(TabLayout.MODE_FIXED)
        val args = arguments
        // Filters from an earlier callback are cleared each time this setup runs.
        filterText = null
        filterKey = null
        if (args != null && args.containsKey("currentuser")) {
            currentUser = UserSessionStore.getSession(
                activity,
                args.getString("currentuser")
            )
        }
        // Without "chid", nothing below runs: there is no adapter, no tab labelling, no receiver
        // and no starting page, and action stays -1.
        if (args != null && args.containsKey("chid")) {
            chid = args.getString("chid")
            if (args.containsKey("tabsObject")) {
                tabs = args.getSerializable("tabsObject") as ArrayList<Any?>?
            }
            val fm = childFragmentManager
            // The child fragment manager makes the tab pages belong to this fragment, and this
            // fragment is passed as the callbacks object.
            pagerAdapter = ChatPagerAdapter(fm, 1, this)
            val chat = ChatUtils.getChat(currentUser, chid)
            chatType = chat.participantCount
            // currentUser and chid must be non-null here, so a missing "currentuser" argument
            // fails with a NullPointerException.
            pagerAdapter!!.populate(currentUser!!, chid!!, chat, tabs)
            pagerAdapter!!.notifyDataSetChanged()
            try {
                viewPager.setOffscreenPageLimit(7)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
            viewPager.setAdapter(pagerAdapter)
            // The loop below reads each tab's tag, so the tabs must be created from the adapter
            // first.
            tabLayout.setupWithViewPager(viewPager)
            val enable = chat.chatType
            for (e_pos in 0 until tabLayout.tabCount) {
                val e_temp = tabLayout.getTabAt(e_pos)
                if (e_temp == null) {
                    continue
                }
                // A tab whose tag is not a String throws a ClassCastException here; tabs with a
                // null tag keep their default view.
                val e_tag_name = e_temp.tag as String?
                if (e_tag_name != null) {
                    e_temp.setCustomView(AppResources.AppLayouts.tabTitleLayout)
                    val e_customView = e_temp.customView
                    val e_text = e_customView!!.findViewById<TextView>(AppResources.AppIds.tabTitleText)
                    // May set detailsShown and switch the strip to scrollable mode, which is why
                    // this loop runs before the starting page is chosen.
                    applyTabTitle(e_text!!, e_tag_name)
                }
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                // Leaving page 0 hides the keyboard. Media pages get a 1dp toolbar elevation and
                // all other pages get 10dp; for example, moving from a MediaBaseFragment page to a
                // profile page raises it from 1dp to 10dp.
                override fun onPageSelected(position: Int) {
                    if (position > 0) {
                        ChatUtils.hideKeyboard(activity)
                    }
                    if (activity != null) {
                        if (pagerAdapter!!.getItem(position) is MediaBaseFragment) {
                            val hostActivity = activity as ActionsActivity
                            hostActivity.searchToolbar
                                .setElevation(ChatUtils.dpToPx(1).toFloat())
                        } else if (pagerAdapter!!.getItem(position) is ChatMediaFragment) {
                            val hostActivity = activity as ActionsActivity
                            hostActivity.searchToolbar
                                .setElevation(ChatUtils.dpToPx(1).toFloat())
                        } else {
                            val hostActivity = activity as ActionsActivity
                            hostActivity.searchToolbar.elevation = ChatUtils.dpToPx(10).toFloat()
                        }
                    }
                }
            })
            // Paired with unregisterReceiver in onDestroy; both calls use the manager for the
            // application context.
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext())
                .registerReceiver(messageReceiver, IntentFilter("chatmessage"))
            // The first match sets the starting page: an explicit "currentTab" of 0 or more;
            // otherwise index 2 for a channel; otherwise, when participantCount is above 2, index
            // 2 if a details tab exists and index 1 if not. For example, a five-person group with
            // a details tab opens on index 2, and a two-person chat stays on 0.
            if (args.getInt("currentTab", -1) > -1) {
                val tabIndex = args.getInt("currentTab")
                viewPager.setCurrentItem(tabIndex)
            } else if (enable == ChatRequests.ChatType.CHANNEL.numericType) {
                viewPager.setCurrentItem(2)
            } else if (chatType > 2) {
                if (detailsShown) viewPager.setCurrentItem(2) else viewPager.setCurrentItem(1)
            }
            // Read after the starting page is set; selectTabForAction then replaces that page when
            // the code maps to a tab that is present.
            if (args.containsKey("action")) {
                action = args.getInt("action")
            }
        }
        // Runs whether or not a chat was loaded.
        if (activity != null && activity!!.window != null) {
            StatusBarStyler.applyStatusBarColor(
                currentUser,
                activity!!.window
            )
        }
        selectTabForAction()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflator: MenuInflater) {
        try {
            // The method runs again on each invalidateOptionsMenu, so clearing first keeps items
            // from piling up.
            menu.clear()
            var dontShowSearch = false
            val cur = currentTabIndex
            if (pagerAdapter != null) {
                val fragment = pagerAdapter!!.getItem(cur)
                if (fragment is AppletDetailsFragment) {
                    dontShowSearch = true
                }
            }
            // Applet tabs get no menu of their own
            if (!dontShowSearch) {
                // The call menu needs a non-blank filterText that is not the current user's own
                // zuid. It must also be a contact, or have a contact mail equal to the signed-in
                // user's email ignoring case; anything else gets the default menu.
                if (filterText != null && filterText!!.trim { it <= ' ' }.length > 0) {
                    val found = ChatUtils.isContact(currentUser, filterText)
                    val foundMail = ChatUtils.getContactMail(currentUser, filterText)
                    if ((found || foundMail != null && ChatHelper.getCurrentUserEmail(currentUser).equals(
                            foundMail,
                            ignoreCase = true
                        )) && !currentUser!!.zuid.equals(filterText, ignoreCase = true)
                    ) {
                        inflator.inflate(AppResources.MenuIds.callMenu, menu)
                        try {
                            // With video disabled, the audio-only menu replaces the call menu, and
                            // its first item is hidden as well if audio is also off. With only
                            // audio disabled, the video-only menu is used; with both enabled, the
                            // combined call menu stays.
                            if (!ChatPermissions.isVideoCallEnabled(currentUser)) {
                                menu.clear()
                                inflator.inflate(AppResources.MenuIds.audioCallMenu, menu)
                                if (!ChatPermissions.isAudioCallEnabled(currentUser)) {
                                    menu.getItem(0)
                                        .setVisible(false)
                                }
                            } else if (!ChatPermissions.isAudioCallEnabled(currentUser)) {
                                menu.clear()
                                inflator.inflate(AppResources.MenuIds.videoCallMenu, menu)
                                if (!ChatPermissions.isVideoCallEnabled(currentUser)) {
                                    menu.getItem(0)
                                        .setVisible(false)
                                }
                            }
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                        }
                    } else {
                        inflator.inflate(AppResources.MenuIds.defaultMenu, menu)
                    }
                } else {
                    inflator.inflate(AppResources.MenuIds.defaultMenu, menu)
                }
                val currentActivity = activity
                if (currentActivity != null) {
                    val v5 = currentActivity.findViewById<View>(AppResources.AppIds.overlayView)
                    // 0 is View.VISIBLE, so the hideable item is hidden while the overlay is
                    // showing.
                    if (v5 != null && v5.visibility == 0) {
                        val yourItem = menu.findItem(AppResources.AppIds.hideableMenuItem)
                        yourItem.isVisible = false
                    }
                }
            }
            // The action bar setup runs on every tab, applet tabs included; if supportActionBar is
            // absent, the !! throws and the catch below takes it.
            val base = activity as AppCompatActivity
            val a = base.supportActionBar!!
            a.setDisplayShowHomeEnabled(true)
            a.setHomeButtonEnabled(true)
            // Only a ProfileActivity host takes its title from filterKey; a null filterKey keeps
            // the current title, but the subtitle is still cleared.
            if (activity is ProfileActivity) {
                val key = filterKey
                if (key != null) {
                    a.setTitle(ChatHelper.unescapeHtml(key))
                }
                a.setSubtitle(null)
            }
            a.setDisplayShowCustomEnabled(false)
            a.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        // Reached even when the block above throws.
        super.onCreateOptionsMenu(menu, inflator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(AppResources.AppLayouts.actionsBaseLayout, container, false)
        // Must run before onActivityCreated, which uses viewPager.
        viewPager = rootView.findViewById<View>(AppResources.AppIds.actionsViewPager) as CustomViewPager
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onActivityCreated.
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext())
            .unregisterReceiver(messageReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home only hides the keyboard and reports the item as handled; every other item goes
            // to the default handling.
            android.R.id.home -> {
                ChatUtils.hideKeyboard(activity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Stores the current page index under "curtab".
            outState.putInt("curtab", viewPager.currentItem)
            super.onSaveInstanceState(outState)
        } catch (e2: Exception) {
            Log.getStackTraceString(e2)
        }
    }

    /**
     * Sets the tab label from its tag, and an unknown tag is shown as the raw string.
     * DETAILSFRAGMENT also sets detailsShown. MEDIABASEFRAGMENT switches the whole TabLayout, not
     * just this tab, to scrollable mode, replacing the fixed mode set in onActivityCreated.
     */
    fun applyTabTitle(e_text: TextView, e_tag_name: String) {
        val e_tab_name: String
        e_tab_name = when (e_tag_name) {
            "PROFILEFRAGMENT" -> getString(AppResources.StringIds.profileTab)
            "PARTICIPANTFRAGMENT" -> getString(AppResources.StringIds.participantsTab)
            "DETAILSFRAGMENT" -> {
                detailsShown = true
                getString(AppResources.StringIds.detailsTab)
            }
            "RECENTCHATSFRAGMENT" -> getString(AppResources.StringIds.recentChatsTab)
            "STARMESSAGEFRAGMENT" -> getString(AppResources.StringIds.starredMessagesTab)
            "ACTIONSFRAGMENT" -> getString(AppResources.StringIds.actionsTab)
            "MEDIABASEFRAGMENT" -> {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                getString(AppResources.StringIds.mediaTab)
            }
            else -> e_tag_name
        }

        e_text.text = e_tab_name
        // Each tab gets its own ColorStateList, built from the current theme attributes.
        e_text.setTextColor(buildTabTextColors())
    }
}
