/*
 * Adapts a list of per-chat media entries for a RecyclerView, showing each chat's title, a size
 * label and an avatar picked by chat type. Callers push data through replaceMediaItems.
 * onCreateViewHolder inflates a row and onBindViewHolder fills it and attaches a click handler.
 * Tapping a row whose file is a directory hands it to the hosting StorageUsageActivity's media
 * dialog. The Activity given to the constructor is used both for image loading and, on click, cast
 * to StorageUsageActivity.
 */
package com.zoho.chat.ui.settings

import app.account.CliqUser
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ThemeColors
import com.bumptech.glide.Glide
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView
import constants.ChatConstants.ChatType
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import java.io.File
import app.chat.model.BaseChat
import sync.ChatUtils

class ChatsMediaAdapter(private val cliqUser: CliqUser, private val activity: Activity) :
    RecyclerView.Adapter<ChatsMediaAdapter.MediaViewHolder>() {
    /**
     * Holds the caller's list by reference, so later edits to that list by the caller only show
     * after a refresh.
     */
    var mediaItems: MutableList<MediaItem> = ArrayList()

    /**
     * Swaps in the new list and redraws every row; no diff is computed, so any replacement rebinds
     * all visible rows.
     */
    fun replaceMediaItems(dataSet: MutableList<MediaItem>) {
        mediaItems = dataSet
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    override fun onBindViewHolder(
        holder: MediaViewHolder,
        position: Int,
    ) {
        val mediaItem = mediaItems[position]
        val itemChat = mediaItem.chatdata
        // Captured by the click listener; channel titles lose their leading '#'
        var chatTitle = mediaItem.chat_title
        val sizeInText = mediaItem.media_size_string

        holder.titleView.setText(chatTitle)
        holder.sizeView.setText(sizeInText)

        var senderZuid: String? = null
        val participantMap = itemChat.participants
        // A sender id is taken only when the participant map has fewer than two entries, so at
        // most one key is read. An empty map, a null map or two or more participants leave it
        // null, which sends the default branch to the letter-avatar fallback.
        if (participantMap != null && participantMap.size < 2) {
            for ((key) in participantMap) {
                senderZuid = key
            }
        }

        var zuid: String? = null
        var isBotFile = false
        var contactEmail: String? = null
        // Stored photo ids are looked up only for bot and channel chats; every other type relies
        // on the participant key.
        if (itemChat.chatType == ChatType.BOT.numericType) {
            contactEmail = ChatUtils.getBotPhotoId(cliqUser, itemChat.chid)
        } else if (itemChat.chatType == ChatType.CHANNEL.numericType) {
            zuid = ChatUtils.getChannelPhotoId(cliqUser, itemChat.chid)
        }
        if (itemChat.chatType == ChatType.BOT.numericType) {
            // A blank bot photo id counts as absent, so the fallback rules below apply.
            if (contactEmail != null && contactEmail.trim().length == 0) {
                contactEmail = null
            }

            var avtarUrl = ChatUtils.getDefaultBotPhotoUrl(cliqUser)

            // The second "-" separated segment of chid picks the bot image. For "x-b2", with a
            // photo id present, it uses URL type 4 and flags a bot file. For "x-b1" it uses the
            // system bot URL. Any other segment, or no "-", keeps the default bot URL.
            var childId = itemChat.chid
            if (childId != null) {
                val childArr = childId.split("-")
                    .toTypedArray()
                if (childArr.size > 1) {
                    childId = childArr[1]
                    if ("b2".equals(childId, ignoreCase = true)) {
                        if (contactEmail != null) {
                            avtarUrl = AvatarUrlFactory.buildDefaultUrl(4, contactEmail)
                            isBotFile = true
                        }
                    } else if ("b1".equals(childId, ignoreCase = true)) {
                        avtarUrl = ChatUtils.getSystemBotPhotoUrl(cliqUser)
                    }
                }
            }
            // Without a photo id, the chosen URL itself is passed as the email argument of the
            // loader.
            if (contactEmail == null) {
                contactEmail = avtarUrl
            }

            // The letter avatar, 36 in size and tinted with the theme's primary colour, serves as
            // the placeholder while the remote image loads.
            val avatar =
                AvatarDrawableFactory.createAvatarWithColor(
                    chatTitle,
                    36,
                    ThemeColors.getPrimaryColorHex(cliqUser),
                )

            ProfileImageLoader.loadImageWithPlaceholder(
                activity,
                cliqUser,
                holder.chats_media_img,
                avtarUrl!!,
                avatar,
                contactEmail!!,
                isBotFile,
            )
        } else if (itemChat.chatType == ChatType.CHANNEL.numericType) {
            var channelEmail: String? = zuid
            if (channelEmail != null && channelEmail.trim().length == 0) {
                channelEmail = null
            }
            if (chatTitle.startsWith("#")) {
                chatTitle = chatTitle.substring(1)
            }
            val primaryColor = ThemeColors.getPrimaryColorHex(cliqUser)
            val avatar =
                AvatarDrawableFactory.createAvatarWithColor(chatTitle, 36, primaryColor)
            // A channel with a photo id loads its type-5 URL. Without one, the letter avatar is
            // shown directly.
            if (channelEmail != null) {
                val channelAvatarUrl = AvatarUrlFactory.buildDefaultUrl(5, channelEmail)
                ProfileImageLoader.loadImageWithPlaceholder(activity, cliqUser, holder.chats_media_img, channelAvatarUrl, avatar, channelEmail, true)
            } else {
                // Clearing any pending Glide request first stops an image load started for an
                // earlier item in this recycled row from replacing the avatar set next.
                Glide.with(activity).clear(holder.chats_media_img)
                holder.chats_media_img.setImageDrawable(avatar)
            }
        } else if (itemChat.chatType == ChatType.ENTITYCHAT.numericType) {
            val primaryColor = ThemeColors.getPrimaryColorHex(cliqUser)
            val avatar =
                AvatarDrawableFactory.createAvatarWithColor(chatTitle, 36, primaryColor)
            Glide.with(activity).clear(holder.chats_media_img)
            holder.chats_media_img.setImageDrawable(avatar)
        } else {
            if (senderZuid != null && senderZuid.trim().length > 0) {
                val avatar =
                    AvatarDrawableFactory.createAvatarWithColor(chatTitle, 36, ThemeColors.getPrimaryColorHex(cliqUser))
                var chatId = senderZuid
                // A "$" prefix selects URL type 3 with the prefix removed, e.g. "$123" becomes
                // "123". Ids without the prefix use type 1 as they stand.
                if (chatId.startsWith("$")) {
                    chatId = chatId.substring(1)
                    val avatarUrl =
                        AvatarUrlFactory.buildDefaultUrl(3, chatId)
                    ProfileImageLoader.loadImageWithPlaceholder(activity, cliqUser, holder.chats_media_img, avatarUrl, avatar, chatId, true)
                } else {
                    val avatarUrl =
                        AvatarUrlFactory.buildDefaultUrl(1, chatId)
                    ProfileImageLoader.loadImageWithPlaceholder(activity, cliqUser, holder.chats_media_img, avatarUrl, avatar, chatId, true)
                }
            } else {
                val avatar =
                    AvatarDrawableFactory.createAvatarWithColor(chatTitle, 36, ThemeColors.getPrimaryColorHex(cliqUser))
                Glide.with(activity).clear(holder.chats_media_img)
                holder.chats_media_img.setImageDrawable(avatar)
            }
        }
        // Only directories open the dialog, wrapped as a one-element array together with the row's
        // title, size and size view. Taps on plain files do nothing.
        holder.itemView.setOnClickListener {
            try {
                val file = mediaItem.mediafile
                if (file.isDirectory) {
                    val files = arrayOf<File>(file)
                    (activity as StorageUsageActivity).showMediaDialog(
                        files,
                        chatTitle, false, mediaItem.fileSize, holder.sizeView,
                    )
                }
            } catch (e: Exception) {
                // Any exception raised while opening the dialog is caught and logged instead of
                // crashing; this includes a ClassCastException when the host is not a
                // StorageUsageActivity.
                Log.e("ChatsMediaAdapter", Log.getStackTraceString(e))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MediaViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(AppResources.layout.chats_media_item, parent, false)
        return MediaViewHolder(view)
    }

    /**
     * Looks up the three row views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chats_media_img = itemView.findViewById<ImageView>(AppResources.id.chats_media_img)
        val titleView = itemView.findViewById<FontTextView>(AppResources.id.chats_media_title)
        val sizeView = itemView.findViewById<FontTextView>(AppResources.id.chats_media_size)
    }

    /**
     * fileSize is the numeric size handed to the dialog, while media_size_string is the text shown
     * in the row.
     */
    class MediaItem(
        val chat_title: String,
        val fileSize: Long,
        val media_size_string: String,
        val chatdata: BaseChat,
        val mediafile: File,
    )
}
