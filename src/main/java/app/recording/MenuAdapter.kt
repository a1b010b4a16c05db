/*
 * Shows a list of menu labels inside a dialog, giving each row an icon and, for known labels, a
 * tag set to the matching string resource id. The hosting context must implement
 * OnMenuItemClickListener, because it is cast to that type at construction and the cast throws
 * otherwise. A row click cancels the dialog and then reports the row's position and view to that
 * listener, which can read the tag to tell items apart.
 */
package app.recording

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.meeting.R

class MenuAdapter(val context: Context, val menus: ArrayList<String>, var dialog: Dialog?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnMenuItemClickListener = context as OnMenuItemClickListener

    override fun getItemCount(): Int {
        return menus!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            val item = menus!![position]

            val textList = holder.itemView.findViewById(R.id.g6) as TextView
            textList.text = item
            val imageList = holder.itemView.findViewById(R.id.p6) as ImageView
            // Labels are compared with the localized strings, so the tag identifies the action
            // even if the menu list changes order; the "Waiting Room" literal gets an icon but no
            // tag.
            if (item == context.getString(R.string.J5)) {
                holder.itemView.tag = R.string.J5
                imageList.setImageResource(R.drawable.y3)
                imageList.setColorFilter(Color.parseColor("#737373"))
                textList.setTextColor(Color.RED)
            } else if (item == context.getString(R.string.E4)) {
                holder.itemView.tag = R.string.E4
                imageList.setImageResource(R.drawable.R1)
                imageList.setColorFilter(Color.parseColor("#737373"))
            } else if (item == context.getString(R.string.V1)) {
                holder.itemView.tag = R.string.V1
                imageList.setImageResource(R.drawable.X0)
            } else if (item == "Waiting Room") {
                imageList.setImageResource(R.drawable.U2)
            } else if (item == context.getString(R.string.l4)) {
                holder.itemView.tag = R.string.l4
                imageList.setImageResource(R.drawable.L1)
            } else if (item == context.getString(R.string.z7)) {
                holder.itemView.tag = R.string.z7
                imageList.setImageResource(R.drawable.R0)
            }
            holder.itemView.setOnClickListener { v ->

                onItemClicked(position, v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.C0, parent, false)
        return QuestionViewHolder(layoutView)
    }


    private fun onItemClicked(position: Int, view: View) {

        // The dialog must be non-null by the time a row is clicked.
        dialog!!.cancel()
        listener.onMenuItemClick(position, view)
    }

    interface OnMenuItemClickListener {

        fun onMenuItemClick(position: Int, view: View)
    }
}
