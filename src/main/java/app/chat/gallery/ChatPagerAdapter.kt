/*
 * Builds and serves the ordered set of tabs for a chat's details pager, backed by one
 * insertion-ordered map from tag to Fragment. The populate method is the entry point: it detaches
 * and discards the previous fragments, then adds tabs in a fixed order of actions, profile,
 * participants, media and finally one tab per applet. Which of the profile and participants tabs
 * appear depends on the chat's type, guest flag and participant count. The pager positions, titles
 * and tag lookups all read the same map, so a tab's position is simply its insertion order.
 */
package app.chat.gallery

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.account.CliqUser
import app.avatar.ChatActionsFragment
import app.avatar.MediaBaseFragment
import app.avatar.MembersFragment
import app.avatar.ProfileFragment
import app.chat.media.ChatMediaFragment
import app.chatapi.ChatRequests.ChatType
import app.chat.model.BaseChat
import app.chat.model.ChannelChat
import pager.ChatPagerCallbacks
import app.chat.sync.ChatPermissions
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import com.zoho.chat.applets.ui.AppletDetailsFragment
import com.zoho.chat.applets.ui.AppletDetailsFragment.TabObject

class ChatPagerAdapter(val fm: FragmentManager, behavior: Int, val callbacks: ChatPagerCallbacks) :
    FragmentPagerAdapter(fm, behavior) {

    /**
     * Key is the tab tag for built-in tabs and the applet's appId for applet tabs; LinkedHashMap
     * keeps insertion order, which is the page order, and a repeated put on an existing key
     * replaces the fragment without moving its position.
     */
    private var fragments: LinkedHashMap<String, Fragment> = LinkedHashMap()

    private fun addProfileTab(cliqUser: CliqUser, chid: String, chat: BaseChat) {

        var userId: String? = null
        var userName: String? = null
        val b = Bundle()


        var isAddProfileFragment: Boolean

        // A guest chat with at most two participants gets a profile tab; with three or more it
        // gets the participants tab instead, so the two conditions are complementary.
        if (chat.isGuestChat && chat.getParticipantCount() <= 2) {
            isAddProfileFragment = true
            val chatUserMap: HashMap<String, Any> = ChatUtils.getChatUserMap(cliqUser, chid)
            if (chatUserMap.isEmpty()) {
                userName = chat.title
                // Falls back to the chat title and a fixed placeholder id when no user record is
                // stored for this chat.
                userId = "$"
            } else {
                userId = ChatHelper.toStringOrDefault(chatUserMap["USERID"], "")
                userName =
                    ChatHelper.toStringOrDefault(chatUserMap["DNAME"], "")
            }
            b.putString("userid", userId)
            b.putString("username", userName)
        } else {
            // Only a plain one-to-one chat, not a custom group, is searched for the other
            // participant.
            if (chat.chatType == ChatType.CHAT.numericType && !chat.isCustomGroup) {
                // Shown for the other participant; the current user is skipped
                isAddProfileFragment = false
                val p = chat.participants
                val e = p.keys()
                // Every participant other than the current user (compared case-insensitively) is
                // taken, so with more than one such entry the last one enumerated wins.
                while (e.hasMoreElements()) {
                    val participantId = e.nextElement()
                    if (participantId is String &&
                        !participantId.equals(cliqUser.getZuid(), ignoreCase = true)
                    ) {
                        userId = participantId
                        userName = ChatHelper.resolveDisplayName(cliqUser, participantId, null)
                        // If no display name resolves, the value stored against the participant id
                        // in the participants table is used.
                        if (userName == null || userName.length <= 0) userName =
                            p[participantId] as String?
                        isAddProfileFragment = true
                    } else {
                        continue
                    }
                }

            } else {
                isAddProfileFragment = false
            }
        }

        // Guest-chat ids were already put in the bundle above; they are written again here with
        // the same values alongside the shared keys.
        if (isAddProfileFragment) {
            b.putString("chid", chid)
            b.putString("currentuser", cliqUser.getZuid())
            b.putString("tag", "PROFILEFRAGMENT")
            b.putString("userid", userId)
            b.putString("username", userName)
            callbacks?.onProfileUser(userId, userName)
            val profileFragment: ProfileFragment = ProfileFragment()
            profileFragment.arguments = b
            fragments.put("PROFILEFRAGMENT", profileFragment)
        }
    }

    /**
     * Refreshes existing applet tabs in place rather than rebuilding the pager: each
     * AppletDetailsFragment looks up a replacement TabObject under its current appId, and
     * fragments with no match are left untouched.
     */
    fun updateApplets(
        tabObject: LinkedHashMap<String, TabObject>?,
        appId: String?,
        appletId: String?
    ) {
        try {
            if (tabObject != null && !tabObject.isEmpty()) {
                val e = fragments.keys
                for (tag in e) {
                    val fragment = fragments[tag]
                    if (fragment is AppletDetailsFragment) {
                        val tabObj = tabObject[fragment.tabObject.appId]
                        if (tabObj == null) continue
                        fragment.tabObject = tabObj
                        // The cache id is only overridden for the applet whose appId matches the
                        // given one (case-insensitive) and only when a non-empty appletId is
                        // supplied.
                        if (appletId != null && !appletId.isEmpty() && appId.equals(
                                tabObj.appId,
                                ignoreCase = true
                            )
                        ) {
                            fragment.cacheId = appletId
                        }
                        fragment.updateContent(true)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends the refresh, leaving earlier fragments updated and later ones
            // not.
            Log.getStackTraceString(e)
        }
    }

    /**
     * Converts raw applet entries into TabObjects keyed by the entry's "id" value; entries that
     * are not HashMaps are skipped, missing fields pass through ChatHelper's defaults, and a
     * repeated id overwrites the earlier entry. An exception stops parsing and returns what was
     * built so far.
     */
    private fun parseApplets(applets: ArrayList<*>?): LinkedHashMap<String, TabObject> {
        val tabObject = LinkedHashMap<String, TabObject>()
        try {
            if ( applets != null && !applets.isEmpty() ) {
                for (temp in applets) {
                    if (temp is HashMap<*,*> ) {
                        val appJSON = (temp as HashMap<String?, Any?>)
                        val tabId = ChatHelper.toStringOrDefault(appJSON["tab_id"], "")
                        val index = ChatHelper.toInteger(appJSON["index"])
                        val appName = ChatHelper.toStringOrDefault(appJSON["name"], "")
                        val cacheKey = ChatHelper.toStringOrDefault(appJSON["id"], "")
                        val appId = ChatHelper.toStringOrDefault(appJSON["widget_id"], "")
                        val tabObject2 =
                            TabObject(tabId, index, appName, null, null, null, null, null, appId, null)
                        tabObject.put(cacheKey, tabObject2)
                    }
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return tabObject
    }

    /**
     * Returns the zero-based page position of the first key equal to the tag ignoring case,
     * walking the map in page order, or -1 when none matches; for example after populate with only
     * actions and profile, "profilefragment" gives 1.
     */
    fun indexOfTag(tag: String): Int {
        var position = -1
        for (key in fragments.keys) {
            position++
            if (key.equals(tag, ignoreCase = true)) return position
        }
        return -1;
    }

    private fun addAppletTabs(
        user: CliqUser,
        tabs: LinkedHashMap<String, TabObject>?
    ) {
        if (tabs != null && !tabs.isEmpty()) {
            val e = tabs.keys
            for (key in e) {
                val tabObject = tabs[key]
                if (tabObject != null) {
                    val appId = tabObject.appId
                    // Applets without an appId get no tab, since appId is the map key for the
                    // fragment.
                    if (appId == null || appId.isEmpty()) continue
                    val appletDetailsFragment = AppletDetailsFragment()
                    val extras = Bundle()
                    extras.putSerializable("tab", tabObject)
                    extras.putString("label", tabObject.appName)
                    extras.putString("appletId", tabObject.cacheKey)
                    extras.putString("tag", "APPLETSFRAGMENT")
                    extras.putString("currentuser", user.getZuid())
                    appletDetailsFragment.arguments = (extras)
                    fragments.put(appId, appletDetailsFragment)
                }
            }
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Built-in tabs return their tag constant as the title, applet tabs return the "label"
     * argument set in addAppletTabs, and any other fragment yields null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = null
        val frag: Fragment = getItem(position)
        if (frag is ChatMediaFragment) title = "MEDIABASEFRAGMENT"
        else if (frag is MediaBaseFragment) title = "MEDIABASEFRAGMENT"
        else if (frag is ProfileFragment) title = "PROFILEFRAGMENT"
        else if (frag is MembersFragment) title = "PARTICIPANTFRAGMENT"
        else if (frag is AppletDetailsFragment) {
            val arguments = getItem(position).arguments
            if (arguments != null) title = arguments.get("label") as String?
        } else if (frag is ChatActionsFragment) title = "ACTIONSFRAGMENT"
        return title
    }

    /**
     * Requires a non-empty map, since elementAt throws on an empty key set; negative positions are
     * passed through unchanged.
     */
    override fun getItem(position: Int): Fragment {
        var position: Int = position
        // Out-of-range positions fall back to the first tab
        if (position >= fragments.size) position = 0
        val keys = fragments.keys
        return fragments[keys.elementAt(position)]!!
    }

    private fun addActionsTab(cliqUser: CliqUser, chid: String) {
        val f1: Fragment = ChatActionsFragment()
        val b1 = bundleOf(
            "chid" to chid,
        )
        b1.putString("currentuser", cliqUser.getZuid())
        b1.putString(
            "tag",
            "ACTIONSFRAGMENT"
        )
        f1.setArguments(b1)
        fragments.put("ACTIONSFRAGMENT", f1)
    }

    /**
     * Rebuilds every tab for the given chat; calling it again replaces all tabs.
     */
    fun populate(cliqUser: CliqUser, chatId: String, chatObj: BaseChat, additionalParams: java.util.ArrayList<*>?) {
        // The old fragments are removed from the FragmentManager because FragmentPagerAdapter
        // reuses fragments it finds there by position-based item id, which would otherwise show
        // stale pages after the map is rebuilt.
        val ft = fm.beginTransaction()
        for (fragment in fragments.values) {
            ft.remove(fragment)
        }
        fragments.clear()
        ft.commitAllowingStateLoss()
        // The call order here fixes the tab order, since each add appends to the ordered map.
        addActionsTab(cliqUser,chatId);
        addProfileTab(cliqUser, chatId, chatObj);
        addParticipantsTab(cliqUser, chatId, chatObj);
        addMediaTab(cliqUser,chatId);
        val applets = parseApplets(additionalParams);
        addAppletTabs(cliqUser,applets)
    }

    private fun addMediaTab(cliqUser: CliqUser, chid: String) {
        val mediaBundle: Bundle = bundleOf(
            "chid" to chid,
        )
        mediaBundle.putString("currentuser", cliqUser.getZuid())
        // Both branches use the same tag and key, so exactly one media tab exists; only the
        // fragment class differs by the media-base setting.
        if (ChatUtils.isMediaBaseEnabled(cliqUser)) {
            mediaBundle.putString(
                "tag",
                "MEDIABASEFRAGMENT"
            )
            val mediaBaseFragment1: Fragment = MediaBaseFragment()
            mediaBaseFragment1.setArguments(mediaBundle)
            fragments.put("MEDIABASEFRAGMENT", mediaBaseFragment1)
        } else {
            mediaBundle.putString(
                "tag",
                "MEDIABASEFRAGMENT"
            )
            val fragment: Fragment = ChatMediaFragment()
            fragment.setArguments(mediaBundle)
            fragments.put("MEDIABASEFRAGMENT", fragment)
        }

    }

    private fun addParticipantsTab(cliqUser: CliqUser, chid: String, chat: BaseChat) {
        // Shown for guest chats with over two participants, non-guest custom chats, non-guest
        // custom groups, channels with participants whose channel type permits the participants
        // action, and entity chats with more than one participant; the channel cast is only
        // reached after the CHANNEL type check.
        if (chat.isGuestChat && chat.getParticipantCount() > 2 ||
            chat.chatType == ChatType.CUSTOMCHAT.numericType && !chat.isGuestChat ||
            chat.chatType == ChatType.CHAT.numericType && chat.isCustomGroup && !chat.isGuestChat ||
            chat.chatType == ChatType.CHANNEL.numericType && chat.getParticipantCount() > 0 && ChatPermissions.canPerformChannelAction(
                cliqUser,
                (chat as ChannelChat).channelType,
                ChatPermissions.ChatAction.PARTICIPANTS
            ) ||
            chat.chatType == ChatType.ENTITYCHAT.numericType && chat.getParticipantCount() > 1
        ) {
            val participantFragment: Fragment = MembersFragment ()
            val participantBundle: Bundle = bundleOf(
                "chid" to chid,
            )
            participantBundle.putString("currentuser", cliqUser.getZuid())
            participantBundle.putString(
                "tag",
                "PARTICIPANTFRAGMENT"
            )
            participantFragment.setArguments(participantBundle)
            fragments.put("PARTICIPANTFRAGMENT", participantFragment)
        }
    }
}
