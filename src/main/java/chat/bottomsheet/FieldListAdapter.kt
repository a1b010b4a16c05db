package chat.bottomsheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.sync.ChatUtils
import chatui.MessageRenderer
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView
import java.util.Hashtable

/**
 * FieldListAdapter is a [RecyclerView.Adapter] subclass for displaying a list of button items
 * in a [RecyclerView]. Each item consists of a title and a subtitle, both of which are rendered
 * using the [MessageRenderer].
 *
 * @param cliqUser The current [CliqUser] instance associated with the session.
 * @param activity The hosting [Activity] context for resource access and UI updates.
 * @param items The list of [ButtonItem] objects to display.
 * @param buttonReferences A [Hashtable] mapping integer keys to [SheetAdapter.SheetButton] objects for interactive elements.
 * @param sourceId The identifier of the source message or context, or null.
 * @param chatId The identifier of the chat context, or null.
 * @param threadId The identifier of the thread context, or null.
 *
 * @see SheetAdapter.SheetButton
 */
class FieldListAdapter(val cliqUser: CliqUser,val activity : Activity,val items : ArrayList<ButtonItem>?,val buttonReferences: Hashtable<Int, SheetAdapter.SheetButton>,val sourceId : String?,val chatId : String?,val threadId : String?) : RecyclerView.Adapter<FieldListAdapter.ButtonViewHolder>() {

    /**
     * Represents a button item with a title and subtitle to be displayed in the adapter.
     *
     * @property title The title of the button.
     * @property subtitle The subtitle of the button.
     */
    class ButtonItem(val title : String?,val subtitle : String?)

    /**
     * ViewHolder for displaying a button item in the RecyclerView.
     *
     * @property primaryText The [FontTextView] for the title.
     * @property secondaryText The [FontTextView] for the subtitle.
     */
    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder here, not on every bind.
         */
        val primaryText : FontTextView = itemView.findViewById(AppResources.AppIds.fieldTitle)!!
        val secondaryText : FontTextView = itemView.findViewById(AppResources.AppIds.fieldSubtitle)!!
    }

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The size of the items list, or 0 if null.
     */
    override fun getItemCount() : Int {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return items?.size ?: 0
    }

    /**
     * Binds the button item data to the ViewHolder's text fields.
     *
     * @param holder The ViewHolder for the item.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder : ButtonViewHolder, position: Int) {
        val item = items?.get(position)
        holder.primaryText.text = ""
        item?.title?.let {
            // The title and subtitle get the same button references and source, chat and thread
            // ids. Only the view and the color differ: titleTextColor for the title, itemTextColor
            // for the subtitle.
            MessageRenderer.renderMessage(cliqUser,activity,holder.primaryText,chat.ChatUtils.getAttributeColor(activity,AppResources.ColorResources.titleTextColor),it,buttonReferences,sourceId,chatId,threadId)
        }
        holder.secondaryText.text = ""
        item?.subtitle?.let {
            MessageRenderer.renderMessage(cliqUser,activity,holder.secondaryText,chat.ChatUtils.getAttributeColor(activity,AppResources.ColorResources.itemTextColor),it,buttonReferences,sourceId,chatId,threadId)
        }
    }

    /**
     * Inflates the layout for a button item and creates a new ViewHolder.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new [ButtonViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ButtonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row layout params from the parent.
        val itemView = LayoutInflater.from(parent.context).inflate(AppResources.AppLayouts.fieldListItem,parent,false)
        return ButtonViewHolder(itemView)
    }
}
