/*
 * Supplies the rows of a bottom-sheet action list for one gallery item, with the available actions
 * decided once from the item's attachment type and download state. Each row binds a tinted icon
 * and label, and a tap is routed through a companion helper to the optional listener. The action
 * list is fixed at construction, so a change in the item's state needs a new adapter.
 */
package app.chat.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.AttachmentFilter
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import app.chat.ui.MediaActionsBottomSheet
import app.media4.MediaGalleryData
import com.zoho.chat.R
import com.zoho.chat.ui.FontTextView

class MediaActionAdapter(val user: CliqUser?,
    val context: Context, val mediaObj: MediaGalleryData, val listener: MediaActionsBottomSheet.MediaActionListener?) :
    RecyclerView.Adapter<MediaActionAdapter.ViewHolder>() {

    /**
     * Built in the property initializer, which is safe here because context and mediaObj are
     * constructor properties and already assigned.
     */
    private val actions: ArrayList<MediaAction> = buildActions()

    class MediaAction(
        val mediaActionText: String,
        val iconRes: Int,
        val actionType: ActionType
    )

    enum class ActionType {
        GO_TO_MESSAGE,
        FORWARD_MESSAGE,
        SAVE_LOCAL,
        COPY_LINK,
        SHARE_EXTERNAL
    }

    /**
     * Both views must exist in the item layout, since the non-null assertions throw otherwise; the
     * label font is applied once per holder, not on each bind.
     */
    class ViewHolder(user: CliqUser?, v: View) : RecyclerView.ViewHolder(v) {
        var icon: ImageView
        var label: FontTextView

        init {
            icon = v.findViewById<ImageView>(R.id.media_action_icon)!!
            label = v.findViewById<FontTextView>(R.id.media_action_text)!!
            ChatUtils.applyFont(
                user,
                label,
                FontProvider.getTypeface("Roboto-Regular")
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.media_action_item, parent, false)
        return ViewHolder(user,view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        val icon = ChatUtils.getTintedDrawable(
            action.iconRes,
            chat.ChatUtils.getAttributeColor(context, R.attr.chatMessageActionIconColor))
        holder.icon.setImageDrawable(icon)
        holder.label.text = action.mediaActionText
        // The click listener captures this row's action and passes the adapter itself, because the
        // companion helper has no instance access.
        holder.itemView.setOnClickListener(View.OnClickListener { v ->
            handleAction(action, this, v)
        })
    }

    override fun getItemCount(): Int = actions.size

    /**
     * Go-to and forward are always first; a third entry depends on the message type, and share is
     * appended last only for downloaded non-link items. For example, a downloaded image gives four
     * rows, while a link always gives three.
     */
    private fun buildActions(): ArrayList<MediaAction> {
        val list = ArrayList<MediaAction>()

        list.add(
            MediaAction(
                context.getString(R.string.go_to_message),
                R.drawable.ic_go_to_message,
                ActionType.GO_TO_MESSAGE
            )
        )

        list.add(
            MediaAction(
                context.getString(R.string.forward),
                R.drawable.ic_forward,
                ActionType.FORWARD_MESSAGE
            )
        )

        // The message type is compared with AttachmentFilter ordinals, so it relies on that enum
        // keeping its declaration order.
        when (mediaObj.messageType) {
            AttachmentFilter.IMAGES.ordinal, AttachmentFilter.VIDEO.ordinal -> {
                list.add(
                    MediaAction(
                        context.getString(R.string.save_media),
                        R.drawable.ic_save,
                        ActionType.SAVE_LOCAL
                    )
                )
            }
            AttachmentFilter.LINKS.ordinal -> {
                list.add(
                    MediaAction(
                        context.getString(R.string.copy_link),
                        R.drawable.ic_copy_link,
                        ActionType.COPY_LINK
                    )
                )
            }
            else -> {
                list.add(
                    MediaAction(
                        context.getString(R.string.save_file),
                        R.drawable.ic_save,
                        ActionType.SAVE_LOCAL
                    )
                )
            }
        }

        if (mediaObj.messageType != AttachmentFilter.LINKS.ordinal && mediaObj.downloaded) {
            list.add(
                MediaAction(
                    context.getString(R.string.share),
                    R.drawable.ic_share,
                    ActionType.SHARE_EXTERNAL
                )
            )
        }

        return list
    }

    companion object {

        /**
         * Dispatches on the action type to one listener callback, passing either the whole media
         * item or a single field of it; a null listener makes every tap a no-op.
         */
        private fun handleAction(
            action: MediaAction,
            adapter: MediaActionAdapter,
            v: View
        ) {
            val listener = adapter.listener
            when (action.actionType) {

                ActionType.GO_TO_MESSAGE -> {
                   listener?.onShare(adapter.mediaObj)
                }

                ActionType.FORWARD_MESSAGE -> {
                   listener?.onFolderOpened(adapter.mediaObj.msgUid)
                }

                ActionType.SAVE_LOCAL -> {
                    listener?.onDownload(adapter.mediaObj)
                }

                ActionType.COPY_LINK -> {
                    listener?.onUrlChanged(adapter.mediaObj.localPath)
                }

                ActionType.SHARE_EXTERNAL -> {
                    listener?.onDelete(adapter.mediaObj)
                }
            }
        }
    }
}
