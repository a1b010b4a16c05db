/*
 * Binds a list of sheet buttons shown in a dialog. The first tap on an enabled button starts its
 * action through ButtonActionHandler and shows a tinted progress bar on that row. selectedPosition
 * is the state shared between binding and tapping: selectItem sets it, then notifyDataSetChanged
 * rebinds every row so only the chosen one shows the loader.
 */
package chat.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.attach.ButtonActionHandler
import chatui.MessageRenderer
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView
import java.util.Hashtable

class DetailRowAdapter(
    val cliquser: CliqUser,
    val activity: Activity,
    val dataset: ArrayList<SheetAdapter.SheetButton>,
    val buttonReferences: Hashtable<Int, SheetAdapter.SheetButton>,
    val chatId: String?,
    val chatName: String?,
    val dialog: Dialog,
    val chatType: String?
) :
    RecyclerView.Adapter<DetailRowAdapter.ProgressViewHolder>() {
    /**
     * -1 means nothing is selected; nothing in this class sets it back, so after one tap every
     * later tap is ignored.
     */
    var selectedPosition: Int = -1

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: FontTextView = itemView.findViewById(AppResources.AppIds.buttonLabel)!!
        val progressBar: ProgressBar = itemView.findViewById(AppResources.AppIds.buttonProgress)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.AppLayouts.detailRowItem, parent, false)
        return ProgressViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val button = dataset[position]

        // Both visibility branches are needed since recycled holders may still show a loader from
        // another position.
        if (selectedPosition == position) {
            // Show loader
            val indeterminateDrawable = holder.progressBar.indeterminateDrawable
            // The spinner takes the user's primary theme colour, parsed from its hex string.
            indeterminateDrawable?.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliquser)), PorterDuff.Mode.SRC_IN)
            holder.progressBar.visibility = View.VISIBLE
        } else {
            // Hide loader
            holder.progressBar.visibility = View.GONE
        }
        val finalEmotion = button.emotion
        // Passing true here, where the button row passes false, picks the label colour for this
        // list.
        val finalColor = MessageRenderer.getButtonLabelRes(finalEmotion, activity, true)
        holder.textView.setTextColor(finalColor)
        MessageRenderer.renderMessage(
            cliquser,
            activity,
            holder.textView,
            finalColor,
            button.label,
            buttonReferences,
            chatId,
            chatName,
            chatType
        )
        holder.textView.isClickable = false
        holder.textView.isLongClickable = false

        if (button.disabled) {
            // Disabled rows are dimmed to 38% opacity and made unclickable.
            holder.itemView.alpha = 0.38f
            holder.itemView.isClickable = false
            holder.itemView.isFocusable = false
        } else {
            holder.itemView.alpha = 1.0f
            holder.itemView.isClickable = true
            holder.itemView.isFocusable = true
            holder.itemView.setOnClickListener { view ->
                selectItem(position, holder, button, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    private fun selectItem(
        position: Int,
        holder: ProgressViewHolder,
        button: SheetAdapter.SheetButton,
        view: View
    ) {
        if (selectedPosition == -1) {
            selectedPosition = position
            // Unlike the button row, this passes the dialog and true, leaving what happens to the
            // dialog to the handler.
            ButtonActionHandler.handleAction(
                cliquser,
                activity,
                holder.itemView,
                ButtonActionHandler.resolveReference(chatId, chatName, button.buttonId),
                button.type,
                button,
                chatId,
                chatName,
                button.buttonId,
                dialog,
                true,
                chatType
            )
            // Rebinds all rows so the tapped one, now equal to selectedPosition, shows its loader.
            notifyDataSetChanged()
        }
    }
}
