/*
 * Fills a RecyclerView with read-receipt rows, one per ReadReceipt. A caller on any thread hands a
 * list to postReadReceipts, which moves to the UI thread and passes it through refreshReadReceipts
 * to applyReadReceipts. There it replaces the held list and triggers a full rebind.
 * onBindViewHolder then styles each row, shows a Read or Unread heading only on rows marked first
 * in their group, and fills the avatar, the name, and either a time or an email.
 */
package app.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import com.zoho.chat.AppResources
import com.zoho.chat.chatview.ui.ReadReceiptsActivity
import com.zoho.chat.ui.FontTextView

class ReadReceiptsAdapter(val activity: Activity, val cliqUser: CliqUser): RecyclerView.Adapter<ReadReceiptsAdapter.ReadReceiptViewHolder>() {
    /**
     * postReadReceipts swaps in the caller's list object itself, not a copy.
     */
    var readReceipts: ArrayList<ReadReceiptsActivity.ReadReceipt> = ArrayList()

    override fun getItemCount(): Int {
        return if (readReceipts.isNullOrEmpty()) 0 else readReceipts.size
    }

    override fun onBindViewHolder(holder: ReadReceiptViewHolder, position: Int) {
        val bean: ReadReceiptsActivity.ReadReceipt = readReceipts[position]
        // Fonts and colours are set on every bind, so a recycled holder always ends up with the
        // same styling.
        ChatUtils.applyFont(cliqUser, holder.readReceiptsTitle, FontProvider.getFont("Roboto-Medium"))
        holder.readReceiptsTitle.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.primaryText))
        ChatUtils.applyFont(cliqUser, holder.userName, FontProvider.defaultFont)
        holder.userName.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.primaryText))
        holder.readReceiptsDate.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.secondaryText))
        // The GONE branch is needed because a recycled holder may still show a heading from an
        // earlier row.
        if (bean.isFirstInGroup) {
            holder.readReceiptsTitle.visibility = View.VISIBLE
            if (bean.isRead) {
                holder.readReceiptsTitle.text = activity.getString(AppResources.StringIds.readTitle)
            } else {
                holder.readReceiptsTitle.text = activity.getString(AppResources.StringIds.unreadTitle)
            }
        } else {
            holder.readReceiptsTitle.visibility = View.GONE
        }
        // The avatar is loaded by user id, and a placeholder is drawn from the name in the theme's
        // primary colour.
        ProfileImageLoader.loadImageWithPlaceholder(activity, cliqUser, holder.read_user_img, AvatarUrlFactory
            .buildDefaultUrl(1, bean.id), AvatarDrawableFactory.createAvatarWithColor(bean.name, 46, ThemeColors.getPrimaryColorHex(cliqUser)), bean.id, true)
        // The raw name is HTML-unescaped and passed to resolveDisplayName along with the id.
        holder.userName.text = ChatHelper.resolveDisplayName(cliqUser, bean.id,
            ChatHelper.unescapeHtml(bean.name))
        // A time is shown only for read entries with a positive time. An unread entry, or a read
        // entry with time 0, shows the email instead.
        if (bean.isRead && bean.time > 0) {
            holder.readReceiptsDate.text = ChatUtils.formatTime(bean.time)
        } else {
            holder.readReceiptsDate.text = bean.email
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadReceiptViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cell = layoutInflater.inflate(AppResources.AppLayouts.readReceiptItem, parent, false)
        return ReadReceiptViewHolder(cell)
    }

    /**
     * notifyDataSetChanged must run on the UI thread, so the list is posted there first.
     */
    fun postReadReceipts(readReceiptList: ArrayList<ReadReceiptsActivity.ReadReceipt>) {
        activity.runOnUiThread {
            refreshReadReceipts(
                readReceiptList,
                this)
        }
    }

    private fun applyReadReceipts(
        readReceiptList: ArrayList<ReadReceiptsActivity.ReadReceipt>?,
        adapter: ReadReceiptsAdapter
    ) {
        // A null list is ignored, and the rows already shown stay in place.
        if (readReceiptList != null) {
            adapter.readReceipts = readReceiptList
            // Every visible row is rebound, with no per-item change tracking.
            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshReadReceipts(
        readReceiptList: ArrayList<ReadReceiptsActivity.ReadReceipt>?,
        adapter: ReadReceiptsAdapter
    ) {
        applyReadReceipts(readReceiptList, adapter)
    }

    class ReadReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView) {
        val readReceiptsTitle: FontTextView
        val read_user_img: ImageView
        val userName: FontTextView
        val readReceiptsDate: FontTextView

        /**
         * Each view is looked up once when the cell is inflated, so binds never search the layout.
         */
        init {
            readReceiptsTitle = itemView.findViewById(AppResources.AppIds.readReceiptTitle)
            read_user_img = itemView.findViewById(AppResources.AppIds.readUserImage)
            userName = itemView.findViewById(AppResources.AppIds.readUserName)
            readReceiptsDate = itemView.findViewById(AppResources.AppIds.readReceiptDate)
        }
    }
}
