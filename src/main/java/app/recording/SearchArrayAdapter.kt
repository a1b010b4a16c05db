/*
 * Backs a filterable text list whose entries are matched by case-insensitive prefix. The list
 * passed in is both the ArrayAdapter's backing list and the one getItem and getCount read, so
 * clear and add in publishResults change what is shown. originalItems keeps an unfiltered copy
 * from construction that every filter run searches.
 */
package app.recording

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.zoho.meeting.R
import java.util.ArrayList
import java.util.Locale

/**
 * ArrayAdapter that filters the original items by prefix
 */
class SearchArrayAdapter(
    context: Context,
    private val items: ArrayList<String>,
) : ArrayAdapter<String>(context!!, R.layout.search_item, items as List<String?>) {
    /**
     * Copied once, so filtering always starts from the full set even after the visible list has
     * been narrowed.
     */
    private val originalItems: List<String> = ArrayList(items)
    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        try {
            if (convertView == null) {
                // Inflation needs the context to be an Activity.
                val inflater: LayoutInflater = (context as Activity).getLayoutInflater()
                convertView = inflater.inflate(R.layout.search_item, parent, false)
            }
            val item = getItem(position)

            val textView = convertView?.findViewById<TextView>(R.id.search_item_text) as TextView
            textView!!.text = item

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the try block failed before a view existed, a fresh row is inflated here so a view is
        // still returned.
        if (convertView == null) {
            val inflater: LayoutInflater = (context as Activity).getLayoutInflater()
            convertView = inflater.inflate(R.layout.search_item, parent, false)
        }
        return convertView!!
    }

    /**
     * Replaced with a fresh list on each run; results.values is that run's list instance.
     */
    var filteredItems: MutableList<String> = ArrayList()
    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return resultValue as String
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint returns empty results with count 0, which publishResults treats as
            // no match and clears the list; an empty string instead matches every item.
            if (constraint != null) {
                filteredItems = ArrayList()
                for (item in originalItems) {
                    // Both sides are lowercased with Locale.ROOT; for example "un" keeps "United"
                    // but not "Tunisia".
                    if (item.lowercase(Locale.ROOT).startsWith(constraint.toString().lowercase(Locale.ROOT))) {
                        filteredItems.add(item)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredItems
                filterResults.count = filteredItems.size
                return filterResults
            }
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // With matches, the shown list is rebuilt from this run's result list; with none, it
            // is left empty.
            if (results.count > 0) {
                clear()
                for (item in results.values as ArrayList<String>) {
                    add(item)
                }
                notifyDataSetChanged()
                return
            }
            clear()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

}
