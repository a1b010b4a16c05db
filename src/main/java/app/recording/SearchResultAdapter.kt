/*
 * Lists the strings from contentList that contain a search string, ignoring case, and marks the
 * entry equal to selectedItem with an image. results starts from the constructor's search string
 * and is then replaced by filter or overwritten by updateData. The listener hears when the result
 * list becomes empty or non-empty, and which entry a user taps.
 */
package app.recording

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.meeting.R
import java.util.ArrayList
import java.util.Locale

class SearchResultAdapter(
    val context: Context,
    val contentList: ArrayList<String>,
    searchString: String,
    val clickListener: OnSearchResultClickListener,
    val selectedItem: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var results: ArrayList<String> = search(searchString)


    interface OnSearchResultClickListener {
        fun onItemSelected(selectedItem: String)
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    fun filter(query: String) {
        // The empty state is cleared first and set again only when the new search has no hits, so
        // the last call the listener gets reflects the final state.
        clickListener.onEmptyStateChanged(false)

        var searchString = query
        searchString = searchString.lowercase(Locale.getDefault())
        // A leading plus is dropped, so "+44" searches for "44" and matches any entry containing
        // those digits.
        if (searchString.isNotEmpty() && searchString[0] == '+') {
            searchString = searchString.substring(1)
        }
        results = search(searchString)
        if (results.size == 0) {
            clickListener.onEmptyStateChanged(true)
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return results.size
    }

    fun search(searchString: String): ArrayList<String> {
        val results = ArrayList<String>()
        for (country in contentList) {
            // An empty search string is contained in every entry, so it returns the whole list.
            if (country.contains(searchString, true)) {
                results.add(country)
            }
        }
        return results
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<String>) {
        // Clear the existing data
        results.clear()

        // Add the new data
        results.addAll(data)

        // Notify the adapter that the data has changed
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = results[position]
        val result = item
        if (result == selectedItem) {
            holder.itemView.findViewById<ImageView>(R.id.Wa).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the image's space, so labels stay aligned across rows.
            holder.itemView.findViewById<ImageView>(R.id.Wa).visibility = View.INVISIBLE
        }

        val textList = holder.itemView.findViewById(R.id.D4) as TextView
        textList.text = result

        // The tag stores the bound position, which onItemClicked uses to look up results at click
        // time.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener { view -> onItemClicked(view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.u, parent, false)
        return QuestionViewHolder(layoutView)
    }

    private fun onItemClicked(view: View) {
        // A row with no tag gives -1, and the click is ignored.
        val index = if (view.tag == null) -1 else view.tag as Int
        if (index > -1) {
            clickListener.onItemSelected(results.get(index))
        }
    }
}
