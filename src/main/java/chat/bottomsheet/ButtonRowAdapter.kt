/*
 * Binds a row of sheet buttons and sends taps on enabled buttons to ButtonActionHandler. Each
 * button's label is rendered through MessageRenderer in a colour chosen from its emotion.
 */
package chat.bottomsheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.attach.ButtonActionHandler
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import chatui.MessageRenderer
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView
import java.util.Hashtable

class ButtonRowAdapter(
    val cliqUser: CliqUser,
    val activity: Activity,
    val items: ArrayList<SheetAdapter.SheetButton>?,
    val buttonReferences: Hashtable<Int, SheetAdapter.SheetButton>,
    val chatId: String?,
    val chatName: String?,
    val chatType: String?
) : RecyclerView.Adapter<ButtonRowAdapter.ButtonViewHolder>() {

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: FontTextView = itemView.findViewById(AppResources.AppIds.buttonLabel)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.AppLayouts.buttonRowItem, parent, false)
        return ButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val isFirst = position == 0
        // items is non-null here because getItemCount reports zero when it is null, so no item is
        // ever bound in that case.
        val isLast = position == items!!.size - 1

        val edge = ChatUtils.dpToPx(16)
        val gap = ChatUtils.dpToPx(6)

        // Outer edges get 16dp and inner edges 6dp; a lone button is padded 16dp on both sides,
        // while the middle of three gets 6dp on each side.
        when {
            isFirst && isLast -> holder.itemView.setPadding(edge, 0, edge, 0)
            isFirst -> holder.itemView.setPadding(edge, 0, gap, 0)
            isLast -> holder.itemView.setPadding(gap, 0, edge, 0)
            else -> holder.itemView.setPadding(gap, 0, gap, 0)
        }

        val button = items[position]
        val finalEmotion = button.emotion
        val finalColor = MessageRenderer.getButtonLabelRes(finalEmotion, activity, false)
        ChatUtils.applyFont(
            cliqUser,
            holder.textView,
            FontProvider.getTypeface("Roboto-Medium")
        )
        holder.textView.setTextColor(finalColor)
        MessageRenderer.renderMessage(
            cliqUser,
            activity,
            holder.textView,
            finalColor,
            button.label,
            buttonReferences,
            this.chatId,
            chatName,
            chatType
        )
        // Clickability is switched off after rendering so the label does not take the tap; the
        // item view handles it instead.
        holder.textView.isClickable = false
        holder.textView.isLongClickable = false

        // Every attribute is set in both branches because holders are recycled and would otherwise
        // keep a previous button's state.
        if (button.disabled) {
            // Disabled buttons are dimmed to 38% opacity.
            holder.itemView.alpha = 0.38f
            holder.itemView.isClickable = false
            holder.itemView.isFocusable = false
        } else {
            holder.itemView.alpha = 1.0f
            holder.itemView.isClickable = true
            holder.itemView.isFocusable = true
            holder.itemView.setOnClickListener { view ->
                openButton(holder, button, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    private fun openButton(
        holder: ButtonViewHolder,
        button: SheetAdapter.SheetButton,
        view: View
    ) {
        // The dialog argument is null and the flag false here, whereas the detail list passes its
        // dialog and true.
        ButtonActionHandler.handleAction(
            cliqUser,
            activity,
            holder.itemView,
            ButtonActionHandler.resolveReference(chatId, chatName, button.buttonId),
            button.type,
            button,
            chatId,
            chatName,
            button.buttonId,
            null,
            false,
            chatType
        )
    }
}
