package chat.bottomsheet

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import app.media4.Applet
import com.bumptech.glide.Glide
import com.zoho.chat.AppResources
import com.zoho.chat.applets.ui.AppletsActivity
import com.zoho.chat.ui.FontTextView

/**
 * ChatListAdapter is a [RecyclerView.Adapter] subclass for displaying a list of applets
 * in a [RecyclerView].
 * Each applet item displays an icon and a name, and clicking on an item opens the corresponding
 * applet in a new activity.
 * <br>
 * Example usage:
 * <pre>
 *     val adapter = ChatListAdapter(currentUser, activity)
 *     recyclerView.adapter = adapter
 *     adapter.updateApplets(applets)
 * </pre>
 *
 * @param currentUser The current [CliqUser] instance for whom applets are displayed.
 * @param activity The hosting [Activity] context used for starting new activities and resources.
 *
 * @see AppletsActivity
 * @see AppletsViewPagerAdapter
 */
class ChatListAdapter(val currentUser : CliqUser,val activity : Activity) : RecyclerView.Adapter<ChatListAdapter.AppletViewHolder>() {

    /**
     * Holds the metadata of an applet.
     *
     * @property id The identifier of the applet.
     * @property name The name of the applet.
     * @property description The description of the applet.
     * @property iconUrl The URL of the applet's icon.
     * @property category The category of the applet.
     * @property version The version number of the applet.
     * @property color The color associated with the applet.
     * @property url The url of the applet.
     * @property author The author of the applet.
     * @property status The status of the applet.
     */
    class AppletItem(val id : String?,val name : String?,val description : String?,val iconUrl : String?,val category : String?,val version : Int?,val color : String?,val url : String?,val author : String?,val status : String?)

    /**
     * Replaced as a whole by updateApplets and never changed in place.
     */
    var applets : List<Applet> = ArrayList()

    /**
     * Returns the total number of applet items in the adapter.
     *
     * @return The size of the applets list, or 0 if null
     */
    override fun getItemCount() : Int {
        return applets.size ?: 0
    }

    /**
     * Binds the applet data to the ViewHolder's views.
     *
     * This method is called by the RecyclerView framework to display data at the specified position.
     * It handles loading applet icons with fallback to colored placeholders and sets click listeners
     * for launching applets.
     *
     * @param holder The ViewHolder containing the item views.
     * @param position The position of the item within the data set.
     */
    override fun onBindViewHolder(holder: AppletViewHolder, position: Int) {
        val item = applets[position]
        val name = item.name
        // The icon source is iconId, not a full URL. Null or empty falls back to the letter
        // avatar.
        val iconUrl = item.photoId
        // Font and text color are set again on every bind, so a recycled holder never keeps
        // another row's styling.
        ChatUtils.applyFont(currentUser,holder.titleView,FontProvider.getTypeface("Roboto-Medium"))
        holder.titleView.setText(name)
        holder.titleView.setTextColor(ChatUtils.resolveColor(activity,AppResources.ColorResources.itemTextColor))
        val primaryColorHex = ThemeColors.getPrimaryColorHex(currentUser)
        // Built before the branch so the same drawable serves as the fallback when there is no
        // icon and as the placeholder while an icon loads.
        val tempDrawableLetter = AvatarDrawableFactory.createAvatarWithColor(name,46,primaryColorHex)
        if(iconUrl.isNullOrEmpty()){
            // Clearing cancels any load still running for this recycled ImageView. Without it, an
            // earlier row's icon could arrive later and replace the letter avatar.
            Glide.with(activity).clear(holder.appletImg)
            holder.appletImg.setImageDrawable(tempDrawableLetter)
        }else {
            val proper = AvatarUrlFactory.buildDefaultUrl(8,iconUrl)
            ProfileImageLoader.loadImageWithPlaceholder(activity,currentUser,holder.appletImg,proper,tempDrawableLetter, iconUrl,true)
        }
        // Set again on every bind, so the listener holds the applet now bound to this row and not
        // the one the view first showed.
        holder.itemView.setOnClickListener { onItemClick(this,item,it) }
    }

    /**
     * ViewHolder for applet items displayed in the RecyclerView.
     *
     * Holds references to the icon ImageView and title TextView for each item in the list.
     *
     * @property appletImg The ImageView displaying the applet's icon.
     * @property titleView The TextView displaying the applet's name.
     */
    class AppletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appletImg = itemView.findViewById<ImageView>(AppResources.AppIds.appletIcon)
        val titleView = itemView.findViewById<FontTextView>(AppResources.AppIds.appletName)
    }

    /**
     * Inflates the layout for an applet item and creates a new ViewHolder.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new [AppletViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : AppletViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.appletListItem, parent, false)
        return AppletViewHolder(view)
    }

    /**
     * Handles click events on applet items.
     *
     * It delegates to the [openApplet] method to start the [AppletsActivity] with the selected applet
     * data.
     *
     * @param chatListAdapter The adapter providing the activity and the current user.
     * @param item The applet whose item was clicked. Used to pass the applet's name and ID to the detail screen.
     * @param view The clicked view (the entire item view).
     * @see openApplet
     * @see AppletsActivity
     */
    private fun onItemClick(chatListAdapter: ChatListAdapter,item: Applet,view: View) {
        openApplet(chatListAdapter,item,view)
    }

    private fun openApplet(chatListAdapter: ChatListAdapter,applet: Applet,view: View) {
        val intent = Intent(chatListAdapter.activity,AppletsActivity::class.java)
        // Only the name, id and user id reach the new screen, not the Applet object itself.
        intent.putExtra("appletName",applet.name)
        intent.putExtra("appletId",applet.appletId)
        intent.putExtra("currentuser",chatListAdapter.currentUser?.zuid)
        chatListAdapter.activity.startActivity(intent)
    }

    /**
     * Updates the list of applets and refreshes the RecyclerView.
     *
     * This method replaces the current applets list with a new list and notifies the adapter
     * to refresh the display. It should be called whenever the underlying data changes.
     *
     * @param applets The new list of applets to display.
     */
    fun updateApplets(applets: List<Applet>) {
        this.applets = applets
        // Every row is rebound with no diffing, since the whole list is replaced.
        notifyDataSetChanged()
    }
}
