/*
 * Shows one applet's tabs, info cards, and consent or connection prompts in a single screen.
 * onCreate reads the user and applet from the intent extras, shows cached tabs from the view
 * model's LiveData and sends a "load" request. Replies arrive through AppletActionCallback as
 * calls to updateApplets, updateUi or a tab's card info. The tabs map, keyed by tab index, is the
 * shared state: updateApplets and the LiveData observer fill it, updateSection edits the selected
 * tab's items, and renderState pushes it into the adapter and tab layout. pendingId holds the
 * latest request so stale replies can be dropped, and a local broadcast receiver handles consent
 * and connection-verify results while the screen is resumed.
 */
package com.zoho.chat.applets.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.zoho.chat.R
import com.zoho.chat.applets.ui.AppletDetailsFragment.CardInfo
import com.zoho.chat.applets.ui.AppletDetailsFragment.TabObject
import com.zoho.chat.provider.ChatDbWriter
import app.chat.attach.ButtonActionHandler
import chat.bottomsheet.AppletsTabsAdapter
import chat.bottomsheet.SheetAdapter
import app.chat.ui.BaseActivity
import bindings.AppletsBinding
import app.attachments.CommandRepository
import app.account.ChatApplication
import app.account.CliqUser
import app.glide.AuthenticatedImageUrl
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import app.route.JsonParser2
import app.media4.AppletDetails
import chatui.MessageRenderer
import app.chat.api.AppletHomeRequest
import app.chat2.StatusBarStyler
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import utils.ChatUtils
import app.chat.sync.UserSessionStore
import app.viewmodel.AppletDetailsViewModel
import app.viewmodel.AppletDetailsViewModelFactory
import app.chat.model.AnimatedButton
import java.util.Hashtable

class AppletsActivity : BaseActivity() {
    lateinit var databinding: AppletsBinding
    var tabsAdapter: AppletsTabsAdapter? = null
    /**
     * When this is null, sendAppletRequest sends nothing and updateApplets saves nothing.
     */
    var appletId: String? = null
    var appletName: String? = null
    /**
     * The tab id that the pager should show. Only setActiveTab with changeViewPagePosition true
     * sets it, and while it is null the cached active tab from LiveData is applied.
     */
    var selectedTab: String? = null
    /**
     * Empty ids never overwrite this value (see setLastMessageId). It is saved along with the tab
     * data and passed to the adapter.
     */
    var lastMessageId: String? = null
    var viewModel: AppletDetailsViewModel? = null
    /**
     * Lets onResume skip registering updateReceiver a second time straight after onCreate has
     * registered it.
     */
    var receiverRegistered: Boolean = false
    /**
     * The val2 of the most recent request; AppletActionCallback drops replies whose pendingId
     * differs.
     */
    var pendingId: String? = null
    /**
     * Assigned only when the intent carries extras, and every later step of onCreate reads it.
     */
    lateinit var cliqUser: CliqUser
    /**
     * The serializable form of each tab, keyed by index: id, index, label and any sections or
     * info. After each updateApplets it is written to the view model as JSON, using the keys the
     * LiveData observer parses.
     */
    var tabData = Hashtable<Any, Any>()
    /**
     * Tab objects keyed by their server index. renderState reads positions 0 until size, so with
     * indexes {1, 2} position 0 finds no tab and gets a null label.
     */
    var tabs = Hashtable<Int, TabObject>()

    override fun setSwipeBackEnabled(requestRebuild: Boolean) {
        // In dark mode the tab bar gets the dark background and a primary-coloured indicator. In
        // light mode the primary colour is the background and the indicator is white.
        ThemeColors.isDarkTheme(cliqUser).let { darkMode ->
            if (darkMode) {
                databinding.tabLayout.setBackgroundColor(resources.getColor(R.color.tab_background_dark))
                databinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
            } else {
                databinding.tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
                databinding.tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
            }
            databinding.toolbar!!.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColor(cliqUser)))
            StatusBarStyler.applyStatusBarColor(cliqUser, window)
        }
        if (requestRebuild)
            // onCreate passes false, so theming during creation does not trigger recreate again.
            recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any other step touches databinding.
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_applets)

        intent.extras?.let {
            cliqUser = UserSessionStore.getCurrentUser(this, it.getString("currentuser"))
            appletId = it.getString("appletId")
            appletName = it.getString("appletName")
        }
        setSupportActionBar(databinding.toolbar)
        ChatUtils.applyToolbarTheme(cliqUser, databinding.toolbar)

        tabsAdapter = AppletsTabsAdapter(supportFragmentManager)
        databinding.viewPager.adapter = tabsAdapter
        databinding.tabLayout?.setupWithViewPager(databinding.viewPager)

        // The view model is built with the user, application and appletId, and its appletLiveData
        // supplies the cached details observed below.
        viewModel = ViewModelProvider(
            this,
            AppletDetailsViewModelFactory(cliqUser, application, appletId)
        ).get(AppletDetailsViewModel::class.java)

        (viewModel as AppletDetailsViewModel).appletLiveData?.observe(this) { details ->
            details?.let {
                // The cached active tab is applied only while nothing is selected. This call sets
                // selectedTab, so later emissions do not override the server's choice.
                if (selectedTab == null) {
                    it.activeTab?.let { activeTab ->
                        setActiveTab(activeTab, true, true)
                    }
                }
                lastMessageId = it.lastMessageId
                // it.tabs holds the JSON saved from tabData: a map whose values carry label,
                // index, id and either sections or info.
                val hashtable = JsonParser2.parseJsonValue(it.tabs) as Hashtable<*, *>
                if (!hashtable.isEmpty()) {
                    hashtable.forEach { (_, v) ->
                        v?.let {
                            if (it is Hashtable<*, *>) {
                                val label = ChatHelper.toStringOrDefault(it["label"], "")
                                val index = ChatHelper.getInteger(it["index"])
                                val id = ChatHelper.toStringOrDefault(it["id"], "")
                                var sections: ArrayList<*>? = null
                                var items: ArrayList<SheetAdapter.SheetItem>? = null
                                var buttons: CardInfo? = null
                                var info: Hashtable<*, *>? = null
                                // Sections take precedence over info. A tab with neither is stored
                                // with null items and a null card.
                                if (it.containsKey("sections")) {
                                    it["sections"]?.let { s ->
                                        if (s is ArrayList<*>) {
                                            sections = s
                                            items = MessageRenderer.buildMessages(s)
                                        }
                                    }
                                } else if (it.containsKey("info")) {
                                    it["info"]?.let { i ->
                                        if (i is Hashtable<*, *>) {
                                            info = i
                                            val title = ChatHelper.toStringOrDefault(i["title"], "")
                                            val description = ChatHelper.toStringOrDefault(i["description"], "")
                                            val imageUrl = ChatHelper.toStringOrDefault(i["image_url"], "")
                                            val button = (i["button"])?.let { b ->
                                                if (b is Hashtable<*, *>) {
                                                    MessageRenderer.buildButton(b)
                                                } else null
                                            }
                                            // Cards built from server info pass -1 as their last
                                            // argument.
                                            buttons = CardInfo(imageUrl, title, description, button, -1)
                                        }
                                    }
                                }
                                // Each cached tab replaces any tab at the same index and records
                                // selectedTab as its active tab.
                                tabs.put(index, TabObject(id, index, label, items, buttons, selectedTab, sections, info, appletId, null))
                            }
                        }
                    }
                }
            }
            // A null emission still calls updateUi with show false. That keeps the loader visible
            // unless tabs already exist, because state 0 with tabs always shows them.
            updateUi(details != null, 0, null, null)
        }

        setSwipeBackEnabled(false)
        // Starts in the loading state until cached details or the load reply arrive.
        updateUi(false, 0, null, null)
        // The "load" request carries no values, so pendingId becomes null and its reply is always
        // accepted.
        sendAppletRequest("load", null, null)

        // Set here so that the onResume which follows skips a second registration.
        receiverRegistered = true
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, IntentFilter("dreconnections"))
        databinding.tabLayout.h(TabSelectionListener())
        // The d override refreshes the fragment at the given position with "tab_click" once that
        // fragment is initialized. It then marks the fragment's tab id active on the adapter only,
        // leaving selectedTab unchanged.
        databinding.viewPager.c(object : ViewPager.OnPageChangeListener {
            override fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun d(position: Int) {
                tabsAdapter?.getFragment(position)?.let { fragment ->
                    if (fragment is AppletDetailsFragment && fragment.isInitialized()) {
                        fragment.refresh("tab_click")
                        fragment.getTabObject().id?.let {
                            setActiveTab(it, changeViewPagePosition = false, changeTabPosition = true)
                        }
                    }
                }
            }

            override fun c(state: Int) {}
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        try {
            // Clears the menu and shows the up button with the applet name as title and no
            // subtitle.
            menu?.clear()
            supportActionBar!!.m0(android.R.color.transparent)
            val actionBar = supportActionBar!!
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.a0(false)
            actionBar.c0(true)
            actionBar.setTitle(appletName)
            actionBar.setSubtitle(null)
            actionBar.setDisplayUseLogoEnabled(false)
        } catch (e: Exception) { Log.getStackTraceString(e) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        receiverRegistered = false
        try {
            // Wrapped in try because onPause has usually removed the receiver already.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        } catch (e: Exception) { Log.getStackTraceString(e) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The flag is cleared so that the next onResume registers the receiver again.
        receiverRegistered = false
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        } catch (e: Exception) { Log.getStackTraceString(e) }
    }

    override fun onResume() {
        super.onResume()
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, IntentFilter("dreconnections"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Records val2 as pendingId before sending, so a reply to an earlier request with a different
     * val2 is ignored. If appletId is null or the network is down, nothing is sent and pendingId
     * keeps its old value.
     */
    fun sendAppletRequest(action: String?, val1: String?, val2: String?) {
        if (appletId != null && ChatUtils.isNetworkAvailable()) {
            pendingId = val2
            AppletHomeRequest(cliqUser, appletId, action, val1, val2, null).execute(AppletActionCallback(val2, this, action))
        }
    }

    /**
     * Scans tabs linearly, comparing ids while ignoring case. Returns the first match in Hashtable
     * iteration order, or null for a null id or no match.
     */
    fun findTab(id: String?): TabObject? {
        if (id != null) {
            tabs.entries.forEach { s ->
                if (s.value.id.equals(id, true)) return s.value
            }
        }
        return null
    }

    /**
     * Merges a server "applets" map into tabs. data_type names the key ("sections" or "info")
     * whose value holds content for the active tab only. Every other listed tab keeps what tabs
     * already held at its index. Nothing happens unless data_type is non-empty and "tabs" is a
     * list.
     */
    fun updateApplets(map: Any?, updateViewPager: Boolean) {
        if (map != null && map is Hashtable<*, *>) {
            val activeTab = ChatHelper.toStringOrDefault(map["active_tab"], "")
            if (!activeTab.isNullOrEmpty()) {
                // With updateViewPager true (the initial load) only selectedTab changes; otherwise
                // only the adapter's activeTab changes.
                setActiveTab(activeTab, updateViewPager, !updateViewPager)
            }
            ChatHelper.toStringOrDefault(map["data_type"], "").let { dataType ->
                if (!dataType.isNullOrEmpty()) {
                    val dataObj = map[dataType]
                    map["tabs"]?.let {
                        if (it is java.util.ArrayList<*>) {
                            it.forEach {
                                val tabHashtable = Hashtable<String, Any?>()
                                if (it != null && it is Hashtable<*, *>) {
                                    val label = ChatHelper.toStringOrDefault(it["label"], "")
                                    val index = ChatHelper.getInteger(it["index"])
                                    val id = ChatHelper.toStringOrDefault(it["id"], "")
                                    tabHashtable["id"] = id
                                    tabHashtable["index"] = index
                                    tabHashtable["label"] = label
                                    var list: ArrayList<SheetAdapter.SheetItem>? = null
                                    var info: CardInfo? = null
                                    var sections: ArrayList<*>? = null
                                    var infoHashtable: Hashtable<*, *>? = null
                                    // For example, with active_tab "t2" and data_type "sections",
                                    // the tab with id "t2" rebuilds its items from the sections
                                    // list, while "t1" copies its entry at the same index.
                                    if (id.equals(activeTab, true) && dataObj != null) {
                                        if (dataType.equals("sections", true)) {
                                            if (dataObj is java.util.ArrayList<*>) {
                                                sections = dataObj
                                                list = MessageRenderer.buildMessages(dataObj)
                                            }
                                        } else if (dataType.equals("info", true)) {
                                            if (dataObj is Hashtable<*, *>) {
                                                infoHashtable = dataObj
                                                val title = ChatHelper.toStringOrDefault(dataObj["title"], "")
                                                val description = ChatHelper.toStringOrDefault(dataObj["description"], "")
                                                val imageUrl = ChatHelper.toStringOrDefault(dataObj["image_url"], "")
                                                val button = (dataObj["button"])?.let { s ->
                                                    if (s is Hashtable<*, *>) {
                                                        MessageRenderer.buildButton(s)
                                                    } else null
                                                }
                                                info = CardInfo(imageUrl, title, description, button, -1)
                                            }
                                        }
                                    } else {
                                        // Content is looked up by index, so a tab whose index
                                        // changed takes whatever was stored under its new index.
                                        list = tabs.get(index)?.sectionItems
                                        info = tabs.get(index)?.cardInfo
                                        sections = tabs.get(index)?.sections
                                        infoHashtable = tabs.get(index)?.info
                                    }
                                    sections?.let {
                                        tabHashtable["sections"] = it
                                    }
                                    infoHashtable?.let {
                                        tabHashtable["info"] = it
                                    }
                                    // Only puts are made, so entries in tabs or tabData missing
                                    // from this list stay in place.
                                    tabData.put(index, tabHashtable)
                                    tabs.put(
                                        index,
                                        TabObject(id, index, label, list, info, activeTab, sections, infoHashtable, appletId, null)
                                    )
                                }
                            }
                            // The saved details also carry selectedTab and lastMessageId, then the
                            // UI is redrawn from tabs.
                            appletId?.let { viewModel?.saveAppletDetails(AppletDetails(it, JsonParser2.toJson(tabData), selectedTab, lastMessageId)) }
                            updateUi(true, 0, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Completes a button action. It clears the pending action and progress dialog, stops the
     * button's loading state if needed, then applies the response map passed as msgId. A "section"
     * type replaces one section of the selected tab, "applet" merges applets without moving
     * selectedTab, and "banner" shows its text as a toast. Any other type only updates
     * lastMessageId.
     */
    fun handleActionResponse(msgId: Any?, type: Any?, pendingId: String?) {
        try {
            ButtonActionHandler.clearPendingAction(pendingId)
            ButtonActionHandler.progressDialog?.dismiss()
            if (ButtonActionHandler.pendingButtons.containsKey(pendingId)) {
                val l = ButtonActionHandler.pendingButtons.get(pendingId)
                if (!(l!! as AnimatedButton).isFinished()) {
                    // stopButtonLoading also removes the entry from pendingButtons. A button that
                    // is already finished is left in the map.
                    Handler(ChatApplication.getAppContext().mainLooper).post(Runnable {
                        stopButtonLoading(pendingId)
                    })
                }
            }
            var hashtable: Any? = null
            msgId?.let {
                if (it is HashMap<*, *>) {
                    // The JSON round trip turns a HashMap into the Hashtable form that the checks
                    // below expect.
                    hashtable = JsonParser2.parseJsonValue(JsonParser2.toJson(it))
                } else if (it is Hashtable<*, *>) {
                    hashtable = it
                }
            }
            (hashtable as? Hashtable<*, *>)?.let {
                val id = ChatHelper.toStringOrDefault(it["id"], "")
                val value = ChatHelper.toStringOrDefault(it["type"], "")
                setLastMessageId(id)
                if (value.equals("section", true)) {
                    updateSection(it["section"])
                } else if (value.equals("applet", true)) {
                    updateApplets(it["applets"], false)
                } else if (value.equals("banner", true)) {
                    ChatUtils.showToast(this, ChatHelper.toStringOrDefault(it["text"], ""))
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Re-renders one updated section with MessageRenderer and splices the result into the
     * adapter's selected tab, where items with the same id stood.
     */
    fun updateSection(section: Any?) {
        if (section != null && section is Hashtable<*, *>) {
            val tab = tabsAdapter?.getSelectedTab()?.value
            val items = tab?.sectionItems
            val id = ChatHelper.toStringOrDefault(section["id"], "")
            val messages = ArrayList<Any?>()
            messages.add(section)
            val newMsg = MessageRenderer.buildMessages(messages)

            // consecutive items of the updated section are replaced by the new section once
            var update = false
            val arrayList = ArrayList<SheetAdapter.SheetItem>()
            // For example, items with ids [a, s, s, b, s] and section id s become [a, new, b,
            // new], because any other item resets the flag. An id that matches nothing leaves the
            // list unchanged.
            items!!.forEach { item ->
                if (item.id.equals(id, true)) {
                    if (!update) {
                        update = true
                        arrayList.addAll(newMsg)
                    }
                } else {
                    arrayList.add(item)
                    update = false
                }
            }
            tab!!.sectionItems = arrayList
            updateUi(true, 0, null, null)
        }
    }

    // state 0 shows the tabs (or a load error), 1 a consent request, 2 a connection request, 3 an empty result
    fun updateUi(show: Boolean, state: Int, payloadData: Hashtable<*, *>?, appletName: String?) {
        // Network callbacks, the receiver and the activity all go through here, so renderState
        // touches views only on the UI thread.
        runOnUiThread {
            renderState(state, this, show, payloadData, appletName)
        }
    }

    /**
     * Once tabs is non-empty, state 0 shows them whatever show is, and every other state hides
     * them. With no tabs, updateUi(false, 0) shows the loader and updateUi(true, 0) shows the
     * load-failed info.
     */
    private fun renderState(state: Int, activity: AppletsActivity, show: Boolean, payloadData: Hashtable<*, *>?, appletName: String?) {
        if (state == 0 && activity.tabs.isNotEmpty()
        ) {
            activity.databinding.appletsTabsContainer.visibility = View.VISIBLE
            activity.databinding.appletsInfoLayout.visibility = View.GONE
            activity.databinding.appletsLoader.visibility = View.GONE
            // The adapter receives the whole tab map, applet id, selected tab and last message id
            // before the custom tab views are filled in.
            activity.tabsAdapter?.setTabs(activity.tabs, activity.appletId, activity.selectedTab, activity.lastMessageId)
            (0 until activity.tabs.size).forEach { index ->
                val tab = activity.tabs.get(index)
                val customTab = activity.databinding.tabLayout.D(index)
                customTab?.B(activity.tabsAdapter?.getFragment(index))
                customTab?.u(R.layout.applets_tab_item)
                val title: TextView? = customTab?.g()?.findViewById(R.id.tab_title)
                title?.setTextColor(ChatUtils.getTabTextColor(activity))
                val title_: TextView? = customTab?.g()?.findViewById(R.id.tab_title)
                // Each label comes from the tab stored at that position, or is null when no tab
                // has that index.
                title_?.text = tab?.label
            }
            activity.tabsAdapter?.let {
                // After every redraw the pager jumps to the adapter's selected position.
                activity.databinding.viewPager.currentItem = it.getSelectedPosition()
            }
            return
        }

        activity.databinding.appletsTabsContainer.visibility = View.GONE
        if (!show) {
            activity.databinding.appletsInfoLayout.visibility = View.GONE
            activity.databinding.appletsLoader.visibility = View.VISIBLE
            return
        }

        activity.databinding.appletsInfoLayout.visibility = View.VISIBLE
        activity.databinding.appletsLoader.visibility = View.GONE
        // A state outside 0 to 3 leaves the info layout visible with whatever text it already had.
        when (state) {
            0 -> {
                activity.databinding.appletsInfoTitle.text = activity.getString(R.string.applets_load_failed)
                activity.databinding.appletsInfoDesc.text = activity.getString(R.string.applets_try_again)
                activity.databinding.appletsInfoBtn.visibility = View.GONE
                activity.databinding.appletsInfoImg.setImageDrawable(activity.getDrawable(R.drawable.ic_applets_error))
                return
            }
            1 -> {
                // The consent prompt opens as soon as state 1 is rendered, and again when the
                // button is tapped.
                ChatUtils.showConsentPrompt(payloadData, null, appletName, false)
                activity.databinding.appletsInfoTitle.text = activity.getString(R.string.applets_connect_title, appletName)

                activity.databinding.appletsInfoDesc.text = activity.getString(R.string.applets_connect_description)
                activity.databinding.appletsInfoBtnText.text = activity.getString(R.string.applets_connect_action)
                activity.databinding.appletsInfoBtn.visibility = View.VISIBLE

                activity.databinding.appletsInfoBtn.setOnClickListener { v ->
                    openMessageSource(payloadData, appletName, v)
                }
                // The message_source of the consent payload decides which icon is shown, and its
                // id is handled as text.
                val messageSource = payloadData!!["message_source"] as Hashtable<*, *>?
                val name = messageSource?.get("name") as String?
                val id = ChatHelper.toStringOrDefault(messageSource?.get("id"), "")
                val type = messageSource?.get("type") as String?

                type?.let {
                    if (type.equals("command", true)) {
                        var botId: String? = null
                        var iconUrl: String? = null
                        var hasUrl = false
                        // A negative id such as "-5" loads the command's icon URL with hasUrl
                        // false. A positive id such as "12" uses the bot photo id when it is
                        // non-blank. An id of 0 leaves iconUrl null, so the placeholder is shown.
                        if (id.toLong() < 0) {
                            iconUrl = CommandRepository.getCommandIconUrl(activity.cliqUser, id)
                        } else if (id.toLong() > 0) {
                            botId = CommandRepository.getBotPhotoId(activity.cliqUser, id)
                            if (botId != null && botId.trim().toString().length > 0) {
                                iconUrl = AvatarUrlFactory.buildDefaultUrl(9, botId)
                                hasUrl = true
                            }
                        }
                        val placeHolder = ContextCompat.getDrawable(activity, R.drawable.ic_command_placeholder)
                        if (iconUrl != null) {
                            ProfileImageLoader.loadImageWithPlaceholder(
                                activity,
                                activity.cliqUser,
                                activity.databinding.appletsInfoImg,
                                iconUrl,
                                placeHolder,
                                botId ?: id,
                                hasUrl
                            )
                        } else {
                            Glide.with(activity).clear(activity.databinding.appletsInfoImg)
                            activity.databinding.appletsInfoImg.setImageDrawable(placeHolder)
                        }
                        return
                    } else if (type.equals("bot", true)) {
                        // Bot rows are looked up with "b-" prefixed to the source id.
                        val cur = ChatDbWriter.executeQuery(activity.cliqUser, "bot", null, "ID=?", arrayOf(
                            "b-$id"), null, null, null, null)
                        // The cursor is closed once the photo id has been read.
                        cur.moveToFirst()
                        var profile = if (cur.count > 0) {
                            cur.getString(cur.getColumnIndex("PHOTOID"))
                        } else null
                        cur.close()
                        // Without a photo id, the default bot photo URL serves as both the URL and
                        // the key, with hasUrl false.
                        var originalUrl: String? = ChatUtils.getDefaultBotPhoto(activity.cliqUser)
                        var hasUrl: Boolean
                        if (profile != null && !profile.isBlank()) {
                            originalUrl = AvatarUrlFactory.buildDefaultUrl(4, profile)
                            hasUrl = true
                        } else {
                            hasUrl = false
                            profile = null
                        }
                        if (profile == null) {
                            profile = originalUrl
                        }
                        ProfileImageLoader.loadImageWithPlaceholder(activity, activity.cliqUser, activity.databinding.appletsInfoImg, originalUrl!!,
                            AvatarDrawableFactory.createAvatarWithColor(name, 50, ThemeColors.getPrimaryColorHex(activity.cliqUser)), profile!!, hasUrl)
                        return
                    } else if (type.equals("messageaction", true)) {
                        activity.databinding.appletsInfoImg.setImageResource(R.drawable.ic_message_action)
                        return
                    } else if (type.equals("applet", true)) {
                        // Applet sources load their icon on a background thread, which may hide
                        // the image later.
                        AppletIconLoader(activity, id, name).start()
                        return
                    }
                }
                // A missing or unrecognized source type hides the image.
                activity.databinding.appletsInfoImg.visibility = View.GONE
                return
            }

            2 -> {
                // The connection dialog opens straight away when connectionDetails is a map, and
                // the button reopens it with the same resume URL.
                val connectionDetails = payloadData?.get("connectionDetails")
                val resumeUrl = ChatHelper.toStringOrDefault(payloadData?.get("resumeUrl"), "")
                if (connectionDetails != null && connectionDetails is Hashtable<*, *>) {
                    ChatUtils.showConnectionDialog(activity.cliqUser, activity, appletName, resumeUrl, connectionDetails)
                }

                activity.databinding.appletsInfoTitle.text = activity.getString(R.string.applets_connect_title, appletName)

                activity.databinding.appletsInfoDesc.text = activity.getString(R.string.applets_connect_description)
                activity.databinding.appletsInfoBtnText.text = activity.getString(R.string.applets_connect_action)
                activity.databinding.appletsInfoBtn.visibility = View.VISIBLE
                activity.databinding.appletsInfoBtn.setOnClickListener { v ->
                    openApplet(connectionDetails, activity, appletName, resumeUrl, v)
                }
                if (connectionDetails != null && connectionDetails is Hashtable<*, *>) {
                    if (connectionDetails.containsKey("imageUrl")) {
                        activity.databinding.appletsInfoImg.visibility = View.VISIBLE
                        val options = RequestOptions().A().diskCacheStrategy(DiskCacheStrategy.c)
                        val imageUrl = ChatHelper.toStringOrDefault(connectionDetails["imageUrl"], "")
                        val headers = LazyHeaders.Builder().build()
                        // The image URL is wrapped with an empty header set before Glide loads it.
                        val glideUrl = AuthenticatedImageUrl(imageUrl, headers)
                        Glide.with(activity).load(glideUrl).apply(options).into(activity.databinding.appletsInfoImg)
                    } else {
                        activity.databinding.appletsInfoImg.visibility = View.GONE
                    }
                } else {
                    activity.databinding.appletsInfoImg.visibility = View.GONE
                }
                return
            }

            3 -> {
                // Shown when a "load" succeeds without an output map carrying applet_id.
                activity.databinding.appletsInfoTitle.text = activity.getString(R.string.applets_no_data)
                activity.databinding.appletsInfoDesc.text = activity.getString(R.string.applets_try_again)
                activity.databinding.appletsInfoBtn.visibility = View.GONE
                activity.databinding.appletsInfoImg.setImageDrawable(activity.getDrawable(R.drawable.ic_applets_empty))
                return
            }
        }
    }

    /**
     * The two flags act independently: one sets selectedTab, the other sets the adapter's
     * activeTab. With both false nothing changes.
     */
    fun setActiveTab(active_tab: String, changeViewPagePosition: Boolean, changeTabPosition: Boolean) {
        if (changeViewPagePosition) {
            selectedTab = active_tab
        }
        if (changeTabPosition) {
            tabsAdapter?.activeTab = active_tab
        }
    }

    /**
     * Null and empty ids are ignored, so a reply without an id keeps the previous value.
     */
    fun setLastMessageId(arg: String?) {
        arg?.let {
            if (arg.length != 0) {
                lastMessageId = arg
            }
        }
    }

    private fun stopButtonLoading(pendingId: String?) {
        // Requires the button to still be in pendingButtons. After its loader stops it is removed,
        // so later responses with the same pendingId skip it.
        val button = ButtonActionHandler.pendingButtons.get(pendingId)
        (button!! as AnimatedButton).getLoadingView().stopLoading()
        ButtonActionHandler.pendingButtons.remove(pendingId)
    }

    /**
     * Handles the "dreconnections" local broadcast. An operation of "verify" with non-empty
     * connectiondetails JSON shows state 2, using a payload shaped like a resumable failure reply
     * and the broadcast's name as title. Any other operation with a consents map passes the
     * consents, message source, granted consents and consent key to ChatUtils.processConsents.
     */
    val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { extras ->
                val consents = extras.getSerializable("consents") as Hashtable<*, *>?
                val operation = extras.getString("operation")
                val consentPayload = extras.getSerializable("output")?.let {
                    if (it is HashMap<*, *>) {
                        it
                    } else if (it is Hashtable<*, *>) {
                        JsonParser2.parseHashMap(JsonParser2.toJson(it)) as HashMap<*, *>
                    } else null
                }
                if (operation != null && operation.equals("verify", true)) {
                    val connectionDetails = JsonParser2.parseJsonValue(extras.getString("connectiondetails"))
                    if (connectionDetails != null && connectionDetails is Hashtable<*, *> && connectionDetails.size > 0) {
                        val payload = Hashtable<String, Any?>()
                        payload["connectionDetails"] = connectionDetails
                        payload["resumeUrl"] = extras.getString("resumeurl")
                        updateUi(true, 2, payload, extras.getString("name"))
                    }
                } else {
                    consents?.let {
                        val messageSource = extras.getSerializable("message_source") as Hashtable<*, *>?
                        val granted_consents = extras.getSerializable("granted_consents") as Hashtable<*, *>?
                        val consentKey = extras.getString("consent_key")
                        ChatUtils.processConsents(cliqUser, this@AppletsActivity
                            , consentKey, consents, messageSource, granted_consents, null, extras.getString("name"), null, null)
                    }
                }
            }
        }
    }

    private fun openMessageSource(payloadData: Hashtable<*, *>?, appletName: String?, v: View?) {
        // Reopens the consent prompt with the same arguments that renderState used for state 1.
        ChatUtils.showConsentPrompt(payloadData, null, appletName, false)
    }

    private fun openApplet(connectionDetails: Any?, activity: AppletsActivity, appletName: String?, resumeUrl: String, v: View?) {
        connectionDetails.let {
            // The connection dialog opens only when connectionDetails is a Hashtable; otherwise
            // the tap does nothing.
            if (it != null && it is Hashtable<*, *>) {
                ChatUtils.showConnectionDialog(activity.cliqUser, activity, appletName, resumeUrl, it)
            }
        }
    }

}
