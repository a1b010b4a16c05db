/*
 * Shows one applet tab, choosing between a scrollable list of sheet items, a card panel, an
 * action/error panel and a loading spinner. onCreateView inflates the layout, looks up the views
 * and reads the "tab", "appletId" and "cacheId" arguments. onActivityCreated then wires the list,
 * the spacing decoration and pull-to-refresh, and starts the first load through
 * performAction("none"), which asks the hosting activity for data. updateContent picks the visible
 * state from the shared tabObject. The card panel and the action panel reuse the same views inside
 * errorLayout, filled by bindCardInfo and bindDetails.
 */
package com.zoho.chat.applets.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.account.CliqUser

import app.chat.attach.ButtonActionHandler

import chatui.MessageRenderer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.zoho.chat.AppResources
import com.zoho.chat.chatactions.ActionsActivity
import com.zoho.chat.provider.ChatDbWriter
import com.zoho.chat.ui.FontTextView

import app.attachments.CommandRepository

import androidx.core.content.ContextCompat

import drawables.DrawableResolver

import app.glide.AuthenticatedImageUrl
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader

import chat.bottomsheet.SheetAdapter

import app.chat.ThemeColors

import app.chat.sync.ChatUtils
import app.chat.sync.UserSessionStore
import app.chat.sync.ChatHelper

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

/**
 * tabObject and appletId are lateinit, so readArguments must have run before onActivityCreated,
 * updateContent or the bind methods touch them; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class AppletDetailsFragment : androidx.fragment.app.Fragment() {

    // ===== Member fields =====

    lateinit var tabObject: TabObject
    /**
     * Cast from the "appletId" argument. It is handed to the adapter, renderMessage and the button
     * handler.
     */
    lateinit var appletId: String
    /**
     * Set only when the arguments contain "cacheId". Otherwise it stays null and is passed on as
     * null to the adapter, requestAppletData and the button handler.
     */
    var cacheId: String? = null

    lateinit var rootView: View

    /**
     * All view fields are nullable and filled in onCreateView. Code that runs before then, or when
     * a view is missing from the layout, silently does nothing through the ?. calls.
     */
    private var progressBar: ProgressBar? = null
    private var errorLayout: LinearLayout? = null
    private var iconCard: androidx.cardview.widget.CardView? = null
    private var iconView: ImageView? = null
    private var titleView: FontTextView? = null
    private var subtitleView: FontTextView? = null
    private var actionLayout: LinearLayout? = null
    /**
     * Looked up inside errorLayout, not rootView, so it stays null when errorLayout is null.
     */
    private var actionText: FontTextView? = null

    private var swipeRefresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Created in onActivityCreated. An updateContent call before that skips updateData because
     * adapter is still null.
     */
    private var adapter: SheetAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var currentUser: CliqUser? = null

    /**
     * Posts to the view's message queue, so calls apply in the order made and run after the
     * current frame. When ChatUtils.isRefreshEnabled() is false the spinner is never touched, and
     * when swipeRefresh is null nothing is posted.
     */
    fun setRefreshing(refreshing: Boolean) {
        swipeRefresh?.post {
            if (ChatUtils.isRefreshEnabled()) {
                swipeRefresh?.isRefreshing = refreshing
            }
        }
    }

    /**
     * Lets callers check the lateinit field first, because reading an unset lateinit property
     * throws.
     */
    fun hasTabObject(): Boolean {
        return ::tabObject.isInitialized
    }

    /**
     * Does nothing until onActivityCreated has created layoutManager. Any exception is caught so
     * scrolling can't break a reload.
     */
    fun scrollToTop() {
        try {
            layoutManager?.scrollToPosition(0)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * The first matching branch wins, in this order: non-empty items, card, errorInfo, then the
     * loader. For example, a tab holding both two items and a card shows only the list. isRefresh
     * true also stops the pull-to-refresh spinner in the three content branches.
     */
    fun updateContent(isRefresh: Boolean) {
        when {

            // ================= CASE 1: DATA AVAILABLE =================
            (tabObject.items?.isNotEmpty() == true) -> {

                progressBar?.visibility = View.GONE
                swipeRefresh?.visibility = View.VISIBLE

                if (isRefresh) setRefreshing(false)

                errorLayout?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE

                adapter?.updateData(tabObject.items, cacheId)
            }

            // ================= CASE 2: CARD =================
            tabObject.card != null -> {

                progressBar?.visibility = View.GONE
                swipeRefresh?.visibility = View.VISIBLE

                if (isRefresh) setRefreshing(false)

                // The card is drawn inside errorLayout, so the list is hidden to let the panel
                // take its place.
                recyclerView?.visibility = View.GONE
                errorLayout?.visibility = View.VISIBLE

                bindCardInfo()
            }

            // ================= CASE 3: ERROR =================
            tabObject.errorInfo != null -> {

                progressBar?.visibility = View.GONE
                swipeRefresh?.visibility = View.VISIBLE

                if (isRefresh) setRefreshing(false)

                // The same errorLayout panel as the card branch, filled by bindDetails instead.
                recyclerView?.visibility = View.GONE
                errorLayout?.visibility = View.VISIBLE

                bindDetails()
            }

            // ================= EMPTY → LOADER =================
            else -> {

                // Loader state: the swipe layout is hidden entirely, so the list can't be pulled
                // while nothing is loaded. The spinner is stopped whatever isRefresh is.
                progressBar?.visibility = View.VISIBLE
                setRefreshing(false)

                swipeRefresh?.visibility = View.GONE
            }
        }
    }

    // ===== Refresh over here =====

    private fun onRefresh() {
        performAction("refresh")
    }

    /**
     * With an ActionsActivity host, only "none" and "refresh" cause a reload, via
     * loadTabData(appId, cacheKey) after scrolling to the top; other types send nothing. Any other
     * host is tried as AppletsActivity and gets every type with cacheId and appId. Trace of the
     * first call, "none" with no items yet: data is requested, setRefreshing(true) is posted, then
     * updateContent(false) takes the loader branch and posts setRefreshing(false), which runs
     * second.
     */
    fun performAction(type: String) {
        if (activity != null && activity is ActionsActivity) {
            // On the initial load or a refresh, reload the tab data from the hosting activity
            if (type.equals("none", ignoreCase = true) || type.equals("refresh", ignoreCase = true)) {

                scrollToTop()

                (activity as ActionsActivity)
                    .loadTabData(
                        tabObject.appId,
                        tabObject.cacheKey
                    )
            }

        } else {
            // The safe cast gives null for any other host, and then the request is skipped.
            val activity = activity as? AppletsActivity
            activity?.requestAppletData(type, cacheId , tabObject.appId)
        }
        // Runs for every type, whichever branch above was taken.
        setRefreshing(true)

        if (!type.equals("refresh", ignoreCase = true)) {
            updateContent(false)
        }
    }

    /**
     * Runs after onCreateView, so the views and arguments are in place. tabObject.appId is read
     * here, so the "tab" argument must have been read successfully.
     */
    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A vertical, non-reversed list. The same manager is kept in the field so scrollToTop can
        // use it.
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        adapter = SheetAdapter(
            UserSessionStore.getCurrentUser(),
            activity as Activity,
            appletId,
            cacheId,
            tabObject.appId
        )
        recyclerView?.adapter = adapter

        recyclerView?.addItemDecoration(SpacingDecoration())

        swipeRefresh?.setOnRefreshListener {onRefresh()}

        // Starts the initial load.
        performAction("none") //initial call
    }

    /**
     * readArguments is called last, after all views are found, so fields are set before
     * onActivityCreated runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        rootView = inflater.inflate(AppResources.AppLayouts.applet_details_tab, container, false)

        swipeRefresh = rootView.findViewById(AppResources.AppIds.swipe_refresh)
        currentUser = UserSessionStore.getCurrentUser()
        // Color.parseColor throws IllegalArgumentException if the primary color string can't be
        // parsed.
        swipeRefresh?.setColorSchemeColors(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)))
        // The spinner background comes from a theme attribute of the current context.
        swipeRefresh?.setProgressBackgroundColorSchemeColor(chat.ChatUtils.getAttributeColor(requireContext(), AppResources.ColorResources.refresh_background))

        recyclerView = rootView.findViewById(AppResources.AppIds.recycler_view)

        progressBar = rootView.findViewById(AppResources.AppIds.progress_bar)
        errorLayout = rootView.findViewById(AppResources.AppIds.error_layout)
        iconCard = rootView.findViewById(AppResources.AppIds.icon_card)
        iconView = rootView.findViewById(AppResources.AppIds.icon_view)
        titleView = rootView.findViewById(AppResources.AppIds.title_view)
        subtitleView = rootView.findViewById(AppResources.AppIds.subtitle_view)
        actionLayout = rootView.findViewById(AppResources.AppIds.action_layout)
        actionText = errorLayout?.findViewById(AppResources.AppIds.action_text)

        // SRC_IN tints the indeterminate drawable fully with the primary color while keeping its
        // shape.
        progressBar?.indeterminateDrawable?.setColorFilter(
            Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        readArguments()
        return rootView
    }

    /**
     * Re-reads the arguments into the fields. Nothing extra is written into outState.
     */
    override fun onSaveInstanceState(outState: android.os.Bundle) {
        readArguments()
        super.onSaveInstanceState(outState)
    }

    /**
     * Fills the shared panel from tabObject.card. The icon takes the remote imageUrl first, then a
     * built-in drawable chosen by card type, and is hidden otherwise. Title and subtitle are
     * hidden when null or empty. The action row shows the card button, dimmed and inert when
     * disabled.
     */
    fun bindCardInfo() {
        val card = tabObject.card

        val imageUrl = card?.imageUrl
        val title = card?.title
        val subtitle = card?.subtitle
        val action = card?.action

        // Despite its name, this holds a Drawable or null. Type 0 or 1 picks a built-in icon; any
        // other type, a null type or a detached fragment (activity null) gives null.
        val errorIconResId = when (card?.type) {
            0 -> activity?.let {
                DrawableResolver.getDrawable(
                    it,
                    AppResources.DrawableIds.card_icon_type0
                )
            }

            1 -> activity?.let {
                DrawableResolver.getDrawable(
                    it,
                    AppResources.DrawableIds.card_icon_type1
                )
            }

            else -> null
        }

        // ICON
        if(activity!=null && iconCard!=null && iconView!=null){
        // The whole icon block is skipped when the fragment is detached or the icon views are
        // missing, and the icon then keeps whatever it showed before.
        if (!imageUrl.isNullOrEmpty()) {
            iconCard?.setVisibility(View.VISIBLE)

            // Decodes to a 50dp square and turns off Glide's crossfade.
            val requestOptions = RequestOptions()
                .override(ChatUtils.dpToPx(50), ChatUtils.dpToPx(50)
                )
                .dontAnimate()

            // thumbnail(0.1f) first shows a tenth-size version while the full image loads. The
            // request carries an empty header set.
            Glide.with(requireActivity())
                .load(
                    AuthenticatedImageUrl(
                        imageUrl, LazyHeaders.Builder().build()
                    )
                )
                .apply( requestOptions)
                .thumbnail(0.1f)
                .into(iconView!!)
        } else if (errorIconResId != null) {
            iconCard?.setVisibility(View.VISIBLE)
            iconView?.setImageDrawable(errorIconResId)
        } else {
            // Clears the drawable before hiding the card so an old icon doesn't reappear when the
            // card is shown again.
            iconView?.setImageDrawable(null)
            iconCard?.setVisibility(View.GONE)
        }
    }
        //CARD TITLE
        if (!title.isNullOrEmpty()) {
            titleView?.setVisibility(View.VISIBLE)
            titleView?.text = title
        } else {
            titleView?.setVisibility(View.GONE)
        }

        //CARD SUBTITLE
        if (!subtitle.isNullOrEmpty()) {
            subtitleView?.setVisibility(View.VISIBLE)
            subtitleView?.setText(subtitle)
        } else {
            subtitleView?.setVisibility(View.GONE)
        }

        // ACTION BUTTON FOR CARD TYPE
        if (action != null) {
            actionLayout?.setVisibility(View.VISIBLE)

            val buttonEmotion = action.emotion
            // The label color is picked from the button's emotion and used both as the text color
            // and for rendering the label.
            var color = MessageRenderer.getButtonLabelRes(buttonEmotion, activity, false)

            actionText?.setTextColor(color)

            // Renders the label text into actionText with an empty Hashtable and the
            // applet/cache/app ids.
            MessageRenderer.renderMessage(currentUser,
                activity,
                actionText,
                color,
                action.label,
                Hashtable(),
                appletId,
                cacheId,
                tabObject.appId
            )

            // Only actionLayout is wired to react to taps.
            actionText?.isClickable = false
            actionText?.isLongClickable = false

            if (action.disabled) {
                // A disabled button is drawn at 38% opacity and made non-clickable and
                // non-focusable.
                actionLayout?.alpha = 0.38f
                actionLayout?.isClickable = false
                actionLayout?.isFocusable = false
            } else {
                actionLayout?.alpha = 1f
                actionLayout?.isClickable = true
                actionLayout?.isFocusable = true

                // A tap forwards the card's SheetButton to launchAction.
                actionLayout?.setOnClickListener { v: View ->
                    launchAction(action, v)
                }
            }
        } else {
            actionLayout?.visibility = View.GONE
        }
    }

    /**
     * Fills the shared panel from tabObject.errorInfo. KIND_1 sets the texts and shows an avatar
     * chosen by the message source type. KIND_2 sets the texts and shows the connection image.
     * Then, for every kind, the row's visibility and click handling come from the ActionObject's
     * listener. Any exception is logged, which can leave the panel partly bound.
     */
    fun bindDetails() {
        try {
            val errorObject = tabObject.errorInfo

            val type = errorObject?.viewKind
            val params = errorObject?.extras
            val action = errorObject?.action

            // Kinds other than KIND_1 and KIND_2 change no text or icon and go straight to the
            // action wiring.
            when (type) {
                ViewKinds.KIND_1 -> {
                    // A matching viewKind means errorObject was non-null, so the !! can't fail
                    // here.
                    titleView?.setText(
                        getString(
                            AppResources.StringIds.action_title,
                            errorObject!!.name
                        )
                    )
                    subtitleView?.setText(getString(AppResources.StringIds.action_subtitle))
                    actionText?.setText(getString(AppResources.StringIds.action_button_label))

                    // Display the avatar of the message source
                    val messageSource = params?.get("message_source") as Hashtable<*, *>?
                    val sourceName = messageSource?.get("name") as String?
                    val sourceId = ChatHelper.toStringOrDefault(messageSource?.get("id"), "")
                    val sourceType = messageSource?.get("type") as String?

                    if (sourceType != null) {
                        // Example: id "-5" uses the default image URL, and id "12" looks up the
                        // command's photo id. Id "0", or a positive id without a photo, leaves
                        // avatarUrl null and shows the default icon. An empty or non-numeric id
                        // makes toLong throw NumberFormatException, which the outer catch logs.
                        if (sourceType.equals("command", ignoreCase = true)) {
                            // Negative ids use the default image, positive ids the command's photo
                            val sid = sourceId.toLong()
                            var avatarUrl: String? = null
                            var fromCache = false

                            var photoId: String? = null
                            if (sid < 0) {
                                avatarUrl = CommandRepository.getDefaultImageUrl(currentUser, sourceId)
                            } else if (sid > 0) {
                                photoId = CommandRepository.getCommandPhotoId(currentUser, sourceId)
                                // A blank photo id is treated the same as none.
                                if (photoId != null && photoId.trim().length > 0
                                ) {
                                    avatarUrl = AvatarUrlFactory.buildDefaultUrl(
                                        9,
                                        photoId
                                    )
                                    fromCache = true
                                }
                            }

                            // Used both as the loading placeholder and as the fallback when no URL
                            // was found.
                            val defaultImg: Drawable? = ContextCompat.getDrawable(
                                requireContext(),
                                AppResources.DrawableIds.default_command_icon
                            )

                            // The last argument is fromCache, true only when the URL was built
                            // from a photo id. The key passed before it is the photo id when one
                            // was looked up, else the source id.
                            if (avatarUrl != null) {
                                ProfileImageLoader.loadImageWithPlaceholder(
                                    requireContext(),
                                    currentUser!!,
                                    iconView!!,
                                    avatarUrl,
                                    defaultImg,
                                    if (photoId == null) sourceId else photoId!!,
                                    fromCache
                                )
                            } else {
                                // Cancels any pending Glide load on iconView so a late result
                                // can't replace the default icon.
                                Glide.with(this).clear(iconView!!)
                                iconView!!.setImageDrawable(defaultImg)
                            }
                        } else if (sourceType.equals("bot", ignoreCase = true)) {
                            // Reads the bot row whose ID is "b-" followed by the source id, to get
                            // its PHOTOID column.
                            val botQuery: android.database.Cursor = ChatDbWriter.executeQuery(
                                currentUser,
                                "bot",
                                null,
                                "ID=?",
                                arrayOf<String>("b-$sourceId"),
                                null,
                                null,
                                null,
                                null
                            )
                            // An empty cursor leaves bid null and falls through to the default bot
                            // image. The cursor is closed once the photo id has been read.
                            botQuery.moveToFirst()

                            // Stays null when the query returns no rows.
                            var bid: String? = null
                            try {
                                if (botQuery.getCount() > 0) {
                                    bid = botQuery.getString(botQuery.getColumnIndex("PHOTOID"))
                                }
                            } finally {
                                botQuery.close()
                            }

                            var avatarUrl: String? = null
                            var fromCache = false

                            // bid is the photoId from bot table, not a chatId
                            var photoId: String? = bid
                            // A non-blank photo id builds the avatar URL from it and marks it
                            // cacheable. Otherwise the default bot URL is used and also becomes
                            // photoId, so the !! below always has a value.
                            if (bid != null && !bid.isBlank()) {
                                avatarUrl = AvatarUrlFactory.buildDefaultUrl(
                                    4,
                                    bid
                                )
                                fromCache = true
                            } else {
                                avatarUrl = ChatUtils.getDefaultBotImageUrl(currentUser)
                                photoId = avatarUrl
                            }

                            // The placeholder is a generated avatar for sourceName at size 50 in
                            // the primary color.
                            ProfileImageLoader.loadImageWithPlaceholder(
                                requireContext(),
                                currentUser!!,
                                iconView!!,
                                avatarUrl!!,
                                AvatarDrawableFactory.createAvatarWithColor(
                                    sourceName,
                                    50,
                                    ThemeColors.getPrimaryColorHex(
                                        currentUser
                                    )
                                ),
                                photoId!!,
                                fromCache
                            )
                        } else if (sourceType.equals("messageaction", ignoreCase = true)) {
                            iconView?.setImageResource(AppResources.DrawableIds.message_action_icon)
                        } else if (sourceType.equals("applet", ignoreCase = true)) {
                            // Resolve the applet's chat id off the UI thread, then load its avatar on the UI thread.
                            Thread {
                                // Runs on the worker thread started above.
                                val chatId: String? = ChatUtils.getAppletChatId(currentUser, sourceId)
                                // If the fragment is detached by the time the lookup ends,
                                // activity is null and nothing is posted.
                                activity?.runOnUiThread {
                                    if (chatId != null && chatId.length > 0) {
                                        // Activity is checked again inside the posted block,
                                        // because the fragment may detach between posting and
                                        // running.
                                        ProfileImageLoader.loadImageWithPlaceholder(
                                            activity ?: return@runOnUiThread,
                                            currentUser!!,
                                            iconView!!,
                                            AvatarUrlFactory.buildDefaultUrl(
                                                8,
                                                chatId
                                            ),
                                            AvatarDrawableFactory.createAvatarWithColor(
                                                sourceName,
                                                40,
                                                ThemeColors.getPrimaryColorHex(
                                                    currentUser
                                                )
                                            ),
                                            chatId,
                                            true
                                        )
                                    } else {
                                        // No chat id found means no avatar, so the icon card is
                                        // hidden.
                                        iconCard?.visibility = View.GONE
                                    }
                                }
                            }.start()
                        } else {
                            // Any other source type shows no icon.
                            iconCard?.visibility = View.GONE
                        }
                    } else {
                        iconCard?.visibility = View.GONE
                    }
                }

                ViewKinds.KIND_2 -> {
                    val connectionObject = params?.get("connectionDetails")
                    ChatHelper.toStringOrEmpty(params?.get("resumeUrl"))

                    titleView?.setText(getString(
                            AppResources.StringIds.action_title,
                            errorObject!!.name
                        )
                    )
                    subtitleView?.setText(getString(AppResources.StringIds.action_subtitle))
                    actionText?.setText(getString(AppResources.StringIds.action_button_label))

                    // Shown here, but the action block after the when hides it again when
                    // errorInfo has no action.
                    actionLayout?.visibility = View.VISIBLE

                    // The icon appears only when "connectionDetails" is a Hashtable containing
                    // "imageUrl".
                    if (connectionObject is Hashtable<*, *> && connectionObject.containsKey("imageUrl")) {
                        iconCard?.visibility = View.VISIBLE

                        // DiskCacheStrategy.DATA caches the fetched source data on disk.
                        val requestOptions = RequestOptions().A().diskCacheStrategy(DiskCacheStrategy.DATA)

                        Glide.with(this)
                            .load(AuthenticatedImageUrl(ChatHelper.toStringOrDefault(connectionObject["imageUrl"], ""), LazyHeaders.Builder().build()))
                            .apply(requestOptions)
                            .into(iconView!!)
                    } else {
                        iconCard?.visibility = View.GONE
                    }
                }
            }

            // Runs for every view kind and overrides the row visibility set above. The row's click
            // handler is the ActionObject's own listener.
            if (action != null) {
                actionLayout?.alpha = 1f
                actionLayout?.isClickable = true
                actionLayout?.isFocusable = true
                actionLayout?.setOnClickListener(action)
                actionLayout?.visibility = View.VISIBLE
            } else {
                // Without an action, the row is reset to full opacity, made inert and hidden.
                actionLayout?.alpha = 1f
                actionLayout?.isClickable = false
                actionLayout?.isFocusable = false
                actionLayout?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("AppletDetailsFragment", Log.getStackTraceString(e))
        }
    }

    /**
     * Forwards a card button to ButtonActionHandler with the current user, activity, actionLayout,
     * this fragment's appletId and cacheId, and the tab's appId. The params are built from the
     * button id and cacheId. The view argument is not passed on.
     */
    private fun launchAction(button: SheetAdapter.SheetButton, view: View) {
        ButtonActionHandler.handleButtonAction(
            currentUser,
            activity,
            actionLayout,
            ButtonActionHandler.buildActionParams(
                button.buttonId,
                cacheId,
                button.buttonId
            ),
            button.type,
            button,
            appletId,
            cacheId,
            button.buttonId,
            null,
            false,
            tabObject.appId
        )
    }

    /**
     * Reads the Serializable "tab" TabObject, the "appletId" String and an optional "cacheId"
     * String. With no arguments, or when a cast throws, the exception is swallowed and any
     * lateinit field not yet assigned stays unset, so hasTabObject returns false.
     */
    fun readArguments() {
        try {
            val args = arguments
            if (args != null) {
                tabObject = args.get("tab") as TabObject
                appletId = args.get("appletId") as String
                if (args.containsKey("cacheId")) {
                    // cacheId is overwritten only when the key is present; otherwise any earlier
                    // value is kept.
                    cacheId = args.get("cacheId") as String
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle. items, card and errorInfo
     * decide updateContent's state in that priority. appId and cacheKey are used for reloads and
     * button actions.
     */
    class TabObject(
        val appId: String?,
        val version: Int?,
        val appName: String?,
        var items: ArrayList<SheetAdapter.SheetItem>?,
        var card: CardInfo?,
        var label: String?,
        var extras: ArrayList<*>?,
        var metadata: Hashtable<*, *>?,
        val cacheKey: String?,
        val errorInfo: ActionObject?
    ) : Serializable

    /**
     * type 0 or 1 selects a built-in icon in bindCardInfo when imageUrl is empty. action is the
     * button shown in the action row.
     */
    class CardInfo(
        val imageUrl: String?,
        val title: String?,
        val subtitle: String?,
        val action: SheetAdapter.SheetButton?,
        val type: Int?
    ) : Serializable


    /**
     * viewKind is matched against ViewKinds in bindDetails. extras is read for "message_source" or
     * "connectionDetails", and action becomes the action row's click listener.
     */
    class ActionObject(
        val name: String?,
        val viewKind: Int,
        val extras: Hashtable<Any?, Any?>?,
        val action: View.OnClickListener?
    ) : Serializable

    // Adds spacing above the first item and below the last item of the list
    class SpacingDecoration : RecyclerView.ItemDecoration() {

        /**
         * Example with three items: position 0 gets a 20dp top offset and position 2 a 20dp bottom
         * offset. A single-item list gets both on the same item.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Top padding for first item
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = ChatUtils.dpToPx(
                    20
                )
            }

            // Bottom padding for last item
            if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount!! - 1) {
                outRect.bottom = ChatUtils.dpToPx(
                    20
                )
            }
        }
    }

    /**
     * bindDetails has branches only for KIND_1 and KIND_2; any other viewKind gets just the
     * action-row wiring.
     */
    object ViewKinds {
        const val KIND_0 = 0
        const val KIND_1 = 1
        const val KIND_2 = 2
        const val KIND_3 = 3
    }

    object ResultFlags {
        const val FLAG_NEGATIVE = -1
        const val FLAG_ZERO = 0
        const val FLAG_ONE = 1
    }
}
