/*
 * Turns a list of sheet items into a RecyclerView of sections. Each item's type string picks a
 * view type, the view type picks a layout and holder, and onBindViewHolder fills that holder from
 * the item. Text is drawn through MessageRenderer with the same user, channel id, subtitle, footer
 * and the item's button references. Button, field and table data arrive as loosely typed lists and
 * maps, which parseButtons, parseFields, buildHeaderRow and buildDataRow turn into typed objects
 * or table rows. Button and field sections hand their parsed lists to nested adapters, and a title
 * with buttons opens a second bottom sheet that lists them.
 */
package chat.bottomsheet

import android.app.Activity
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView

import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import app.glide.AuthenticatedImageUrl
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import app.device3.ScreenUtils
import chatui.MessageRenderer

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable

/**
 * Adapter for the sheet's sections. currentUser, activity, channelId, subtitle and footer are
 * passed unchanged to every MessageRenderer call and to the nested ButtonRowAdapter,
 * FieldListAdapter and DetailRowAdapter. subtitle is a var because updateData can replace it, and
 * only views and nested adapters created after that receive the new value.
 */
class SheetAdapter(
    val currentUser: CliqUser,
    val activity: Activity,
    val channelId: String?,
    var subtitle: String?,
    val footer: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Data model
    class SheetItem(
        val id: String,
        val type: String,
        val text: String?,
        val buttonReferences: Hashtable<Int, SheetButton>,
        val buttons: ArrayList<*>?,
        val firstText: String?,
        val secondText: String?,
        val imageUrl: String?,
        val extras: Hashtable<*, *>?,
        val tableRows: ArrayList<*>?,
        val tableHeaders: ArrayList<*>?,
        val fieldList: ArrayList<*>?,
        val userInfo: ImageInfo?
    ) : Serializable

    /**
     * One action button, built by parseButtons from a map. The id, label, type, emotion and name
     * fields become an empty string when missing, while url and api stay null when absent.
     */
    class SheetButton(
        val buttonId: String,
        val label: String,
        val type: String,
        val url: String?,
        val api: String?,
        val emotion: String,
        val disabled: Boolean,
        val name: String?
    ) : Serializable

    /**
     * Image URL and display name for a user_activity section. A null or empty imageUrl hides the
     * icon, and a null or empty name hides the title line.
     */
    class ImageInfo(
        val imageUrl: String?,
        val name: String?
    ) : Serializable

    /**
     * Backing list for getItemCount, getItemViewType and onBindViewHolder. updateData replaces the
     * reference as a whole instead of editing the list in place.
     */
    var items = ArrayList<SheetItem>()

    /**
     * Replaces the content, and a null argument leaves the matching value unchanged. Only a new
     * list triggers notifyDataSetChanged, so a subtitle change on its own reaches the screen only
     * when views are next bound.
     */
    fun updateData(newItems: ArrayList<SheetItem>?, newSubtitle: String?) {
        if (newItems != null) {
            items = newItems
            // A full refresh is used because the new list may differ from the old one at any
            // position and in any view type.
            notifyDataSetChanged()
        }
        if (newSubtitle != null) {
            subtitle = newSubtitle
        }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    fun parseButtons(rawButtons: ArrayList<*>?): ArrayList<SheetButton> {
        val buttons = ArrayList<SheetButton>()
        try {
            for (btnItem in rawButtons!!) {
                if (btnItem != null && btnItem is Hashtable<*, *>) {
                    val btnHashtable = btnItem as Hashtable<String, Any?>
                    val btn = SheetButton(
                        ChatHelper.toStringOrDefault(btnHashtable["button_id"], ""),
                        ChatHelper.toStringOrDefault(btnHashtable["label"], ""),
                        ChatHelper.toStringOrDefault(btnHashtable["type"], ""),
                        btnHashtable["url"] as String?,
                        btnHashtable["api"] as String?,
                        ChatHelper.toStringOrDefault(btnHashtable["emotion"], ""),
                        ChatHelper.toBoolean(btnHashtable["disabled"]),
                        ChatHelper.toStringOrDefault(btnHashtable["name"], ""))
                    buttons.add(btn)
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return buttons
    }

    @Suppress("UNCHECKED_CAST")
    fun parseFields(rawFields: ArrayList<*>?): ArrayList<FieldListAdapter.ButtonItem> {
        val fields = ArrayList<FieldListAdapter.ButtonItem>()
        try {
            for (fieldItem in rawFields!!) {
                if (fieldItem != null && fieldItem is Hashtable<*, *>) {
                    for (entry in (fieldItem as Hashtable<String, Any?>).entries) {
                        if ((entry.key == null || entry.key is String) && (entry.value == null || entry.value is String)) {
                            fields.add(FieldListAdapter.ButtonItem(entry.key as String?, entry.value as String?))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return fields
    }

    /**
     * Maps the type string to a view-type constant, ignoring case, so "Table" and "TABLE" both
     * give TYPE_TABLE (7). Any unknown or empty type falls to TYPE_FALLBACK (0).
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = item.type
        return when {
            type.equals("title", true) -> TYPE_TITLE
            type.equals("text", true) -> TYPE_TEXT
            type.equals("subtext", true) -> TYPE_SUBTEXT
            type.equals("divider", true) -> TYPE_DIVIDER
            type.equals("activity", true) -> TYPE_ACTIVITY
            type.equals("user_activity", true) -> TYPE_USER_ACTIVITY
            type.equals("buttons", true) -> TYPE_BUTTONS
            type.equals("table", true) -> TYPE_TABLE
            type.equals("fields", true) -> TYPE_FIELDS
            else -> TYPE_FALLBACK
        }
    }

    /**
     * Inflates the layout that matches the view type. The activity and user_activity types share
     * one layout and ActivityHolder, and they differ only in how onBindViewHolder fills them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemEmpty, parent, false)
        return when (viewType) {
            TYPE_TITLE -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemTitle, parent, false)
                TitleHolder(v2)
            }

            TYPE_TEXT -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemText, parent, false)
                TextHolder(v2)
            }

            TYPE_SUBTEXT -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemSubtext, parent, false)
                SubtextHolder(v2)
            }

            TYPE_DIVIDER -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemDivider, parent, false)
                DividerHolder(v2)
            }

            TYPE_TABLE -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemTable, parent, false)
                TableHolder(v2)
            }

            TYPE_FIELDS -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemFields, parent, false)
                FieldsHolder(v2)
            }

            TYPE_ACTIVITY -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemActivity, parent, false)
                ActivityHolder(v2)
            }

            TYPE_USER_ACTIVITY -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemActivity, parent, false)
                ActivityHolder(v2)
            }

            TYPE_BUTTONS -> {
                val v2 = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.sheetItemButtons, parent, false)
                NestedListHolder(v2)
            }

            // The fallback type, and any value not listed, use the empty layout, so such an item
            // shows no content.
            TYPE_FALLBACK -> FallbackHolder(v)
            else -> FallbackHolder(v)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewType = getItemViewType(position)

        if (viewType == TYPE_TITLE && holder is TitleHolder) {
            ChatUtils.applyFont(
                currentUser,
                holder.titleView,
                FontProvider.getTypeface("Roboto-Medium"))
            // Null or empty title text hides the view. Otherwise the text is rendered in the title
            // color, with the item's button references available to the renderer.
            if (!item.text.isNullOrEmpty()) {
                holder.titleView.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.titleView,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.titleText),
                    item.text,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.titleView.visibility = View.GONE
            }
            // The more button appears only when the item has buttons. Tapping it goes through
            // openItemDialog to a bottom sheet that lists those buttons.
            if (item.buttons != null && item.buttons.isNotEmpty()) {
                holder.container.visibility = View.VISIBLE
                holder.container.setOnClickListener { v -> openItemDialog(this, item, v) }
            } else {
                holder.container.visibility = View.GONE
            }
        } else if (viewType == TYPE_TEXT && holder is TextHolder) {
            // Text and subtext sections bind the same way and differ only in the color attribute:
            // bodyText here and subText in the next branch.
            if (!item.text.isNullOrEmpty()) {
                holder.textView.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.textView,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.bodyText),
                    item.text,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.textView.visibility = View.GONE
            }
        } else if (viewType == TYPE_SUBTEXT && holder is SubtextHolder) {
            if (!item.text.isNullOrEmpty()) {
                holder.textView.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.textView,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.subText),
                    item.text,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.textView.visibility = View.GONE
            }
        } else if (viewType == TYPE_DIVIDER && holder is DividerHolder) {
            // Dividers have nothing to bind.
        } else if (viewType == TYPE_ACTIVITY && holder is ActivityHolder) {
            // Activity sections render firstText as the title and secondText as the subtitle, with
            // an optional image icon. Each part is hidden when its value is null or empty.
            ChatUtils.applyFont(
                currentUser,
                holder.title,
                FontProvider.getTypeface("Roboto-Medium"))
            if (!item.imageUrl.isNullOrEmpty()) {
                // The placeholder is a plain shape filled with the placeholder color, shown until
                // Glide finishes loading. override decodes the image at 50 by 50 dp, dontAnimate
                // skips the fade, and thumbnail(0.1f) first shows a copy at a tenth of the full
                // request's size.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.imagePlaceholder)
                )
                holder.icon.visibility = View.VISIBLE
                val placeholderOptions = com.bumptech.glide.request.RequestOptions()
                    .centerCrop()
                    .override(
                        ChatUtils.dpToPx(50).toInt(),
                        ChatUtils.dpToPx(50).toInt()
                    )
                    .dontAnimate()
                    .placeholder(gradientDrawable)
                // The URL is wrapped in AuthenticatedImageUrl with an empty header set. The !! on
                // imageUrl is covered by the null-or-empty check above.
                Glide.with(activity).load(
                    AuthenticatedImageUrl(item.imageUrl!!, com.bumptech.glide.load.model.LazyHeaders.Builder().build())
                ).apply(placeholderOptions)
                    .thumbnail(0.1f)
                    .into(holder.icon)
            } else {
                holder.icon.visibility = View.GONE
            }
            if (!item.firstText.isNullOrEmpty()) {
                holder.title.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.title,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.titleText),
                    item.firstText,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.title.visibility = View.GONE
            }
            if (!item.secondText.isNullOrEmpty()) {
                holder.subtitle.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.subtitle,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.bodyText),
                    item.secondText,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.subtitle.visibility = View.GONE
            }
        } else if (viewType == TYPE_USER_ACTIVITY && holder is ActivityHolder) {
            ChatUtils.applyFont(
                currentUser,
                holder.title,
                FontProvider.getTypeface("Roboto-Medium"))
            // user_activity takes its icon and title from userInfo and its subtitle from text.
            // When userInfo is null, both the icon and the title are hidden.
            val userInfo = item.userInfo
            if (userInfo != null) {
                if (!userInfo.imageUrl.isNullOrEmpty()) {
                    holder.icon.visibility = View.VISIBLE
                    // The mini avatar URL is derived from the stored image URL. The placeholder is
                    // an avatar built from the user's name at size 50 in the user's primary theme
                    // color. The original URL is also passed to the loader.
                    val userMiniImageUrl = AvatarUrlFactory.buildDefaultUrl(
                        1,
                        userInfo.imageUrl
                    )
                    ProfileImageLoader.loadImageWithPlaceholder(
                        activity,
                        currentUser,
                        holder.icon,
                        userMiniImageUrl,
                        AvatarDrawableFactory.createAvatarWithColor(
                            userInfo.name,
                            50,
                            ThemeColors.getPrimaryColorHex(currentUser)
                        ),
                        userInfo.imageUrl,
                        true
                    )
                } else {
                    holder.icon.visibility = View.GONE
                }
                if (!userInfo.name.isNullOrEmpty()) {
                    holder.title.visibility = View.VISIBLE
                    MessageRenderer.renderMessage(
                        currentUser,
                        activity,
                        holder.title,
                        chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.titleText),
                        userInfo.name,
                        item.buttonReferences,
                        channelId,
                        subtitle,
                        footer)
                } else {
                    holder.title.visibility = View.GONE
                }
            } else {
                holder.icon.visibility = View.GONE
                holder.title.visibility = View.GONE
            }
            if (!item.text.isNullOrEmpty()) {
                holder.subtitle.visibility = View.VISIBLE
                MessageRenderer.renderMessage(
                    currentUser,
                    activity,
                    holder.subtitle,
                    chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.bodyText),
                    item.text,
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.subtitle.visibility = View.GONE
            }
        } else if (holder is NestedListHolder) {
            // Each bind creates a new horizontal LinearLayoutManager and ButtonRowAdapter, so a
            // recycled holder never shows an earlier item's buttons. Buttons that fail to parse
            // are left out of the row.
            if (item.buttons != null && item.buttons.isNotEmpty()) {
                holder.container.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                holder.recyclerView.layoutManager = layoutManager
                holder.recyclerView.adapter = ButtonRowAdapter(
                    currentUser,
                    activity,
                    parseButtons(item.buttons),
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.container.visibility = View.GONE
            }
        } else if (holder is TableHolder) {
            // Tint the table background.
            val tableDrawable = holder.table.background
            // mutate() gives this view its own drawable state, so the color filter does not tint
            // other views that use the same background resource. SRC_IN swaps the drawable's color
            // for the border color and keeps its shape. The 0.5 dp cell margins let that color
            // show between cells as grid lines.
            if (tableDrawable != null) {
                val mutated = tableDrawable.mutate()
                if (mutated != null) {
                    mutated.setColorFilter(
                        chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableBorder),
                        PorterDuff.Mode.SRC_IN)
                }
            }
            // A table is drawn only when there are headers and at least one row; otherwise the
            // whole scroll view is hidden. removeAllViews clears rows left from the holder's
            // previous item before the header and data rows are added.
            if (item.tableHeaders != null && item.tableHeaders.isNotEmpty() && item.tableRows != null && item.tableRows.isNotEmpty()) {
                holder.table.removeAllViews()
                holder.scrollView.visibility = View.VISIBLE
                holder.table.addView(buildHeaderRow(item.tableHeaders, item.buttonReferences))
                // rowIndex also counts skipped entries, so striping and the last-row test follow
                // positions in the raw list. With three rows, indexes 0, 1 and 2 get the even, odd
                // and even colors, and index 2 (size minus 1) gets the rounded bottom corners. An
                // entry that is not a Hashtable adds no row.
                for ((rowIndex, rowO) in item.tableRows.withIndex()) {
                    val row = rowO as? Hashtable<*, *> ?: continue
                    holder.table.addView(
                        buildDataRow(
                            item.tableHeaders,
                            row,
                            item.buttonReferences,
                            rowIndex == item.tableRows.size - 1,
                            rowIndex % 2 == 0))
                }
            } else {
                holder.scrollView.visibility = View.GONE
            }
        } else if (holder is FieldsHolder) {
            // Fields use the same mutate-then-filter tint as the table, with the fieldsBorder
            // color. Each bind installs a fresh vertical layout manager and a FieldListAdapter
            // over the flattened key/value pairs.
            if (item.fieldList != null && item.fieldList.isNotEmpty()) {
                holder.recyclerView.visibility = View.VISIBLE
                val fieldDrawable = holder.recyclerView.background
                if (fieldDrawable != null) {
                    val mutated = fieldDrawable.mutate()
                    if (mutated != null) {
                        mutated.setColorFilter(
                            chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.fieldsBorder),
                            PorterDuff.Mode.SRC_IN)
                    }
                }
                holder.recyclerView.layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false)
                holder.recyclerView.adapter = FieldListAdapter(
                    currentUser,
                    activity,
                    parseFields(item.fieldList),
                    item.buttonReferences,
                    channelId,
                    subtitle,
                    footer)
            } else {
                holder.recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the header row with one cell per string in headers, skipping other entries. Each cell
     * is padded 8 dp, separated by 0.5 dp margins, centered, capped at a third of the screen width
     * (360 px on a 1080 px screen), and given a header-colored background. A null headers list
     * throws inside the try and returns an empty row, and on any exception the cells added so far
     * are kept.
     */
    fun buildHeaderRow(
        headers: ArrayList<*>?,
        btnRefs: Hashtable<Int, SheetButton>?
    ): TableRow {
        val row = TableRow(activity)
        try {
            row.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT)
            for (headerO in headers!!) {
                if (headerO != null && headerO is String) {
                    val tv = FontTextView(activity)
                    tv.setPadding(
                        ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                        ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                        ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                        ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt())
                    val params = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.MATCH_PARENT)
                    params.setMargins(
                        ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                        ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                        ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                        ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN))
                    tv.layoutParams = params
                    tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // indexOf finds the first equal string, so a repeated header takes the
                    // position of its first copy when corners are chosen.
                    val index = headers.indexOf(headerO)
                    val headerTintDrawable = GradientDrawable()
                    // cornerRadii holds x/y pairs for the top-left, top-right, bottom-right and
                    // bottom-left corners. The first cell rounds top-left and the last rounds
                    // top-right. With a single header only the first branch runs, so just top-left
                    // is rounded.
                    if (index == 0) {
                        headerTintDrawable.cornerRadii = floatArrayOf(
                            ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                            ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                            0f, 0f, 0f, 0f, 0f, 0f)
                    } else if (index == headers.size - 1) {
                        headerTintDrawable.cornerRadii = floatArrayOf(
                            0f, 0f,
                            ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                            ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                            0f, 0f, 0f, 0f)
                    }
                    headerTintDrawable.setColor(
                        chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableHeaderBackground))
                    tv.background = headerTintDrawable
                    val headerMinWidth = ScreenUtils.getScreenWidth() / 3
                    tv.maxWidth = headerMinWidth
                    ChatUtils.applyFont(
                        currentUser,
                        tv,
                        FontProvider.getTypeface("Roboto-Medium"))
                    MessageRenderer.renderMessage(
                        currentUser,
                        activity,
                        tv,
                        chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableHeaderText),
                        headerO,
                        btnRefs,
                        channelId,
                        subtitle,
                        footer)
                    // The color is set again after rendering so the cell ends in the header text
                    // color. Text size 14 is in scaled pixels.
                    tv.setTextColor(chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableHeaderText))
                    tv.textSize = 14f
                    row.addView(tv)
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return row
    }

    @Suppress("UNCHECKED_CAST")
    fun buildDataRow(
        headers: ArrayList<*>?,
        rowData: Hashtable<*, *>?,
        btnRefs: Hashtable<Int, SheetButton>?,
        isLastRow: Boolean,
        isEven: Boolean
    ): TableRow {
        val row = TableRow(activity)
        try {
            row.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT)
            if (headers != null && rowData != null) {
                for (header in headers) {
                    if (header != null && header is String) {
                        // The cast lets a header string be used as the key on a map of unknown key
                        // and value types.
                        val cellValue = (rowData as Hashtable<Any, Any?>)[header]
                        val tv = FontTextView(activity)
                        tv.setPadding(
                            ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                            ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                            ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt(),
                            ChatUtils.dpToPx(TABLE_CELL_PADDING).toInt())
                        val params = TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.MATCH_PARENT)
                        params.setMargins(
                            ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                            ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                            ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN),
                            ChatUtils.dpFloatToPx(TABLE_CELL_MARGIN))
                        tv.layoutParams = params
                        val index = headers.indexOf(header)
                        val cellTintDrawable = GradientDrawable()
                        // Only the last row rounds its outer bottom corners, matching the header's
                        // rounded top corners. Index 0 fills the seventh and eighth values
                        // (bottom-left), and the last index fills the fifth and sixth
                        // (bottom-right).
                        if (isLastRow && index == 0) {
                            cellTintDrawable.cornerRadii = floatArrayOf(
                                0f, 0f, 0f, 0f, 0f, 0f,
                                ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                                ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat())
                        } else if (isLastRow && index == headers.size - 1) {
                            cellTintDrawable.cornerRadii = floatArrayOf(
                                0f, 0f, 0f, 0f,
                                ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                                ChatUtils.dpToPx(TABLE_CELL_CORNER_RADIUS).toFloat(),
                                0f, 0f)
                        }
                        // Rows alternate between the even and odd colors based on the isEven flag
                        // passed from onBindViewHolder.
                        if (isEven) {
                            cellTintDrawable.setColor(
                                chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableRowEven))
                        } else {
                            cellTintDrawable.setColor(
                                chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.tableRowOdd))
                        }
                        tv.background = cellTintDrawable
                        tv.maxWidth = ScreenUtils.getScreenWidth() / 3
                        // A missing, non-string or empty value shows "-" so the cell still holds
                        // its place in the column.
                        if (cellValue != null && cellValue is String && cellValue.isNotEmpty()) {
                            MessageRenderer.renderMessage(
                                currentUser,
                                activity,
                                tv,
                                chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.bodyText),
                                cellValue,
                                btnRefs,
                                channelId,
                                subtitle,
                                footer)
                        } else {
                            tv.text = "-"
                        }
                        tv.setTextColor(chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.bodyText))
                        tv.textSize = 14f
                        // Adds 3 px between lines with a multiplier of 1, after the color and size
                        // are reapplied as in the header row.
                        tv.setLineSpacing(3f, 1f)
                        row.addView(tv)
                    }
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return row
    }

    /**
     * Opens a new bottom sheet that lists the given raw buttons after parseButtons converts them.
     * DetailRowAdapter receives the dialog itself along with the shared rendering values, and the
     * sheet is expanded once it is shown. If the layout lacks the detailList id, the !! throws
     * before the dialog appears.
     */
    fun showDetailDialog(data: ArrayList<*>?, refs: Hashtable<Int, SheetButton>) {
        val bottomSheetDialog = BottomSheetDialog(activity)
        val view = View.inflate(activity, AppResources.AppLayouts.detailSheet, null)
        bottomSheetDialog.setContentView(view)
        // Expand the sheet once it is shown
        bottomSheetDialog.setOnShowListener { dialog -> expandSheet(dialog) }

        val recyclerView = view.findViewById<RecyclerView>(AppResources.AppIds.detailList)!!
        recyclerView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false)
        recyclerView.adapter = DetailRowAdapter(
            currentUser,
            activity,
            parseButtons(data),
            refs,
            channelId,
            subtitle,
            bottomSheetDialog,
            footer)
        bottomSheetDialog.show()
    }

    // ViewHolders

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: FontTextView
        /**
         * Wraps the more button, which onBindViewHolder shows or hides and gives a click listener.
         */
        val container: RelativeLayout

        init {
            // Every id looked up in these holders must exist in the inflated layout, or the !!
            // throws when the holder is created.
            titleView = itemView.findViewById(AppResources.AppIds.titleView)!!
            container = itemView.findViewById(AppResources.AppIds.moreButton)!!
        }
    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: FontTextView

        init {
            textView = itemView.findViewById(AppResources.AppIds.textView)!!
        }
    }

    class SubtextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: FontTextView

        init {
            textView = itemView.findViewById(AppResources.AppIds.subtextView)!!
        }
    }

    /**
     * Holds no views, since a divider needs no binding.
     */
    class DividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Shared by activity and user_activity sections. Both binding branches set the visibility of
     * all three views.
     */
    class ActivityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView
        val title: FontTextView
        val subtitle: FontTextView

        init {
            icon = itemView.findViewById(AppResources.AppIds.activityIcon)!!
            title = itemView.findViewById(AppResources.AppIds.activityTitle)!!
            subtitle = itemView.findViewById(AppResources.AppIds.activityText)!!
        }
    }

    /**
     * container is hidden when the item has no buttons, and recyclerView gets a new adapter on
     * every bind.
     */
    class NestedListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout
        val recyclerView: RecyclerView

        init {
            container = itemView.findViewById(AppResources.AppIds.buttonsContainer)!!
            recyclerView = itemView.findViewById(AppResources.AppIds.buttonsList)!!
        }
    }

    /**
     * ViewHolder for the `table` section type: a [HorizontalScrollView] that holds the [TableLayout].
     */
    class TableHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lets a wide table scroll sideways, since every cell can be as wide as a third of the
         * screen.
         */
        val scrollView: HorizontalScrollView
        val table: TableLayout

        init {
            scrollView = itemView.findViewById(AppResources.AppIds.tableScroll)!!
            table = itemView.findViewById(AppResources.AppIds.tableLayout)!!
        }
    }

    /**
     * ViewHolder for the `fields` section type: a [RecyclerView] whose layout manager and adapter
     * are set in [onBindViewHolder].
     */
    class FieldsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView

        init {
            recyclerView = itemView.findViewById(AppResources.AppIds.fieldsList)!!
        }
    }

    /**
     * Used for TYPE_FALLBACK and any unexpected view type, and binds nothing.
     */
    class FallbackHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Table spacing in dp, converted by ChatUtils where it is used: cell padding, the margin
         * between cells, and the corner radius of the table's outer cells.
         */
        private const val TABLE_CELL_PADDING = 8
        private const val TABLE_CELL_MARGIN = 0.5f
        private const val TABLE_CELL_CORNER_RADIUS = 4
        /**
         * View-type ids returned by getItemViewType. They only need to be distinct, and
         * RecyclerView recycles holders only among items with the same value.
         */
        const val TYPE_TITLE = 1
        const val TYPE_TEXT = 2
        const val TYPE_SUBTEXT = 3
        const val TYPE_DIVIDER = 4
        const val TYPE_ACTIVITY = 5
        const val TYPE_USER_ACTIVITY = 9
        const val TYPE_BUTTONS = 6
        const val TYPE_TABLE = 7
        const val TYPE_FIELDS = 8
        const val TYPE_FALLBACK = 0

        /**
         * Finds the sheet container by the Material library's design_bottom_sheet id and sets it
         * to expanded, so the sheet opens at full height instead of its peek height. The !! throws
         * if the container is not found.
         */
        private fun expandSheet(dialog: DialogInterface) {
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        /**
         * Forwards a title's tap to showDetailDialog on the given adapter, passing the item's raw
         * buttons and button references.
         */
        private fun openItemDialog(adapter: SheetAdapter, item: SheetItem, v: View) {
            adapter.showDetailDialog(item.buttons, item.buttonReferences)
        }
    }
}
